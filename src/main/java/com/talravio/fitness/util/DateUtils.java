package com.talravio.fitness.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    public final static long MILLIS_PER_DAY = 86400000L;

    /* Returns 00:00:00 AM of the Sunday that starts the week "weekOffset"
    weeks before the current week.
     */
    public final static long getWeekStart(int weekOffset) {
        // The start of the week for "SUNDAY" should be 00:00 AM on a "SUNDAY".
        Calendar currentTime = Calendar.getInstance();
        int dayOfWeek = currentTime.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so dayOfWeek - 1 is the number of days since Sunday, for example 3
        // for Wednesday (4). The Sunday check gives the same 0.
        long daysBack = (dayOfWeek == Calendar.SUNDAY ? 0 : dayOfWeek - 1);
        // Each unit of weekOffset steps back seven more days, so 1 gives the previous week's
        // Sunday.
        daysBack = daysBack + (7L * weekOffset);
        // The days stepped back can span a daylight-saving change, which leaves the time an hour
        // off midnight. Twelve hours later is inside the wanted day, whose start is returned.
        return getDayStart(getDayStart(currentTime.getTime().getTime()) - (daysBack * MILLIS_PER_DAY)
                + MILLIS_PER_DAY / 2);
    }

    /* Returns 00:00:00 AM, local time, of the day that holds the given time.
     */
    public final static long getDayStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTime(new Date(time));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime().getTime();
    }

    /**
     * Gives MM/DD, or MM/DD/YYYY when includeYear is set. Calendar months start at 0, hence the +
     * 1, so 5 March gives "03/05".
     */
    public final static String longToDateString(long date, boolean includeYear) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(date));
        StringBuffer buf = new StringBuffer();
        int month = c.get(Calendar.MONTH) + 1;
        if (month < 10) {
            buf.append('0');
        }
        buf.append(month);
        buf.append("/");
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            buf.append('0');
        }
        buf.append(day);
        if (includeYear) {
            buf.append("/");
            int year = c.get(Calendar.YEAR);
            if (year < 10) {
                buf.append('0');
            }
            buf.append(year);
        }
        return buf.toString();
    }
}
