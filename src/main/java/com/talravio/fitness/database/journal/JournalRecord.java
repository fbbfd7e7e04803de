/*
 * Holds the last fetched journal entry in static fields shared by the whole program; set replaces
 * all five values together, including both weight units, so readers see only the most recent
 * fetch.
 */
package com.talravio.fitness.database.journal;

public final class JournalRecord {
    public static int recordID;
    public static long milliSeconds;
    public static int weightUS;
    public static int weightMetric;
    public static String memo;

    public static void set(final int recordID,
                           final long milliSeconds,
                           final int weightUS,
                           final int weightMetric,
                           final String memo) {
        JournalRecord.recordID = recordID;
        JournalRecord.milliSeconds = milliSeconds;
        JournalRecord.weightUS = weightUS;
        JournalRecord.weightMetric = weightMetric;
        JournalRecord.memo = memo;
    }
}
