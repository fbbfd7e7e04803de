/*
 * Keeps measurement, user option and trial start time in static fields and persists them as one
 * record in the shared "Settings" store, found by its leading 'D'. load reads the record at most
 * once; save writes memory back, adding the record first time and replacing it later.
 */
package com.talravio.fitness.database.others;

import com.talravio.fitness.util.Tokenizer;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

public final class DefaultsRecord {
    public static boolean loaded = false;
    /**
     * Stays -1 until the record is found or first added; save picks add or replace by it.
     */
    private static int recordID = -1;

    public static int measurement;
    public static int userOption;
    public static long trialStartTime;

    public static void load() {

        if (loaded) return;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            final RecordEnumeration re = rs.enumerateRecords(new RecordFilter() {
                public boolean matches(byte[] candidate) {
                    return (candidate[0] == 'D');
                }
            }, null, false);
            // Only exactly one match is accepted; none or several leave recordID at -1 and the
            // fields unchanged.
            if (re.numRecords() == 1) {
                recordID = re.nextRecordId();
            }
            re.destroy();
            if (recordID == -1) return;

            // Set before parsing, so a malformed record still stops further load attempts.
            loaded = true;

            final Tokenizer t = new Tokenizer(rs.getRecord(recordID), '|');
            t.nextString();  // 'D'
            measurement = t.nextInt();
            userOption = t.nextInt();
            trialStartTime = t.nextLong();

        } catch (Exception ignored) {
        } finally {
            try {
                // If opening failed, rs is null and the resulting exception is swallowed here.
                rs.closeRecordStore();
            } catch (Exception ignored) {
            }
        }
    }

    public static void save() {
        // Marks loaded so a later load cannot overwrite the values being saved.
        loaded = true;

        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("Settings", true);
            // With measurement 1, userOption 0 and trialStartTime 5000 this yields "D|1|0|5000".
            final byte buffer[] = new StringBuffer()
                    .append("D|").append(measurement)
                    .append('|').append(userOption)
                    .append('|').append(trialStartTime)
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
