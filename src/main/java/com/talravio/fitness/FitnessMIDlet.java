/*
 * Starts the application: startApp shows a splash screen, runs initDB, then either ends a lapsed
 * trial or opens the main menu. initDB either reads the saved records or, on first run, copies
 * three bundled text files line by line into record stores, moving a progress gauge that
 * showWaitAlert must create first. loadUnitTypes fills the static SERVING_TYPES and ACTIVITY_UNITS
 * arrays from the "Settings" store at most once per run. commandAction routes alert dismissals,
 * and destroyApp closes the record-store databases before notifying the platform.
 */
package com.talravio.fitness;

import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.LineReader;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

public final class FitnessMIDlet extends MIDlet implements CommandListener {
    /**
     * Set in the constructor so the static exit() can reach the running MIDlet.
     */
    public static FitnessMIDlet instance;
    private static Display display;      // holds midlet's screen

    private Gauge progressGauge;
    /**
     * Set by the trial check in startApp; commandAction exits on a dismissal only while this is
     * true.
     */
    private boolean expired;

    public FitnessMIDlet() {
        // The display is captured and handed to DisplayController here, before startApp runs,
        // because its showMenu and message calls rely on it.
        display = Display.getDisplay(this);
        instance = this;

        // Initializes the DisplayController class
        DisplayController.init(display);
    }

