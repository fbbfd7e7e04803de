package com.talravio.fitness.forms.nutrition;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.FitnessMIDlet;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.database.nutrition.NutritionMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Displays/adds/edits nutrition types. 
 */
public final class NutritionTypeForm extends Form implements CommandListener 
{
	private Item descriptionField;
	private Item servingTypeField;
	private Item proteinsField;
	private Item fatsField;
	private Item carbohydratesField;
	private Item gramsPerServingField;
	private Item caloriesPerServingField;
	private boolean gotoEntryForm;
	private int mode;
	private int preset=0;
	private int elementNum;
	// The record that Edit Type opened, or -1 for a new type.
	private int editedRecordID = -1;

	/**
	 * Allows adding a new nutrition type.
	 * 
	 * @param originalEntry
	 *            The description for the new nutrition type.
	 */
	public NutritionTypeForm(String originalEntry) 
	{
		this(originalEntry, false);
	}

	/**
	 * Allows adding a new nutrition type.
	 * 
	 * @param originalEntry
	 *            The description for the new nutrition type.
	 * @param gotoEntryForm
	 *            true if the nutrition entry form should be shown after saving.
	 */
	public NutritionTypeForm(String originalEntry, boolean gotoEntryForm) 
	{
		super("");
		this.gotoEntryForm = gotoEntryForm;
		// Seeds the shared record with recordID -1 before init(), so init() takes the "New Type"
		// branch and the fields start from these values.
		NutritionMasterRecord.set(-1, originalEntry,FitnessMIDlet.SERVING_TYPES[0], 1, 50, 10, 10, 10);
		init(false);
	}

	/**
	 * Displays selected nutrition type.
	 * 
	 * @param display
	 *            true if the nutrition type should be displayed. Otherwise,
	 *            add/edit.
	 */
	public NutritionTypeForm(boolean display) 
	{
		super("");
		init(display);
	}

