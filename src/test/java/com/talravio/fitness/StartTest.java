package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The first start imports the data files, asks a beginner to initialize the settings and
 * opens the main menu on dismissal.
 */
public class StartTest {
    @Test
    public void firstRunImportsTheDataAndOpensTheMenuAfterTheMessage() throws Exception {
        start("com.talravio.fitness.FitnessMIDlet");
        assertEquals("Before using Kestrel Fitness, initialize the values for Settings, Goals and Defaults", alert());
        assertEquals(11, RecordStore.openRecordStore("Nutrition", false).getNumRecords());
        assertEquals(9, RecordStore.openRecordStore("Activity", false).getNumRecords());
        assertEquals(6, FitnessMIDlet.SERVING_TYPES.length);
        assertEquals(3, FitnessMIDlet.ACTIVITY_UNITS.length);
        dismiss();
        current(MenuCanvas.class);
    }
}
