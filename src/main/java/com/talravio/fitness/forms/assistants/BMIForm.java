/*
 * Computes body mass index from a height and weight entered in the user's measurement system,
 * pre-filled from UserSettingsRecord and recalculated on the Calculate command. US feet and inches
 * become centimetres and the US weight goes through ConversionUtils.toKGs; metric input takes the
 * first height field as metres and the second as centimetres.
 */
package com.talravio.fitness.forms.assistants;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class BMIForm
		extends Form implements CommandListener
{
	private final TextField height1Field, height2Field, weightField;
	private final StringItem bmi;
	
	public BMIForm()
	{
		super("Body Mass Index");
		height1Field = new TextField("Height (" + FitnessObjects.HEIGHT1_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
		height2Field = new TextField("Height (" + FitnessObjects.HEIGHT2_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
		weightField = new TextField("Weight (" + FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
		bmi = new StringItem("Body Mass Index: ", "1");
		
		boolean us = (DefaultsRecord.measurement == 0);
		
		height1Field.setString("" + (us ? UserSettingsRecord.height1US : UserSettingsRecord.height1Metric));
		height2Field.setString("" + (us ? UserSettingsRecord.height2US : UserSettingsRecord.height2Metric));
		weightField.setString("" + (us ? UserSettingsRecord.weightUS : UserSettingsRecord.weightMetric));
		// This text is replaced by the calculateBMI call at the end of the constructor.
		bmi.setText("" + (UserSettingsRecord.height1US * UserSettingsRecord.height2US / UserSettingsRecord.weightUS));
		
		append(height1Field);
		append(height2Field);
		append(weightField);
		append(bmi);
		
		addCommand(FitnessCommands.BACK_COMMAND);
		addCommand(FitnessCommands.CALCULATE_COMMAND);
		setCommandListener(this);
		calculateBMI();
	}
	
	private void calculateBMI()
	{
		try
		{
			boolean us = DefaultsRecord.measurement == 0;
			int height= 0, weight = 0;
			int heightFeet = Integer.parseInt(height1Field.getString());
			int heightInches = Integer.parseInt(height2Field.getString());
			weight = Integer.parseInt(weightField.getString());
			if (heightFeet < 0 || heightInches < 0 || weight < 0)
				throw new Exception();
			
			// US example: 5 ft 10 in is 70 inches, and 70 * 254 / 100 = 177 cm after truncation.
			if (us)
			{
				// total inches to centimeters
				height = (heightFeet * 12 + heightInches) * 254 / 100;
				weight = ConversionUtils.toKGs(weight);
			}
			else
				height = heightInches + heightFeet * 100;
			
			// Integer arithmetic truncates: 70 kg at 175 cm gives 700000 / 30625 = 22; a zero
			// height divides by zero and, like a negative or empty field, ends in "Invalid
			// input(s)."
			height = height * height;
			int bmiCal = weight * 10000/ height;
			bmi.setText("" + bmiCal);
		}
		catch(Exception invalidInput)
		{
			bmi.setText("Invalid input(s).");
		}
	}
	
	public void commandAction(Command c, Displayable d)
	{
		// Back returns to menu 7.
		if (c == FitnessCommands.BACK_COMMAND)
			DisplayController.showMenu(7);
		else if (c == FitnessCommands.CALCULATE_COMMAND)
			calculateBMI();
	}
}
