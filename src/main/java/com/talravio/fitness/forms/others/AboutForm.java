/*
 * Shows an About screen listing the vendor, application name and version taken from the MIDlet's
 * application properties. Any command on it returns to the main menu.
 */
package com.talravio.fitness.forms.others;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Submenu for the About menu option.
 */
public class AboutForm extends Form implements CommandListener 
{

	/**
	 * Creates about form/screen.
	 */
	public AboutForm() 
	{
		super("About");
		StringBuffer sb = new StringBuffer();
		// getAppProperty reads the named attribute from the application descriptor or manifest. A
		// missing attribute comes back as null, which StringBuffer.append writes as the text
		// "null".
		sb.append("Vendor:\n      ").append(FitnessMIDlet.instance.getAppProperty("MIDlet-Vendor")).append("\n\n");
		sb.append("Application Name:\n      ").append(FitnessMIDlet.instance.getAppProperty("MIDlet-Name")).append("\n\n");
		sb.append("Application Version:\n      ").append(FitnessMIDlet.instance.getAppProperty("MIDlet-Version")).append("\n\n");
		append(sb.toString());
		addCommand(FitnessCommands.BACK_COMMAND);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) 
	{
		// Back is the only command added, so no check on cmd is made.
		DisplayController.showMenu(0);
	}
}
