/*
 * Decodes one pipe-separated raw daily nutrition record into NutritionDailyRecord's static fields
 * through a lazily created shared instance.
 */
package com.talravio.fitness.database.nutrition;

import com.talravio.fitness.database.DailyDatabase;
import com.talravio.fitness.util.Tokenizer;

public final class NutritionDailyDatabase extends DailyDatabase {

    private NutritionDailyDatabase() {
        super("DailyNutrition", false);
    }

    private static NutritionDailyDatabase instance = null;

    public static NutritionDailyDatabase getInstance() {
        if (instance == null) {
            instance = new NutritionDailyDatabase();
        }
        return instance;
    }

    public void fetch(final int recordID) {
        final Tokenizer t = new Tokenizer(super.getRawRecord(recordID), '|');
        // Arguments are evaluated left to right, so the stored order is timestamp, description,
        // quantity, then reference record ID.
        NutritionDailyRecord.set(recordID, t.nextLong(), t.nextString(), t.nextInt(), t.nextInt());
    }
}
