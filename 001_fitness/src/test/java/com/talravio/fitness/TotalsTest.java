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
        // 25 + 2 x 15 calories; 6.4 + 2 x 1.5 g carbohydrates, 0.3 + 2 x 1.0 g proteins,
        // 0.1 + 2 x 0.6 g fats
        assertEquals("55(1700)", text("Calories"));
        assertEquals("9.4(50)", text("Carbohydrates"));
        assertEquals("2.3(50)", text("Proteins"));
        assertEquals("1.3(50)", text("Fats"));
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
