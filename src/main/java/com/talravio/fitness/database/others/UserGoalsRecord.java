/*
 * Keeps the user's weight, calorie and macronutrient goals in static fields and persists them as
 * one record in the shared "Settings" store, found by its leading 'G'. The initializers are used
 * until load finds a record; load runs at most once, and save writes memory back, adding the
 * record the first time and replacing it afterwards.
 */
package com.talravio.fitness.database.others;

import com.talravio.fitness.util.Tokenizer;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

public final class UserGoalsRecord {
    public static boolean loaded = false;
    /**
     * Stays -1 until the record is found or first added; save chooses addRecord or setRecord by
     * it.
     */
    private static int recordID = -1;

    public static int weightUS = 130;
    public static int weightMetric = 58;
    public static int caloriesIntake = 1700;
    public static int caloriesBurned = 1700;
    public static int carbIntake = 50;
    public static int proteinIntake = 50;
    public static int fatIntake = 50;

    public static void load() {

        // After a successful load or any save, the in-memory values are treated as current and the
        // store is not read again.
        if (loaded) return;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            final RecordEnumeration re = rs.enumerateRecords(new RecordFilter() {
                public boolean matches(byte[] candidate) {
                    return (candidate[0] == 'G');
                }
            }, null, false);
            // Only exactly one 'G' record is accepted; none or several leave recordID at -1 and
            // the defaults in place.
            if (re.numRecords() == 1) {
                recordID = re.nextRecordId();
            }
            re.destroy();
            // Returning here leaves loaded false, so a later call searches again.
            if (recordID == -1) return;

            // Set before parsing, so a malformed record still stops further load attempts, with
            // the fields parsed before the failure already changed.
            loaded = true;

            final Tokenizer t = new Tokenizer(rs.getRecord(recordID), '|');
            t.nextString();  // 'G'
            weightUS = t.nextInt();
            weightMetric = t.nextInt();
            caloriesIntake = t.nextInt();
            caloriesBurned = t.nextInt();
            carbIntake = t.nextInt();
            proteinIntake = t.nextInt();
            fatIntake = t.nextInt();

        } catch (Exception ignored) {
        } finally {
            try {
                // If opening failed, rs is null and the resulting exception is swallowed by this
                // inner catch.
                rs.closeRecordStore();
            } catch (Exception ignored) {
            }
        }
    }

    public static void save() {
        // Marks loaded so a later load cannot replace the values being saved with stored ones.
        loaded = true;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            // With the initial values this produces "G|130|58|1700|1700|50|50|50", in the order
            // load reads back.
            final byte buffer[] = new StringBuffer()
                    .append("G|").append(weightUS)
                    .append('|').append(weightMetric)
                    .append('|').append(caloriesIntake)
                    .append('|').append(caloriesBurned)
                    .append('|').append(carbIntake)
                    .append('|').append(proteinIntake)
                    .append('|').append(fatIntake)
                    .toString().getBytes();
            if (recordID == -1) {
                recordID = rs.addRecord(buffer, 0, buffer.length);
            } else {
                rs.setRecord(recordID, buffer, 0, buffer.length);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception ignored) {
            }
        }
    }
}
