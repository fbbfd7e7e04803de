/*
 * Holds the last fetched activity master entry (description, calorie rates per pound and per
 * kilogram, unit) in static fields; set overwrites all five at once, so every reader sees
 * whichever record was fetched most recently.
 */
package com.talravio.fitness.database.activity;

public final class ActivityMasterRecord {
    public static int recordID;
    public static String description;
    public static int caloriesPerLBs;
    public static int caloriesPerKGs;
    public static String unit;

    public static void set(final int recordID, final String description, final int caloriesPerLBs, final int caloriesPerKGs, final String unit) {
        ActivityMasterRecord.recordID = recordID;
        ActivityMasterRecord.description = description;
        ActivityMasterRecord.caloriesPerLBs = caloriesPerLBs;
        ActivityMasterRecord.caloriesPerKGs = caloriesPerKGs;
        ActivityMasterRecord.unit = unit;
    }
}
