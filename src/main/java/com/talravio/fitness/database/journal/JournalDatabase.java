/*
 * Decodes one pipe-separated raw journal record into JournalRecord's static fields through a
 * lazily created shared instance.
 */
package com.talravio.fitness.database.journal;

import com.talravio.fitness.database.DailyDatabase;
import com.talravio.fitness.util.Tokenizer;

public final class JournalDatabase extends DailyDatabase {

    private JournalDatabase() {
        super("Journal", true);
    }

    private static JournalDatabase instance = null;

    public static JournalDatabase getInstance() {
        if (instance == null) {
            instance = new JournalDatabase();
        }
        return instance;
    }

    public void fetch(final int recordID) {
        final Tokenizer t = new Tokenizer(super.getRawRecord(recordID), '|');
        // Left-to-right argument evaluation reads the fields in stored order: timestamp, US
        // weight, metric weight, then memo.
        JournalRecord.set(recordID, t.nextLong(), t.nextInt(), t.nextInt(), t.nextString());
    }
}
