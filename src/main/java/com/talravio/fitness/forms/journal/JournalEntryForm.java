/*
 * Creates or edits a journal entry of date, weight and memo. In edit mode the fields start from
 * the static JournalRecord values; in new mode they start from today and a default weight. Save
 * validates the fields, converts the weight to both pounds and kilograms, and adds or rewrites a
 * "|"-separated record in JournalDatabase. Afterwards it either shows a message with this form as
 * listener, whose dismissal returns here and goes to menu 3, or goes to menu 3 directly.
 */
package com.talravio.fitness.forms.journal;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.journal.JournalRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.ConversionUtils;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public final class JournalEntryForm extends Form implements CommandListener {

	// ===================================================================================
	// Private Data
	// ===================================================================================
	private final DateField dateEditor;
	private final TextField weightField;
	private final TextField memoField;
	/**
	 * Fixed at construction; it picks the title, starting values, where Cancel leads and whether
	 * Save adds or edits.
	 */
	private final int mode;

	public JournalEntryForm(final int modeIn) {
		super("");
		this.mode = modeIn;
		if (modeIn == FitnessConstants.NEW_MODE) {
			setTitle("New Entry");
		} else {
			setTitle("Edit Entry");
		}
		dateEditor = new DateField("Date: ", DateField.DATE);
		// Defaults to the current time, replaced by the stored entry time in edit mode.
		final Date date = new Date();
		if (modeIn == FitnessConstants.EDIT_MODE) {
			date.setTime(JournalRecord.milliSeconds);
		}
		dateEditor.setDate(date);
		// New entries start at 130 in US units or 58 in metric; edits start from the stored weight
		// for the active unit.
		weightField = new TextField("Weight ("
				+FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement]+"): ",
				(modeIn == FitnessConstants.EDIT_MODE) ?
					(""+(DefaultsRecord.measurement == 0
						?JournalRecord.weightUS
						:JournalRecord.weightMetric)) :
					(""+(DefaultsRecord.measurement == 0
						?130
						:58)), 5, TextField.NUMERIC);
		memoField = new TextField("Memo: ",
				(modeIn == FitnessConstants.EDIT_MODE) ?
					JournalRecord.memo :
					"", 255, TextField.ANY);
		append(dateEditor);
		append(weightField);
		append(memoField);
		addCommand(FitnessCommands.CANCEL_COMMAND);
		addCommand(FitnessCommands.SAVE_COMMAND);
		setCommandListener(this);
		// Picks a ticker message from the current time: the remainder is below the array length,
		// so the int cast is a valid index, e.g. 1003 % 4 = 3.
		final Ticker tick =
			new Ticker(FitnessObjects.TICKER_MESSAGES[(int) (System
							.currentTimeMillis() % FitnessObjects.TICKER_MESSAGES.length)]);
		this.setTicker(tick);
	}

	// ===================================================================================
	// Command Interface Methods
	// ===================================================================================
	/**
	 * The command callback. In here we process a couple of button inputs.
	 */
	public void commandAction(final Command c, final Displayable s) {
		// Checked first because the message alert's dismiss command reaches this listener and is
		// not one of the form's own commands.
		if ((s == DisplayController.MESSAGE_ALERT)&&(c == Alert.DISMISS_COMMAND)) {
			DisplayController.showMenu(3);
			return;
		}
		if (c == FitnessCommands.CANCEL_COMMAND) {
			// Edits return to the entry list they came from; new entries go back to menu 3.
			if (mode == FitnessConstants.EDIT_MODE) {
				DisplayController
						.showForm(FitnessConstants.JOURNAL_EDIT_ENTRY_LIST_FORM_ID);
			} else {
				DisplayController.showMenu(3);
			}
		} else if (c == FitnessCommands.SAVE_COMMAND) {
			doSubmit();
		}
	}

	private void doSubmit() {
		// Error text keeps the label up to its colon, so "Memo: " is shown as "Memo".
		final String fieldName = ConversionUtils.getInvalidField(this);
		if (fieldName != null) {
			DisplayController.error(getTitle(),
					"Invalid (or No) value specified for "
							+ fieldName.substring(0, fieldName.indexOf(':')));
			return;
		}
		try {
			final JournalDatabase db =
				JournalDatabase.getInstance();
			int weightLbs = 0, weightKgs = 0;
			int inputWeight = Integer.parseInt(weightField.getString());
			// Both units are stored, whichever one was typed, so either measurement setting can
			// display the entry.
			if (DefaultsRecord.measurement == 0) {
				// US
				weightLbs = inputWeight;
				weightKgs = ConversionUtils.toKGs(weightLbs);
			} else {
				weightKgs = inputWeight;
				weightLbs = ConversionUtils.toLbs(weightKgs);
			}
			if (mode == FitnessConstants.NEW_MODE) {
				// Record layout is date in milliseconds, pounds, kilograms and memo, joined by
				// "|".
				db.addRecord((""+dateEditor.getDate().getTime()+"|"+weightLbs
						+"|"+weightKgs+"|"+memoField.getString()).getBytes());
				deleteAll();
				if (DefaultsRecord.userOption == 0) {
					DisplayController.message("Talravio Fitness v2.7 [Trial]",
						"You have added a new Entry to the Journal database.  "
						+"Select Journal, Edit Entry to modify or Progress, Weight to view a graph.", this);
				} else {
					DisplayController.showMenu(3);
				}
			} else {
				// Rewrites the record whose ID was loaded into JournalRecord before this form
				// opened.
				db.editRecord(JournalRecord.recordID,
						(""+dateEditor.getDate().getTime()+"|"+weightLbs
								+"|"+weightKgs+"|"+memoField.getString()).getBytes());
				deleteAll();
				if (DefaultsRecord.userOption == 0) {
					DisplayController.message("Talravio Fitness v2.7 [Trial]",
							"You have edited a Journal Entry. "
							+"Select Progress, Weight to view a graph.", this);
				} else {
					DisplayController.showMenu(3);
				}
			}
		} catch (Exception e) {
			// Any failure while converting or writing is reported in an error alert.
			DisplayController.show(new Alert("Talravio Fitness v2.7 [Trial]",
					"Error while updating database.\nMessage: " + e.toString(),
					null, AlertType.ERROR));
		}
	}
}
