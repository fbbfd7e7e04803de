/*
 * Looks up activity types by name and sends the chosen one to the next screen, with Back going to
 * menu 2. The mode given at construction decides the title, the search flag, the commands on the
 * results list, and where a selection leads: a new diary entry, the type editor, or the type
 * viewer. A name with no match is either reported in browse mode or met with an offer to create a
 * new type with that name.
 */
package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.forms.SearchForm;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

public final class ActivitySearchForm extends SearchForm
{
    public ActivitySearchForm( int mode )
    {
        super( mode, 2 );
        if ( mode == FitnessConstants.ENTRY_MODE ) {
            setTitle( "New Entry" );
        }
        else if ( mode == FitnessConstants.EDIT_MODE ) {
            setTitle( "Edit Type" );
        }
        else {
            setTitle( "Browse" );
        }
    }

    // find the matching description in Activity master database
    protected void doSearch()
    {
        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();
        byte targetDescription[] = itemField.getString().getBytes();
        try {
            // The second argument is true only in browse and edit mode. An exception here is
            // ignored, and the outcome is judged by db.found alone.
            db.search( targetDescription, ( mode == FitnessConstants.BROWSE_MODE
                    || mode == FitnessConstants.EDIT_MODE ) );
        }
        catch ( Exception e ) {
            // just ignore
        }

        if ( db.found <= 0 ) {
            if ( mode == FitnessConstants.BROWSE_MODE ) {
                DisplayController.show( new Alert( getTitle(),
                        "No entries found",
                        null,
                        AlertType.INFO ) );
            }
            else {
                YesNoAlert alert = new YesNoAlert( "Talravio Fitness v2.7 [Trial]", "Item \""
                        + itemField.getString() + "\" not found. "
                        + "Do you want to add it to Activities database?", this );
                DisplayController.show( alert );
            }
            return;
        }
        else {
            // The results list is built once per form and reused on later searches, being emptied
            // instead of rebuilt. Only edit mode gets a Delete command.
            if ( matchingItemsList == null ) {
                matchingItemsList = new List( "", List.IMPLICIT );
                if ( mode == FitnessConstants.ENTRY_MODE ) {
                    matchingItemsList.setTitle( "New Entry" );
                }
                else if ( mode == FitnessConstants.EDIT_MODE ) {
                    matchingItemsList.setTitle( "Edit Type" );
                }
                else {
                    matchingItemsList.setTitle( "Browse" );
                }
                matchingItemsList.addCommand( FitnessCommands.SELECT_COMMAND );
                matchingItemsList.addCommand( FitnessCommands.BACK_COMMAND );
                if ( mode == FitnessConstants.EDIT_MODE ) {
                    matchingItemsList.addCommand( FitnessCommands.DELETE_COMMAND );
                }
                matchingItemsList.setCommandListener( this );
            }
            else {
                if ( matchingItemsList.size() > 0 ) {
                    matchingItemsList.deleteAll();
                }
            }

            int hiliteIndex = -1;
            int maxLength = db.displayNames.size();
            for ( int index = 0; index < maxLength; index++ ) {
                String displayName = db.displayName( index );

                // In browse mode the first display name equal to the typed text is remembered for
                // highlighting; with no exact match the first row is used.
                if ( mode == FitnessConstants.BROWSE_MODE && hiliteIndex == -1
                        && displayName.equals( itemField.getString() ) ) {
                    hiliteIndex = index;
                }
                matchingItemsList.append( displayName, null );
            }

            if( mode == FitnessConstants.BROWSE_MODE ) {
                if( hiliteIndex == -1 ) {
                    hiliteIndex = 0;
                }
                try {
                    // Selecting a row seven places further down is tried first, with any
                    // out-of-range exception ignored, and then the target row itself is selected.
                    matchingItemsList.setSelectedIndex( hiliteIndex + 7, true );
                }
                catch ( Exception e ) {
                    // nothing to do.just ignore.
                }
                matchingItemsList.setSelectedIndex( hiliteIndex, true );
            }

            DisplayController.show( matchingItemsList );
        }
    }

    public void doItemSelection( int index )
    {
        if ( matchingItemsList != null ) {
            matchingItemsList.deleteAll();
        }

        // Fetch the master record into internal structures
        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();
        // Clearing the list does not touch the database vectors, so the index still maps to the
        // right record ID. The fetch fills ActivityMasterRecord for the next form.
        db.fetch( db.recordID( index ) );

        if ( mode == FitnessConstants.ENTRY_MODE ) {
            // Entry mode opens a new diary entry. Edit mode opens the type form with false, and
            // any other mode opens it with true.
            DisplayController.show( new ActivityEntryForm( FitnessConstants.NEW_MODE ) );
        }
        else if ( mode == FitnessConstants.EDIT_MODE ) {
            DisplayController.show( new ActivityTypeForm( false ) );
        }
        else {
            DisplayController.show( new ActivityTypeForm( true ) );
        }
    }

    public void doDelete( int index )
    {
        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();
        int recordID = db.recordID( index );
        try {
            // As with diary entries, the stored type is removed first, so a failure leaves the
            // list and the ID and name vectors untouched and aligned.
            db.deleteRecord( recordID );
            matchingItemsList.delete( index );
            db.recordIDs.removeIntAt( index );
            db.displayNames.removeElementAt( index );
            if ( matchingItemsList.size() <= 0 ) {
                // there are no more activity entries left
                DisplayController.showMenu( backMenu );
            }
        }
        catch ( Exception e ) {
            // nothing can be done. Just ignore.
        }
    }

    public void yes()
    {
        // Reached from the not-found prompt; the new type form starts with the name exactly as
        // typed.
        ActivityTypeForm newForm = new ActivityTypeForm( itemField.getString(), true );
        DisplayController.show( newForm );
    }
    public void no()
    {
        // Declining the prompt returns to the search form with the typed text still in place.
        DisplayController.show( this );
    }
}
