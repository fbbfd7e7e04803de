/*
 * Searches the shared nutrition master database by the typed item name, shows the matches in a
 * list, and routes the chosen item by mode. In entry mode the item opens a new NutritionEntryForm;
 * in edit and browse modes it opens NutritionTypeForm. When nothing matches outside browse mode, a
 * yes/no prompt offers to add the item, and the answer comes back through yes() or no(). The list
 * index matches the database's recordIDs and displayNames, which doDelete keeps aligned.
 */
package com.talravio.fitness.forms.nutrition;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.forms.SearchForm;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

public final class NutritionSearchForm extends SearchForm 
{

	public NutritionSearchForm(int mode) {
		super(mode, 1);
		
		if(mode == FitnessConstants.ENTRY_MODE)
			setTitle("New Entry");
		else if (mode == FitnessConstants.EDIT_MODE)
			setTitle("Edit Type");
		else
			setTitle("Browse");
	}

	/**
	 * Executes a search using {@link SearchForm#itemField}.
	 * <p>
	 * Results are shown in {@link SearchForm#matchingItemsList}.
	 */
	public void doSearch() {
			    	
    	NutritionMasterDatabase database = NutritionMasterDatabase.getInstance();
		byte[] targetDescription = itemField.getString().getBytes();
		// Browse and edit modes pass true for the substring flag. Entry mode passes false.
		boolean substr = (mode == FitnessConstants.BROWSE_MODE
				|| mode == FitnessConstants.EDIT_MODE);
		try 
		{
			// If the search throws, the failure is ignored and found is read as it stands.
			database.search(targetDescription, substr);
		} catch (Exception e) 
		{
			
		}
		
				
		System.out.println("search found ="+ database.found);
		if (database.found <= 0) 
		{
			if (mode == FitnessConstants.BROWSE_MODE)
				DisplayController.show(new Alert(getTitle(), "No entries found", null, AlertType.INFO));
			else {
				// This form is the prompt's handler, so the answer arrives through yes() or no().
				DisplayController.show(new YesNoAlert("Stridewise v2.7 [Trial]", "Item \"" + itemField.getString() + "\" not found. Do you want to add it to Nutrition database?", this));
	    		
			}
			return;
		}

		List l;
		// The result list is built once with its title and commands and then reused. Later
		// searches clear its items and refill it.
		if (matchingItemsList == null) {
		
			matchingItemsList = l = new List("", List.IMPLICIT);
			if(mode == FitnessConstants.ENTRY_MODE)
				matchingItemsList.setTitle("New Entry");
			else if(mode == FitnessConstants.EDIT_MODE)
				matchingItemsList.setTitle("Edit Type");
			else
				matchingItemsList.setTitle("Browse");
			
			System.out.println("Searched for more than one entries");
			
			matchingItemsList.addCommand(FitnessCommands.SELECT_COMMAND);
			matchingItemsList.addCommand(FitnessCommands.BACK_COMMAND);
			if(mode == FitnessConstants.EDIT_MODE)
				matchingItemsList.addCommand(FitnessCommands.DELETE_COMMAND);
			matchingItemsList.setCommandListener(this);
		} else {
			l = matchingItemsList;
			if (l.size() > 0)
				l.deleteAll();
		}
		
		int size = database.displayNames.size();
		int selected_index =-1;
		for (int i = 0; i < size; i++) 
		{

			String name = database.displayName(i);
			// In browse mode, the first name equal to the typed text becomes the selection. If
			// none is equal, the first item is selected.
			if(mode == FitnessConstants.BROWSE_MODE &&
					selected_index == -1 &&
					name.equals(itemField.getString())
					)
			{
				selected_index = i;
			}
			l.append(name, null);
		}

		if(mode == FitnessConstants.BROWSE_MODE)
		{
			if (selected_index == -1)
				selected_index = 0;
			try{
			// This first selects the item seven further down. If that index is past the end, the
			// exception is ignored, and the next line selects the match itself.
			this.matchingItemsList.setSelectedIndex(selected_index+7, true);
			}catch(Exception e)
			{
				
			}
			this.matchingItemsList.setSelectedIndex(selected_index, true);
		}
		
		DisplayController.show(l);

	}
	
	/**
	 * Called when an item in the result list is selected.
	 * 
	 * @param cind index in {@link #matchingItemsList} of selected item.
	 */
	public void doItemSelection(int cind) 
	{
		if(matchingItemsList != null)
			matchingItemsList.deleteAll();
		NutritionMasterDatabase database = NutritionMasterDatabase.getInstance();
		// The master record is fetched before any form opens, because both forms read the loaded
		// record.
		database.fetch(database.recordID(cind));
		if(mode == FitnessConstants.ENTRY_MODE)
			DisplayController.show(new NutritionEntryForm(FitnessConstants.NEW_MODE));
		else if(mode == FitnessConstants.EDIT_MODE) 
			DisplayController.show(new NutritionTypeForm(
					false));
		else
			DisplayController.show(new NutritionTypeForm(
					true));
	}
    
    public void doDelete(int index)
    {
    	NutritionMasterDatabase database = NutritionMasterDatabase.getInstance();
		int recId = database.recordID(index);
		try 
		{
			// As in the entry list, the store delete runs first. A failure skips the removals, so
			// the list and the parallel database lists stay the same length.
			database.deleteRecord(recId);
			matchingItemsList.delete(index);
			database.recordIDs.removeIntAt(index);
			database.displayNames.removeElementAt(index);

			if (matchingItemsList.size() <= 0) {
				DisplayController.showMenu(
						this.backMenu);
			}
		} 
		catch (Exception e) 
		{
		}
    }
    
    public void yes()
	{
		// Opens NutritionTypeForm with the unmatched search text and true.
		DisplayController.show(new NutritionTypeForm(itemField.getString(), true));
	}
	
	public void no()
	{
		DisplayController.show(this);
	}
}
