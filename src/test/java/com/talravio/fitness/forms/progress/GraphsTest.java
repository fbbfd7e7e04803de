/*
 * Seeds two weights a week apart plus one food and one activity entry for now, then opens each
 * graph from menu 4 with open and reads today's slot in the form's readings array. reading wraps
 * open, takes one day's value and goes Back, so each graph in the second half of the test starts
 * from home.
 */
package com.talravio.fitness.forms.progress;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.menu.MenuCanvas;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The six progress graphs show a week's readings by day; LEFT shows the week before and
 * RIGHT the week after.
 */
public class GraphsTest {
    private static GraphForm open(int item, String title) {
        home();
        menu(4);
        menu(item);
        GraphForm graph = current(GraphForm.class);
        assertEquals(title, graph.getTitle());
        return graph;
    }

    /**
     * Today's reading on the graph, then Back.
     */
    private static int reading(int item, String title, int today) {
        int reading = open(item, title).readings[today];
        command(FitnessCommands.BACK_COMMAND);
        return reading;
    }

    @Test
    public void eachGraphShowsTodaysReadingAndMovesByAWeek() {
        fitness();
        long now = System.currentTimeMillis();
        addWeight("150", "today", now);
        addWeight("160", "a week ago", now - 7 * 86400000L);
        addEntry(1, "milk", "8", now);
        addEntry(2, "3.5 mph", "2", now);
        // DAY_OF_WEEK minus SUNDAY indexes readings from Sunday as 0; on a Wednesday it gives 4 -
        // 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;

        GraphForm graph = open(1, "Weight");
        assertEquals(150, graph.readings[today]);
        gameKey(Canvas.LEFT);
        // week counts weeks back from the current one, so after LEFT today's slot shows the weight
        // stored seven days earlier.
        assertEquals(1, graph.week);
        assertEquals(160, graph.readings[today]);
        gameKey(Canvas.RIGHT);
        assertEquals(0, graph.week);
        assertEquals(150, graph.readings[today]);
        command(FitnessCommands.HELP_COMMAND);
        assertTrue(alert().startsWith("Move graph forward or backward by 1 week"));
        dismiss();
        // Dismissing the help alert returns to the same graph instance, not a new one.
        assertSame(graph, current(GraphForm.class));
        command(FitnessCommands.BACK_COMMAND);
        current(MenuCanvas.class);

        assertEquals(520, reading(2, "Calories Burned", today));
        assertEquals(120, reading(3, "Calorie Intake", today));
        // 8 fl oz of 2% milk: 12.0 g carbohydrates, 4.8 g fats, 8.0 g proteins
        assertEquals(12, reading(4, "Carbohydrates Intake", today));
        // Readings are whole grams, so 4.8 g of fat reads 4.
        assertEquals(4, reading(5, "Fats Intake", today));
        assertEquals(8, reading(6, "Proteins Intake", today));
    }
}
