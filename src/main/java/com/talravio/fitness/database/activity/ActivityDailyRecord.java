/*
 * Holds the last fetched daily activity entry as static fields, so the program has one shared
 * slot: each set call overwrites all seven values together, and a later fetch replaces what
 * earlier readers saw.
 */
package com.talravio.fitness.database.activity;

public final class ActivityDailyRecord {
    public static int recordID;
    public static long milliSeconds;
    public static String description;
    public static int quantity;
    public static int referenceRecordID;
    public static String userLabel;
    public static String userValue;

    /**
     * Parameter order mirrors the field order ActivityDailyDatabase.fetch decodes; swapping two
     * same-typed parameters would silently mislabel values.
     */
    public static void set(final int recordID,
                           final long milliSeconds,
                           final String description,
                           final int quantity,
                           final int referenceRecordID,
                           final String userLabel,
                           final String userValue) {
        ActivityDailyRecord.recordID = recordID;
        ActivityDailyRecord.milliSeconds = milliSeconds;
        ActivityDailyRecord.description = description;
        ActivityDailyRecord.quantity = quantity;
        ActivityDailyRecord.referenceRecordID = referenceRecordID;
        ActivityDailyRecord.userLabel = userLabel;
        ActivityDailyRecord.userValue = userValue;
    }
}
