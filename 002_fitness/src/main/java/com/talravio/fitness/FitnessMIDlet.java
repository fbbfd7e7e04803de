package com.talravio.fitness;

import com.talravio.fitness.custom.ImageCanvas;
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
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

/**
 * Application entry point. It keeps the running instance and the unit-type tables in static fields
 * so that forms can reach them without a reference.
 */
public final class FitnessMIDlet extends MIDlet implements CommandListener {
    public static  FitnessMIDlet     instance;
    private  static  Display  display;

    private Gauge             progressGauge;
    private boolean           expired;

    /**
     * Set once loadUnitTypes has run. Both arrays stay null until a matching record is found.
     */
    public static boolean unitTypesLoaded = false;
    public static String[] SERVING_TYPES, ACTIVITY_UNITS;

    /**
     * Display and instance are set before DisplayController.init, and exit() depends on instance
     * being set.
     */
    public FitnessMIDlet() {
        display         = Display.getDisplay(this);
        instance     = this;
        DisplayController.init(display);
    }

    public void startApp(){
        ImageCanvas splash = new ImageCanvas("/images/Splash.png", 0xFFFFFF);
        display.setCurrent(splash);
        System.currentTimeMillis();
        initDB();
        // showWaitAlert replaced the splash, so it is shown again until a menu or message takes
        // over.
        display.setCurrent(splash);

        expired = false;

        if (!expired) {
            // beginners must set up Settings, Goals and Defaults first
            if (DefaultsRecord.userOption == 0) {
                try {
                    // The main menu opens only when all three records report loaded. Otherwise a
                    // message is shown, and dismissing it reaches commandAction, which opens menu
                    // 0.
                    if (UserSettingsRecord.loaded && UserGoalsRecord.loaded && DefaultsRecord.loaded) {
                        DisplayController.showMenu(0);
                    } else {
                        DisplayController.message("Talravio Fitness v2.3",
                                                  "Before using Talravio Fitness, initialize the values for Settings, Goals and Defaults",
                                                  this);
                    }
                } catch (Exception e) {}
            } else {
                // Any userOption other than 0 skips the setup check.
                DisplayController.showMenu(0);
            }
        }
    }

    // shows a wait alert with a progress gauge
    private void showWaitAlert(String message) {
        // With a FOREVER timeout the alert stays up until another screen replaces it.
        Alert barAlert = new Alert("Talravio Fitness v2.3", message, null, AlertType.INFO);
        barAlert.setTimeout(Alert.FOREVER);
        barAlert.setCommandListener(this);
        // Non-interactive gauge from 0 to 100, advanced by initDB as each step finishes.
        progressGauge = new Gauge(null, false, 100, 0);
        progressGauge.setLayout(Item.LAYOUT_DEFAULT);
        progressGauge.setLabel(null);
        barAlert.setIndicator(progressGauge);
        display.setCurrent(barAlert);
    }

