/*
 * Keeps the user's body data (two height parts per unit system, weights, gender index, age, heart
 * rate) in static fields and persists it as one record in the shared "Settings" store, found by
 * its leading 'U'. The initializers serve until load finds a record; load runs at most once, and
 * save adds the record the first time and replaces it afterwards.
 */
package com.talravio.fitness.database.others;

import com.talravio.fitness.util.Tokenizer;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

public final class UserSettingsRecord {
    public static boolean loaded = false;
    /**
     * Stays -1 until the record is found or first added; save chooses addRecord or setRecord by
     * it.
     */
    private static int recordID = -1;

    public static int height1US = 5;
    public static int height1Metric = 1;
    public static int height2US = 8;
    public static int height2Metric = 70;
    public static int weightUS = 130;
    public static int weightMetric = 58;
    public static int genderIndex = 1;
    public static int age = 30;
    public static int heartRate = 80;

    public static void load() {

        // After a successful load or any save, memory is treated as current and the store is not
        // read again.
        if (loaded) return;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            final RecordEnumeration re = rs.enumerateRecords(new RecordFilter() {
                public boolean matches(byte[] candidate) {
                    return (candidate[0] == 'U');
                }
            }, null, false);
            // Only exactly one 'U' record is accepted; none or several leave recordID at -1 and
            // the initial values in place.
            if (re.numRecords() == 1) {
                recordID = re.nextRecordId();
            }
            re.destroy();
            // Returning here leaves loaded false, so a later call searches again.
            if (recordID == -1) return;

            // Set before parsing, so a malformed record still stops further load attempts, keeping
            // any fields parsed before the failure.
            loaded = true;

            final Tokenizer t = new Tokenizer(rs.getRecord(recordID), '|');
            t.nextString();  // 'U'
            height1US = t.nextInt();
            height1Metric = t.nextInt();
            height2US = t.nextInt();
            height2Metric = t.nextInt();
            weightUS = t.nextInt();
            weightMetric = t.nextInt();
            genderIndex = t.nextInt();
            age = t.nextInt();
            heartRate = t.nextInt();

        } catch (Exception ignored) { }
        finally {
            try {
                // If opening failed, rs is null and the resulting exception is swallowed by this
                // inner catch.
                rs.closeRecordStore();
            } catch (Exception ignored) { }
        }
    }

    public static void save() {
        // Marks loaded so a later load cannot overwrite the values about to be saved.
        loaded = true;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            // With the initial values this produces "U|5|1|8|70|130|58|1|30|80", nine fields in
            // the order load reads back.
            final byte buffer[] = new StringBuffer()
                    .append("U|").append(height1US)
                    .append('|').append(height1Metric)
                    .append('|').append(height2US)
                    .append('|').append(height2Metric)
                    .append('|').append(weightUS)
                    .append('|').append(weightMetric)
                    .append('|').append(genderIndex)
                    .append('|').append(age)
                    .append('|').append(heartRate)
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
