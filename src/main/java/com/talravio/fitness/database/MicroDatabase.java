package com.talravio.fitness.database;

import com.talravio.fitness.util.IntVector;
import com.talravio.fitness.util.StringVector;

import javax.microedition.rms.RecordStore;

/**
 * <TT>MicroDatabase</TT> wraps a record store
 *
 */

public abstract class MicroDatabase {
    /**
     * Wraps one RecordStore opened in the constructor. recordIDs, displayNames and found hold the
     * last search's result and are shared by all callers.
     */
    protected final String recordStoreName;
    protected RecordStore recordStore;

    /**
     * Used internally to hold all matching record IDs; allows retrieval of a
     * particular record later.
     */
    public final IntVector recordIDs = new IntVector();
    /**
     * Used to hold list of display names for each search
     */
    public final StringVector displayNames = new StringVector();
    /**
     * Size of vector populated by last search.
     */
    public int found = 0;


/**
 * Constructs a recordStore with the given name
 *
 * @param recordStoreName Name of the record store
 */
    public MicroDatabase(String recordStoreName) {
        this.recordStoreName = recordStoreName;

        try {
            // Created if missing. If opening fails, recordStore stays null, so later calls throw
            // and close() does nothing.
            recordStore = RecordStore.openRecordStore(recordStoreName, true);
        }
        catch (Exception e) {
        }
    }

    /**
     * Adds a record to the record store and returns its record ID.
     */
    public final int addRecord(byte record[]) throws Exception {
        int id = -1;

        try {
            // Returns the new record ID. Exceptions pass to the caller unchanged.
            id = recordStore.addRecord(record, 0, record.length);
        }
        catch (Exception e) {
            throw (e);
        }
        return id;
    }

    /**
     * Edits the entry record in the record store<br>
     */
    public final void editRecord(int recordID, byte record[]) throws Exception {
        try {
            recordStore.setRecord(recordID, record, 0, record.length);
        }
        catch (Exception e) {
            throw (e);
        }
    }

    /**
     * Deletes the entry record in the record store<br>
     */
    public final void deleteRecord(int recordID) throws Exception {
        try {
            recordStore.deleteRecord(recordID);
        }
        catch (Exception e) {
            throw (e);
        }
    }

    /**
     * Returns the raw bytes of the record, or null if it cannot be read.
     */
    public final byte[] getRawRecord(int recordID) {
        byte b[] = null;
        try {
            // Returns null on any failure, including an invalid ID.
            b = recordStore.getRecord(recordID);
        }
        catch (Exception e) {
        }
        return b;
    }

    /**
     * Returns the record ID at the given vector index.
     */
    public final int recordID(int index) {
        // index is a position in the last search result, not a record ID.
        return recordIDs.intAt(index);
    }

    /**
     * Returns displayName at vector index.
     */
    public final String displayName(int index) {
        return displayNames.elementAt(index);
    }

    /**
     * Closes the open record store connection
     */
    public final void close() {
        // The field is not cleared, so the store is not reopened after close.
        if (recordStore != null) {
            try {
                recordStore.closeRecordStore();
            }
            catch (Exception e) {
            }
        }
    }

}
