/*
 * Base for list screens that show stored entries and let the user pick or delete one. doIt asks
 * the subclass for display strings, copies them into an implicit List with Back and Delete
 * commands, and shows it; when there is nothing to list it shows an info alert instead. Commands
 * on that list come back to commandAction, which passes the highlighted index to the subclass.
 */
package com.talravio.fitness.forms;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.util.StringVector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public abstract class EditHelper implements CommandListener 
{
    protected final String formTitle;
    protected final int backMenu;

    /**
     * Rebuilt by each doIt call. Its positions follow the order of the strings returned by
     * enumerate, and subclasses map the selected index back to a record through that order.
     */
    protected List itemsList;

    public EditHelper( String formTitle, int backMenu ) 
    {
        this.formTitle = formTitle;
        this.backMenu = backMenu;
    }

    public final void doIt()
    {
        StringVector items = enumerate();
        if ( items != null && items.size() > 0 ) {
            String strings[] = new String[items.size()];
            for( int index = 0; index < strings.length; index++ ) {
                strings[index] = (String)items.elementAt( index );
            }
            itemsList = new List( formTitle, List.IMPLICIT, strings, null );
            itemsList.addCommand( FitnessCommands.BACK_COMMAND );
            itemsList.addCommand( FitnessCommands.DELETE_COMMAND );
            itemsList.setCommandListener( this );
            DisplayController.show( itemsList );
        }
        else {
            DisplayController.show(
                new Alert( formTitle,
                            "No entries found",
                            null,
                            AlertType.INFO ) );
        }
    }

    public final void commandAction( Command c, Displayable d ) 
    {
        // List.SELECT_COMMAND is what an implicit List sends when an item is chosen directly
        // rather than through a menu command.
        if ( c == FitnessCommands.SELECT_COMMAND
             || c == List.SELECT_COMMAND ) {
            doSelect( itemsList.getSelectedIndex() );
        }              
        else if ( c == FitnessCommands.DELETE_COMMAND ) {
            doDelete( itemsList.getSelectedIndex() );
        }
        else if ( c == FitnessCommands.BACK_COMMAND ) {
            DisplayController.showMenu( backMenu );
        }
    }

    protected abstract StringVector enumerate();

    protected abstract void doDelete( int index );

    protected abstract void doSelect( int index );
}