    public void startApp() {
        SplashCanvas canvas = new SplashCanvas("/images/Splash.png", 0xffffff);
        display.setCurrent(canvas);

        // Do the Init work
        System.currentTimeMillis();
        initDB();

        // initDB replaced the splash with a wait alert, so the splash is shown again until a trial
        // alert, message or menu replaces it.
        display.setCurrent(canvas);

        expired = false;
        // trial period of seven days
        if ((System.currentTimeMillis() - DefaultsRecord.trialStartTime) >= 604800000L) {
            // Reached when at least 604800000 ms (7 × 24 × 60 × 60 × 1000) have passed since
            // trialStartTime, which initDB stores during first-run setup.
            expired = true;
            Alert alert = new Alert("Kestrel Fitness v2.7 [Trial]", "Trial expired.  You may purchase the complete version from your distributor or see Kestrel at http://www.kestrel-apps.example for more information.", null, AlertType.INFO);
            // Alert.FOREVER keeps the alert up until the user dismisses it, and this listener then
            // calls exit().
            alert.setTimeout(Alert.FOREVER);
            alert.setCommandListener(this);
            display.setCurrent(alert);
        }

        final Object gauge = null;

        if (!expired) {
            // With userOption 0 the menu opens only after the settings, goals and defaults records
            // all report loaded; otherwise a message asks the user to set them first.
            if (DefaultsRecord.userOption == 0) {
                try {
                    if (UserSettingsRecord.loaded && UserGoalsRecord.loaded && DefaultsRecord.loaded) {
                        DisplayController.showMenu(0);
                    } else {
                        DisplayController.message("Kestrel Fitness v2.7 [Trial]", "Before using Kestrel Fitness, initialize the values for Settings, Goals and Defaults", this);
                    }
                } catch (Exception e) {
                }
            } else {
                DisplayController.showMenu(0);
            }
        }

    }


/**
 * Shows an alert with the gauge indicator with the provided message
 */
     private void showWaitAlert(String msg) {
        Alert alert = new Alert("Kestrel Fitness v2.7 [Trial]",
              msg, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        alert.setCommandListener(this);

        // A new gauge is made on each call, and initDB calls setValue on it afterwards, so this
        // method must run before any of those calls; its range is 0 to 100 and it is not
        // interactive.
        progressGauge = new Gauge(null, false, 100, 0);
        progressGauge.setLayout(0);
        progressGauge.setLabel(null);
        try {
            alert.setIndicator(progressGauge);
        } catch (IllegalArgumentException e) {
            // A device that refuses the gauge as an indicator shows the alert without it.
        }
        display.setCurrent(alert);
    }

    private void initDB() {
        RecordStore s = null;
        boolean masterDBExist = false;

        try {
            // Opening with createIfNecessary false throws RecordStoreNotFoundException when the
            // store is absent, so the catch leaves masterDBExist false and the first-run branch
            // runs.
            s = RecordStore.openRecordStore("Nutrition", false);
            masterDBExist = s != null;
            s.closeRecordStore();
            s = null;
        } catch (Exception e) {
        }

        // Existing data: only the saved records and unit types are read, with gauge steps marking
        // progress.
        if (masterDBExist) {
            showWaitAlert("Please wait, loading data...");
            UserSettingsRecord.load();
            progressGauge.setValue(20);
            UserGoalsRecord.load();
            progressGauge.setValue(42);
            DefaultsRecord.load();
            progressGauge.setValue(88);
            loadUnitTypes();
            progressGauge.setValue(100);
        } else {
            showWaitAlert("Please wait while initializing Nutrition and/or Activity database for the first time. \nThis is one-time process.\nThis may take several minutes depending on the device you are using.");
            final StringBuffer line = new StringBuffer("");
            final LineReader reader = new LineReader(); // reuses it

            String rawStr = "";
            byte bytes[];

            try {
                // Initialize the default values
                DefaultsRecord.measurement = 0;
                // The trial clock that startApp checks is set and saved before any import begins,
                // so a later import failure does not skip it.
                DefaultsRecord.trialStartTime = System.currentTimeMillis();
                DefaultsRecord.save();

                // Initialize Nutrition Master database
                final NutritionMasterDatabase nMasterDatabase = NutritionMasterDatabase.getInstance();

                progressGauge.setValue(15);
                // Read the file record which contains information of a text record file.
                reader.open("/data/Nutrition.adb");

                // Each resource line becomes one record holding the line's bytes in the default
                // encoding; lines starting with '#' are skipped.
                while ((line.toString().length() > 0 || (rawStr = reader.readLine()) != null)) {
                    // check for comment lines
                    if (rawStr.charAt(0) == '#') {
                        line.setLength(0);
                        continue;
                    }
                    nMasterDatabase.addRecord(rawStr.getBytes());
                    line.setLength(0);
                }
                reader.close();
                progressGauge.setValue(50);

                // Initialize the Activity Master database
                final ActivityMasterDatabase aMasterDatabase = ActivityMasterDatabase.getInstance();
                // The same line-to-record import is used for activity data.
                reader.open("/data/Activity.adb");

                while ((line.toString().length() > 0 || (rawStr = reader.readLine()) != null)) {
                    if (rawStr.charAt(0) == '#') {
                        line.setLength(0);
                        continue;
                    }
                    aMasterDatabase.addRecord(rawStr.getBytes());
                    line.setLength(0);
                }
                reader.close();
                progressGauge.setValue(80);

                // Load UnitTypes
                final RecordStore s1 = RecordStore.openRecordStore("Settings", true);
                // Unit-type lines go straight into the "Settings" store, where loadUnitTypes later
                // picks them out by their first byte, 'S' or 'A'.
                reader.open("/data/UnitTypes.adb");

                while ((line.toString().length() > 0 || (rawStr = reader.readLine()) != null)) {
                    if (rawStr.charAt(0) == '#') {
                        line.setLength(0);
                        continue;
                    }

                    bytes = rawStr.getBytes();
                    s1.addRecord(bytes, 0, bytes.length);
                    line.setLength(0);
                }
                reader.close();
                progressGauge.setValue(95);

                s1.closeRecordStore();
                rawStr = "";
                line.setLength(0);
                reader.close();
            } catch (Exception e) {
            }
            // Runs even if the import above threw, since the catch swallows the exception, so it
            // reads whatever reached the Settings store.
            loadUnitTypes();
            progressGauge.setValue(100);
        }
    }

    public void pauseApp() {
    }

    /**
     * Called by the system to force the application to unconditionally
     * destroy itself. Application must close the databases and attempt any
     * release of external resources
     */
    public void destroyApp(boolean unconditional) {

        // close the databases
        NutritionMasterDatabase.getInstance().close();
        NutritionDailyDatabase.getInstance().close();
        ActivityMasterDatabase.getInstance().close();
        ActivityDailyDatabase.getInstance().close();
        JournalDatabase.getInstance().close();

        // notify that the app is about to quit
        notifyDestroyed();
    }

    /**
     * Terminates this midlet
     */
    public static void exit() {
        // Uses the instance set in the constructor; destroyApp closes the databases and then calls
        // notifyDestroyed.
        instance.destroyApp(false);
    }

    /**
     * Command Listener
     */
    public void commandAction(Command c, Displayable d) {
        // Dismissing the shared message alert opens menu 0; other commands on that alert are
        // ignored.
        if (d == DisplayController.MESSAGE_ALERT) {
            if (c == Alert.DISMISS_COMMAND) {
                DisplayController.showMenu(0);
            }
            return;
        }

        // Any other dismissal, such as that of the trial alert, exits only when the trial has
        // expired and otherwise does nothing.
        if (c == Alert.DISMISS_COMMAND && expired) exit();
    }

    public static boolean unitTypesLoaded = false;
    public static String SERVING_TYPES[];
    public static String ACTIVITY_UNITS[];

    public static void loadUnitTypes() {
        if (unitTypesLoaded) return;
        // The flag is set before reading, so a read that throws is not retried on later calls.
        unitTypesLoaded = true;

        byte bytes[];
        int s, a;
        try {
            // Read data from record store
            RecordStore s1 = RecordStore.openRecordStore("Settings", true);

            // The filter keeps records whose first byte is 'S'; each one becomes a serving-type
            // name.
            RecordEnumeration e = s1.enumerateRecords(
                  new RecordFilter() {
                      public boolean matches(byte bytes[]) {
                          return (bytes[0] == 'S');
                      }
                  }, null, false);

            // The array is sized from numRecords, so each matching record fills one slot in
            // enumeration order.
            s = e.numRecords();

            if (s <= 0) {

            } else {
                SERVING_TYPES = new String[s];

                int i = 0;
                while (e.hasNextElement()) {
                    bytes = e.nextRecord();
                    // The first two bytes, the type letter and the byte after it, are dropped, so
                    // a five-byte record starting with 'S' yields a three-character name.
                    SERVING_TYPES[i++] =
                          new String(bytes, 2, bytes.length - 2);

                }
            }
            // Each enumeration is destroyed before the next one is opened, which frees its
            // resources.
            e.destroy(); e = null;
            // enumerate for Activity Units

            e = s1.enumerateRecords(
                  new RecordFilter() {
                      // Activity units follow the same scheme, tagged with 'A' instead of 'S'.
                      public boolean matches(byte bytes[]) {
                          return (bytes[0] == 'A');
                      }
                  }, null, false);

            a = e.numRecords();

            if (a <= 0) {

            } else {
                ACTIVITY_UNITS = new String[a];

                int i = 0;
                while (e.hasNextElement()) {
                    bytes = e.nextRecord();
                    ACTIVITY_UNITS[i++] =
                          new String(bytes, 2, bytes.length - 2);
                }
            }
            e.destroy(); e = null;

            // Any exception here is swallowed, and an array not yet filled keeps its earlier
            // value, which is null on the first call.
            s1.closeRecordStore();
        } catch (Exception ex) {
        }

    }
}
