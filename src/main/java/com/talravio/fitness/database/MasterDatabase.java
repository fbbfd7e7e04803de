package com.talravio.fitness.database;

import com.talravio.fitness.util.Tokenizer;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;

/**
 * <TT>MasterDatabase</TT> holds master records searchable by display name
 *
 */

public abstract class MasterDatabase extends MicroDatabase {

/**
 * Constructs a master database with the given name
 *
 * @param recordStoreName Name of the record store
 */
    public MasterDatabase(String recordStoreName) {
        super(recordStoreName);
    }

    /**
     * Searches the database and stores the resulting record indices
     * in a vector<p>
     * Deal with <TT>displayName</TT> only
     */
    public final void search(final byte findStrBytes[], final boolean forBrowsing) {
        // A record's display name is the text before its first '|'. With no matches, found is 0
        // and the vectors keep their previous contents.
        found = 0;
        Tokenizer tok = new Tokenizer('|');
        try {
            RecordEnumeration e = recordStore.enumerateRecords(new RecordFilter() {
                public boolean matches(byte bytes[]) {
                    if (!forBrowsing) {

                    }
                    return compareBytes(findStrBytes, bytes) == 0;
                }
            }, null, false);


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

            for (int i = 0; i < found; i++) {
                tok.setLine(recordStore.getRecord(recordID(i)));
                // The first '|' field is the display name.
                displayNames.addElement(tok.nextString());
            }
            e.destroy();
            e = null;
        }
        catch (Exception ex) {
            found = 0;
        }
    }

    /**
     * <I>Compares the search key with the display name of a record and returns:<br>
     * 0 if they match<br>
     * non-zero otherwise</I>
     */
    public static int compareBytes(byte a[], byte n[]) {
        // Case-insensitive. A key shorter than 2 characters is compared as a prefix: "a" matches
        // "apple|…", and an empty key matches every record. Longer keys match anywhere: "pl"
        // matches "apple". A record without '|' throws, which leaves found at 0.
        String key = new String(a).toLowerCase();
        String record = new String(n).toLowerCase();
        String display = record.substring(0, record.indexOf("|"));
        int alen, nlen;

        if (key.length() < 2) {

            alen = key.length();
            nlen = display.length();

            if (alen < nlen) {
                display = display.substring(0, alen);
            }
            else if (nlen < alen) {
                key = key.substring(0, nlen);
            }
            return key.compareTo(display);
        }

        if (display.indexOf(key) >= 0) {
            return 0;             // match returns 0
        }
        return 1;
    }

}
