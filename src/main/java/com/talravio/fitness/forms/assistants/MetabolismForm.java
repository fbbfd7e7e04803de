/*
 * Calculates a basal metabolism rate from the height, weight, age and gender entered in the active
 * unit system, and leads on to a daily calories screen. The constructor fills the fields from the
 * saved user settings and runs calculateBMR at once, and Calculate reruns it on the current text.
 * Daily Calories recalculates, saves the inputs in both unit systems and passes the integer result
 * to MetabolismDisplayForm. DefaultsRecord.measurement 0 means feet, inches and pounds throughout.
 */
package com.talravio.fitness.forms.assistants;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class MetabolismForm extends Form implements CommandListener {

	// ===================================================================================
	// Priate Data
	// ===================================================================================
	private final TextField height1Field = new TextField("Height ("
			+ FitnessObjects.HEIGHT1_UNIT_TYPES[DefaultsRecord.measurement]
			+ "): ", "1", 5, TextField.NUMERIC);
	/**
	 * Holds inches in US units and, in metric, the centimetres beyond the whole metres in the
	 * first field, as calculateBMR combines them.
	 */
	private final TextField height2Field = new TextField("Height ("
			+ FitnessObjects.HEIGHT2_UNIT_TYPES[DefaultsRecord.measurement]
			+ "): ", "1", 5, TextField.NUMERIC);
	private final TextField weightField = new TextField("Weight ("
			+ FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement]
			+ "): ", "1", 5, TextField.NUMERIC);
	private final ChoiceGroup genderField = new ChoiceGroup("Gender: ",
			Choice.POPUP, FitnessObjects.GENDER_TYPES, null);
	private final TextField ageField = new TextField("Age: ", "1", 5,
			TextField.NUMERIC);
	/**
	 * Shows either the whole-number BMR or "Invalid input(s)."; doDailyCals reads this text back,
	 * so both forms must be kept as they are.
	 */
	private final StringItem bmr = new StringItem("Basal Metabolism Rate: ", "");

	// ===================================================================================
	// Private Methods
	// ===================================================================================
	private void calculateBMR() {
		// Parse failures on blank text, including the age parsed inside the formulas, and the
		// throw for negative height or weight all land in the catch, which reports failure only
		// through the bmr text.
		try {
			int heightInCms = 0, weightInKgs = 0;
			final boolean isUS = (DefaultsRecord.measurement == 0);
			int h1 = Integer.parseInt(height1Field.getString());
			int h2 = Integer.parseInt(height2Field.getString());
			int weight = Integer.parseInt(weightField.getString());
			if (h1 < 0 || h2 < 0 || weight < 0) {
				throw new Exception();
			}
			int height = 0;
			if (isUS) {
				// feet and inches to centimeters
				height = (h1 * 12) + h2;
				// Inches times 2.54 in integer maths, truncated: 5 ft 10 in gives 70, then 70 *
				// 254 / 100 = 177 cm.
				heightInCms = height * 254 / 100;
				weightInKgs = ConversionUtils.toKGs(weight);
			} else {
				// h1 is whole metres and h2 the extra centimetres, so 1 and 75 give 175.
				heightInCms = h2 + 100 * h1;
				weightInKgs = weight;
			}
			int bmrValue;
			// Coefficients are scaled by ten and divided after multiplying to keep one decimal in
			// integer maths; for index 0 with 70 kg, 175 cm, age 30: 66 + 959 + 875 - 204 = 1696.
			if (genderField.getSelectedIndex() == 0) {
				bmrValue = 66 + 137 * weightInKgs / 10 + 5 * heightInCms - 68
						* Integer.parseInt(ageField.getString()) / 10;
			} else {
				// Same scaling; for 60 kg, 165 cm, age 30: 655 + 576 + 297 - 141 = 1387.
				bmrValue = 655 + 96 * weightInKgs / 10 + 18 * heightInCms / 10 - 47
						* Integer.parseInt(ageField.getString()) / 10;
			}
			bmr.setText("" + bmrValue);
		} catch (Exception e) {
			bmr.setText("Invalid input(s).");
		}
	}

	public MetabolismForm() {
		super("Basal Metabolism Rate");
		final boolean isUS = (DefaultsRecord.measurement == 0);
		height1Field.setString(isUS ? ""
				+ UserSettingsRecord.height1US : ""
						+ UserSettingsRecord.height1Metric);
		height2Field.setString(isUS ? ""
				+ UserSettingsRecord.height2US : ""
						+ UserSettingsRecord.height2Metric);
		weightField.setString(isUS ? ""
				+ UserSettingsRecord.weightUS : ""
						+ UserSettingsRecord.weightMetric);
		genderField.setSelectedIndex(UserSettingsRecord.genderIndex, true);
		ageField.setString("" + UserSettingsRecord.age);
		append(height1Field);
		append(height2Field);
		append(weightField);
		append(ageField);
		append(genderField);
		append(bmr);
		addCommand(FitnessCommands.BACK_COMMAND);
		addCommand(FitnessCommands.DAILYCALS_COMMAND);
		addCommand(FitnessCommands.CALCULATE_COMMAND);
		setCommandListener(this);
		// Computed here so the result item is already filled when the form first shows.
		calculateBMR();
	}

	// ===================================================================================
	// Command Interface Methods
	// ===================================================================================
	/**
	 * The command callback. In here we process a couple of button inputs.
	 */
	public void commandAction(Command c, Displayable s) {
		if (c == FitnessCommands.BACK_COMMAND) {
			DisplayController.showMenu(7);
		} else if (c == FitnessCommands.DAILYCALS_COMMAND) {
			doDailyCals();
		} else if (c == FitnessCommands.CALCULATE_COMMAND) {
			calculateBMR();
		}
	}

	/**
	 * Stores the inputs in both unit systems, derived from whichever is active, so switching
	 * measurement later finds matching values. The number passed on is parsed from the bmr text,
	 * which calculateBMR first works out again from the fields as they are now.
	 */
	private void doDailyCals() {
		// Invalid inputs leave the form open with the invalid text, and nothing is saved.
		calculateBMR();
		if (bmr.getText().startsWith("Invalid")) {
			return;
		}
		// save user defaults first to db
		final boolean isUS = (DefaultsRecord.measurement == 0);
		if (isUS) {
			// These parses cannot fail, since calculateBMR just parsed the same field text, age
			// included, without error.
			UserSettingsRecord.height1US = Integer.parseInt(height1Field
					.getString());
			UserSettingsRecord.height2US = Integer.parseInt(height2Field
					.getString());
			UserSettingsRecord.height1Metric = ConversionUtils.toMeters(
					UserSettingsRecord.height1US,
					UserSettingsRecord.height2US);
			UserSettingsRecord.height2Metric = ConversionUtils.toCentimeters(
					UserSettingsRecord.height1US,
					UserSettingsRecord.height2US);
			UserSettingsRecord.weightUS = Integer.parseInt(weightField
					.getString());
			UserSettingsRecord.weightMetric = ConversionUtils
					.toKGs(UserSettingsRecord.weightUS);
		} else {
			UserSettingsRecord.height1Metric = Integer.parseInt(height1Field
					.getString());
			UserSettingsRecord.height2Metric = Integer.parseInt(height2Field
					.getString());
			UserSettingsRecord.height1US = ConversionUtils.toFeets(
					UserSettingsRecord.height1Metric,
					UserSettingsRecord.height2Metric);
			UserSettingsRecord.height2US = ConversionUtils.toInches(
					UserSettingsRecord.height1Metric,
					UserSettingsRecord.height2Metric);
			UserSettingsRecord.weightMetric = Integer.parseInt(weightField
					.getString());
			UserSettingsRecord.weightUS = ConversionUtils
					.toLbs(UserSettingsRecord.weightMetric);
		}
		UserSettingsRecord.genderIndex = genderField.getSelectedIndex();
		UserSettingsRecord.age = Integer.parseInt(ageField.getString());
		// The bmr text is a plain integer here because the Invalid case returned earlier, so the
		// parse in the next statement succeeds.
		UserSettingsRecord.save();

		// go to daily calories
		DisplayController.show(new MetabolismDisplayForm(Integer.parseInt(bmr
				.getText())));
	}
}
