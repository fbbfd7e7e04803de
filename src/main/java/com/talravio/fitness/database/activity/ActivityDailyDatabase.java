/*
 * Decodes one pipe-separated raw record from the daily activity store into ActivityDailyRecord's
 * shared static fields, through one lazily created instance.
 */
package com.talravio.fitness.database.activity;

import com.talravio.fitness.database.DailyDatabase;
import com.talravio.fitness.util.Tokenizer;

public final class ActivityDailyDatabase extends DailyDatabase {

    private ActivityDailyDatabase() {
        super("DailyActivity", false);
    }

    private static ActivityDailyDatabase instance = null;

    public static ActivityDailyDatabase getInstance() {
        if (instance == null) {
            instance = new ActivityDailyDatabase();
        }
        return instance;
    }

    public void fetch(int recordID) {
        final Tokenizer t = new Tokenizer(super.getRawRecord(recordID), '|');
        // Java evaluates arguments left to right, so the tokenizer reads timestamp, description,
        // two ints and two strings in the order they are stored.
        ActivityDailyRecord.set(recordID, t.nextLong(), t.nextString(), t.nextInt(), t.nextInt(), t.nextString(), t.nextString());
    }
}
