package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.menu.MenuCanvas;

import org.junit.Test;

/**
 * Job 7: Nutrition > Delete by Date.
 */
public class NutritionDeleteByDateTest {
    @Test
    public void deleteByDateDeletesTheEntriesUpToThatDayAfterConfirmation() {
        fitness();
        addEntry(1, "banana", "1", march(10));
        addEntry(1, "milk", "2", march(12));
        home();
        menu(1);
        menu(3);
        assertEquals("Delete By Date", title());
        date(march(9));
        command(FitnessCommands.SUBMIT_COMMAND);
        assertEquals("No records found.", alert());
        dismiss();
        date(march(11));
        command(FitnessCommands.SUBMIT_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.NO_COMMAND);
        assertEquals("Delete By Date", title());
        command(FitnessCommands.SUBMIT_COMMAND);
        command(FitnessCommands.YES_COMMAND);
        current(MenuCanvas.class);
        NutritionDailyDatabase daily = NutritionDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        assertEquals(1, daily.found);
        assertEquals("03/12/2026:  Milk, 2%", daily.displayName(0));
    }
}
