package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.rms.RecordStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A later start loads the saved settings, goals, defaults and unit types, and with all
 * three records saved opens the main menu directly; the trial has not run out an hour short of
 * seven days.
 */
public class LaterRunTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void laterRunLoadsTheSavedRecordsAndOpensTheMenu() throws Exception {
        FirstRun.inAnotherVm(home.getRoot(), true, 7 * 86400000L - 3600000L);
        FirstRun.laterRun(home.getRoot());
        current(MenuCanvas.class);
        assertTrue(UserSettingsRecord.loaded && UserGoalsRecord.loaded && DefaultsRecord.loaded);
        assertEquals(180, UserSettingsRecord.weightUS);
        assertEquals(6, FitnessMIDlet.SERVING_TYPES.length);
        assertEquals(3, FitnessMIDlet.ACTIVITY_UNITS.length);
        assertEquals(11, RecordStore.openRecordStore("Nutrition", false).getNumRecords());
    }
}
