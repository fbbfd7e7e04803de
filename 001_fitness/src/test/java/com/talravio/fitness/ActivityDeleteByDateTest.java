package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.menu.MenuCanvas;

import org.junit.Test;

/**
 * Job 14: Activities > Delete by Date.
 */
public class ActivityDeleteByDateTest {
    @Test
    public void deleteByDateDeletesTheEntriesUpToThatDayAfterConfirmation() {
        fitness();
        addEntry(2, "yoga", "1", march(10));
        addEntry(2, "3.5 mph", "2", march(12));
        home();
        menu(2);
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
        ActivityDailyDatabase daily = ActivityDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        assertEquals(1, daily.found);
        assertEquals("03/12/2026:  Walking, 3.5 mph", daily.displayName(0));
    }
}
