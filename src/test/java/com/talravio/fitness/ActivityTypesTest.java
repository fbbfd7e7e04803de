/*
 * Drives the activity-type screens on one MIDlet start that all the tests share: picking a found
 * type for a new entry whose calories follow the duration, creating a type from a failed search or
 * through New Type, and editing, renaming, deleting and browsing types. Each test reaches its
 * screen from the main menu with Device's search or number keys. It then checks the stored master
 * or daily record through the database singletons. Activities is menu 2, and New Entry, New Type,
 * Edit Type and Browse are its items 1, 4, 5 and 6.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.forms.activity.ActivityEntryForm;
import com.talravio.fitness.forms.activity.ActivityTypeForm;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Activities > New Entry, New Type, Edit Type and Browse, each from the
 * main menu and each on activities of its own. The user weighs 130 lbs, the first start's setting.
 */
public class ActivityTypesTest {
    /**
     * One start for the class, so every test reads and changes the same record stores.
     */
    @BeforeClass
    public static void firstRun() {
        fitness();
    }

    /**
     * Only fits searches that match at least one type, since a search with no match shows a
     * YesNoAlert and not a list.
     */
    private static List search(int item, String typed) {
        Device.search(2, item, typed);
        return current(List.class);
    }

    @Test
    public void newEntryComputesTheCaloriesAsTheDurationChangesAndOnCalculate() {
        List found = search(1, "3.5 mph");
        assertEquals("Walking, 3.5 mph", found.getString(0));
        command(List.SELECT_COMMAND);
        current(ActivityEntryForm.class);
        assertEquals("Duration (hour): ", item("Duration").getLabel());
        // 130 lbs at 20 calories per 10 lbs an hour
        assertEquals("260", text("Calories"));
        type("Duration", "2");
        // type calls the form's state listener, so Calories updates at once to 2 × 260.
        assertEquals("520", text("Calories"));
        ((TextField) item("Duration")).setString("3");
        // setString alone skips the listener, so Calories still reads 520 until Calculate
        // recomputes 3 × 260 = 780.
        command(FitnessCommands.CALCULATE_COMMAND);
        assertEquals("780", text("Calories"));
        type("Duration", "0");
        // A zero duration shows the text Invalid Units in place of a number.
        assertEquals("Invalid Units", text("Calories"));
        type("Duration", "3");
        type("Label", "Route");
        type("Value", "Park");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Entry to the Activities database."));
        dismiss();
        current(MenuCanvas.class);

        ActivityDailyDatabase daily = ActivityDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        // No other test here saves a daily entry, so index 0 is the one just added.
        daily.fetch(daily.recordID(0));
        assertEquals("Walking, 3.5 mph", ActivityDailyRecord.description);
        assertEquals(3, ActivityDailyRecord.quantity);
        assertEquals("Route", ActivityDailyRecord.userLabel);
        assertEquals("Park", ActivityDailyRecord.userValue);
        // referenceRecordID points from the daily entry to the master type it was made from.
        ActivityMasterDatabase.getInstance().fetch(ActivityDailyRecord.referenceRecordID);
        assertEquals("Walking, 3.5 mph", ActivityMasterRecord.description);
    }

