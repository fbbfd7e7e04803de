/*
 * Snapshots the raw bytes of every master type returned by an empty search. It then opens each one
 * in Edit Type by its description, checks the form against the snapshot and saves it with
 * confirmation, and finally compares every record with its snapshot. Raw records are
 * pipe-separated: field 0 is the description, field 3 the calories, and fields 4 to 6 the
 * carbohydrates, proteins and fats in tenths. Dividing those by 10.0 matches the decimals the form
 * shows.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.forms.nutrition.NutritionTypeForm;
import com.talravio.fitness.menu.MenuCanvas;

import org.junit.Test;

/**
 * On the first start's data, every shipped food opens in Nutrition > Edit Type with its
 * figures and saves unchanged, leaving every other type as it was.
 */
public class ShippedFoodsTest {
    @Test
    public void everyShippedFoodOpensInEditTypeAndSavesUnchanged() {
        fitness();
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        // An empty search text matches every type, which should be the 11 shipped ones.
        master.search(new byte[0], false);
        assertEquals(11, master.found);
        int ids[] = master.recordIDs.toArray();
        String records[] = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            records[i] = new String(master.getRawRecord(ids[i]));
        }

        for (int i = 0; i < ids.length; i++) {
            String fields[] = records[i].split("\\|");
            // A search can list several matches, such as the two Apple types, so the row is chosen
            // by its exact description.
            search(1, 5, fields[0]);
            select(fields[0]);
            current(NutritionTypeForm.class);
            assertEquals("Edit Type", title());
            assertEquals(fields[0], text("Description"));
            assertEquals(fields[3], text("Cals/Serving"));
            assertEquals(Integer.parseInt(fields[4]) / 10.0, Double.parseDouble(text("Carbohydrates")), 0);
            assertEquals(Integer.parseInt(fields[5]) / 10.0, Double.parseDouble(text("Proteins")), 0);
            assertEquals(Integer.parseInt(fields[6]) / 10.0, Double.parseDouble(text("Fats")), 0);
            command(FitnessCommands.SAVE_COMMAND);
            current(YesNoAlert.class);
            command(FitnessCommands.YES_COMMAND);
            assertEquals("You have edited a Nutrition Type.", alert());
            dismiss();
            current(MenuCanvas.class);
        }
        // Saving with no changes must write back identical bytes, so any rounding or reformatting
        // in the form shows up here.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(records[i], new String(master.getRawRecord(ids[i])));
        }
    }
}
