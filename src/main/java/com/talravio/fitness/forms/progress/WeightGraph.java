/*
 * Plots a week of journal weights as points joined by lines. calculateReadings must run first: it
 * fills the inherited readings array with each day's average weight, in pounds or kilograms
 * according to usUnits, and leaves 0 for days with no entry. paintGraph then draws those values,
 * and getReferenceValue gives the goal weight in the same units.
 */
package com.talravio.fitness.forms.progress;

import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.journal.JournalRecord;
import com.talravio.fitness.database.others.UserGoalsRecord;
import com.talravio.fitness.util.DateUtils;

import javax.microedition.lcdui.Graphics;

///////////////////////////////////////////////////////////////////////////////
/**
The WeightGraph shows the weight user has entered in his daily journal
*/
public final class WeightGraph extends GraphForm {
    ///////////////////////////////////////////////////////////////////////////
    public WeightGraph() {
        super(0);
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
    Method which paints the non calories GraphYXForm
     */
    public void paintGraph(Graphics g) {
        /////////////////////////////////////////////////////////////////////
        int lastRefX = -1;
        int lastRefY = -1;
        // Starts one bar width to the left so that the first step in the loop puts day 0 exactly
        // at refX.
        int refX = this.refX - barWidth;
        int refY = 0;
        g.setColor(255);
        g.drawString((usUnits ? "lbs" : "KGs"), 38, 10, Graphics.TOP | Graphics.LEFT);
        for (int dayCounter=0;dayCounter<7;dayCounter++) {
	        /////////////////////////////////////////////////////////////////
            // draw a point for the day's value, joined by a line to the previous point
	        refX += barWidth;
            // Days with no reading get no point, so the line from the last plotted point spans the
            // gap to the next one.
            if (readings[dayCounter]>0) {
                // The offset above startValue is scaled by 100 before the integer division; a
                // reading of 80 with startValue 70 and valuePerPixel 200 lands 1000/200 = 5 pixels
                // above yStart.
                refY = yStart - ((readings[dayCounter] - startValue) * 100) / valuePerPixel;
                if (lastRefX!=-1 && lastRefY!=-1) {
                    g.drawLine(lastRefX, lastRefY, refX, refY);
                }
                g.fillRect(refX - 2, refY - 2, 4, 4);
                lastRefX = refX;
                lastRefY = refY;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    public int getReferenceValue() {
        return (usUnits ? UserGoalsRecord.weightUS : UserGoalsRecord.weightMetric);
    }

    ///////////////////////////////////////////////////////////////////////////
    public boolean calculateReadings(long startTime, long endTime) {
        JournalDatabase jdb = JournalDatabase.getInstance();
        jdb.enumerate(startTime, endTime, true);
        // No journal entries in the range means there is nothing to plot, and readings keep their
        // old values.
        if (jdb.found<=0) {
            return false;
        }
        for (int dayCounter=0;dayCounter<readings.length;dayCounter++) {
            // The long literal keeps the day offset in long milliseconds.
            long aDayEpoch = startTime + dayCounter * 86400000L;
            String aDayString = DateUtils.longToDateString(aDayEpoch, false);
            readings[dayCounter] = 0;
            int recordsThatDay = 0;
            if (jdb.found>0) {
                int size = jdb.displayNames.size();
                for (int i=0;i<size;i++) {
                    String displayName = jdb.displayName(i);
                    if (displayName.equals(aDayString)) {
                        // fetch it from db
                        jdb.fetch(jdb.recordID(i));
                        // The weight is read from JournalRecord's static fields after the fetch.
                        readings[dayCounter] += (usUnits ? JournalRecord.weightUS : JournalRecord.weightMetric);
                        recordsThatDay++;
                    }
                }
                if (recordsThatDay>0) {
                    // Integer average: entries of 180 and 183 give 363/2 = 181.
                    readings[dayCounter] = readings[dayCounter] / recordsThatDay;
                }
            }
        }
        return true;
    }
}
