/*
 * Works the MenuCanvas menus, Help, About and the assistant calculators of the fitness MIDlet, all
 * from one shared first-start state. menu(n) opens item n of the current menu; in the main menu, 0
 * and selected index 9 both open About. The calculators start from the stored settings and
 * recompute only on Calculate. The metabolism form's Daily Cals command also writes a valid weight
 * back to UserSettingsRecord, so the last test ends by checking that stored value.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.forms.activity.ActivityTotalForm;
import com.talravio.fitness.forms.assistants.MetabolismDisplayForm;
import com.talravio.fitness.forms.assistants.MetabolismForm;
import com.talravio.fitness.forms.others.AboutForm;
import com.talravio.fitness.forms.others.HelpForm;
import com.talravio.fitness.menu.MenuCanvas;
import com.talravio.fitness.menu.MenusDatabase;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menus, Help, About and the calculators, with the first start's user
 * settings: 5 ft 8 in, 130 lbs, female, 30 years.
 */
public class ScreensTest {
    @BeforeClass
    public static void firstRun() {
        fitness();
    }

    /**
     * Help and About put their text in a StringItem at index 0 of the current Form.
     */
    private static String content() {
        return ((StringItem) current(javax.microedition.lcdui.Form.class).get(0)).getText();
    }

    @Test
    public void menusMoveSelectGoBackAndOpenItemsByNumber() {
        home();
        menu(9);
        current(HelpForm.class);
        command(FitnessCommands.BACK_COMMAND);
        current(MenuCanvas.class);
        // After Help, index 8 (item 9) stays selected. DOWN twice wraps past index 9 to 0, and UP
        // from 0 wraps back to 9, which opens About.
        assertEquals(8, MenusDatabase.mainMenu.selectedIndex);
        gameKey(Canvas.DOWN);
        gameKey(Canvas.DOWN);
        assertEquals(0, MenusDatabase.mainMenu.selectedIndex);
        gameKey(Canvas.UP);
        assertEquals(9, MenusDatabase.mainMenu.selectedIndex);
        gameKey(Canvas.FIRE);
        current(AboutForm.class);
        command(FitnessCommands.BACK_COMMAND);

        menu(2);
        menu(7);
        current(ActivityTotalForm.class);
        command(FitnessCommands.BACK_COMMAND);
        // back in the Activities menu, whose 7 items leave 9 unused
        menu(9);
        current(MenuCanvas.class);
        command(FitnessCommands.BACK_COMMAND);
        // In the main menu, 0 opens About, the tenth item.
        menu(0);
        current(AboutForm.class);
        command(FitnessCommands.BACK_COMMAND);
        menu(4);
        command(FitnessCommands.SELECT_COMMAND);
        assertEquals("Weight", title());
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void helpShowsTheHelpText() {
        home();
        menu(9);
        assertEquals("Help", title());
        assertTrue(content().startsWith("Use Arrow Keys to navigate."));
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void aboutShowsVendorNameAndVersionFromTheDescriptor() {
        home();
        menu(0);
        assertEquals("About", title());
        assertEquals("Vendor:\n      Talravio\n\nApplication Name:\n      Talravio Fitness\n\n"
                + "Application Version:\n      2.7\n\n", content());
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void calculatorsComputeFromTheSettingsAndOnCalculate() {
        home();
        menu(7);
        menu(1);
        assertEquals("Healthy Weight", title());
        assertEquals("119", text("Weight Low (lbs)"));
        assertEquals("160", text("Weight High (lbs)"));
        command(FitnessCommands.BACK_COMMAND);

        menu(2);
        assertEquals("138", text("Ideal Weight (lbs)"));
        choose("Gender", 0);
        command(FitnessCommands.CALCULATE_COMMAND);
        // The figure changes from 138 to 150 only after Calculate, not when Gender is chosen.
        assertEquals("150", text("Ideal Weight (lbs)"));
        command(FitnessCommands.BACK_COMMAND);

        menu(3);
        // 703 × 130 / 68² = 19.76, shown as 19. Zero feet and inches give the invalid message
        // instead of a value.
        assertEquals("19", text("Body Mass Index"));
        type("Height (f", "0");
        type("Height (i", "0");
        command(FitnessCommands.CALCULATE_COMMAND);
        assertEquals("Invalid input(s).", text("Body Mass Index"));
        command(FitnessCommands.BACK_COMMAND);

        menu(4);
        // 187 at 30 years and 180 at 40 both fit 208 − 0.7 × age.
        assertEquals("187", text("Maximum Heart Rate"));
        type("Age", "40");
        command(FitnessCommands.CALCULATE_COMMAND);
        assertEquals("180", text("Maximum Heart Rate"));
        command(FitnessCommands.BACK_COMMAND);

        menu(5);
        current(MetabolismForm.class);
        assertEquals("1379", text("Basal Metabolism Rate"));
        command(FitnessCommands.DAILYCALS_COMMAND);
        current(MetabolismDisplayForm.class);
        // Each level is the basal 1379 times a factor, truncated: 1.2 gives 1654.8, 1.375 gives
        // 1896.1, 1.55 gives 2137.45, 1.725 gives 2378.8 and 1.9 gives 2620.1.
        assertEquals("1654", text("Sedentary"));
        assertEquals("1896", text("Lightly Active"));
        assertEquals("2137", text("Moderately Active"));
        assertEquals("2378", text("Very Active"));
        assertEquals("2620", text("Extra Active"));
        command(FitnessCommands.BACK_COMMAND);
        current(MetabolismForm.class);
        // Daily Cals works from the fields as they are, Calculate or not, and only from valid ones
        type("Weight", "150");
        command(FitnessCommands.DAILYCALS_COMMAND);
        assertEquals("1770", text("Sedentary"));
        command(FitnessCommands.BACK_COMMAND);
        type("Weight", "160");
        // With Age empty, Daily Cals stays on the form and shows the invalid message. The stored
        // weight remains the 150 from the valid run before, not 160.
        type("Age", "");
        command(FitnessCommands.DAILYCALS_COMMAND);
        current(MetabolismForm.class);
        assertEquals("Invalid input(s).", text("Basal Metabolism Rate"));
        assertEquals(150, UserSettingsRecord.weightUS);
        command(FitnessCommands.BACK_COMMAND);
        current(MenuCanvas.class);
    }
}
