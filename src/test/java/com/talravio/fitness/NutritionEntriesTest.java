/*
 * Setup starts the fitness MIDlet and adds two entries through addEntry, on March 10 and March 12.
 * The single test then edits the older one and deletes the newer one through Nutrition, main item
 * 1, then Edit Entry. Stored values are checked through NutritionDailyDatabase, whose fetch fills
 * NutritionDailyRecord's static fields.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.forms.nutrition.NutritionEntryForm;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nutrition > Edit Entry lists the entries newest first; Select edits one, Delete removes
 * one.
 */
public class NutritionEntriesTest {
    @BeforeClass
    public static void entriesOnTwoDays() {
        fitness();
        addEntry(1, "banana", "1", march(10));
        addEntry(1, "milk", "12", march(12));
    }

    @Test
    public void editEntryEditsOrDeletesTheChosenEntry() {
        home();
        menu(1);
        menu(2);
        List entries = current(List.class);
        assertEquals("Edit Entry", entries.getTitle());
        assertEquals(2, entries.size());
        // Milk, on the 12th, is listed first, so index 1 is Banana. The "12" passed to addEntry
        // shows up later as Milk's servings.
        assertEquals("03/12/2026:  Milk, 2%", entries.getString(0));
        assertEquals("03/10/2026:  Banana", entries.getString(1));

        entries.setSelectedIndex(1, true);
        command(List.SELECT_COMMAND);
        current(NutritionEntryForm.class);
        assertEquals("Edit Entry", title());
        assertEquals("1.0", text("Servings"));
        type("Servings", "2.5");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have edited a Nutrition Entry."));
        dismiss();
        current(MenuCanvas.class);
        NutritionDailyDatabase daily = NutritionDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        // Position 1 of the enumeration is Banana, the same order as the list checked above.
        daily.fetch(daily.recordID(1));
        assertEquals("Banana", NutritionDailyRecord.description);
        // Servings are kept in tenths: 2.5 is stored as 25. The date is left unchanged by the
        // edit.
        assertEquals(25, NutritionDailyRecord.quantity);
        assertEquals(march(10), NutritionDailyRecord.milliSeconds);

        menu(2);
        // The list reopens with its first row, Milk, selected. Cancel returns from the form to the
        // list, where Delete removes that row.
        command(List.SELECT_COMMAND);
        assertEquals("12", text("Servings"));
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.DELETE_COMMAND);
        entries = current(List.class);
        assertEquals(1, entries.size());
        assertEquals("03/10/2026:  Banana", entries.getString(0));
        daily.enumerate(-1, -1, false);
        assertEquals(1, daily.found);
    }
}
