/*
 * Lets the user pick the measurement system and user level, which are kept in the shared static
 * fields of DefaultsRecord. The constructor preselects both choices from those fields. Save copies
 * the selected indexes back and persists them, while Cancel leaves them untouched; both then
 * return to main menu 0.
 */
package com.talravio.fitness.forms.others;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * User defaults.
 */
public final class DefaultsForm extends Form implements CommandListener 
{
	/**
	 * Choice positions map one to one onto DefaultsRecord.measurement, so the order of
	 * DEFAULT_MEASURMENTS_OPTIONS fixes what each stored number means.
	 */
	private final ChoiceGroup measurementOptions = new ChoiceGroup("Measurement: ", ChoiceGroup.EXCLUSIVE, FitnessObjects.DEFAULT_MEASURMENTS_OPTIONS, null);
	
	private final ChoiceGroup userOptions = new ChoiceGroup("User Level:", ChoiceGroup.EXCLUSIVE, FitnessObjects.USER_LEVEL_OPTIONS, null);

	public DefaultsForm() 
	{
		super("Defaults");
		if (DefaultsRecord.loaded){ 
				measurementOptions.setSelectedIndex(DefaultsRecord.measurement, true);
		}
		append(measurementOptions);
		append(userOptions);
		
		// An index outside the option list makes setSelectedIndex throw IndexOutOfBoundsException,
		// so the stored values must stay within each option array.
		measurementOptions.setSelectedIndex(DefaultsRecord.measurement, true);
		userOptions.setSelectedIndex(DefaultsRecord.userOption, true);
		
		addCommand(FitnessCommands.CANCEL_COMMAND);
		addCommand(FitnessCommands.SAVE_COMMAND);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp)
	{
		if (cmd == FitnessCommands.CANCEL_COMMAND){
			DisplayController.showMenu(0);
		}
		else if (cmd == FitnessCommands.SAVE_COMMAND)
		{
			// Commands other than Cancel and Save are ignored and the form stays on screen.
			doSubmit();
			DisplayController.showMenu(0);
		}
	}

	private void doSubmit() 
	{
		// With EXCLUSIVE groups exactly one element is selected, so the indexes stored here are
		// always valid positions.
		DefaultsRecord.measurement = measurementOptions.getSelectedIndex();
		DefaultsRecord.userOption = userOptions.getSelectedIndex();
		DefaultsRecord.save();
	}

}
