/*
 * Holds the last fetched nutrition master entry as static fields; set overwrites all eight
 * together, so readers see only the most recent fetch.
 */
package com.talravio.fitness.database.nutrition;

public final class NutritionMasterRecord {
    public static int recordID;
    public static String description;
    public static int proteins;
    public static int carbohydrates;
    public static int fats;
    public static int caloriesPerServing;
    public static int gramsPerServing;
    public static String servings;

    /**
     * Parameter order follows the stored record, not the field declarations: carbohydrates come
     * before proteins here while proteins are declared first, so callers must pass arguments by
     * this signature.
     */
    public static void set(final int recordID,
                           final String description,
                           final String servings,
                           final int gramsPerServing,
                           final int caloriesPerServing,
                           final int carbohydrates,
                           final int proteins,
                           final int fats) {
        NutritionMasterRecord.recordID = recordID;
        NutritionMasterRecord.description = description;
        NutritionMasterRecord.servings = servings;
        NutritionMasterRecord.gramsPerServing = gramsPerServing;
        NutritionMasterRecord.caloriesPerServing = caloriesPerServing;
        NutritionMasterRecord.carbohydrates = carbohydrates;
        NutritionMasterRecord.proteins = proteins;
        NutritionMasterRecord.fats = fats;
    }
}
