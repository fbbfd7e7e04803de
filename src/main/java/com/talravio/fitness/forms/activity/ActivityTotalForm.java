/*
 * Builds a one-line summary of the calories burned by activities today, shown next to the calorie
 * goal. The constructor enumerates today's diary entries from the start of the day to now and
 * fetches each entry and its activity type. For each entry it adds quantity times the per-unit
 * calories, computed the same way as in the entry form. Any command returns to menu 2.
 */
package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.DateUtils;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ActivityTotalForm extends Form implements CommandListener {
	
    public ActivityTotalForm()
    {
        super( "Activity Total" );
        
        Date now = new Date();
        long currentTime = now.getTime();
        // start of the current day, local time
        long startTime = DateUtils.getDayStart(currentTime);
        
        int activityBurned = 0;
        
        setTitle( "Activity Totals (Goals) " + DateUtils.longToDateString( currentTime, true ) );
        
        System.out.println("Start time="+startTime);
        System.out.println("Current time="+currentTime);
        
        ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();
        // Fills db.found and db.recordIDs for the loop below. Each fetch then replaces the static
        // ActivityDailyRecord fields, so the master fetch must follow it in the same iteration.
        db.enumerate( startTime, currentTime, true );
        
        int i;
        if( db.found > 0 ){
        	for( i=0; i<db.found; i++){
        		db.fetch(db.recordIDs.intAt(i));
        		System.out.println(ActivityDailyRecord.milliSeconds);
        		System.out.println(ActivityDailyRecord.description);
        		
        		ActivityMasterDatabase db2 = ActivityMasterDatabase.getInstance();
        		db2.fetch( ActivityDailyRecord.referenceRecordID );
        		
        		int weight = ( DefaultsRecord.measurement == 0 ? 
        				UserSettingsRecord.weightUS : UserSettingsRecord.weightMetric );
                
                int rate = ( DefaultsRecord.measurement == 0 ? 
                                ActivityMasterRecord.caloriesPerLBs :
                                ActivityMasterRecord.caloriesPerKGs );

                // Per-unit calories: weight 165 with rate 5 gives 16*5 + 5*5/10 = 82. Entries of
                // 30 and 10 units of that type would add 2460 and 820, for a total of 3280.
                int calories = ( weight / 10 ) * rate + ( weight % 10 ) * rate / 10;
                activityBurned += ActivityDailyRecord.quantity * calories;
        	}
        }
        
        // The text is the burned total followed by the goal in brackets, for example '3280(2000)'.
        StringItem si = new StringItem("Calories:", activityBurned+"("+UserGoalsRecord.caloriesBurned+")");
        append(si);
                
        addCommand( FitnessCommands.BACK_COMMAND );
        setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
        DisplayController.showMenu( 2 );
    }
}
