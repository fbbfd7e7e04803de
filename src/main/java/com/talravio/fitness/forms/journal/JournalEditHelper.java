/*
 * Adapts journal entries to EditHelper: enumerate loads the entries and returns their display
 * names, or null when there are none, doDelete removes one, and doSelect opens it in
 * JournalEntryForm in edit mode.
 */
package com.talravio.fitness.forms.journal;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.forms.EditHelper;
import com.talravio.fitness.util.StringVector;

public final class JournalEditHelper extends EditHelper {
	public JournalEditHelper() {
		super("Edit Entry", 3);
	}

	public StringVector enumerate() {
		final JournalDatabase db = JournalDatabase.getInstance();
		db.enumerate(-1L, -1L, false);
		if (db.found <= 0) {
			return null;
		} else {
			return db.displayNames;
		}
	}

	public void doDelete(int selectedItem) {
		final JournalDatabase db = JournalDatabase.getInstance();
		// The ID is looked up before anything is removed; the list, recordIDs and displayNames
		// share positions, so all three drop the same index, and a failed delete leaves them
		// unchanged.
		final int recordID = db.recordID(selectedItem);
		try {
			db.deleteRecord(recordID);
			itemsList.delete(selectedItem);
			db.recordIDs.removeIntAt(selectedItem);
			db.displayNames.removeElementAt(selectedItem);
			if (itemsList.size() <= 0) {
				DisplayController.showMenu(backMenu);
			}
		} catch (Exception e) {
		}
	}

	public void doSelect(int selected) {
		final JournalDatabase db = JournalDatabase.getInstance();
		final int id = db.recordID(selected);
		db.fetch(id);
		DisplayController
				.show(new JournalEntryForm(FitnessConstants.EDIT_MODE));
	}
}
