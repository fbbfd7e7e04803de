/*
 * Estimates maximum heart rate as 208 minus 0.7 times the age, starting from the stored age and
 * recomputing from the age field on Calculate.
 */
package com.talravio.fitness.forms.assistants;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.database.others.UserSettingsRecord;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class HeartRateForm
		extends Form implements CommandListener
{
	private final TextField ageField;
	private final StringItem mhr;
	
	public HeartRateForm()
	{
		super("Heart Rate");
		ageField = new TextField("Age: ", "1", 5, TextField.NUMERIC);
		mhr = new StringItem("Maximum Heart Rate: ", "");
		
		ageField.setString("" + UserSettingsRecord.age);
		// Integer division truncates the age term: age 30 gives 30 * 7 / 10 = 21 and 208 - 21 =
		// 187.
		mhr.setText("" + (208 - UserSettingsRecord.age * 7 / 10));
		
		append(ageField);
		append(mhr);
		
		addCommand(FitnessCommands.CALCULATE_COMMAND);
		addCommand(FitnessCommands.BACK_COMMAND);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable d)
	{
		if (c == FitnessCommands.BACK_COMMAND)
			DisplayController.showMenu(7);
		else if (c == FitnessCommands.CALCULATE_COMMAND)
			calculateHeartRate();
	}
	
	private void calculateHeartRate()
	{
		try
		{
			int age = Integer.parseInt(ageField.getString());
			// An empty, non-numeric or negative age shows "Invalid input(s)." instead; age 35
			// gives 208 - 245 / 10 = 184.
			if (age < 0)
				throw new Exception();
			
			mhr.setText("" + (208 - age * 7 / 10));
		}
		catch(Exception invalidInput)
		{
			mhr.setText("Invalid input(s).");
		}
	}
}