    @Test
    public void newEntryOffersANewTypeWhenNothingIsFoundThenGoesToTheEntry() {
        // No type matches Skating, so a YesNoAlert offers a new type, and Yes opens New Type with
        // the searched text as its description.
        Device.search(2, 1, "Skating");
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        current(ActivityTypeForm.class);
        assertEquals("New Type", title());
        assertEquals("Skating", text("Description"));
        type("Cals/10lbs", "32");
        command(FitnessCommands.SAVE_COMMAND);
        current(ActivityEntryForm.class);
        assertEquals("New Entry", title());
        // 416 is 13 × 32 for the 130-lb user at the starting duration of 1, after saving the new
        // type opens its entry.
        assertEquals("416", text("Calories"));
        // Cancel then Back leave without saving a daily entry.
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void newTypeIsStoredAndAnExistingDescriptionAsksToOverwrite() {
        home();
        menu(2);
        menu(4);
        assertEquals("New Type", title());
        type("Description", "Rowing");
        // Units index 1 is stored as FitnessMIDlet.ACTIVITY_UNITS[1].
        choose("Units", 1);
        type("Cals/10lbs", "32");
        type("Cals/10kgs", "70");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Type"));
        dismiss();
        ActivityMasterDatabase master = ActivityMasterDatabase.getInstance();
        master.search("Rowing".getBytes(), false);
        assertEquals(1, master.found);
        master.fetch(master.recordID(0));
        assertEquals(FitnessMIDlet.ACTIVITY_UNITS[1], ActivityMasterRecord.unit);
        assertEquals(32, ActivityMasterRecord.caloriesPerLBs);
        assertEquals(70, ActivityMasterRecord.caloriesPerKGs);

        menu(4);
        // ROWING differs from the stored Rowing only in case, yet saving asks to overwrite; after
        // Yes the search still finds one type, now at 30.
        type("Description", "ROWING");
        type("Cals/10lbs", "30");
        command(FitnessCommands.SAVE_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        dismiss();
        master.search("Rowing".getBytes(), false);
        assertEquals(1, master.found);
        master.fetch(master.recordID(0));
        assertEquals(30, ActivityMasterRecord.caloriesPerLBs);
    }

    @Test
    public void editingATypeLeavesANewerOneWhoseNameContainsItsName() {
        home();
        menu(2);
        menu(4);
        type("Description", "Running uphill");
        // Saved with only a description typed; the loop below expects 1 Cals/10lbs for it.
        command(FitnessCommands.SAVE_COMMAND);
        dismiss();
        // The newer Running uphill heads the results, so select picks Running by its exact name.
        List found = search(5, "Running");
        assertEquals("Running uphill", found.getString(0));
        select("Running");
        assertEquals("7", text("Cals/10lbs"));
        type("Cals/10lbs", "9");
        command(FitnessCommands.SAVE_COMMAND);
        // Saving an edited type under an unchanged name asks for confirmation, as for yoga below,
        // and Yes stores the 9.
        command(FitnessCommands.YES_COMMAND);
        dismiss();
        ActivityMasterDatabase master = ActivityMasterDatabase.getInstance();
        master.search("Running".getBytes(), false);
        // Each type whose name contains Running is checked: Running must hold 9, Running uphill 1,
        // and any other 11.
        for (int i = 0; i < master.found; i++) {
            master.fetch(master.recordID(i));
            int expected = ActivityMasterRecord.description.equals("Running") ? 9
                    : ActivityMasterRecord.description.equals("Running uphill") ? 1 : 11;
            assertEquals(ActivityMasterRecord.description, expected, ActivityMasterRecord.caloriesPerLBs);
        }
    }

    @Test
    public void editTypeChangesOrDeletesTheChosenType() {
        search(5, "yoga");
        command(List.SELECT_COMMAND);
        current(ActivityTypeForm.class);
        assertEquals("Edit Type", title());
        assertEquals("11", text("Cals/10lbs"));
        type("Cals/10lbs", "12");
        command(FitnessCommands.SAVE_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        // Renaming skips the YesNoAlert, as in editTypeRenamesTheChosenType.
        assertEquals("You have edited an Activity type.", alert());
        dismiss();
        ActivityMasterDatabase master = ActivityMasterDatabase.getInstance();
        master.search("yoga".getBytes(), false);
        master.fetch(master.recordID(0));
        assertEquals(12, ActivityMasterRecord.caloriesPerLBs);

        search(5, "lifting");
        // Delete acts on the first result and returns to the menu with no confirmation.
        command(FitnessCommands.DELETE_COMMAND);
        current(MenuCanvas.class);
        master.search("lifting".getBytes(), false);
        assertEquals(0, master.found);
    }

    @Test
    public void editTypeRenamesTheChosenType() {
        search(5, "swimming");
        command(List.SELECT_COMMAND);
        current(ActivityTypeForm.class);
        type("Description", "Swimming");
        command(FitnessCommands.SAVE_COMMAND);
        assertEquals("You have edited an Activity type.", alert());
        dismiss();
        ActivityMasterDatabase master = ActivityMasterDatabase.getInstance();
        // The rename changed only the case, and the search still finds a single type shown as
        // Swimming, so no copy under the old name remains.
        master.search("swimming".getBytes(), false);
        assertEquals(1, master.found);
        assertEquals("Swimming", master.displayName(0));
    }

    @Test
    public void browseHighlightsTheFirstExactMatchAndAddsAnEntryFromItsDisplay() {
        List found = search(6, "Walking");
        assertEquals(2, found.size());
        // Two types match, and the selection rests on the exact match, Walking, wherever it falls
        // in the list.
        assertEquals("Walking", found.getString(found.getSelectedIndex()));
        command(List.SELECT_COMMAND);
        current(ActivityTypeForm.class);
        assertEquals("Display", title());
        assertEquals("0.6", text("Cals/lb"));
        assertEquals("1.2", text("Cals/kg"));
        command(FitnessCommands.ADD_ACTIVITY_COMMAND);
        current(ActivityEntryForm.class);
        assertEquals("Duration (mile): ", item("Duration").getLabel());
        // 78 is 130 lbs × 0.6 Cals/lb for the starting duration of 1 mile, the unit Walking uses.
        assertEquals("78", text("Calories"));
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.BACK_COMMAND);
    }
}
