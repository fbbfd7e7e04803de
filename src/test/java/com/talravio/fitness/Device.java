package com.talravio.fitness;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a MIDlet of the suite in MicroEmulator, in this VM and without a window, and works its
 * screens as a user does: commands through the screen's own listener, keys through the display.
 */
public final class Device {

    /**
     * Starts the MIDlet with the record stores in memory, reading the suite's descriptor.
     */
    public static void start(String midlet) {
        start(midlet, "memory");
    }

    public static void start(String midlet, String rms) {
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", midlet,
                "--propertiesjad", "suite.mf"});
        for (int i = 0; i < 200 && MIDletBridge.getMIDletAccess() == null; i++) {
            sleep(50);
        }
    }

    /**
     * A first start of FitnessMIDlet, past the beginner's message to the main menu.
     */
    public static void fitness() {
        fitness("memory");
    }

    public static void fitness(String rms) {
        start("com.talravio.fitness.FitnessMIDlet", rms);
        assertTrue(alert().startsWith("Before using"));
        dismiss();
        current(com.talravio.fitness.menu.MenuCanvas.class);
    }

    /**
     * Saves a daily entry through New Entry of menu 1 (Nutrition) or 2 (Activities): the first
     * type found for the search, on the given day, in the given servings or duration.
     */
    public static void addEntry(int menu, String search, String quantity, long day) {
        search(menu, 1, search);
        current(javax.microedition.lcdui.List.class);
        command(javax.microedition.lcdui.List.SELECT_COMMAND);
        date(day);
        type(menu == 1 ? "Servings" : "Duration", quantity);
        command(FitnessCommands.SAVE_COMMAND);
        dismiss();
    }

    /**
     * Selects the entry of the given name on the shown list, as the user does.
     */
    public static void select(String name) {
        javax.microedition.lcdui.List list = current(javax.microedition.lcdui.List.class);
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(name)) {
                list.setSelectedIndex(i, true);
            }
        }
        command(javax.microedition.lcdui.List.SELECT_COMMAND);
    }

    /**
     * Submits the typed text on the search form of a menu's item, from the main menu, as
     * Nutrition > New Entry is menu 1, item 1.
     */
    public static void search(int menu, int item, String typed) {
        home();
        menu(menu);
        menu(item);
        type("Item", typed);
        command(FitnessCommands.SUBMIT_COMMAND);
    }

    /**
     * Saves a Journal > New Entry.
     */
    public static void addWeight(String weight, String memo, long day) {
        home();
        menu(3);
        menu(1);
        date(day);
        type("Weight", weight);
        type("Memo", memo);
        command(FitnessCommands.SAVE_COMMAND);
        dismiss();
    }

    /**
     * Noon of a day in March 2026, local time.
     */
    public static long march(int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(2026, java.util.Calendar.MARCH, day, 12, 0, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    /**
     * The text of the stored record in "Settings" that starts with the tag, as 'U' for the user
     * settings.
     */
    public static String setting(char tag) throws Exception {
        javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore("Settings", false);
        try {
            for (int id = 1; id <= rs.getNextRecordID(); id++) {
                try {
                    String record = new String(rs.getRecord(id));
                    if (record.charAt(0) == tag) {
                        return record;
                    }
                } catch (javax.microedition.rms.InvalidRecordIDException deleted) {
                }
            }
            return null;
        } finally {
            rs.closeRecordStore();
        }
    }

    public static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * Waits until the display has handled every event put to it so far.
     */
    public static void settle() {
        for (int round = 0; round < 2; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            access().getDisplay().callSerially(new Runnable() {
                public void run() {
                    done.countDown();
                }
            });
            try {
                assertTrue("display stuck", done.await(10, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Displayable current() {
        settle();
        return access().getCurrent();
    }

    /**
     * Waits for a screen of the given type to be current, and returns it.
     */
    public static <T> T current(Class<T> type) {
        for (int i = 0; i < 200; i++) {
            Displayable d = current();
            if (type.isInstance(d)) {
                return type.cast(d);
            }
            sleep(50);
        }
        fail("expected a " + type.getName() + " but " + current() + " is shown");
        return null;
    }

    /**
     * Waits for an alert and returns its text.
     */
    public static String alert() {
        return current(Alert.class).getString();
    }

    public static void command(Command c) {
        access().commandAction(c, current());
        settle();
    }

    public static void dismiss() {
        access().commandAction(Alert.DISMISS_COMMAND, current(Alert.class));
        settle();
    }

    public static void key(int keyCode) {
        current();
        access().keyPressed(keyCode);
        settle();
    }

    /**
     * Presses the key that the shown canvas maps to a game action such as Canvas.LEFT.
     */
    public static void gameKey(int gameAction) {
        key(current(Canvas.class).getKeyCode(gameAction));
    }

    /**
     * Opens a menu item by its number key, as "1. Nutrition" is opened with 1.
     */
    public static void menu(int number) {
        key(number == 0 ? Canvas.KEY_NUM0 : Canvas.KEY_NUM0 + number);
    }

    /**
     * Goes back to the main menu from any menu, as LEFT does.
     */
    public static void home() {
        gameKey(Canvas.LEFT);
        gameKey(Canvas.LEFT);
    }

    public static Item item(String labelStart) {
        Form form = current(Form.class);
        for (int i = 0; i < form.size(); i++) {
            String label = form.get(i).getLabel();
            if (label != null && label.startsWith(labelStart)) {
                return form.get(i);
            }
        }
        fail("no item " + labelStart + " on " + form.getTitle());
        return null;
    }

    /**
     * Types into a text field, which tells the form's item state listener, as typing does.
     */
    public static void type(String labelStart, String text) {
        TextField field = (TextField) item(labelStart);
        field.setString(text);
        field.notifyStateChanged();
        settle();
    }

    public static void choose(String labelStart, int index) {
        Item item = item(labelStart);
        ((Choice) item).setSelectedIndex(index, true);
        item.notifyStateChanged();
        settle();
    }

    /**
     * Sets the shown form's date field (MicroEmulator gives a DateField no label).
     */
    public static void date(long time) {
        Form form = current(Form.class);
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof DateField) {
                ((DateField) form.get(i)).setDate(new Date(time));
                return;
            }
        }
        fail("no date on " + form.getTitle());
    }

    public static String text(String labelStart) {
        Item item = item(labelStart);
        return item instanceof TextField ? ((TextField) item).getString() : ((StringItem) item).getText();
    }

    public static String title() {
        return current().getTitle();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
