/*
 * Deletes every daily record dated up to a chosen day, after the user confirms. The form shows a
 * date field set to today. Submit enumerates the records from time 0 to the chosen date, and if
 * any are found a yes/no alert reports the count. That alert reports back to this listener, so Yes
 * deletes the record IDs the enumeration left in the database and then returns to the menu.
 */
package com.talravio.fitness.forms;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.DailyDatabase;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class DeleteHelper extends Form implements CommandListener
{
    private DailyDatabase dailyDatabase;
    private int backMenu;
    private final DateField dateField;

    public DeleteHelper( DailyDatabase dailyDatabase, String title, int backMenu )
    {
        super( title );
        this.dailyDatabase = dailyDatabase;

        this.backMenu = backMenu;

        dateField = new DateField( "Date: ", DateField.DATE );
        dateField.setDate( new Date() );
        append( dateField );

        addCommand( FitnessCommands.SUBMIT_COMMAND );
        addCommand( FitnessCommands.BACK_COMMAND );

        setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
        if ( c == FitnessCommands.SUBMIT_COMMAND ) {
            doSubmit();
        }
        else if ( c == FitnessCommands.YES_COMMAND ) {
            go();
            DisplayController.showMenu( backMenu );
        }
        else if ( c == FitnessCommands.BACK_COMMAND ) {
            DisplayController.showMenu( backMenu );
        }
        else {
            // Any other command, such as the alert's negative answer, brings this form back.
            DisplayController.show( this );
        }
    }

    private void doSubmit()
    {
        // The enumeration fills the database's shared found count and recordIDs list. go() later
        // reads that list, so nothing else may enumerate this database between Submit and Yes.
        dailyDatabase.enumerate( 0, dateField.getDate().getTime(), true );

        if ( dailyDatabase.found <= 0 ) {
            DisplayController.error( "Delete By Date", "No records found." );
            return;
        }

        YesNoAlert alert = new YesNoAlert( "Delete By Date", dailyDatabase.found + " record(s) found. Are you sure to delete?", this );
        DisplayController.show( alert );
    }

    private void go()
    {
        int size = dailyDatabase.recordIDs.size();
        for ( int index = 0; index < size; index++ ) {
            // A failure on one record is swallowed, so the remaining IDs are still tried.
            try {
                dailyDatabase.deleteRecord( dailyDatabase.recordID( index ) );
            }
            catch ( Exception e ) {

            }
        }
    }

}
