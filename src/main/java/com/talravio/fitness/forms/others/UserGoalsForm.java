/*
 * Shows and edits the user's daily goals, which are held in the static fields of UserGoalsRecord.
 * Weight is stored twice, once in US units and once in metric. The field shows and accepts the
 * unit picked by DefaultsRecord.measurement, and the other unit is derived when saving. Save
 * checks the form first, copies every field into UserGoalsRecord, persists it and returns to main
 * menu 0. Cancel discards the edits.
 */
package com.talravio.fitness.forms.others;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Display/edit user goals. 
 */
public final class UserGoalsForm extends Form implements CommandListener {
	
	/**
	 * The unit in the label is fixed when the form is built. A form created before the measurement
	 * default changes keeps showing the old unit.
	 */
	private final TextField weightField = new TextField("Weight ("+ FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
	private final TextField caloriesIntakeField = new TextField("Calories Intake/Day: ", "1", 5, TextField.NUMERIC);
	private final TextField caloriesBurnedField = new TextField("Calories Burned/Day: ", "1", 5, TextField.NUMERIC);
	private final TextField carbIntakeField = new TextField("Carbohydrates Intake/Day:", "1", 5, TextField.NUMERIC);
	private final TextField proteinIntakeField = new TextField("Proteins Intake/Day:", "1", 5, TextField.NUMERIC);
	private final TextField fatIntakeField = new TextField("Fats Intake/Day:", "1", 5, TextField.NUMERIC);

	public UserGoalsForm() 
	{
		super("Goals");

		// A measurement of 0 selects the US weight; any other value selects the metric weight.
		// This must stay in step with the branch in doSubmit.
		weightField.setString(""+(DefaultsRecord.measurement == 0 ? UserGoalsRecord.weightUS : UserGoalsRecord.weightMetric));
		caloriesIntakeField.setString(""+UserGoalsRecord.caloriesIntake);
		caloriesBurnedField.setString(""+UserGoalsRecord.caloriesBurned);
		carbIntakeField.setString(""+ UserGoalsRecord.carbIntake);
		proteinIntakeField.setString(""+UserGoalsRecord.proteinIntake);
		fatIntakeField.setString(""+ UserGoalsRecord.fatIntake);

		append(weightField);
		append(caloriesIntakeField);
		append(caloriesBurnedField);
		append(carbIntakeField);
		// Fats are appended before proteins, so the screen order differs from the order in which
		// the fields are declared.
		append(fatIntakeField);
		append(proteinIntakeField);

		addCommand(FitnessCommands.CANCEL_COMMAND);
		addCommand(FitnessCommands.SAVE_COMMAND);

		// be notified when the commands are executed.
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable d) 
	{
		if (cmd == FitnessCommands.CANCEL_COMMAND){
		        DisplayController.showMenu(0);
		}
		else if (cmd == FitnessCommands.SAVE_COMMAND){
			doSubmit();
		}
	}

	private void doSubmit() 
	{
		// The returned text is cut at its first colon to name the field. For example, "Calories
		// Intake/Day: " is reported as "Calories Intake/Day". The form stays shown so the user can
		// correct the value.
		String errorMessage = ConversionUtils.getInvalidField(this);
		if (errorMessage != null) 
		{
			DisplayController.error(getTitle(),	"Invalid (or No) value specified for "+ errorMessage.substring(0, errorMessage.indexOf(':')));
			return;
		}

		// Only the weight in the unit shown is taken as typed. The other unit is recomputed with
		// ConversionUtils, so both stored weights describe the same value.
		if (DefaultsRecord.measurement == 0) 
		{
			UserGoalsRecord.weightUS = Integer.parseInt(weightField.getString());
			UserGoalsRecord.weightMetric = ConversionUtils.toKGs(UserGoalsRecord.weightUS);
		} 
		else 
		{
			UserGoalsRecord.weightMetric = Integer.parseInt(weightField.getString());
			UserGoalsRecord.weightUS = ConversionUtils.toLbs(UserGoalsRecord.weightMetric);
		}

		UserGoalsRecord.caloriesIntake = Integer.parseInt(caloriesIntakeField.getString());

		UserGoalsRecord.caloriesBurned = Integer.parseInt(caloriesBurnedField.getString());

		UserGoalsRecord.carbIntake = Integer.parseInt(carbIntakeField.getString());

		UserGoalsRecord.proteinIntake = Integer.parseInt(proteinIntakeField.getString());

		UserGoalsRecord.fatIntake = Integer.parseInt(fatIntakeField.getString());

		// All fields are assigned before save, so the record is persisted only after every value
		// has been parsed.
		UserGoalsRecord.save();
		DisplayController.showMenu(0);
	}
}
