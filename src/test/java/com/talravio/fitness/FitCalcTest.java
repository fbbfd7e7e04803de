/*
 * Drives FitCalc through the Device helpers. A class-wide setup starts the MIDlet on its own
 * thread and captures the splash, and then each test walks from the menu into a screen and back,
 * reading titles and field texts. All tests share one running FitCalc, so each test ends with Back
 * or dismiss, which returns to MenuCanvas, the screen the next test expects to find current. The
 * calculator values are asserted right after type or choose changes a field, with no separate
 * calculate command in between.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.screens.BmiScreen;
import com.talravio.fitness.screens.CalcForm;
import com.talravio.fitness.screens.ResultForm;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FitCalc's splash and menu, its calculators recomputing as a field changes, Info
 * and Help.
 */
public class FitCalcTest {
    /**
     * Captured once in setup while the splash is still showing, before the menu replaces it.
     */
    private static SplashCanvas splash;

    /**
     * Starts FitCalc beside the test, which sees the splash during its second.
     */
    @BeforeClass
    public static void start() throws Exception {
        // The start runs on a thread of its own, so this method stays free to poll for the app and
        // look at the screen while the start is still under way.
        new Thread() {
            public void run() {
                Device.start("com.talravio.fitness.FitCalc");
            }
        }.start();
        // Polls every 10 ms until FitCalc.app is set. There is no timeout, so a start that never
        // sets it leaves setup waiting forever.
        while (FitCalc.app == null) {
            Thread.sleep(10);
        }
        splash = current(SplashCanvas.class);
    }

    @Test
    public void startShowsTheSplashThenTheMenu() {
        assertNotNull(splash);
        current(MenuCanvas.class);
    }

    @Test
    public void backFromACalculatorReturnsToTheMenuAtItsItem() {
        current(MenuCanvas.class);
        menu(3);
        current(BmiScreen.class);
        command(MenuResources.backCommand);
        current(MenuCanvas.class);
        gameKey(Canvas.FIRE);
        current(BmiScreen.class);
        command(MenuResources.backCommand);
        // 3. BMI is selected: DOWN then UP comes back to it, UP twice from the first item wraps
        gameKey(Canvas.DOWN);
        gameKey(Canvas.UP);
        command(MenuResources.selectCommand);
        assertEquals("BMI", title());
        command(MenuResources.backCommand);
        // After Healthy Weight, item 1 stays selected, so the single UP wraps from the first item
        // to Help, which opens as an Alert rather than a form.
        menu(1);
        command(MenuResources.backCommand);
        gameKey(Canvas.UP);
        gameKey(Canvas.FIRE);
        assertEquals("Help", current(javax.microedition.lcdui.Alert.class).getTitle());
        dismiss();
        current(MenuCanvas.class);
    }

    /**
     * Opens a calculator by its menu number and checks its CalcForm title, leaving the form
     * current for the text, type and choose calls that follow.
     */
    private static void open(int item, String title) {
        current(MenuCanvas.class);
        menu(item);
        assertEquals(title, current(CalcForm.class).getTitle());
    }

    @Test
    public void calculatorsRecomputeAsAFieldChanges() {
        open(1, "Healthy Weight");
        assertEquals("110", text("Weight Low"));
        assertEquals("149", text("Weight High"));
        // The field is replaced in place and both bounds recompute at once. Units is switched
        // before Height is typed, so 177 is read in the second unit system and gives a low of 57.
        type("Height", "70");
        assertEquals("125", text("Weight Low"));
        assertEquals("171", text("Weight High"));
        choose("Units", 1);
        type("Height", "177");
        assertEquals("57", text("Weight Low"));
        command(MenuResources.backCommand);

        open(2, "Ideal Weight");
        assertEquals("135", text("Ideal Weight"));
        choose("Gender", 1);
        assertEquals("126", text("Ideal Weight"));
        command(MenuResources.backCommand);

        open(3, "BMI");
        assertEquals("28", text("BMI"));
        type("Weight", "500");
        assertEquals("83", text("BMI"));
        // A height of 0 yields the text Error. in place of a BMI value.
        type("Height", "0");
        assertEquals("Error.", text("BMI"));
        command(MenuResources.backCommand);

        open(4, "Heart Rate");
        assertEquals("191", text("Maximum Heart Rate"));
        type("Age", "40");
        assertEquals("180", text("Maximum Heart Rate"));
        // The targets follow the new maximum: 108 and 144 are 60% and 80% of 180, which itself
        // matches 220 − 40.
        assertEquals("108", text("Target Low"));
        assertEquals("144", text("Target High"));
        command(MenuResources.backCommand);

        open(5, "BMR");
        assertEquals("1775", text("Basal"));
        choose("Gender", 1);
        assertEquals("1574", text("Basal"));
        command(MenuResources.backCommand);

        open(6, "Cal Required");
        assertEquals("2040", text("Sedentary"));
        // Sedentary is 1.2 × Basal (1700 gives 2040, 2000 gives 2400), and with Basal at 2000 each
        // higher level adds 350.
        type("Basal", "2000");
        assertEquals("2400", text("Sedentary"));
        assertEquals("2750", text("Lightly Active"));
        assertEquals("3100", text("Moderately Active"));
        assertEquals("3450", text("Very Active"));
        assertEquals("3800", text("Extra Active"));
        command(MenuResources.backCommand);

        open(7, "Body Fat %");
        assertEquals("14.7", text("Body Fat"));
        type("Weight", "0");
        assertEquals("Error.", text("Body Fat"));
        command(MenuResources.backCommand);

        open(8, "Cals Burned");
        assertEquals("357.0", text("Calories Burned"));
        choose("Units", 1);
        // 369.6 matches 77 × 1.6 × 3, that is, three 15-minute blocks at the rate in the comment
        // below.
        type("Weight", "77");
        // aerobics: 16 tenths of a calorie per kg for each 15 minutes
        assertEquals("369.6", text("Calories Burned"));
        command(MenuResources.infoCommand);
        ResultForm info = current(ResultForm.class);
        assertEquals("Cals Burned", info.getTitle());
        // The description is read from index 7 because the menu items are numbered from 1 and the
        // array from 0. Back then returns to the same CalcForm, not to the menu.
        assertEquals(MenuResources.menuDescriptions[7], ((StringItem) info.get(0)).getText());
        command(MenuResources.backCommand);
        assertEquals("Cals Burned", current(CalcForm.class).getTitle());
        command(MenuResources.backCommand);
    }

    @Test
    public void helpShowsTheHelpAlert() {
        current(MenuCanvas.class);
        menu(9);
        assertEquals(AppConstants.helpText, alert());
        dismiss();
        current(MenuCanvas.class);
    }
}
