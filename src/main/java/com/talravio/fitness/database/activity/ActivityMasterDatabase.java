/*
 * Decodes one pipe-separated raw record from the activity master store into ActivityMasterRecord's
 * static fields, via a lazily created shared instance.
 */
package com.talravio.fitness.database.activity;

import com.talravio.fitness.database.MasterDatabase;
import com.talravio.fitness.util.Tokenizer;

public final class ActivityMasterDatabase extends MasterDatabase {

    public ActivityMasterDatabase() {
        super("Activity");
    }

    private static ActivityMasterDatabase instance = null;

    public static ActivityMasterDatabase getInstance() {
        if (instance == null) {
            instance = new ActivityMasterDatabase();
        }
        return instance;
    }

    public void fetch(int recordID) {
        final Tokenizer t = new Tokenizer(super.getRawRecord(recordID), '|');
        // Arguments are evaluated left to right, so the stored order is description, calories per
        // pound, calories per kilogram, then unit.
        ActivityMasterRecord.set(recordID, t.nextString(), t.nextInt(), t.nextInt(), t.nextString());
    }
}
