/*
 * Holds one menu's title, per-item labels, icon tile indexes and action IDs, and its parent menu
 * index, plus a selection that up() and down() move with wraparound.
 */
package com.talravio.fitness.menu;

///////////////////////////////////////////////////////////////////////////////
/**
The class that encapsulates the information about the menu
*/
public final class Menu {
    ///////////////////////////////////////////////////////////////////////////
    public final String title;
    /**
     * The length of labels fixes the item count, and tileIndexes and actionIDs are indexed by the
     * same item position.
     */
    public final String[] labels;
    public final int[] tileIndexes;
    public final int[] actionIDs;
    public final int parentMenuIndex;
    /**
    Currently selected menu item
    */ 
    public int selectedIndex;

    ///////////////////////////////////////////////////////////////////////////
    public Menu(String title,
    	String[] labels,
    	int[] tileIndexes,
    	int[] actionIDs,
    	int  parentMenuIndex) {
    	
    	this.title = title;
    	this.labels = labels;
    	this.tileIndexes = tileIndexes;
    	this.actionIDs = actionIDs;
    	this.parentMenuIndex = parentMenuIndex;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public void up() {
        // Moving up from the first item wraps to the last: with 7 labels, 0 becomes 6.
        selectedIndex--;
        if (selectedIndex<0) {
            selectedIndex = labels.length - 1;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public void down() {
        // Moving down past the last item wraps back to 0.
        selectedIndex++;
        if (selectedIndex>labels.length-1) {
            selectedIndex = 0;
        }
    }
}
