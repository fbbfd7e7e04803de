/*
 * Shows a form for adding or editing one daily nutrition entry, for a food item already loaded
 * into NutritionMasterRecord. Servings are typed as a decimal but handled as an integer count of
 * tenths, produced by getUnitsValue, for example "1.5" becomes 15. calculateCalories scales the
 * item's per-serving values by that count to show the totals, and doSubmit saves the date,
 * description, tenths count and master record ID as one '|'-separated string. The form reads its
 * values from the static record fields when it is built, so callers must fetch the master record,
 * and in edit mode the daily record as well, before constructing it. The mode decides the title,
 * the starting values, whether saving edits or adds a record, and where Cancel returns to.
 */
package com.talravio.fitness.forms.nutrition;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.database.nutrition.NutritionMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.ConversionUtils;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class NutritionEntryForm extends Form implements CommandListener
{

	private final DateField dateEditor;
	private final TextField unitsField;
	private final StringItem caloriesItem;
	private final StringItem proteinsItem;
	private final StringItem fatsItem;
	private final StringItem carbohydratesItem;
	private final int mode;
	
	public NutritionEntryForm(int mode) 
	{
		super("");
		this.mode = mode;
		
		// NEW_MODE and FROM_BROWSE are handled the same way here and in doSubmit. Any other mode
		// is treated as an edit.
		if(mode == FitnessConstants.NEW_MODE || mode == FitnessConstants.FROM_BROWSE)
		{
			setTitle("New Entry");
		}
		else
		{
			setTitle("Edit Entry");
		}
		
		StringItem activityItem = new StringItem("Item: ",NutritionMasterRecord.description);
		append(activityItem);
		
		dateEditor = new DateField("Date: ", DateField.DATE);
		// A new entry defaults to the current time. Edit mode shows the saved time.
		Date date = new Date();
		
		if (mode == FitnessConstants.EDIT_MODE) {
			date.setTime(NutritionDailyRecord.milliSeconds);
		}
		dateEditor.setDate(date);
		append(dateEditor);
		
		System.out.println("NutritionEntryForm 2");
		// The field allows at most three characters, for example "1.5" or "999". In edit mode it
		// starts from the saved tenths count shown as decimal text.
		unitsField = new TextField("Servings (" + NutritionMasterRecord.servings+ "): " , (mode == FitnessConstants.EDIT_MODE)?ConversionUtils.toDecimalText(NutritionDailyRecord.quantity):"1",
				3,
				TextField.DECIMAL);
		
		append(unitsField);
		caloriesItem = new StringItem("Calories:", "");
		proteinsItem = new StringItem("Proteins: ", "");
		carbohydratesItem = new StringItem("Carbohydrates: ", "");
		fatsItem = new StringItem("Fats: ", "");
		append(caloriesItem); 
		append(carbohydratesItem);
		append(fatsItem);
		append(proteinsItem);
		System.out.println("NutritionEntryForm 4");
		
		addCommand(FitnessCommands.CANCEL_COMMAND);
		addCommand(FitnessCommands.SAVE_COMMAND);
		addCommand(FitnessCommands.CALCULATE_COMMAND);
		setCommandListener(this);
		
		// The nutrient items start empty and are filled from the starting servings value, so they
		// show values before Calculate is pressed.
		calculateCalories();
	}
		

	public void commandAction(Command c, Displayable d) 
	{
		// This branch returns to menu 1 when the shared message alert is dismissed. doSubmit
		// passes this form as that alert's listener.
		if(d == DisplayController.MESSAGE_ALERT && c == Alert.DISMISS_COMMAND)
		{
			DisplayController.showMenu(
					1
					);
			return;
		}
		if (c == FitnessCommands.CANCEL_COMMAND) 
		{
			// Cancel goes back to the screen that opened the form: the entry list when editing,
			// otherwise the item search.
			if (mode == FitnessConstants.EDIT_MODE)
				DisplayController.showForm(FitnessConstants.NUTRITION_EDIT_ENTRY_LIST_FORM_ID);
			else
				DisplayController.showForm(FitnessConstants.NUTRITION_NEW_ENTRY_SEARCH_FORM_ID);

		} 
		else if (c == FitnessCommands.SAVE_COMMAND) 
		{
			doSubmit();
		}
		else if ( c == FitnessCommands.CALCULATE_COMMAND)
			calculateCalories();
		
	}

	private void doSubmit() 
	{
		String invalidField = ConversionUtils.getInvalidField(this);
		if (invalidField != null) 
		{
			// The label text before its ':' names the field, so "Servings (cup): " is reported as
			// "Servings (cup)".
			DisplayController.error(getTitle(), "Invalid (or No) value specified for " + invalidField.substring(0,invalidField.indexOf(':')));
			return;
		}

		try 
		{
			NutritionDailyDatabase recordStore = NutritionDailyDatabase.getInstance();
			if (mode != FitnessConstants.NEW_MODE && mode != FitnessConstants.FROM_BROWSE) 
			{
				// The edited record keeps its ID. Its string holds time in milliseconds,
				// description, servings in tenths and master record ID, in the same order that
				// addRecord uses.
				recordStore.editRecord(NutritionDailyRecord.recordID,
										(""+this.dateEditor.getDate().getTime() + 
										'|' + NutritionMasterRecord.description + 
										'|' + Integer.parseInt(getUnitsValue(unitsField.getString()))
										+ '|' + NutritionMasterRecord.recordID).getBytes());
				// The form is emptied once the save succeeds. If parsing or the store throws, the
				// form is left intact and an error alert is shown.
				deleteAll();
				if(DefaultsRecord.userOption == 0)
					DisplayController.message("Stridewise v2.7 [Trial]",
							"You have edited a Nutrition Entry." + 
							" Select Progress, Calories In to view a graph.",
							this);
				else
					DisplayController.showMenu(
							1
							);
			} 
			else  
			{	
					recordStore.addRecord((""+this.dateEditor.getDate().getTime() +
							'|' + NutritionMasterRecord.description +
							'|' + Integer.parseInt(getUnitsValue(unitsField.getString()))
							+ '|' + NutritionMasterRecord.recordID)
							.getBytes());
				 	deleteAll();
				 	if(DefaultsRecord.userOption == 0)
				 	{
				 		
						DisplayController.message("Stridewise v2.7 [Trial]",
								"You have added a new Entry to " + 
								"the Nutrition database. Select Nutrition," +
								" Edit Entry to modify or Progress, " +
								"Calories In to view a graph.",
								this);
				 	}
				 	else
				 		DisplayController.showMenu(
								1
								);
			}
		} catch (Exception e) 
		{
			Alert alert = new Alert("Stridewise v2.7 [Trial]", "Error while updating database." + "\nMessage: " + e.toString(),
									null, AlertType.ERROR);
			DisplayController.show(alert);
		}
	}
	
	private void calculateCalories() 
	{
		
		try {
			String s = this.unitsField.getString();
			// Units are tenths of a serving. A zero or negative count, or a parse failure, jumps
			// to the catch and marks every total invalid.
			int units = Integer.parseInt(getUnitsValue(s));
			
			if (units <= 0)
				throw (new Exception());
			// Tenths of servings are multiplied by calories per serving and divided by 10. For
			// example, 15 units at 200 calories gives 15*200/10 = 300.
			this.caloriesItem.setText(""+ (units*NutritionMasterRecord.caloriesPerServing/10));
			int prot = units*NutritionMasterRecord.proteins/10;
			int carbo = units*NutritionMasterRecord.carbohydrates/10;
			int fat = units*NutritionMasterRecord.fats/10;
			// The macro values come out in tenths and are shown with one decimal digit. For
			// example, 15 units at a stored protein value of 25 gives 15*25/10 = 37, shown as
			// "3.7".
			this.proteinsItem.setText(""+ (prot/10) + "." + (prot%10));
			this.carbohydratesItem.setText("" + (carbo/10) + "." + (carbo%10));
			this.fatsItem.setText("" + (fat/10) + "." + (fat%10));
			
			
		} catch (Exception e) {
			this.caloriesItem.setText("Invalid Input");
			this.carbohydratesItem.setText("Invalid Input");
			this.proteinsItem.setText("Invalid Input");
			this.fatsItem.setText("Invalid Input");
		}
	}
	
	// Turns a servings value such as "1.5" into tenths ("15"); without a decimal point a "0" is appended.
	private String getUnitsValue(String input)
	{
		int index = 0;
		String num ="", dec="";
		try{
			// With no '.', indexOf gives -1, substring throws, and "2" becomes "20". A trailing
			// '.' also throws here and is dropped, so "1." becomes "10".
			index = input.indexOf('.');
			System.out.println("No 1");
			num = input.substring(0,index);
			// Only the first digit after the point is kept, so "1.25" becomes "12". ".5" becomes
			// "5" because the whole-number part is empty.
			dec = input.substring(index+1,index+2);
			System.out.println("No  2");
			
		}catch(StringIndexOutOfBoundsException e)
		{
			System.out.println("No decimal point");
			return (input.endsWith(".") ? input.substring(0, input.length() - 1) : input)+"0";
		}catch(Exception e){
			System.out.println("dont knoe");
		}
		System.out.println("No 3");
		System.out.println("returning number = " + num + dec);
		return (num + dec);
		
	}

}
