/*
 * Shows a fixed, scrollable page of usage notes covering navigation, the Nutrition, Activity and
 * Journal options, browsing by first letters, user settings, measurement defaults, BMI and BMR.
 * The text is built once in the constructor and never changes. The form registers itself as its
 * own command listener, and its single Back command returns to main menu 0.
 */
package com.talravio.fitness.forms.others;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Displays help.
 */
public final class HelpForm extends Form implements CommandListener
{
	
	public HelpForm() 
	{
		super("Help");
		
		// Form.append(String) wraps the text in a StringItem, and the device lays it out and lets
		// the user scroll it. The blank lines inside the string separate the topics as paragraphs.
		append("Use Arrow Keys to navigate.  Press middle key or softkeys to select menu item or submit form.\n\n"+
						"The purpose of the Nutrition menu option is to manage daily entries of foods and drinks.  The Nutrition database contains serving and calorie information for each Nutrition type.  You can use this to track your total daily calorie intake as it compares to your objective.\n\n"+
						"The purpose of the Activity menu option is to manage daily entries of exercises.  The Activity database contains duration and calorie information for each Activity.  You can use this to track the number of calories you burn each day as it compares to your objective.\n\n"+
						"The purpose of the Journal menu option is to record your weight and notes.  You can use this information to track your progress on weight and record notes about special situations.\n\n"+
						"Nutrition, Activity and Journal entries are used for Progress Graphs.\n\n"+
						"To Browse Nutrition and Activity types, enter the first letter(s) of the item then Submit.\n\n"+
						"User Settings are used as default values for many fields.\n\n"+
						"Select Default menu option to choose Metric or US measurement units.\n\n"+
						"BMI stands for Body Mass Index.  A BMI of between 18.5 and 25 is considered healthy.\n\n"+
						"BMR stands for Basal Metabolism Rate or the number of calories you burn daily without activity.\n\n"+
						"For technical support, please write to support@northwind-fitness.example");
		addCommand(FitnessCommands.BACK_COMMAND);
		setCommandListener(this);
	}
	public void commandAction(Command cmd, Displayable disp) 
	{
		// Back is the only command added, so any command reaching here leads to main menu 0
		// without checking which one it was.
		DisplayController.showMenu(0);
	}
}
