package com.talravio.fitness.forms.progress;

import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.database.nutrition.NutritionMasterRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.util.DateUtils;

import javax.microedition.lcdui.Graphics;

/**
 * This graph shows the carbohydrates intake on each day of a week.
 *
 */
public final class CarbohydratesIntakeGraph
        extends GraphForm {

	public CarbohydratesIntakeGraph() {
		// Type 4 selects the title and, being non-zero, draws the reference line over the bars.
		super(4);
	}

	//Implement abstract method
	public void paintGraph(Graphics g) {

		//Fill the readings for all days of the week. 0 indicates no data.
		int x = refX - barWidth;
		g.setColor(0x000000FF);
		for(int i=0;i<7;i++) {
			x += barWidth;
			if(readings[i] <= 0) continue;
			final int h = yStart-((readings[i]-startValue)*100)/valuePerPixel;
			g.fillRect(x -(barWidth/2)+5,h,barWidth-10,yStart-h);
		}

	}

	//Implement abstract method
	public int getReferenceValue() {
		//Return the carb intake goal.
		return UserGoalsRecord.carbIntake;
	}

	//Implement abstract method
	public boolean calculateReadings(long startDate, long endDate) {

		//Using this week's start and end times, get all the daily quantity
		//records.
		final NutritionDailyDatabase db = NutritionDailyDatabase.getInstance();
		// With no records in the week, false makes the base class show "No Data Found" and keep
		// its old range.
		db.enumerate(startDate,endDate,true);
		if(db.found <= 0) {
			return false;
		}

		//Loop through each day
		for(int i=0;i<readings.length;i++) {
			// Reading i is one calendar day, starting i days (86400000 ms each) after startDate.
			final long date = startDate+i*86400000L;
			final String dateStr = DateUtils.longToDateString(date,false);
			//Count how many carbohydrates were consumed for a particular date.
			readings[i] = 0;
			if(db.found <= 0) {
				continue;
			}
			final int N=db.displayNames.size();
			for(int j=0;j<N;j++) {
				final String dbString = db.displayName(j);
				// Records are matched by display name, so it must use the format of
				// longToDateString(date,false).
				if(!dbString.equals(dateStr)) continue;
				//Need to read this record and do the calculations
				db.fetch(db.recordID(j));
				// fetch loads static fields; the master record must be read after the daily one
				// that names it.
				NutritionMasterDatabase.getInstance().fetch(
					NutritionDailyRecord.referenceRecordID);
				// Each record truncates before summing: quantity 15 with 40 gives 6, and small
				// entries can add 0.
				final int cals = NutritionDailyRecord.quantity
						*NutritionMasterRecord.carbohydrates/100;
				readings[i] += cals; 
			}
		}

		//Return true to indicate that data was found for the week requested.
		return true;

	}

}
