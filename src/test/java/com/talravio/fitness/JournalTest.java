/*
 * Exercises the Journal submenu, main item 3, of the fitness MIDlet that fitness() starts once in
 * class setup. Tests create their own entries through addWeight with fixed dates, so they share
 * one store without depending on each other's data. They check results both on screen and in
 * JournalRecord's static fields, which a fetch fills. row and fetch find an entry by the end of
 * its list text, which skips the date prefix.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.journal.JournalRecord;
import com.talravio.fitness.forms.journal.JournalEntryForm;
import com.talravio.fitness.menu.MenuCanvas;

import java.util.Calendar;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Journal > New Entry, Edit Entry and Delete by Date, each on entries of its
 * own: the weight in lbs, the chosen unit, and in kgs, and a memo.
 */
public class JournalTest {
    @BeforeClass
    public static void firstRun() {
        fitness();
    }

    /**
     * Returns the first row whose text ends with the given text, or -1 if there is none. Matching
     * the end skips a prefix such as "03/10/2026:  ".
     */
    private static int row(List list, String text) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).endsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches the entry whose list row ends with the text, or returns false.
     */
    private static boolean fetch(String text) {
        JournalDatabase db = JournalDatabase.getInstance();
        // After enumerate, found, displayName and recordID are read by position. fetch then loads
        // that record into JournalRecord's static fields, which the callers assert on afterwards.
        db.enumerate(-1, -1, false);
        for (int i = 0; i < db.found; i++) {
            if (db.displayName(i).endsWith(text)) {
                db.fetch(db.recordID(i));
                return true;
            }
        }
        return false;
    }

    private static long day(int year, int month, int day) {
        // Noon on the given day in the default time zone. The month takes Calendar's zero-based
        // constants such as Calendar.JUNE.
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 12, 0, 0);
        return c.getTime().getTime();
    }

    @Test
    public void newEntryStoresTheWeightInBothUnitsAndTheMemo() {
        home();
        menu(3);
        menu(1);
        current(JournalEntryForm.class);
        assertEquals("New Entry", title());
        assertEquals("Weight (lbs): ", item("Weight").getLabel());
        assertEquals("130", text("Weight"));
        // An empty weight is rejected with an alert and the form stays open, so the same form is
        // retried with 150.
        type("Weight", "");
        command(FitnessCommands.SAVE_COMMAND);
        assertEquals("Invalid (or No) value specified for Weight (lbs)", alert());
        dismiss();
        type("Weight", "150");
        type("Memo", "after the holidays");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Entry to the Journal database."));
        dismiss();
        current(MenuCanvas.class);
        assertTrue(fetch("150 after the holidays"));
        assertEquals(150, JournalRecord.weightUS);
        // 150 lbs is about 68.04 kg, kept as a whole number.
        assertEquals(68, JournalRecord.weightMetric);
        assertEquals("after the holidays", JournalRecord.memo);
    }

    @Test
    public void editEntryEditsOrDeletesTheChosenEntry() {
        addWeight("160", "older", march(10));
        addWeight("161", "newer", march(12));
        home();
        menu(3);
        menu(2);
        List list = current(List.class);
        int older = row(list, "160 older");
        // The March 12 entry is listed above the March 10 one, so the list runs newest first.
        assertTrue(row(list, "161 newer") < older);
        assertEquals("03/10/2026:  160 older", list.getString(older));
        list.setSelectedIndex(older, true);
        command(List.SELECT_COMMAND);
        current(JournalEntryForm.class);
        assertEquals("Edit Entry", title());
        assertEquals("160", text("Weight"));
        assertEquals("older", text("Memo"));
        type("Weight", "158");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have edited a Journal Entry."));
        dismiss();
        assertTrue(fetch("158 older"));
        // 158 lbs is about 71.67 kg, stored as 71, so the conversion truncates. The date checked
        // next shows that editing keeps the entry's original time.
        assertEquals(71, JournalRecord.weightMetric);
        assertEquals(march(10), JournalRecord.milliSeconds);

        menu(2);
        list = current(List.class);
        list.setSelectedIndex(row(list, "161 newer"), true);
        // Delete acts on the selected row straight from the list, with no confirmation, and the
        // list stays current with that row gone.
        command(FitnessCommands.DELETE_COMMAND);
        assertEquals(-1, row(current(List.class), "161 newer"));
        assertFalse(fetch("161 newer"));
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void aStoredRecordThatIsNoEntryLeavesTheEntriesListedWithTheirOwnRecords() throws Exception {
        addWeight("165", "kept", march(14));
        RecordStore store = RecordStore.openRecordStore("Journal", false);
        // A pipe-separated record in the Journal store that is not a journal entry. The finally
        // block deletes it and closes the store, so later tests see only real entries.
        byte notAnEntry[] = "x|1|1|not an entry".getBytes();
        int id = store.addRecord(notAnEntry, 0, notAnEntry.length);
        try {
            home();
            menu(3);
            menu(2);
            List list = current(List.class);
            list.setSelectedIndex(row(list, "165 kept"), true);
            command(List.SELECT_COMMAND);
            assertEquals("kept", text("Memo"));
            command(FitnessCommands.CANCEL_COMMAND);
            command(FitnessCommands.BACK_COMMAND);
        } finally {
            store.deleteRecord(id);
            store.closeRecordStore();
        }
    }

    @Test
    public void deleteByDateDeletesTheEntriesUpToThatDay() {
        addWeight("170", "in 2019", day(2019, Calendar.JUNE, 1));
        addWeight("171", "in 2020", day(2020, Calendar.JUNE, 1));
        home();
        menu(3);
        menu(3);
        assertEquals("Delete By Date", title());
        // Only entries up to the end of 2019 are counted. Other tests' entries are dated March
        // 2026, after the cutoff, so the count is 1 whatever order the tests run in.
        date(day(2019, Calendar.DECEMBER, 31));
        command(FitnessCommands.SUBMIT_COMMAND);
        assertEquals("1 record(s) found. Are you sure to delete?",
                ((StringItem) current(YesNoAlert.class).get(0)).getText());
        command(FitnessCommands.YES_COMMAND);
        current(MenuCanvas.class);
        assertFalse(fetch("170 in 2019"));
        assertTrue(fetch("171 in 2020"));
    }
}
