/*
 * Lists all activity diary entries for editing or removal, with Back leading to menu 2. The names
 * returned by enumerate are the database's own displayNames vector, so list rows, recordIDs and
 * displayNames all share one index.
 */
package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.forms.EditHelper;
import com.talravio.fitness.util.StringVector;

public final class ActivityEditHelper extends EditHelper 
{
    public ActivityEditHelper() 
    {
        super( "Edit Entry", 2 );
    }

    public StringVector enumerate() 
    {
        ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();
        db.enumerate( -1, -1, false ); // all records
        if ( db.found <= 0 ) {
            return null;
        }
        else {
            return db.displayNames;
        }
    }

    public void doDelete( int index ) 
    {
        ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();
        int recordID = db.recordID( index );
        try {
            // The stored record is deleted first. If that throws, the list and both vectors are
            // left unchanged; otherwise all three drop the same index and stay aligned.
            db.deleteRecord( recordID );
            itemsList.delete( index );
            db.recordIDs.removeIntAt( index );
            db.displayNames.removeElementAt( index );
            if ( itemsList.size() <= 0 ) {
                // there are no more activity entries left
                DisplayController.showMenu( backMenu );
            }
        }
        catch ( Exception e ) {
            // nothing can be done. Just ignore.
        }
    }

    public void doSelect( int index ) 
    {
        // Fetch the daily record into internal structures
        ActivityDailyDatabase dailyDatabase = ActivityDailyDatabase.getInstance();
        dailyDatabase.fetch( dailyDatabase.recordID( index ) );

        ActivityMasterDatabase masterDatabase = ActivityMasterDatabase.getInstance();
        // This uses the reference ID that the daily fetch above sets, so the two fetches must run
        // in this order before the entry form reads their fields.
        masterDatabase.fetch( ActivityDailyRecord.referenceRecordID );

        DisplayController.show( new ActivityEntryForm( FitnessConstants.EDIT_MODE ) );
    }
}
