/*
 * Decodes one pipe-separated raw nutrition master record into NutritionMasterRecord's static
 * fields via a lazily created shared instance, printing the tokenizer to standard output first.
 */
package com.talravio.fitness.database.nutrition;

import com.talravio.fitness.database.MasterDatabase;
import com.talravio.fitness.util.Tokenizer;

public final class NutritionMasterDatabase extends MasterDatabase {

    public NutritionMasterDatabase() {
        super("Nutrition");
    }

    private static NutritionMasterDatabase instance = null;

    public static NutritionMasterDatabase getInstance() {
        if (instance == null) {
            instance = new NutritionMasterDatabase();
        }
        return instance;
    }

    public void fetch(final int recordID) {
        final Tokenizer t = new Tokenizer(super.getRawRecord(recordID), '|');
        // Runs on every fetch, before any field has been consumed.
        System.out.println("read--" + t.toString());
        // Stored order is description, servings, grams per serving, calories per serving,
        // carbohydrates, proteins, fats, matching set's parameter list.
        NutritionMasterRecord.set(recordID,
                t.nextString(),
                t.nextString(),
                t.nextInt(),
                t.nextInt(),
                t.nextInt(),
                t.nextInt(),
                t.nextInt());
    }
}
