package com.talravio.fitness.forms.activity;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.MasterDatabase;
import com.talravio.fitness.database.activity.ActivityMasterDatabase;
import com.talravio.fitness.forms.SearchForm;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

/**
 * Activity search. Mode 10 starts a new entry, mode 30 edits a type, and any other mode browses.
 */
public final class ActivitySearchForm extends SearchForm {
    public ActivitySearchForm(int mode) {
        super(mode, 2);
        if (mode == 10) {
            this.setTitle("New Entry");
        } else if (mode == 30) {
            this.setTitle("Edit Type");
        } else {
            this.setTitle("Browse");
        }
    }

    protected void doSearch() {
        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();

        byte[] searchItem = itemField.getString().getBytes();

        try {
            db.search(searchItem, (mode == 20 || mode == 30));
        } catch(Exception e) {}

        // With no match, browse mode only informs the user. The other modes offer to create the
        // item, answered through yes() or no().
        if (db.found <= 0) {
            if (mode == 20) {
                Alert alert = new Alert(getTitle(), "No entries found", null, AlertType.INFO);
                DisplayController.show(alert);
            } else {
                // add an alert to create a new Item
                YesNoAlert yna = new YesNoAlert("Talravio Fitness v2.3", "Item \"" + itemField.getString() + "\" not found. Do you want to add it to Nutrition database?", this);
                DisplayController.show(yna);
            }
        } else {
            // The list is built once and reused; later searches only clear and refill it.
            if (matchingItemsList == null) {
                matchingItemsList = new List("", List.IMPLICIT);

                if (mode == 10) {
                    matchingItemsList.setTitle("New Entry");
                } else if (mode == 30) {
                    matchingItemsList.setTitle("Edit Type");
                } else {
                    matchingItemsList.setTitle("Browse");
                }

                matchingItemsList.addCommand(FitnessCommands.SELECT_COMMAND);
                matchingItemsList.addCommand(FitnessCommands.BACK_COMMAND);
                // Delete is offered only when editing types.
                if (mode == 30) matchingItemsList.addCommand(FitnessCommands.DELETE_COMMAND);

                matchingItemsList.setCommandListener(this);
            } else if (matchingItemsList.size() > 0) {
                matchingItemsList.deleteAll();
            }

            // populate the list
            int n = db.displayNames.size();
            String item = null;
            int index = -1;
            
            for(int i = 0; i < n; i++) {
                item = db.displayName(i);
                // in browse mode, remember the index of the first exact match
                if (mode == 20 &&
                        index == -1 &&
                        MasterDatabase.compareBytes(item.getBytes(), searchItem) == 0)
                    index = i;
                
                matchingItemsList.append(item, null);
                item = null;
            }

            if (mode == 20) {
                if (index == -1) index = 0; // default to the first item
                
                try {
                    // Index + 7 is selected before the match itself. When that row does not exist,
                    // the call throws and is ignored.
                    matchingItemsList.setSelectedIndex(index + 7, true);
                } catch (Exception e){}

                matchingItemsList.setSelectedIndex(index, true);
            }
            
            // show the matching items list
            DisplayController.show(matchingItemsList);

            item = null;
        }
    }

    // called from SearchForm on valid selection
    public void doItemSelection(int index) {
        // reclaim some memory while moving
        if (matchingItemsList != null) {matchingItemsList.deleteAll();}

        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();
        // fetch fills the static ActivityMasterRecord fields that the next form reads.
        db.fetch(db.recordID(index));

        if (mode == 10) {
            // Mode 10 opens the entry form in mode 40, which creates a new entry.
            DisplayController.show(new ActivityEntryForm(40));
        } else if (mode == 30) {
            DisplayController.show(new ActivityTypeForm(false));
        } else {
            DisplayController.show(new ActivityTypeForm(true));
        }
    }

    public void doDelete(int index) {
        ActivityMasterDatabase db = ActivityMasterDatabase.getInstance();

        int id = db.recordID(index);
        try {
            // The record is deleted first. The list, recordIDs and displayNames then drop the same
            // index so their positions stay aligned. If the delete throws, none of them change.
            db.deleteRecord(id);
            matchingItemsList.delete(index);
            db.recordIDs.removeIntAt(index);
            db.displayNames.removeElementAt(index);
            if (matchingItemsList.size() <= 0) {
                // return to the menu once the list is empty
                DisplayController.showMenu(backMenu);
            }
        } catch (Exception e) {}
    }

    // called when user answers "yes" to "Do you want to create...."
    public void yes() {
        // add a new type to the activity DB with that name
        DisplayController.show(new ActivityTypeForm(itemField.getString(), true));
    }

    public void no() {
        // Returns to this search form so the search can be changed.
        DisplayController.show(this);
    }
}
