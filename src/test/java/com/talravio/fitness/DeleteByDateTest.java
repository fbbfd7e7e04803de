/*
 * Adds one nutrition and one activity entry on March 10 and on March 12, once for both tests. For
 * each menu, Delete By Date with a day before both entries finds nothing. March 11 asks first: No
 * returns to the form and Yes deletes, leaving only the March 12 entry.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.DailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.menu.MenuCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nutrition and Activities > Delete by Date delete the entries up to the chosen
 * day, once confirmed.
 */
public class DeleteByDateTest {
    @BeforeClass
    public static void entriesOnTwoDays() {
        fitness();
        addEntry(1, "banana", "1", march(10));
        addEntry(1, "milk", "2", march(12));
        addEntry(2, "yoga", "1", march(10));
        addEntry(2, "3.5 mph", "2", march(12));
    }

    /**
     * menu is 1 for Nutrition or 2 for Activities, daily is that menu's store, and kept is the
     * display name of the one entry expected to remain.
     */
    private static void deleteUpToMarch11(int menu, DailyDatabase daily, String kept) {
        home();
        menu(menu);
        menu(3);
        assertEquals("Delete By Date", title());
        // Noon on March 9 precedes both entries, so nothing is deleted.
        date(march(9));
        command(FitnessCommands.SUBMIT_COMMAND);
        assertEquals("No records found.", alert());
        dismiss();
        date(march(11));
        command(FitnessCommands.SUBMIT_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.NO_COMMAND);
        assertEquals("Delete By Date", title());
        // The form keeps March 11 after No, so submitting again needs no new date.
        command(FitnessCommands.SUBMIT_COMMAND);
        command(FitnessCommands.YES_COMMAND);
        current(MenuCanvas.class);
        daily.enumerate(-1, -1, false);
        assertEquals(1, daily.found);
        assertEquals(kept, daily.displayName(0));
    }

    @Test
    public void nutritionDeleteByDate() {
        deleteUpToMarch11(1, NutritionDailyDatabase.getInstance(), "03/12/2026:  Milk, 2%");
    }

    @Test
    public void activitiesDeleteByDate() {
        deleteUpToMarch11(2, ActivityDailyDatabase.getInstance(), "03/12/2026:  Walking, 3.5 mph");
    }
}