	private void init(boolean display) 
	{
		// set correct mode (20 = display, 40 = add, 30 = edit)
		if (display) {
			setTitle("Display");
			mode = FitnessConstants.BROWSE_MODE;
		} else if (NutritionMasterRecord.recordID == -1) {
			setTitle("New Type");
			mode = FitnessConstants.NEW_MODE;
		} else {
			setTitle("Edit Type");
			mode = FitnessConstants.EDIT_MODE;
			editedRecordID = NutritionMasterRecord.recordID;
		}

		// set field items
		if (display) {
			descriptionField = new StringItem("Description: ", NutritionMasterRecord.description);
			servingTypeField = new StringItem("Servings: ", NutritionMasterRecord.servings);
			gramsPerServingField = new StringItem("Grams/Serving: ", ""+ NutritionMasterRecord.gramsPerServing);
			// Nutrients are stored in tenths, so a stored 125 displays as "12.5".
			proteinsField = new StringItem("Proteins: ", ""+ (NutritionMasterRecord.proteins / 10) + "."+ (NutritionMasterRecord.proteins % 10));
			carbohydratesField = new StringItem("Carbohydrates: ", ""+ (NutritionMasterRecord.carbohydrates / 10) + "."+ (NutritionMasterRecord.carbohydrates % 10));
			fatsField = new StringItem("Fats: ", ""+ (NutritionMasterRecord.fats / 10) + "."+ (NutritionMasterRecord.fats % 10));
			caloriesPerServingField = new StringItem("Cals/Serving: ", ""+ NutritionMasterRecord.caloriesPerServing);
		} else {
			descriptionField = new TextField("Description: ",NutritionMasterRecord.description, 30, TextField.ANY);
			System.out.println("Tobin 5");
			// The starting text is built from tenths the same way, e.g. a stored 10 gives "1.0",
			// but a whole 120 gives "12" to fit the 3 characters.
			proteinsField = new TextField("Proteins: ", ConversionUtils.toDecimalText(NutritionMasterRecord.proteins), 3,TextField.DECIMAL);
			System.out.println("Tobin 6");
			carbohydratesField = new TextField("Carbohydrates: ", ConversionUtils.toDecimalText(NutritionMasterRecord.carbohydrates), 3,TextField.DECIMAL);
			System.out.println("Tobin 7");
			fatsField = new TextField("Fats: ", ConversionUtils.toDecimalText(NutritionMasterRecord.fats), 3,TextField.DECIMAL);
			System.out.println("Tobin 8");
			caloriesPerServingField = new TextField("Cals/Serving: ",Integer.toString(NutritionMasterRecord.caloriesPerServing), 5,TextField.NUMERIC);
			System.out.println("Tobin 9");
			servingTypeField = new ChoiceGroup("Servings: ", ChoiceGroup.POPUP,FitnessMIDlet.SERVING_TYPES, null);
			System.out.println("Preset from db = "+NutritionMasterRecord.servings.toLowerCase()); // Do the comparison in lowercase
			// The match ignores case and the last match wins. With no match, preset keeps its
			// value, which starts at 0.
			for(int i=0; i < FitnessMIDlet.SERVING_TYPES.length; i++)
			{
				if(FitnessMIDlet.SERVING_TYPES[i].toLowerCase().equals(NutritionMasterRecord.servings.toLowerCase()))
					preset = i;
			}
			((ChoiceGroup)servingTypeField).setSelectedIndex(preset, true);
			gramsPerServingField = new TextField("Grams/Serving: ",Integer.toString(NutritionMasterRecord.gramsPerServing), 5,TextField.NUMERIC);
		}

		// add field items
		append(descriptionField);
		append(servingTypeField);
		append(gramsPerServingField);
		append(caloriesPerServingField);
		append(carbohydratesField);
		append(fatsField);
		append(proteinsField);

		// add buttons
		addCommand(FitnessCommands.CANCEL_COMMAND);
		if (display)
			addCommand(FitnessCommands.ADD_NUTRITION_COMMAND);
		else
			addCommand(FitnessCommands.SAVE_COMMAND);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) 
	{
		// Dismissing the confirmation message shown after a save returns to menu 1.
		if (disp == DisplayController.MESSAGE_ALERT && cmd == Alert.DISMISS_COMMAND) 
			DisplayController.showMenu(1);
		else if (cmd == FitnessCommands.CANCEL_COMMAND) 
		{
			// Display and edit go back to the search form in the same mode. Only a new type goes
			// straight to the menu.
			if (mode != FitnessConstants.NEW_MODE) 
			{
				DisplayController.show(new NutritionSearchForm(mode));
			} 
			else
				DisplayController.showMenu(1);
		} 
		else if (cmd == FitnessCommands.SAVE_COMMAND) 
		{
			doSubmit(false);
		} 
		else if (cmd == FitnessCommands.YES_COMMAND) 
		{
			// if we reach here, then we are processing from y/n alert
			doSubmit(true);
		} 
		else if (cmd == FitnessCommands.NO_COMMAND) 
		{
			// if we reach here, then we are processing from y/n alert
			DisplayController.show(this);
		}
		else  // no need to compare for command.
		{
			// In display mode the only extra command is ADD_NUTRITION_COMMAND, so every other
			// command lands here.
			doAddNutrition();
		}
	}

	private void doAddNutrition() 
	{
		DisplayController.show(new NutritionEntryForm(FitnessConstants.NEW_MODE));
	}

