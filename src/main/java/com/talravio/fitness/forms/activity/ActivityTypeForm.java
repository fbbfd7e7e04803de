/*
 * Creates, edits or shows one activity type whose values live in the static fields of
 * ActivityMasterRecord, which the caller fills before opening the form and which doSubmit writes
 * back. init picks display, new or edit mode from the constructor flag and from whether
 * ActivityMasterRecord.recordID is -1, then builds read-only text or editable fields to match.
 * Saving validates the fields and looks for a type whose description equals the typed one,
 * ignoring case. On a match it asks through a YesNoAlert, and Yes re-enters doSubmit with the
 * check skipped. The record is stored as description, calories per pound, calories per kilogram
 * and unit joined by '|', added when the ID is -1 and edited otherwise.
 */
package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.FitnessMIDlet;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.database.activity.ActivityMasterRecord;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class ActivityTypeForm
		extends Form implements CommandListener
{
    /**
     * Typed as Item because display mode fills them with StringItems and the other modes with
     * TextField and ChoiceGroup; doSubmit casts them to the editable kinds and is reached only
     * through Save or the Yes answer, which display mode never offers.
     */
    private Item descriptionField, unitTypeField, caloriesPerLBs, caloriesPerKGs;
    private boolean gotoEntryForm = false;
    /**
     * mode chooses where Cancel goes and which message follows a save; preset is the index in
     * FitnessMIDlet.ACTIVITY_UNITS of the stored unit, left at 0 when none matches, and is used
     * when the choice group reports no selection.
     */
    private int mode, preset;
    // The record that Edit Type opened, or -1 for a new type.
    private int editedRecordID = -1;

    /**
     * Creates a form for a new type, pre-filled with the given description.
     * @param activityName description of the new type
     */
    public ActivityTypeForm(String activityName)
    {
	this(activityName, false);
    }

    /**
     * Creates a form for a new type, pre-filled with the given description.
     * @param activityName description of the new type
     * @param gotoEntryForm whether to open the activity entry form after saving
     */
    public ActivityTypeForm(String activityName, boolean gotoEntryForm)
    {
	super("");
	this.gotoEntryForm = gotoEntryForm;
	// Resets the shared record to a new one: ID -1 makes init choose New mode, both calorie values
	// start at 1 and the unit at the first entry of FitnessMIDlet.ACTIVITY_UNITS.
	ActivityMasterRecord.set(-1, activityName, 1, 1, FitnessMIDlet.ACTIVITY_UNITS[0]);
	init(false);
    }

    /**
     * Uses whatever ActivityMasterRecord already holds: true shows it read-only, false opens it
     * for editing, or as a new type when its recordID is -1.
     */
    public ActivityTypeForm(boolean userDisplayOnly)
    {
	super("");
	init(userDisplayOnly);
    }

    private void init(boolean displayOnly)
    {
	if (displayOnly)
	{
	    setTitle("Display");
	    mode = FitnessConstants.BROWSE_MODE;
	}
	else if (ActivityMasterRecord.recordID == -1)
	{
	    setTitle("New Type");
	    mode = FitnessConstants.NEW_MODE;
	}
	else
	{
	    setTitle("Edit Type");
	    mode = FitnessConstants.EDIT_MODE;
	    // Kept apart from ActivityMasterRecord.recordID because a duplicate found in doSubmit
	    // replaces that field; each save that runs the check restores it from here, so answering
	    // No and saving again still targets this record.
	    editedRecordID = ActivityMasterRecord.recordID;
	}

	if (displayOnly == false)
	{
	    descriptionField = new TextField("Description: ", ActivityMasterRecord.description, 30, TextField.ANY);
	    
	    unitTypeField = new ChoiceGroup("Units: ", ChoiceGroup.POPUP, FitnessMIDlet.ACTIVITY_UNITS, null);
	    
	    // Selects the popup entry equal to the stored unit; if none is equal, preset stays 0 and
	    // the popup keeps its default selection.
	    for (int i = 0; i < FitnessMIDlet.ACTIVITY_UNITS.length; ++i)
	    {
		if (ActivityMasterRecord.unit.equals(FitnessMIDlet.ACTIVITY_UNITS[i]))
		{
		    preset = i;
		    ((ChoiceGroup) unitTypeField).setSelectedIndex(i, true);
		    break;
		}
	    }
	    
	    // Editable fields hold the stored integers as they are, limited to five digits.
	    caloriesPerLBs = new TextField("Cals/10lbs/Duration: ", Integer.toString(ActivityMasterRecord.caloriesPerLBs), 5, TextField.NUMERIC);
	    caloriesPerKGs = new TextField("Cals/10kgs/Duration: ", Integer.toString(ActivityMasterRecord.caloriesPerKGs), 5, TextField.NUMERIC);
	}
	else
	{
	    descriptionField = new StringItem("Description: ", ActivityMasterRecord.description);
	    unitTypeField = new StringItem("Units: ", ActivityMasterRecord.unit);
	    // Display mode reads the stored integer as tenths, so 123 shows as "12.3" and 7 as "0.7".
	    caloriesPerLBs = new StringItem("Cals/lb/Duration: ", ActivityMasterRecord.caloriesPerLBs / 10 + "." + ActivityMasterRecord.caloriesPerLBs % 10);
	    caloriesPerKGs = new StringItem("Cals/kg/Duration: ", ActivityMasterRecord.caloriesPerKGs / 10 + "." + ActivityMasterRecord.caloriesPerKGs % 10);
	}
	
	append(descriptionField);
	append(unitTypeField);
	append(caloriesPerLBs);
	append(caloriesPerKGs);
	
	addCommand(FitnessCommands.CANCEL_COMMAND);
	
	// Display mode offers adding an activity in place of saving, and commandAction's final branch
	// handles that command.
	if (displayOnly)
	    addCommand(FitnessCommands.ADD_ACTIVITY_COMMAND);
	else
	    addCommand(FitnessCommands.SAVE_COMMAND);
	
	setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d)
    {
	// Dismissing the shared message alert returns to menu 2 instead of falling through to the form
	// commands below.
	if (d == DisplayController.MESSAGE_ALERT && c == Alert.DISMISS_COMMAND)
	{
	    DisplayController.showMenu(2);
	    return;
	}
	
	if (c == FitnessCommands.CANCEL_COMMAND)
	{
	    // if the entry that the user clicked was part of a search result
	    if (mode != FitnessConstants.NEW_MODE)
		DisplayController.show(new ActivitySearchForm(mode));
	    else
		DisplayController.showMenu(2);
	}
	else if (c == FitnessCommands.SAVE_COMMAND)
	    doSubmit(false);
	else if (c == FitnessCommands.YES_COMMAND)
	    doSubmit(true);
	else if (c == FitnessCommands.NO_COMMAND)
	{
	    // No in the overwrite prompt brings back this form with its typed values intact, so the
	    // description can be changed.
	    DisplayController.show(this);
	}
	else
	    doAddActivity();
    }

    private void doAddActivity()
    {
	DisplayController.show(new ActivityEntryForm(FitnessConstants.NEW_MODE));
    }

    private void doSubmit(boolean forceSave)
    {
	String fieldLabel = ConversionUtils.getInvalidField(this);
	if (fieldLabel != null)
	{
	    // The label is cut at its first ':', so "Cals/10lbs/Duration: " is reported as
	    // "Cals/10lbs/Duration"; every label built in init contains a colon.
	    DisplayController.error(getTitle(), "Invalid (or No) value specified for " + fieldLabel.substring(0, fieldLabel.indexOf(':')));
	    return;
	}

	String d;
	ActivityMasterDatabase rdb = ActivityMasterDatabase.getInstance();
	if (!forceSave)
	{
	    // a new type gets a new record and an edited type keeps its own, unless a duplicate is found
	    ActivityMasterRecord.recordID = editedRecordID;
	    d = ((TextField) descriptionField).getString();
	    rdb.search(d.getBytes(), false);
	    // Only a result whose display name equals d ignoring case counts as a duplicate; match
	    // reaches rdb.found when none does.
	    int match = 0;
	    while (match < rdb.found && !rdb.displayName(match).equalsIgnoreCase(d))
		match++;
	    // Validate that there is no duplicate entry: a name equal to the typed one, ignoring case
	    if (match < rdb.found)
	    {
		// Remember the existing record so that an overwrite edits it.
		ActivityMasterRecord.recordID = rdb.recordID(match);

		// Editing a type without changing its name finds its own record here, so that save also
		// passes through this prompt; Yes re-enters doSubmit with forceSave true, which skips the
		// search and keeps the record ID set above.
		DisplayController.show(new YesNoAlert("Activity Type",
				"Entry \"" + d + "\" already exists. Over write?", this));
		return;
	    }
	}
	
	try
	{
	    // -1 means no entry is selected, and then the unit found in init is written back.
	    int selected = ((ChoiceGroup) unitTypeField).getSelectedIndex();
	    if (selected == -1)
		selected = preset;

	    ActivityMasterRecord.description = ((TextField) descriptionField).getString();
	    // A value that will not parse throws here and ends in the error alert below.
	    ActivityMasterRecord.caloriesPerLBs = Integer.parseInt(((TextField) caloriesPerLBs).getString());
	    ActivityMasterRecord.caloriesPerKGs = Integer.parseInt(((TextField) caloriesPerKGs).getString());
	    ActivityMasterRecord.unit = ((ChoiceGroup) unitTypeField).getString(selected);
	    
	    // For description Walk, 45, 99 and unit U the stored bytes are "Walk|45|99|U".
	    byte[] data = (ActivityMasterRecord.description + '|' + ActivityMasterRecord.caloriesPerLBs + '|' + ActivityMasterRecord.caloriesPerKGs + '|' + ActivityMasterRecord.unit).getBytes();
	    
	    // An ID of -1 means New mode with no duplicate chosen, so the ID returned by addRecord is
	    // kept in the shared record; any other ID, including a duplicate's, is overwritten in
	    // place.
	    if (ActivityMasterRecord.recordID == -1)
		ActivityMasterRecord.recordID = ActivityMasterDatabase.getInstance().addRecord(data);
	    else
		rdb.editRecord(ActivityMasterRecord.recordID, data);
	    
	    if (gotoEntryForm)
	    {
		deleteAll();
		DisplayController.show(new ActivityEntryForm(FitnessConstants.FROM_BROWSE));
	    }
	    else
	    {
		deleteAll();
		// userOption 0 shows the new- or edit-type message with this form as its listener, and its
		// dismissal reaches menu 2 through commandAction.
		if (DefaultsRecord.userOption == 0)
		    DisplayController.message("Talravio Fitness v2.7 [Trial]", 
			    mode == FitnessConstants.NEW_MODE ? FitnessConstants.MESSAGE_ACTIVITY_NEW_TYPE : FitnessConstants.MESSAGE_ACTIVITY_EDIT_TYPE
				    , this);
		else
		    DisplayController.showMenu(2);
	    }
	}
	catch (Exception e)
	{
	    // Any failure, in any mode, is reported under the title "New Type" with the exception's
	    // text.
	    DisplayController.show(new Alert("New Type", "Error while updating database.\nMessage: " + e.toString(), null, AlertType.ERROR));
	}
    }
}
