/*
 * Holds the last fetched daily nutrition entry as static fields; set overwrites all five at once,
 * so a new fetch replaces what any earlier reader saw.
 */
package com.talravio.fitness.database.nutrition;

public final class NutritionDailyRecord {
    public static int recordID;
    public static long milliSeconds;
    public static String description;
    public static int quantity;
    public static int referenceRecordID;

    /**
     * Parameter order matches the order NutritionDailyDatabase.fetch reads the fields from the
     * stored record.
     */
    public static void set(final int recordID,
                           final long milliSeconds,
                           final String description,
                           final int quantity,
                           final int referenceRecordID) {
        NutritionDailyRecord.recordID = recordID;
        NutritionDailyRecord.milliSeconds = milliSeconds;
        NutritionDailyRecord.description = description;
        NutritionDailyRecord.quantity = quantity;
        NutritionDailyRecord.referenceRecordID = referenceRecordID;
    }
}
