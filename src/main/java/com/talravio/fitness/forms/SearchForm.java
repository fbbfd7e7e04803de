/*
 * Base form for searching stored items by a typed name. Submit checks that the trimmed text is not
 * empty, showing an inline message if it is, and otherwise hands off to the subclass's doSearch.
 * Results are expected in matchingItemsList, whose commands also come back here. Yes and No from
 * alerts created with this form as listener come back here too, and each command is routed to the
 * matching abstract hook.
 */
package com.talravio.fitness.forms;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public abstract class SearchForm extends Form implements CommandListener
{
    protected final int mode;
    protected final int backMenu;
    protected List matchingItemsList;

    /**
     * Position of messageItem within this form, or -1 when it is not appended. It keeps the
     * message from being added twice and lets it be removed by index.
     */
    private int messageItemIndex = -1;
    protected final StringItem messageItem;
    protected final TextField itemField;

    public SearchForm( int mode, int backMenu )
    {
        super( "" );
        this.mode = mode;
        this.backMenu = backMenu;

        messageItem = new StringItem( "", "" );
        itemField = new TextField( "Item: ", "", 30, TextField.ANY );
        append( itemField );

        addCommand( FitnessCommands.BACK_COMMAND );
        addCommand( FitnessCommands.SUBMIT_COMMAND );
        setCommandListener( this );
    }

    public final void commandAction( Command c, Displayable d )
    {
        if ( c == FitnessCommands.YES_COMMAND ) {
            yes();
        }
        else if ( c == FitnessCommands.NO_COMMAND ) {
            no();
        }
        else if ( c == FitnessCommands.BACK_COMMAND ) {
            // Back on the search form itself leaves at once. Back from another screen, such as the
            // results list, first removes any validation message so the form no longer shows it.
            if ( d == this ) {
                DisplayController.showMenu( backMenu );
            }
            else {
                if ( messageItemIndex != -1 ) {
                    delete( messageItemIndex );
                    messageItemIndex = -1;
                }
                System.out.println( "SHOWING=" + this.size() );
                DisplayController.showMenu( backMenu );
            }
        }
        else if ( c == FitnessCommands.SUBMIT_COMMAND ) {
            doSubmit();

        }
        else {
            if ( c == FitnessCommands.SELECT_COMMAND
                || c == List.SELECT_COMMAND ) {
                doItemSelection( matchingItemsList.getSelectedIndex() );
            }
            else if ( c == FitnessCommands.DELETE_COMMAND ) {
                doDelete( matchingItemsList.getSelectedIndex() );
            }
        }
    }

    private void doSubmit()
    {
        String value = itemField.getString().trim();
        // Text made only of spaces counts as empty because it is trimmed first.
        if ( value.length() <= 0 ) {
            messageItem.setText( "Please enter a value to search for." );
            if ( messageItemIndex == -1 ) {
                messageItemIndex = append( messageItem );
            }
            return;
        }

        if ( messageItemIndex != -1 ) {
            delete( messageItemIndex );
            messageItemIndex = -1;
        }

        doSearch();
    }

    protected abstract void doSearch();
    protected abstract void doItemSelection( int index );
    public abstract void doDelete( int index );
    public abstract void yes();
    public abstract void no();
}
