package com.talravio.fitness.forms.progress;

import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.DateUtils;

import javax.microedition.lcdui.Graphics;

/**
 * This graph shows the calories burned on each day of a week.
 *
 */
public final class CaloriesBurnedGraph
        extends GraphForm {

	public CaloriesBurnedGraph() {
		// Type 2 selects the title and, being non-zero, makes the base class draw the reference
		// line over the bars.
		super(2);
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
		//Return the calories burned goal.
		return UserGoalsRecord.caloriesBurned;
	}

	//Implement abstract method
	public boolean calculateReadings(long startDate, long endDate) {
		//Using this week's start and end times, get all the daily quantity
		//records.
		final ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();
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
			//Count how many calories were burned for a particular date.
			readings[i] = 0;
			if(db.found <= 0) {
				continue;
			}
			final int userWeight = DefaultsRecord.measurement == 0 ?
					UserSettingsRecord.weightUS : UserSettingsRecord.weightMetric;
			final int N=db.displayNames.size();
			for(int j=0;j<N;j++) {
				final String dbString = db.displayName(j);
				// Records are matched by their display name, so it must use the same format as
				// longToDateString(date,false).
				if(!dbString.equals(dateStr)) continue;
				//Need to read this record and do the calculations
				db.fetch(db.recordID(j));
				// fetch loads into static record fields, so the master fetch must follow the daily
				// one it depends on.
				ActivityMasterDatabase.getInstance().fetch(
					ActivityDailyRecord.referenceRecordID);
				//Scale the activity's rate by a tenth of the user's weight.
				final int caloriesPerHour = DefaultsRecord.measurement == 0 ?
						ActivityMasterRecord.caloriesPerLBs : ActivityMasterRecord.caloriesPerKGs;
				// Weight is split into tens and remainder, which equals weight*rate/10 truncated:
				// 175 and rate 6 give 17*6 + 5*6/10 = 105.
				final int caloriesPerHourPer10 = userWeight/10*caloriesPerHour
						+ (userWeight % 10)*caloriesPerHour/10;
				final int cals = ActivityDailyRecord.quantity * caloriesPerHourPer10;
				readings[i] += cals; 
			}
		}
		//Return true to indicate that data was found for the week requested.
		return true;
	}

}
