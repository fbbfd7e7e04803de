/*
 * Shared base for the calculator forms. Its index picks the title and help text from MenuResources
 * and is handed back when returning to the menu. Each form listens to its own commands and item
 * edits, and any edit calls the subclass's update to redraw the results.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.FitCalc;
import com.talravio.fitness.MenuResources;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public abstract class CalcForm extends Form
    implements CommandListener, ItemStateListener{
    
    private String resultText;
    private int screenIndex;
    /**
     * Shared by all calculator forms: built on first use, then retitled and pointed back at
     * whichever form asks.
     */
    private static ResultForm resultForm;
    
    public CalcForm(int index) {
        super(MenuResources.menuItemNames[index]);
        screenIndex = index;
        resultText = MenuResources.menuDescriptions[index];
        addCommand(MenuResources.backCommand);
        addCommand(MenuResources.infoCommand);
        setCommandListener(this);
        // update is not called here, because subclass fields are only initialised after this
        // constructor returns; each subclass calls it at the end of its own constructor.
        setItemStateListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == MenuResources.backCommand) {
            if (d == this) {
                FitCalc.app.showMenu(screenIndex);
            } else {
                FitCalc.app.show(this);
            }
        } else { // infoCommand
            // Any command other than back is handled as the info command.
            showResult();
        }
    }
    
    private void showResult() {
        if (resultForm == null) {
            resultForm = new ResultForm(getTitle(), resultText, this);
        } else {
            resultForm.setTitle(getTitle());
            resultForm.setBody(resultText);
            resultForm.setReturnScreen(this);
        }
        FitCalc.app.show(resultForm);
    }
    
    public void itemStateChanged(Item item) {
        update();
    }
    
    public abstract void update();
    
}
