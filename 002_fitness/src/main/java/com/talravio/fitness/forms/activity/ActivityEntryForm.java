package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.activity.ActivityDailyRecord;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Form to add or edit one daily activity entry. It reads the selected activity from the static
 * ActivityMasterRecord fields and, when editing, the entry from ActivityDailyRecord.
 */
public final class ActivityEntryForm extends Form implements CommandListener, ItemStateListener {
    private final int mode;
    private final DateField dateEditor;
    private final TextField unitsField;
    private final StringItem caloriesItem;
    private final TextField labelField, valueField;
    
    public ActivityEntryForm(int mode) {
        super("");
        this.mode = mode;

        // Modes 40 and 50 create an entry; every other mode edits. Only mode 30 prefills the
        // fields from ActivityDailyRecord.
        if ((mode != 40) &&
            (mode != 50))
            this.setTitle("Edit Entry");
        else
            this.setTitle("New Entry");

        this.append(new StringItem("Item: ", ActivityMasterRecord.description));

        dateEditor = new DateField("Date: ", DateField.DATE);
        Date date = new Date();

        // Other modes start from today's date.
        if (mode == 30)
            date.setTime(ActivityDailyRecord.milliSeconds);
        
        dateEditor.setDate(date);
        this.append(dateEditor);
        
        unitsField = new TextField("Duration (" + ActivityMasterRecord.unit + "): ",
                (mode == 30)? ActivityDailyRecord.quantity + "" : "1",
                5, TextField.NUMERIC);
        this.append(unitsField);
        caloriesItem = new StringItem("Calories:", "");
        this.append(caloriesItem);
        
         labelField = new TextField("Label:",
                (mode == 30) ? ActivityDailyRecord.userLabel + "" : "", 30, TextField.ANY);

        valueField = new TextField("Value:",
                (mode == 30) ? ActivityDailyRecord.userValue + "" : "", 30, TextField.ANY);

        this.append(labelField); this.append(valueField);
        
        addCommand(FitnessCommands.CANCEL_COMMAND); addCommand(FitnessCommands.SAVE_COMMAND);
        this.setCommandListener(this); this.setItemStateListener(this);
        // Run once so the calories line is filled before the first edit.
        calculateCalories();
    }
    
    public void commandAction(Command c, Displayable s) {
        // The info message shown after saving uses this form as its listener, so dismissing it
        // lands here.
        if (s == DisplayController.MESSAGE_ALERT && c == Alert.DISMISS_COMMAND) {
            DisplayController.showMenu(2);
            return;
        }

        if (c == FitnessCommands.CANCEL_COMMAND) {
            if (mode == 30) {
                DisplayController.showForm(-202);
            } else {
                DisplayController.showForm(-201);
            }
        } else if (c == FitnessCommands.SAVE_COMMAND) {
            doSubmit();
        }
    }
    
    private void doSubmit() {
        // validate the data before storing them to the database
        String errorField = ConversionUtils.getInvalidField(this);
        if (errorField != null) {
            // The label is cut at its first ':', so "Duration (" + unit + "): " is reported as
            // "Duration (" + unit + ")". Every checked label must contain a ':'.
            DisplayController.error(getTitle(), "Invalid (or No) value specified for " + errorField.substring(0, errorField.indexOf(':')));
            return;
        }

        StringBuffer sb = null;
        try {
            ActivityDailyDatabase db = ActivityDailyDatabase.getInstance();
            if ((mode == 40) || (mode == 50)) {
                sb = new StringBuffer();
                // Stored as six '|'-separated fields: date in milliseconds, description, units,
                // master record id, label, value.
                sb.append(dateEditor.getDate().getTime()).append('|').append(ActivityMasterRecord.description).append('|').
                    append(Integer.parseInt(unitsField.getString())).append('|').
                    append(ActivityMasterRecord.recordID).append('|').append(labelField.getString()).append('|').
                    append(valueField.getString());

                db.addRecord(sb.toString().getBytes());
                sb = null;
                
                // clear the form items
                deleteAll();

                // important message
                if (DefaultsRecord.userOption == 0) {
                    DisplayController.message("Talravio Fitness v2.3",
                        "You have added a new Entry to the Activities database. " +
                        "Select Activities, Edit Entry to modify or Progress, Calories Out to view a graph.",
                        this);
                } else {
                    DisplayController.showMenu(2);
                }
            } else {
                sb = new StringBuffer();
                sb.append(dateEditor.getDate().getTime()).append('|').append(ActivityMasterRecord.description).append('|').
                    append(Integer.parseInt(unitsField.getString())).append('|').
                    append(ActivityMasterRecord.recordID).append('|').append(labelField.getString()).append('|').
                    append(valueField.getString());
                
                // The edit overwrites record ActivityDailyRecord.recordID in place, using the same
                // layout as a new entry.
                db.editRecord(ActivityDailyRecord.recordID, sb.toString().getBytes());
                sb = null;
                
                // clear the form items
                deleteAll();
                
                // important message
                if (DefaultsRecord.userOption == 0) {
                    DisplayController.message("Talravio Fitness v2.3",
                        "You have edited an Activity Entry. " +
                        "Select Progress, Calories Out to view a graph.",
                        this);
                } else {
                    DisplayController.showMenu(2);
                }
            }
        } catch (Exception re) {
            // A parse failure on the units field or a database error both end up here.
            DisplayController.error("Talravio Fitness v2.3",
                                    "Error while updating database.\nMessage: " + re.toString());
        }
    }
    
    public void itemStateChanged(Item item) {
        calculateCalories();
    }

    /**
     * Calories equal units times weight times the per-unit rate, with weight in tenths. For weight
     * 1505 and rate 4: 150*4 + 5*4/10 = 602, and 30 units give 18060. The tenths part is
     * truncated.
     */
    private void calculateCalories() {
        try {
            int nUnits = Integer.parseInt(unitsField.getString());
            // Zero or a negative count falls into the catch and shows "Invalid Units".
            if (nUnits <= 0) throw new IllegalArgumentException();
            
            // Measurement 0 pairs the US weight with the per-pound rate; any other value uses
            // metric weight and the per-kilogram rate.
            boolean isUS = (DefaultsRecord.measurement == 0);
            int weight = isUS? UserSettingsRecord.weightUS : UserSettingsRecord.weightMetric;
            
            // weight is stored in tenths
            int calories, calories_per;
            calories_per = isUS? ActivityMasterRecord.caloriesPerLBs : ActivityMasterRecord.caloriesPerKGs;
            calories = nUnits * ((weight / 10) * calories_per + (weight % 10) * calories_per / 10);
            
            caloriesItem.setText(calories + "");
        } catch (Exception e) {
            caloriesItem.setText("Invalid Units");
        }
    }
}
