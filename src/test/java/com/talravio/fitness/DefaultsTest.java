/*
 * On a fresh start, Defaults switches to Metric and Expert. The test then checks the stored 'D'
 * and 'U' settings records, the forms that now show kilograms, a journal weight stored in both
 * units, and activity calories taken from the per-10-kg rate.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.journal.JournalRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.forms.activity.ActivityEntryForm;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.lcdui.List;

import org.junit.Test;

/**
 * Defaults chooses Metric and Expert; the forms then work in metric units, and an expert
 * saves without the beginner's message.
 */
public class DefaultsTest {
    @Test
    public void metricExpertDefaultsAreSavedAndTheFormsFollowThem() throws Exception {
        fitness();
        menu(8);
        assertEquals("Defaults", title());
        choose("Measurement", 1);
        choose("User Level", 1);
        command(FitnessCommands.SAVE_COMMAND);
        current(MenuCanvas.class);
        // The D record keeps both choices followed by the first-run time held in DefaultsRecord.
        assertEquals("D|1|1|" + DefaultsRecord.trialStartTime, setting('D'));

        menu(5);
        // Menu 5 now shows height in meters and centimeters and weight in kgs, starting at 1 m 70
        // cm and 58 kgs.
        assertEquals("1", text("Height (meters)"));
        assertEquals("70", text("Height (centimeters)"));
        assertEquals("58", text("Weight (kgs)"));
        type("Height (c", "80");
        type("Weight", "80");
        command(FitnessCommands.SAVE_COMMAND);
        // 1 m 80 cm is 5 ft 10 in, 80 kgs 176 lbs
        assertEquals("U|5|1|10|80|176|80|1|30|80", setting('U'));

        menu(6);
        assertEquals("58", text("Weight (kgs)"));
        command(FitnessCommands.CANCEL_COMMAND);

        home();
        menu(3);
        menu(1);
        assertEquals("58", text("Weight (kgs)"));
        // Expert level saves straight back to the menu, with no message to dismiss.
        type("Weight", "70");
        command(FitnessCommands.SAVE_COMMAND);
        current(MenuCanvas.class);
        JournalDatabase journal = JournalDatabase.getInstance();
        journal.enumerate(-1, -1, false);
        journal.fetch(journal.recordID(0));
        // 70 kgs is stored beside 154 lbs, which is 70 × 2.2, as 80 kgs gave 176.
        assertEquals(154, JournalRecord.weightUS);
        assertEquals(70, JournalRecord.weightMetric);

        // 80 kgs walking an hour at 43 calories per 10 kgs
        search(2, 1, "3.5 mph");
        command(List.SELECT_COMMAND);
        current(ActivityEntryForm.class);
        // 8 × 43 = 344 comes from the 80 kgs saved on menu 5, not the journal's 70.
        assertEquals("344", text("Calories"));
    }
}