	/**
	 * A true value means the user already agreed to overwrite. The duplicate search is skipped,
	 * and the recordID and elementNum captured on the first pass are reused.
	 */
	private void doSubmit(boolean doConfirmation) 
	{
		String errorMessage = ConversionUtils.getInvalidField(this);    

		if (errorMessage != null){ 
			System.out.println("invalid fields =" + errorMessage);
			// Shows the label up to its colon, e.g. "Proteins: " gives "Proteins". Every field
			// label must contain ':'.
			DisplayController
					.error(
							getTitle(),
							"Invalid (or No) value specified for "
									+ errorMessage.substring(0,
											errorMessage.indexOf(':')));
			System.out.println("should return");
			return;
		}

		NutritionMasterDatabase db = NutritionMasterDatabase.getInstance();
		if (!doConfirmation) { 
			// A new type gets a new record and an edited type keeps its own, unless the typed
			// description already exists.
			NutritionMasterRecord.recordID = editedRecordID;
			// Captured here because the YES pass skips this block and needs the selection made
			// before the alert.
			elementNum = ((ChoiceGroup)servingTypeField).getSelectedIndex();
			String typed = ((TextField) descriptionField).getString();

			db.search(typed.getBytes(), false);
			int match = 0;
			while (match < db.found && !db.displayName(match).equalsIgnoreCase(typed))
				match++;

			if (match < db.found) {
				// The first match whose name equals the typed description, ignoring case as the
				// search does, is the one that gets overwritten.
				NutritionMasterRecord.recordID = db.recordID(match);
				String s = "Entry \"" + typed
						+ "\" already exists. Over write?"; // concatenating
															// the desc to give
															// a better info to
															// user.
				DisplayController.show(new YesNoAlert("Nutrition Type", s, this));
				return;
			}
		}

		StringBuffer sb;

		try {
			System.out.println("choice group value retreived elementNum="+ elementNum+" and preset - "+preset);
			// getSelectedIndex() gives -1 when nothing is selected, so the preset found in init()
			// is used instead.
			if (elementNum == -1) {
				System.out.println("Element selected = -1");
				elementNum = preset;
			}
			NutritionMasterRecord.description = ((TextField) descriptionField).getString();
			NutritionMasterRecord.servings = ((ChoiceGroup) servingTypeField).getString(elementNum);
			NutritionMasterRecord.gramsPerServing = Integer.parseInt(((TextField) gramsPerServingField).getString());
			//to remove the decimal point and store the value as integer. take care of boundary cases
			NutritionMasterRecord.proteins = Integer.parseInt(getDecimalValue(((TextField) proteinsField).getString())); 
			NutritionMasterRecord.carbohydrates = Integer.parseInt(getDecimalValue(((TextField) carbohydratesField).getString())); 
			NutritionMasterRecord.fats = Integer.parseInt(getDecimalValue(((TextField) fatsField).getString())); 
			NutritionMasterRecord.caloriesPerServing = Integer.parseInt(((TextField) caloriesPerServingField).getString());

			// The stored layout is
			// description|servings|grams|calories|carbohydrates|proteins|fats, which is not the
			// on-screen order. A '|' typed in the description shifts every later field.
			sb = new StringBuffer();
			sb.append(NutritionMasterRecord.description).append('|');
			sb.append(NutritionMasterRecord.servings).append('|');
			sb.append(NutritionMasterRecord.gramsPerServing).append('|');
			sb.append(NutritionMasterRecord.caloriesPerServing).append('|');
			sb.append(NutritionMasterRecord.carbohydrates).append('|');
			sb.append(NutritionMasterRecord.proteins).append('|');
			sb.append(NutritionMasterRecord.fats);
			byte[] data = sb.toString().getBytes();

			// The id returned by addRecord is kept in the shared record.
			if (NutritionMasterRecord.recordID == -1) { 
				NutritionMasterRecord.recordID = NutritionMasterDatabase
						.getInstance().addRecord(data);
			} else {
				db.editRecord(NutritionMasterRecord.recordID, data);
			}

			if (gotoEntryForm) {
				deleteAll();
				DisplayController.show(new NutritionEntryForm(FitnessConstants.FROM_BROWSE));
			} else {
				deleteAll();
				// userOption 0 shows a message that returns through commandAction to menu 1. Other
				// levels go straight to the menu.
				if(DefaultsRecord.userOption == 0)
					DisplayController.message("Northwind Fitness v2.7 [Trial]", (mode == FitnessConstants.NEW_MODE) ? FitnessConstants.MESSAGE_NUTRITION_NEW_TYPE : FitnessConstants.MESSAGE_NUTRITION_EDIT_TYPE, this);
				else
					DisplayController.showMenu(1);
			}
		} catch (Exception e) {
			// Any parse or database failure ends here, and shared record fields set before the
			// failure keep their new values.
			DisplayController.show(new Alert("New Type","Error while updating database.\nMessage: "+ e.toString(), null, AlertType.ERROR));
		}
	}
	/**
	 * Removes the decimal point from a value with one decimal place,
	 * e.g. "12.5" becomes "125".
	 * **/
	private String getDecimalValue(String s)
	{	
		String decimal="";
		String value="";
		try
		{
			int index = s.indexOf('.');
			value = s.substring(0,index);
			// Only one decimal digit is kept, so "12.57" gives "125". A leading point gives ".5"
			// -> "5", which is 0.5.
			decimal = s.substring(index+1,(index+2));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			// no decimal point or no digit after it: drop a trailing point and append a zero
			return (s.endsWith(".") ? s.substring(0, s.length() - 1) : s) + "0";
		}
		catch(Exception  e)
		{
			// ignored
		}
		return value+decimal;
	}
}
