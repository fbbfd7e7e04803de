/*
 * A fresh start adds a yoga entry on March 10 and a walking entry on March 12, then opens
 * Activities > Edit Entry from the main menu. It edits the older entry's duration, checks that the
 * stored record keeps its day and description with the new quantity, and then reopens the list to
 * delete the entry selected by default.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.forms.activity.ActivityEntryForm;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.lcdui.List;

import org.junit.Test;

/**
 * Activities > Edit Entry lists the entries newest first; Select edits one, Delete
 * removes one.
 */
public class ActivityEntriesTest {
    @Test
    public void editEntryEditsOrDeletesTheChosenEntry() {
        fitness();
        addEntry(2, "yoga", "1", march(10));
        addEntry(2, "3.5 mph", "2", march(12));
        home();
        menu(2);
        menu(2);
        List entries = current(List.class);
        assertEquals(2, entries.size());
        // The March 12 entry heads the list although it was added second.
        assertEquals("03/12/2026:  Walking, 3.5 mph", entries.getString(0));
        assertEquals("03/10/2026:  Yoga", entries.getString(1));

        entries.setSelectedIndex(1, true);
        command(List.SELECT_COMMAND);
        current(ActivityEntryForm.class);
        assertEquals("Edit Entry", title());
        assertEquals("1", text("Duration"));
        // 143 is 13 × 11 for the 130-lb user and one hour of yoga; a duration of 2 doubles it to
        // 286.
        assertEquals("143", text("Calories"));
        type("Duration", "2");
        assertEquals("286", text("Calories"));
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have edited an Activity Entry."));
        dismiss();
        current(MenuCanvas.class);
        ActivityDailyDatabase daily = ActivityDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        // The enumeration has the same order as the list, so index 1 is the Yoga entry.
        daily.fetch(daily.recordID(1));
        assertEquals("Yoga", ActivityDailyRecord.description);
        assertEquals(2, ActivityDailyRecord.quantity);
        assertEquals(march(10), ActivityDailyRecord.milliSeconds);

        // Saving returned to the Activities menu, where item 2 reopens the list; Delete acts on
        // the selected first row, the March 12 entry, which leaves only Yoga.
        menu(2);
        command(FitnessCommands.DELETE_COMMAND);
        entries = current(List.class);
        assertEquals(1, entries.size());
        assertEquals("03/10/2026:  Yoga", entries.getString(0));
    }
}
