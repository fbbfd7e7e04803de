/*
 * Edits User Settings (main item 5) and Goals (main item 6) on a first-start MIDlet. The test then
 * compares setting(c), the stored pipe-separated text of the record that begins with that letter,
 * against the expected fields. Each weight is saved in lbs and in kgs side by side.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.forms.others.UserSettingsForm;
import com.talravio.fitness.menu.MenuCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * User Settings and Goals are saved as records of the "Settings" store, in both
 * unit systems.
 */
public class SettingsTest {
    @BeforeClass
    public static void firstRun() {
        fitness();
    }

    @Test
    public void userSettingsAreSavedInBothUnitSystems() throws Exception {
        home();
        menu(5);
        current(UserSettingsForm.class);
        assertEquals("Height (feet): ", item("Height (f").getLabel());
        assertEquals("8", text("Height (inches)"));
        type("Height (f", "6");
        type("Height (i", "0");
        type("Weight", "180");
        choose("Gender", 0);
        type("Age", "40");
        type("Resting", "70");
        command(FitnessCommands.SAVE_COMMAND);
        current(MenuCanvas.class);
        // 6 ft 0 in is 1 m 82 cm, 180 lbs 81 kgs
        assertEquals("U|6|1|0|82|180|81|0|40|70", setting('U'));
    }

    @Test
    public void goalsAreSavedWithTheWeightInBothUnitSystems() throws Exception {
        home();
        menu(6);
        assertEquals("Goals", title());
        assertEquals("130", text("Weight (lbs)"));
        type("Weight", "160");
        type("Calories Intake", "2000");
        type("Calories Burned", "500");
        type("Carbohydrates", "250");
        type("Proteins", "60");
        type("Fats", "70");
        command(FitnessCommands.SAVE_COMMAND);
        current(MenuCanvas.class);
        // 160 lbs is about 72.57 kg, stored as 72, so the kilogram figure is truncated.
        assertEquals("G|160|72|2000|500|250|60|70", setting('G'));
    }
}
