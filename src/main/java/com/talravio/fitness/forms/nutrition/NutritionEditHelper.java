/*
 * Lists saved daily nutrition entries for editing or deleting. It works on the shared
 * NutritionDailyDatabase instance, whose recordIDs and displayNames lists run parallel to the
 * on-screen items, so a list index selects the same entry in all three. Selecting an entry loads
 * the daily record and its linked master record, then opens NutritionEntryForm in edit mode, which
 * reads those loaded values.
 */
package com.talravio.fitness.forms.nutrition;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.forms.EditHelper;
import com.talravio.fitness.util.StringVector;

public final class NutritionEditHelper extends EditHelper
{
	public NutritionEditHelper() 
	{
        super("Edit Entry", 
        		1);
	}

	public StringVector enumerate() 
    {
    	NutritionDailyDatabase database = NutritionDailyDatabase.getInstance();
		database.enumerate(-1,-1,false);
		// Returns null instead of an empty vector when the enumeration found nothing.
		return (database.found > 0) ?
			database.displayNames :
			null;
    }
    
    public void doDelete(int index)
    {
    	NutritionDailyDatabase database = NutritionDailyDatabase.getInstance();
		// The ID is read before any list is changed, while the index still matches the record.
		int recId = database.recordID(index);
		try 
		{
			// The store delete comes first, so if it throws, the catch skips the list removals and
			// the on-screen list and both parallel lists stay unchanged.
			database.deleteRecord(recId);
			itemsList.delete(index);
			database.recordIDs.removeIntAt(index);
			database.displayNames.removeElementAt(index);

			// Once the last item is gone, the empty list is left for the back menu.
			if (itemsList.size() <= 0) {
				DisplayController.showMenu(
						this.backMenu);
			}
		} 
		catch (Exception e) 
		{
		}
    }
    
    public void doSelect(int index)
    {
    	// we have to edit the entry in form
    	NutritionDailyDatabase database = NutritionDailyDatabase.getInstance();
    	int recId = database.recordID(index);

    	System.out.println("Selected ! Sam 1" + index);
    	database.fetch(recId);
    	
    	System.out.println("Selected ! Sam 2" + recId);
    	NutritionMasterDatabase ref_database = NutritionMasterDatabase.getInstance();
    	
    	// The master record to load is taken from the daily record that fetch(recId) has just
    	// loaded, so the two fetches must run in this order.
    	ref_database.fetch(NutritionDailyRecord.referenceRecordID);
    	System.out.println("Selected ! Sam 3");
    	DisplayController.show(new NutritionEntryForm(FitnessConstants.EDIT_MODE));
    }
}