    // loads the stored settings, or fills the databases from the application package on first start
    private void initDB() {
        // The "Nutrition" store is opened without creating it, so a missing store throws and
        // initialized stays false, which starts the first-run import.
        boolean initialized = false;
        try {
            RecordStore rs = RecordStore.openRecordStore("Nutrition", false);
            initialized = (rs != null);
            rs.closeRecordStore();
            rs = null;
        } catch (Exception e) {}

        if (initialized) {
            showWaitAlert("Please wait, loading data...");

            // load Settings, Goals, Defaults and Unit Types
            UserSettingsRecord.load();
            progressGauge.setValue(20);
            UserGoalsRecord.load();
            progressGauge.setValue(42);
            DefaultsRecord.load();
            progressGauge.setValue(88);

            // Reads the 'S' and 'A' records from the "Settings" store into SERVING_TYPES and
            // ACTIVITY_UNITS.
            loadUnitTypes();
            progressGauge.setValue(100);
        } else {
            showWaitAlert("Please wait while initializing Nutrition and/or Activity database for the first time. \nThis is one-time process.\nThis may take several minutes depending on the device you are using.");

            // read the data files and store their records
            LineReader reader = new LineReader();

            try {
                NutritionMasterDatabase nutritionDb = NutritionMasterDatabase.getInstance();
                progressGauge.setValue(15);
                reader.open("/data/Nutrition.adb");

                String str = null;
                while ((str = reader.readLine()) != null) {
                    // Lines starting with '#' are skipped. Every line must be non-empty, because
                    // charAt(0) is read first.
                    if (str.charAt(0) == '#') continue;
                    nutritionDb.addRecord(str.getBytes());
                }

                reader.close();
                progressGauge.setValue(50);
                ActivityMasterDatabase activityDb = ActivityMasterDatabase.getInstance();
                reader.open("/data/Activity.adb");

                while ((str = reader.readLine()) != null) {
                    if (str.charAt(0) == '#') continue;
                    activityDb.addRecord(str.getBytes());
                }
                reader.close();

                progressGauge.setValue(80);
                // Unit types go into the "Settings" store, created if absent. The first byte of
                // each line is the tag that loadUnitTypes filters on.
                RecordStore rs = RecordStore.openRecordStore("Settings", true);
                reader.open("/data/UnitTypes.adb");

                while ((str = reader.readLine()) != null) {
                    if (str.charAt(0) == '#') continue;
                    byte[] data = str.getBytes();
                    rs.addRecord(data, 0,  data.length);
                }

                reader.close();
                progressGauge.setValue(95);
                rs.closeRecordStore();

                reader.close();
                reader = null;
            } catch (Exception e) {}

            // unit types
            loadUnitTypes();
            progressGauge.setValue(100);
        }
    }

    public void pauseApp() {}

    /**
     * All database singletons are closed before notifyDestroyed ends the MIDlet.
     */
    public void destroyApp(boolean unconditional) {
        NutritionMasterDatabase.getInstance().close();
        NutritionDailyDatabase.getInstance().close();
        ActivityMasterDatabase.getInstance().close();
        ActivityDailyDatabase.getInstance().close();
        JournalDatabase.getInstance().close();

        notifyDestroyed();
    }

    public static void exit() {
        instance.destroyApp(false);
    }

    /**
     * Dismissing the setup message opens the main menu. A dismissal while expired ends the
     * application.
     */
    public void commandAction(Command c, Displayable s) {
        if (s == DisplayController.MESSAGE_ALERT && c == Alert.DISMISS_COMMAND) {
            DisplayController.showMenu(0);
        } else if (c == Alert.DISMISS_COMMAND && expired) {
            exit();
        }
    }

    // unit types are loaded first time these are required
    public static void loadUnitTypes() {
        if (unitTypesLoaded) return;

        // The flag is set before loading, so a failed load is not retried and the arrays keep
        // whatever they held.
        unitTypesLoaded = true;
        RecordStore rs = null;
        RecordEnumeration re = null;

        int index = 0, size = 0;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            // Records are tagged by their first byte. The name starts at offset 2, so a 5-byte
            // record yields its last 3 bytes. Every record needs at least 2 bytes.
            re = rs.enumerateRecords(new RecordFilter() {
                                public boolean matches(byte[] bytes) {
                                    return (bytes[0] == 'S');
                                }
                                }, null, false);
            size = re.numRecords();
            // The array is replaced only when at least one record matches; with none it keeps its
            // previous value.
            if (size > 0) {
                SERVING_TYPES = new String[size];
                index = 0;
                while(re.hasNextElement()) {
                    byte[] data = re.nextRecord();
                    // With a null comparator the enumeration order is undefined, so array
                    // positions do not follow insertion order.
                    SERVING_TYPES[index++] = new String(data, 2, data.length - 2);
                }
            }
            re.destroy();
            re = null;

            re = rs.enumerateRecords(new RecordFilter() {
                                public boolean matches(byte[] bytes) {
                                    return (bytes[0] == 'A');
                                }
                                }, null, false);

            size = re.numRecords();
            if (size > 0) {
                ACTIVITY_UNITS = new String[size];
                index = 0;
                while(re.hasNextElement()) {
                    byte[] data = re.nextRecord();
                    ACTIVITY_UNITS[index++] = new String(data, 2, data.length - 2);
                }
            }

            re.destroy();
            re = null;

            rs.closeRecordStore();
            rs = null;
        } catch (Exception e) {}
    }
}
