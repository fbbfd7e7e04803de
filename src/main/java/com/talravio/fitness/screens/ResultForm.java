/*
 * Shows a block of text with a back command that returns to a stored form. CalcForm creates one
 * and reuses it, swapping the title, body and return form through the setters before each display.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.FitCalc;
import com.talravio.fitness.MenuResources;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ResultForm extends Form implements CommandListener {
    
    private Form returnScreen;
    private StringItem textItem;
    
    public ResultForm(String title, String text, Form returnScreen) {
        super(title);
        this.returnScreen = returnScreen;
        textItem = new StringItem("", text);
        append(textItem);
        addCommand(MenuResources.backCommand);
        setCommandListener(this);
    }
    
    public void setReturnScreen (Form screen) {
        returnScreen = screen;
    }
    
    public void setBody(String body) {
        textItem.setText(body);
    }
    
    /**
     * Every command, not only back, goes to the stored form.
     */
    public void commandAction (Command c, Displayable d) {
        FitCalc.app.show(returnScreen);
    }
}
