/*
 * Form for adding a new activity diary entry or editing an existing one, with a live calorie
 * estimate. It reads the current activity type from the static fields of ActivityMasterRecord and,
 * in edit mode, the current entry from ActivityDailyRecord, so those records must be fetched
 * before the form is built. Save validates the fields, writes a pipe-separated record through
 * ActivityDailyDatabase, clears the form and goes to menu 2, or first shows a message whose
 * dismissal leads there. Cancel returns to the list or search screen matching the mode.
 */
package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class ActivityEntryForm extends Form implements CommandListener, ItemStateListener
{
    /**
     * NEW_MODE and FROM_BROWSE both create a new record, while EDIT_MODE overwrites the fetched
     * ActivityDailyRecord.
     */
    private final int mode;

    private final DateField dateEditor;
    private final TextField unitsField;
    private final StringItem caloriesItem;
    private final TextField labelField;
    private final TextField valueField;

    public ActivityEntryForm( int mode ) 
    {
        super( "" );
        this.mode = mode;

        if ( mode == FitnessConstants.NEW_MODE
                || mode == FitnessConstants.FROM_BROWSE ) {
            setTitle( "New Entry" );
        }
        else { // editing an existing entry
            setTitle( "Edit Entry" );
        }

        append( new StringItem( "Item: ", ActivityMasterRecord.description ) );

        dateEditor = new DateField( "Date: ", DateField.DATE );
        Date now = new Date();
        // Edit mode starts from the stored entry's date; the other modes default to today.
        if ( mode == FitnessConstants.EDIT_MODE ) {
            now.setTime( ActivityDailyRecord.milliSeconds );
        }
        dateEditor.setDate( now );
        append( dateEditor );

        // The label shows the activity type's unit, and the field takes at most 5 digits. New
        // entries start at 1.
        unitsField = new TextField( "Duration (" + ActivityMasterRecord.unit + "): ",
                ( mode == FitnessConstants.EDIT_MODE ? 
                  ActivityDailyRecord.quantity + "" :
                  "1" ), // default quantity is 1
                  5, TextField.NUMERIC );
        append( unitsField );

        caloriesItem = new StringItem( "Calories:", "" );
        append( caloriesItem );

        labelField = new TextField( "Label:",
                mode == FitnessConstants.EDIT_MODE ? ActivityDailyRecord.userLabel + "" : "",
                        30, TextField.ANY );
        valueField = new TextField( "Value:",
                mode == FitnessConstants.EDIT_MODE ? ActivityDailyRecord.userValue + "" : "",
                        30, TextField.ANY );
                append( labelField );
        append( valueField );

        addCommand( FitnessCommands.CANCEL_COMMAND );
        addCommand( FitnessCommands.SAVE_COMMAND );
        addCommand( FitnessCommands.CALCULATE_COMMAND );
        setCommandListener( this );
        setItemStateListener( this );

        // Fills the calories line for the starting values; later edits recalculate through
        // itemStateChanged.
        calculateCalories();
    }

    public void commandAction( Command c, Displayable d ) 
    {
        // Dismissing the message alert shown after a save arrives here, because that message is
        // given this form as its listener.
        if ( d == DisplayController.MESSAGE_ALERT
                && c == Alert.DISMISS_COMMAND ) {
            DisplayController.showMenu( 2 );
            return;
        }

        if ( c == FitnessCommands.CANCEL_COMMAND ) {
            if (mode == FitnessConstants.EDIT_MODE ) {
                DisplayController.showForm( FitnessConstants.ACTIVITY_EDIT_ENTRY_LIST_FORM_ID );
            }
            else {
                DisplayController.showForm( FitnessConstants.ACTIVITY_NEW_ENTRY_SEARCH_FORM_ID );
            }
        }
        else if ( c == FitnessCommands.SAVE_COMMAND ) {
            doSubmit();
        }
        else if ( c == FitnessCommands.CALCULATE_COMMAND ) {
            calculateCalories();
        }
    }

    private void doSubmit()
    {
        String invalidField = ConversionUtils.getInvalidField( this );
        if ( invalidField != null ) {
            // Every labelled field in this form has a colon in its label, so the cut keeps the
            // text before it; for example 'Label:' is reported as 'Label'.
            DisplayController.error( getTitle(), "Invalid (or No) value specified for " +
                    invalidField.substring( 0, invalidField.indexOf( ':' ) ) );
            return;
        }

        try {
            boolean firstTime = false;
            ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();

            if ( mode == FitnessConstants.NEW_MODE || mode == FitnessConstants.FROM_BROWSE ) {
                // The stored layout is date in milliseconds, activity description, quantity,
                // activity record ID, user label and user value, joined by '|'. The edit branch
                // below writes the same six fields in the same order, so 30 units of type ID 4
                // with label 'HR' and value '140' end in '|30|4|HR|140'.
                StringBuffer sb = new StringBuffer();
                sb.append( dateEditor.getDate().getTime() );
                sb.append( '|' );
                sb.append( ActivityMasterRecord.description );
                sb.append( '|' );
                sb.append( Integer.parseInt( unitsField.getString() ) );
                sb.append( '|' );
                sb.append( ActivityMasterRecord.recordID );
                sb.append( '|' );
                sb.append( labelField.getString() );
                sb.append( '|' );
                sb.append( valueField.getString() );

                db.addRecord( sb.toString().getBytes() );
                deleteAll();
                // When DefaultsRecord.userOption is 0, a message is shown instead of going
                // straight to the menu, and its dismissal is handled at the top of commandAction.
                firstTime = ( DefaultsRecord.userOption == 0 );
                if ( firstTime ) {
                    DisplayController.message( "Talravio Fitness v2.7 [Trial]",
                            "You have added a new Entry to the Activities database. Select Activities, " +
                            "Edit Entry to modify or Progress, Calories Out to view a graph.", this );
                }
                else {
                    // set caller previous menu as the displayable
                    DisplayController.showMenu( 2 );
                }
            }
            else {
                // edit the existing record with the information from the form
                db.editRecord( ActivityDailyRecord.recordID,
                        ( dateEditor.getDate().getTime()
                        + "|" + ActivityMasterRecord.description + "|" + Integer.parseInt( unitsField.getString() )
                        + "|" + ActivityMasterRecord.recordID
                        + "|" + labelField.getString() + "|" + valueField.getString() )
                        .getBytes() );
                deleteAll();

                firstTime = ( DefaultsRecord.userOption == 0 );
                if ( firstTime ) {
                    DisplayController.message( "Talravio Fitness v2.7 [Trial]",
                                                                      "You have edited an Activity Entry. "
                                                                      + "Select Progress, Calories Out to view a graph.", 
                                                                      this );
                }
                else {
                    // set caller previous menu as the displayable
                    DisplayController.showMenu( 2 );

                }
            }
        }
        catch ( Exception e ) {
            // Any exception in either branch ends here with its text, including a quantity that
            // fails to parse or a database error.
            DisplayController.error( "Talravio Fitness v2.7 [Trial]",
                    "Error while updating database.\nMessage: " + e.toString() );
        }
    }

    public void itemStateChanged( Item item )
    {
        calculateCalories();
    }

    private void calculateCalories()
    {
        try {
            // An empty or non-numeric quantity throws from parseInt, and zero or negative
            // quantities are sent to the same catch, so each of these shows 'Invalid Units'.
            int quantity = Integer.parseInt( unitsField.getString() );
            if ( quantity <= 0 ) {
                throw new Exception();
            }

            // measurement 0 selects the pound-based weight and rate; any other value selects the
            // metric pair.
            boolean calories_in_US = ( DefaultsRecord.measurement == 0 );

            int weight = calories_in_US ? UserSettingsRecord.weightUS : UserSettingsRecord.weightMetric;
            int rate = calories_in_US ? ActivityMasterRecord.caloriesPerLBs : ActivityMasterRecord.caloriesPerKGs;
            // in format of 'X' or 'X.Y'
            int rateInTenthPart = ( weight / 10 ) * rate + ( weight % 10 ) * rate / 10;

            // rateInTenthPart is weight times rate divided by 10, computed in two parts with
            // integer truncation. Weight 165 and rate 5 give 16*5 + 5*5/10 = 80 + 2 = 82, so a
            // quantity of 30 shows 2460.
            int calories = quantity * rateInTenthPart;

            caloriesItem.setText( calories + "" );

        }
        catch ( Exception e ) {
            caloriesItem.setText( "Invalid Units" );
        }
    }
}
