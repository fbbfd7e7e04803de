package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 11 and 18: Nutrition and Activities > Daily Totals add up today's entries, leaving out
 * yesterday's, beside the goals.
 */
public class TotalsTest {
    @BeforeClass
    public static void entriesOfTodayAndYesterday() {
        fitness();
        long now = System.currentTimeMillis();
        addEntry(1, "banana", "1", now);
        addEntry(1, "milk", "2", now);
        addEntry(1, "rice", "3", now - 86400000L);
        addEntry(2, "3.5 mph", "2", now);
        addEntry(2, "running, 6", "4", now);
        addEntry(2, "yoga", "1", now - 86400000L);
    }

    @Test
    public void nutritionTotalsAddUpTodaysCaloriesAndNutrientsAgainstTheGoals() {
        home();
        menu(1);
        menu(7);
        assertTrue(title().startsWith("Nutrition Totals (Goals) "));
        // 105 + 2 x 122 calories; 27.0 + 2 x 11.7 g carbohydrates, 1.3 + 2 x 8.1 g proteins,
        // 0.4 + 2 x 4.8 g fats
        assertEquals("349(1700)", text("Calories"));
        assertEquals("50.4(50)", text("Carbohydrates"));
        assertEquals("17.5(50)", text("Proteins"));
        assertEquals("10.0(50)", text("Fats"));
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void activityTotalsAddUpTodaysCaloriesAgainstTheGoal() {
        home();
        menu(2);
        menu(7);
        assertTrue(title().startsWith("Activity Totals (Goals) "));
        // 130 lbs: 2 hours at 20 and four 15 minutes at 11 calories per 10 lbs
        assertEquals("1092(1700)", text("Calories"));
        command(FitnessCommands.BACK_COMMAND);
    }
}
