/*
 * Adds up today's nutrition entries and shows the totals beside the user's goals. The range runs
 * from local midnight to the current time. For each entry it loads the daily record, then its
 * master record, and multiplies the entry's serving count in tenths by the item's per-serving
 * values. Any command returns to menu 1.
 */
package com.talravio.fitness.forms.nutrition;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.database.nutrition.NutritionMasterRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.util.DateUtils;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class NutritionTotalForm extends Form implements CommandListener{
	
	public  NutritionTotalForm(String title)
	{
		super("");
		long long_time = new Date().getTime();
		long calories =0, proteins = 0, fats=0, carbohydrates = 0;
		// Local midnight of today, the day the title names.
		long start_time = DateUtils.getDayStart(long_time);
		setTitle("Nutrition Totals (Goals) " + 
				DateUtils.longToDateString(long_time, true));
		
		System.out.println("Start time="+ start_time);
		System.out.println("Current time="+ long_time);
		NutritionDailyDatabase database = NutritionDailyDatabase.getInstance();
		// found counts the matching records, and recordIDs holds their IDs in the first found
		// slots.
		database.enumerate(start_time, long_time,true);
		if (database.found > 0) 
		{
			for (int i = 0; i < database.found; i++) 
			{
				int ind = database.recordIDs.intAt(i);
				database.fetch(ind);
				System.out.println(NutritionDailyRecord.milliSeconds);
				System.out.println(NutritionDailyRecord.description);
				NutritionMasterDatabase master_database = NutritionMasterDatabase.getInstance();
				// The master record must be fetched after each daily record, because its ID comes
				// from the daily record just loaded and both fetches overwrite the static fields.
				master_database.fetch(NutritionDailyRecord.referenceRecordID);
				
				// Tenths of servings times tenths of a nutrient gives hundredths. For example,
				// quantity 15 and carbohydrates 25 add 375.
				carbohydrates += (NutritionDailyRecord.quantity*NutritionMasterRecord.carbohydrates);
				fats += (NutritionDailyRecord.quantity*NutritionMasterRecord.fats);
				proteins += (NutritionDailyRecord.quantity*NutritionMasterRecord.proteins);
				// Calories are scaled back from tenths for each entry before being added, so any
				// remainder is dropped per entry.
				calories += (NutritionDailyRecord.quantity*NutritionMasterRecord.caloriesPerServing/10);
				
			}
			
			
		} 
				
		StringItem caloriesItem = new StringItem("Calories:", ""+calories+"("+UserGoalsRecord.caloriesIntake+")");
		// Hundredths are shown with one decimal digit, and the second is truncated, so 375 shows
		// as "3.7". The goal follows in parentheses.
		StringItem carbohydratesItem = new StringItem("Carbohydrates: ", + (carbohydrates/100) + "."+ 
				((carbohydrates%100)/10) + 
				"("+ UserGoalsRecord.carbIntake +")");
		StringItem proteinsItem = new StringItem("Proteins: ", (proteins/100) + "."+ 
				((proteins%100)/10) + "("+UserGoalsRecord.proteinIntake+")");
		StringItem fatsItem = new StringItem("Fats: ", (fats/100) + "."+ 
				((fats%100)/10) + "("+UserGoalsRecord.fatIntake+")");
		append(caloriesItem); 
		append(carbohydratesItem);
		append(fatsItem);
		append(proteinsItem);
		
		addCommand(FitnessCommands.BACK_COMMAND);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		DisplayController.showMenu(
				 1
				);
		
	}

}
