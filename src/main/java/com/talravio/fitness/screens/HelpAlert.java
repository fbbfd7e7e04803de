/*
 * Builds an informational alert carrying fixed usage instructions and about text, with no image.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

public final class HelpAlert extends Alert {
    
    public HelpAlert() {
        // The title comes from slot 8 of the menu names, the slot after indexes 0 to 7 used by the
        // calculator forms. The text tells users to enter heights as total inches or centimetres,
        // which is how the calculators read them.
        super(MenuResources.menuItemNames [8],
            "Use arrow keys to navigate through menu options and press center navigation key " +
            "or softkey to select option.\n\n" +
            "Height values must be provided in inches or centimeters.  " +
            "Example, 5 feet 8 inches is 68 inches.\n\n" +
            "Depending on your screen size, you may have to use the down arrow to display the result.\n\n" +
            "For techical support, please write to support@samplelabs.example\n\n" +
            "About\n" +
            "Fitness Calculators Version 2.3 by Sample Labs, www.samplelabs.example\n" +
            "Developed by Alex Sample\n" +
            "Graphics by Jordan Doe\n" +
            "Designed by Casey Roe\n",
            null, AlertType.INFO);
    }
    
}
