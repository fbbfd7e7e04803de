/*
 * Shows the user's height, weight, gender, age and resting heart rate, pre-filled from the static
 * UserSettingsRecord fields for the active unit system (DefaultsRecord.measurement 0 selects the
 * US fields). Save validates the form, then writes the entered height and weight into the active
 * system's fields and derives the other system's values from them. It then stores the remaining
 * fields, persists the record and returns to menu 0. Cancel returns to menu 0 without storing
 * anything.
 */
package com.talravio.fitness.forms.others;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * This form allows users to setup user-specific settings.
 *
 */
public final class UserSettingsForm extends Form
		implements CommandListener {

	/**
	 * Numeric fields of at most 5 characters; the initial "1" is replaced by the stored value
	 * right after each field is built.
	 */
	private final TextField height1Field,height2Field,weightField,
			ageField,heartRateField;

	private final ChoiceGroup genderField;

	//Create an instance
	public UserSettingsForm() {

		super("User Settings");

		//Initialize the form items
		final boolean US = (DefaultsRecord.measurement == 0);
		// The unit label is looked up with DefaultsRecord.measurement as the index, so that value
		// must be a valid index into each unit-type array.
		height1Field = new TextField("Height ("
				+ FitnessObjects.HEIGHT1_UNIT_TYPES[DefaultsRecord.measurement]
				+ "): ","1",5,TextField.NUMERIC);
		// Only the active system's stored value is shown; the other system's copy is brought up to
		// date only when Save runs.
		height1Field.setString(""+(US ? UserSettingsRecord.height1US
				: UserSettingsRecord.height1Metric));
		height2Field = new TextField("Height ("
				+ FitnessObjects.HEIGHT2_UNIT_TYPES[DefaultsRecord.measurement]
				+ "): ","1",5,TextField.NUMERIC);
		height2Field.setString(""+(US ? UserSettingsRecord.height2US
				: UserSettingsRecord.height2Metric));
		weightField = new TextField("Weight ("
				+ FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement]
				+ "): ","1",5,TextField.NUMERIC);
		weightField.setString(""+(US ? UserSettingsRecord.weightUS
				: UserSettingsRecord.weightMetric));
		genderField = new ChoiceGroup("Gender: ",
				ChoiceGroup.POPUP,FitnessObjects.GENDER_TYPES,null);
		// The stored genderIndex must be a valid index into GENDER_TYPES.
		genderField.setSelectedIndex(
				UserSettingsRecord.genderIndex,true);
		ageField = new TextField("Age: ","1",5,TextField.NUMERIC);
		ageField.setString(""+UserSettingsRecord.age);
		heartRateField = new TextField("Resting Heart Rate: ","1",5,
				TextField.NUMERIC);
		heartRateField.setString(""+UserSettingsRecord.heartRate);

		//Append all items
		append(height1Field); append(height2Field); append(weightField);
		append(genderField); append(ageField); append(heartRateField);

		//Set up commands
		addCommand(FitnessCommands.CANCEL_COMMAND);
		addCommand(FitnessCommands.SAVE_COMMAND);
		setCommandListener(this);

	}

	//Implementation of command listener
	public void commandAction(Command c, Displayable d) {
		if(c==FitnessCommands.CANCEL_COMMAND) {
			DisplayController.showMenu(0);
		}
		else if(c==FitnessCommands.SAVE_COMMAND) {
			doSubmit();
		}
	}

	//Internal helper to validate all fields and if they are all ok, save.
	private void doSubmit() {

		// A non-null result is the label of the field that failed, e.g. "Age: ", which is cut at
		// its ':' to give "Age" in the error text.
		final String inValue = ConversionUtils.getInvalidField(this);
		if(inValue!=null) {
			DisplayController.error(getTitle(),"Invalid (or No) value specified"
					+" for "+inValue.substring(0,inValue.indexOf((int)':')));
			return;
		}

		//Set the UserSettingsRecord to the entered values, converting them
		//to the other unit system as well.
		final int h1 = Integer.parseInt(height1Field.getString());
		// parseInt relies on the validation above having rejected empty or non-numeric fields.
		final int h2 = Integer.parseInt(height2Field.getString());
		// Both height parts are passed to every height conversion, because the two parts together
		// make one height.
		if(DefaultsRecord.measurement == 0) {

			UserSettingsRecord.height1US = h1;
			UserSettingsRecord.height2US = h2;
			UserSettingsRecord.height1Metric = ConversionUtils.toMeters(
					UserSettingsRecord.height1US,
					UserSettingsRecord.height2US);
			UserSettingsRecord.height2Metric = ConversionUtils.toCentimeters(
					UserSettingsRecord.height1US,
					UserSettingsRecord.height2US);
			UserSettingsRecord.weightUS = Integer.parseInt(
					weightField.getString());
			UserSettingsRecord.weightMetric = ConversionUtils.toKGs(
					UserSettingsRecord.weightUS);

		}
		else {

			// Metric values are taken as typed, and the US feet, inches and pounds are computed
			// from them, mirroring the US branch.
			UserSettingsRecord.height1Metric = h1;
			UserSettingsRecord.height2Metric = h2;
			UserSettingsRecord.height1US = ConversionUtils.toFeets(
					UserSettingsRecord.height1Metric,
					UserSettingsRecord.height2Metric);
			UserSettingsRecord.height2US = ConversionUtils.toInches(
					UserSettingsRecord.height1Metric,
					UserSettingsRecord.height2Metric);
			UserSettingsRecord.weightMetric = Integer.parseInt(
					weightField.getString());
			UserSettingsRecord.weightUS = ConversionUtils.toLbs(
					UserSettingsRecord.weightMetric);
		
		}
		
		// The selected popup index is stored directly, matching how the constructor restores it.
		UserSettingsRecord.genderIndex = genderField.getSelectedIndex();
		UserSettingsRecord.age = Integer.parseInt(ageField.getString());
		UserSettingsRecord.heartRate = Integer.parseInt(heartRateField.getString());

		//Save the user settings record now.
		UserSettingsRecord.save();

		//Go back to the menu directly.
		DisplayController.showMenu(0);

	}

}
