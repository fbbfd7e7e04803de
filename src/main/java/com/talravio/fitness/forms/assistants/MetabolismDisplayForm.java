/*
 * Shows daily calorie estimates for five activity levels, all derived from one base calorie count
 * passed to the constructor, and returns to the metabolism assistant form when Back is pressed.
 */
package com.talravio.fitness.forms.assistants;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Multiplies base calories by 1.2, 1.375, 1.55, 1.725 and 1.9, multiplying before dividing; 1500
 * gives 1800, 2062, 2325, 2587 and 2850.
 */
public final class MetabolismDisplayForm
		extends Form implements CommandListener
{
    public MetabolismDisplayForm(int baseCalories)
    {
	super("Daily Calories");
	
	// Integer division truncates each result toward zero, and the products stay within int only
	// while baseCalories is below about 1,244,000, since 1725 is the largest multiplier.
	append(new StringItem("Sedentary: ", "" + (baseCalories * 12 / 10)));
	append(new StringItem("Lightly Active: ", "" + (baseCalories * 1375/1000)));
	append(new StringItem("Moderately Active: ", "" + (baseCalories * 155/100)));
	append(new StringItem("Very Active: ", "" + (baseCalories * 1725/1000)));
	append(new StringItem("Extra Active: ", "" + (baseCalories * 19 / 10)));
	
	addCommand(FitnessCommands.BACK_COMMAND);
	// The form listens to itself, so Back reaches commandAction below.
	setCommandListener(this);
    }
	
    public void commandAction(Command c, Displayable d)
    {
	// Back is the only command added, so any command returns to form -505.
	DisplayController.showForm(FitnessConstants.ASSISTANTS_METABOLISM_FORM_ID);
    }
}
