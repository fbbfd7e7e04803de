package com.talravio.fitness.database;

import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.DateUtils;
import com.talravio.fitness.util.Tokenizer;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;

/**
 * <TT>DailyDatabase</TT> deals with user intakes (Journals)
 *
 */

public abstract class DailyDatabase extends MicroDatabase {

    /**
     * When true, a record holds a US value, then a metric value, then one more field. The display
     * shows one of the two values, chosen by DefaultsRecord.measurement.
     */
    private final boolean include3rdField;
/**
 * Constructs a daily database with the given name
 *
 * @param recordStoreName Name of the record store
 */
    protected DailyDatabase(String recordStoreName, boolean include3rdField) {
        super(recordStoreName);
        this.include3rdField = include3rdField;

    }

    /**
     * Enumerates intervals from start to end times and used by sort
     */
    public final void enumerate(final long startTime, final long endTime, final boolean calendarDisplay) {
        // Records must start with a decimal timestamp. A negative bound selects every record, and
        // both bounds are inclusive. Results land in recordIDs and displayNames sorted descending.
        found = 0;
        try {
            RecordEnumeration e = recordStore.enumerateRecords(new RecordFilter() {
                public boolean matches(byte bytes[]) {

                    if (bytes == null || bytes.length <= 0) {
                        return false;
                    }

                    //  if no interval is specified, then it means that we need to search all
                    if (startTime < 0 || endTime < 0) {
                        return true;
                    }
                    else {
                        long k;
                        // getLong reads only the leading digits, so the timestamp must be the
                        // first field.
                        k = getLong(bytes);
                        return (k >= startTime && k <= endTime) ? true : false;
                    }
                }
            }, null, false);


            // When nothing matches, found stays 0 and recordIDs and displayNames keep the previous
            // search's contents.
            if (e.numRecords() <= 0) {
                e.destroy();
                return;
            }

            found = e.numRecords();

            recordIDs.clear();
            displayNames.clear();

            for (int i = 0; i < found; i++) {
                recordIDs.addElement(e.nextRecordId());
            }

            final int size = found;
            Tokenizer tok = new Tokenizer('|');

            // A record that cannot be read loses its ID as well, so the ID of the record being read
            // is always the one after the names added so far.
            for (int i = 0; i < size; i++) {
                try {
                    tok.setLine(recordStore.getRecord(recordID(displayNames.size())));
                    long t = Long.parseLong(tok.nextString());

                    if (!calendarDisplay) {
                        // List entries have the form "<date>: <value>". check() sorts on the text
                        // before the first ':'.
                        String str = DateUtils.longToDateString(t, true) + ": " + " ";

                        if (!include3rdField) str += tok.nextString();
                        else {
                            String us = tok.nextString();
                            String m = tok.nextString();

                            // measurement 0 takes the US field and anything else the metric one.
                            // The next field follows after a space.
                            str += DefaultsRecord.measurement == 0 ? us : m;
                            str += " " + tok.nextString();
                        }
                        displayNames.addElement(str);
                    }
                    else {
                        displayNames.addElement(DateUtils.longToDateString(t, false));
                    }
                }
                catch (Exception ex) {
                    recordIDs.removeIntAt(displayNames.size());
                    found--;
                }
            }


            // SORT the intervals
            int index[] = recordIDs.toArray();
            String strs[] = displayNames.toArray();

            // Entries are sorted descending by string comparison, so the order follows the date
            // text, not the numeric timestamp.
            quickSort(index, strs, 0, strs.length - 1, calendarDisplay);

            recordIDs.clear();
            displayNames.clear();

            // The vectors are rebuilt in sorted order so that recordID(i) still pairs with
            // displayName(i).
            for (int i = 0; i < index.length; i++) {
                recordIDs.addElement(index[i]);
                displayNames.addElement(strs[i]);
            }


            e.destroy();
            e = null;
        }
        catch (Exception e) {
            e.printStackTrace();
            found = 0;
        }
    }

    /**
     * Converts string to number (long)
     */
    private long getLong(byte bytes[]) {
        // Parses leading ASCII digits: "1234|x" gives 1234, and a non-digit first byte gives 0.
        // Null or empty input gives -1. Overflow is not checked.
        if (bytes != null && bytes.length > 0) {
            String num = new String(bytes);

            long n = 0;
            int index = 0;
            int len = num.length();

            while (index < len && Character.isDigit(num.charAt(index))) {
                n = (n * 10) + (num.charAt(index) - '0');
                index++;
            }
            return n;
        }
        else return -1;

    }


    // SORTING ROUTINES

    /**
     * Sorts the intervals (Quick Sort Algorithm is used)
     */
    private void quickSort(int index[], String strs[], int low, int high, boolean calendarDisplay) {
        // A Hoare-style partition ordering strs descending. Every swap is mirrored in index to
        // keep IDs aligned with names.
        int i = low, j = high;
        String pivot;
        String temp;
        int t;

        if (high > low) {
            pivot = strs[(low + high) / 2];

            // make left > pivot and right < pivot

            while (i <= j) {
                // The bounds on i and j keep the scans inside low..high.
                while (i < high && check(strs[i], pivot, calendarDisplay) > 0) {
                    i++;
                }
                while (j > low && check(strs[j], pivot, calendarDisplay) < 0) {
                    j--;
                }
                if (i <= j) {
                    temp = strs[i];
                    strs[i] = strs[j];
                    strs[j] = temp;
                    // swap the positions in the index as well
                    t = index[i];
                    index[i] = index[j];
                    index[j] = t;
                    i++;
                    j--;
                }
            }

            // recursive call

            if (low < j) {
                quickSort(index, strs, low, j, calendarDisplay);
            }
            if (i < high) {
                quickSort(index, strs, i, high, calendarDisplay);
            }
        }
    }

    /**
     * Compares the two strings during sort
     */
    private int check(String s1, String s2, boolean calendarDisplay) {
        // get sub strings and compare
        if (!calendarDisplay) {
            // Both strings must contain ':', or substring throws. In calendar mode the whole
            // string is compared.
            s1 = s1.substring(0, s1.indexOf(':'));
            s2 = s2.substring(0, s2.indexOf(':'));
        }
        return s1.compareTo(s2);
    }
}
