/*
 * Checks that Exit closes the stores: a nutrition master record reads before Exit and null after,
 * once MicroEmulator's Launcher list is shown.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;

import javax.microedition.lcdui.List;

import org.junit.Test;

/**
 * Exit closes the stores and ends the MIDlet, back to MicroEmulator's launcher.
 */
public class ExitTest {
    @Test
    public void exitClosesTheStoresAndEndsTheMidlet() {
        fitness();
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        assertNotNull(master.getRawRecord(1));
        command(FitnessCommands.EXIT_COMMAND);
        assertEquals("Launcher", current(List.class).getTitle());
        assertNull(master.getRawRecord(1));
    }
}
