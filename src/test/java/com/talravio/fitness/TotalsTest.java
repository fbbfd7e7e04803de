package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nutrition and Activities > Daily Totals add up today's entries, leaving out
 * yesterday's, beside the goals. The day is the user's: this VM runs 14 hours ahead of UTC, and
 * the entries stand at local midnight and a minute before it, so a day that started at UTC
 * midnight would take in yesterday's entry or leave out today's, whatever the hour.
 */
public class TotalsTest {
    @BeforeClass
    public static void entriesOfTodayAndYesterday() {
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        fitness();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTime().getTime();
        addEntry(1, "banana", "1", today);
        addEntry(1, "milk", "2", today);
        addEntry(1, "rice", "3", today - 60000L);
        addEntry(2, "3.5 mph", "2", today);
        addEntry(2, "running, 6", "4", today);
        addEntry(2, "yoga", "1", today - 60000L);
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
