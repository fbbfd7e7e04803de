package com.talravio.fitness.menu;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.FitnessMIDlet;
import com.talravio.fitness.FitnessObjects;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

///////////////////////////////////////////////////////////////////////////////
/**
The MenuCanvas is Talravio Fitness' base menu system. It draws the title of
the current menu, its items (with optional icons from a tile image) and a
scroller when not all items fit on the screen.
<br/>
The elements of a menu's actionIDs array are either valid indices into the
menus array, or negative values. Negative values mean that we're not going
to another menu; instead, the selected item takes us to a form.
*/
public final class MenuCanvas extends Canvas implements CommandListener {
    ///////////////////////////////////////////////////////////////////////////
    /**
    Associated menus
    */
    private final Menu[] menus;

    /**
    Current menu we're drawing right now
    */
    private Menu currentMenu;

    /**
    Current menu index part
    */
    private int currentMenuIndex = 0;

    /**
    Reference to loaded canvas background Image
    */
    private Image backgroundImage;

    /**
    Double buffer if needed
    */
    private Image graphicsBuffer;

    /**
    If we have double buffering graphcis
    */
    private Graphics doubleBuffer;

    /**
    Image with tiles on it
    */
    private Image tiles;

    /**
    How many tiles columns?
    */
    private int tilesColumns;

    /**
    Simple reentrance protection for the keyXxx() code
    */
    private boolean processingKeyAction;

    /**
    When some of the items don't fit, only part of the items should be 
    displayed. To keep track of the displayed range we introduce
    two guys to keep track of how far we displaying
    */
    private int startOfDisplayedItems, endOfDisplayedItems;

    ///////////////////////////////////////////////////////////////////////////
    /**
    @param associatedMenus lists all the menus that this LCDUI contains
    @param beginIndx index of the starting menu
    */
    public MenuCanvas(Menu[] associatedMenus, int beginIndx) {
        super();
        menus = associatedMenus;
        currentMenuIndex = beginIndx;

        //////////////////////////////////////////////////////////////////
        // STEP 1
        // Set up our own buffer if the canvas isn't double buffered
        // and load the menu tiles
        if (!isDoubleBuffered()) {
            // Without platform double buffering, paint draws into this off-screen image and copies
            // it to the screen at the end.
            graphicsBuffer = Image.createImage(getWidth(), getHeight());
            doubleBuffer = graphicsBuffer.getGraphics();
        }
        try {
            tiles = Image.createImage(FitnessConstants.MENU_ICONS_IMAGE_FILE);
            // Tiles are 20 pixels square. If loading fails, tiles stays null and items are drawn
            // without icons or icon spacing.
            tilesColumns = tiles.getWidth()/FitnessConstants.MENU_ICON_WIDTH;
        }catch(Exception e){
        }

        //////////////////////////////////////////////////////////////////
        // STEP 2
        // Load the background image
        try {
            // If loading fails, the background stays null and paint shows only the white fill.
            backgroundImage = Image.createImage(FitnessConstants.BACKGROUND_IMAGE_PATH);
        }catch(Exception e){
        }

        //////////////////////////////////////////////////////////////////
        // STEP 3
        // Put up the starting menu and its commands
        currentMenu = menus[currentMenuIndex];
        addCommand(FitnessCommands.SELECT_COMMAND);
        addCommand(FitnessCommands.EXIT_COMMAND);
        setCommandListener(this);
        // Needs currentMenu set first, because it chooses between EXIT and BACK for that menu.
        resetMenu();
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
    Method for drawing menus
    @param g is the java.microedition.lcdui Graphics context
    */
    public void paint(Graphics g) {
        //////////////////////////////////////////////////////////////
        // STEP 1
        // Figure out whether we have double buffering or we need to
        // use our own
        Graphics originalGraphics = g;
        if (!isDoubleBuffered()) {
            g = doubleBuffer;
        }
        // reset any translation inherited from the caller, and the clip that our own buffer keeps
        // from the last paint
        g.translate(0-g.getTranslateX(),0-g.getTranslateY());
        g.setClip(0,0,getWidth(),getHeight());
        System.out.println("Translated back to original zero zero");

        //////////////////////////////////////////////////////////////
        // STEP 2
        // Fill out the background
        g.setColor(0x00FFFFFF);
        g.fillRect(0-g.getTranslateX(),0-g.getTranslateY(),getWidth(),getHeight());

        //////////////////////////////////////////////////////////////
        // STEP 3
        // Paint the background
        if (backgroundImage != null) {
            g.drawImage(backgroundImage,
                0, 0, Graphics.LEFT|Graphics.TOP);
        }

        //////////////////////////////////////////////////////////////
        // STEP 4
        // Paint the title
        g.setColor(0); // black
        g.setFont(FitnessObjects.MENU_TITLE_FONT);
        g.drawString(currentMenu.title,
            2, 2,
            Graphics.LEFT|Graphics.TOP);

        //////////////////////////////////////////////////////////////
        // STEP 5
        // Step over the title
        int titleSeparatorW = 3;
        // For example, a title font 16 pixels high puts the items at 2+16+3+3 = 24.
        int startDrawingAt =
            2 +
            FitnessObjects.MENU_TITLE_FONT.getHeight() +
            titleSeparatorW +
            titleSeparatorW;

        //////////////////////////////////////////////////////////////
        // STEP 6
        // Compute the size of the screen
        int heightLeft = getHeight() - startDrawingAt;
        int widthLeft  = getWidth() - 2;

        //////////////////////////////////////////////////////////////
        // STEP 7
        // Move the origin below the title, 2 pixels from the left edge
        g.translate(2, startDrawingAt);

        //////////////////////////////////////////////////////////////
        // STEP 8
        // Figure out if we have a scroller.
        // If yes, reduce the available width and paint the scroller.

        // Menu item height
        int menuItemTextH = FitnessObjects.MENU_TEXT_FONT.getHeight();

        // This guy keeps the horizontal space taken by the icon
        int imgSz = 0;

        if (tiles != null) {
            // Rows are at least 20 pixels high so that the 20x20 icons fit.
            if (menuItemTextH<FitnessConstants.MENU_ICON_HEIGHT) {
                // for spacing purposes adjust the
                // label height to the icon size
                menuItemTextH = FitnessConstants.MENU_ICON_HEIGHT;
            }
            // 1-pixel separators around the 20x20 icons
            imgSz = FitnessConstants.MENU_ICON_WIDTH + 2;
        }
        // Height of the individual menu item
        int menuItemH = menuItemTextH + 1;

        // how many menu items do we have ...
        int visibleItemsCnt = heightLeft/menuItemH;
        int allItemsCnt = currentMenu.labels.length;

        // The scroller appears only when items outnumber rows. For example, heightLeft 200 and
        // menuItemH 21 give 9 rows, so the 10-item main menu gets one.
        if (visibleItemsCnt < allItemsCnt) {
            /**
            <pre>
            -------
            |-----|
            |-----|
            |-----|
            |-----|
            -------
            </pre>
            */
            /////////////////////////////////
            // Scroll bar
            //
            final int scrollerWidth = 5;
            int scrollerX = widthLeft - scrollerWidth - 2;

            g.setColor(FitnessConstants.MENU_INDICATOR_FILL_COLOR);
            g.fillRect(
                scrollerX - 1, 0,
                scrollerWidth + 1, heightLeft);
            g.setColor(0);
            g.drawRect(
                scrollerX - 2, 0,
                scrollerWidth + 2, heightLeft);

            // menu increments
            for (int i=1; i<=allItemsCnt; i++) {
                // Multiplying before dividing keeps integer precision. With heightLeft 200 and 10
                // items, a tick is drawn every 20 pixels.
                g.drawLine(
                    scrollerX - 2, i*heightLeft/allItemsCnt,
                    widthLeft - 2, i*heightLeft/allItemsCnt);
            }

            // index going down the menu items selected
            g.setColor(FitnessConstants.MENU_SELECTION_COLOR);
            // The red marker fills the selected item's slot, inset from the tick lines.
            g.fillRect(
                scrollerX, 
                currentMenu.selectedIndex*heightLeft/allItemsCnt + 2,
                scrollerWidth - 1,
                heightLeft/allItemsCnt - 3);

            ///////////////////////////////////////////////////////
            // yes, we have a scroll bar. re-definte widthLeft
            // so that we don't paint over the scroller letters
            widthLeft = scrollerX - 6;
        }

        // The clip keeps item text out of the scroller area, using the translated origin.
        g.setClip(0,0,widthLeft,heightLeft);

        //////////////////////////////////////////////////////////////
        // STEP 9 
        // Draw the menu items
        String[] menuLabels = currentMenu.labels;
        g.setColor(0x0); // black
        g.setFont(FitnessObjects.MENU_TEXT_FONT);

        int menuItemY = 0;
        int menuItemX = 0;
        int leadingPixels = 2;

        //////////////////////////////////////////
        // are we trying to display something
        // that won't display?
        if (currentMenu.labels.length<visibleItemsCnt) {
            // With fewer items than rows, the loop below only draws the existing items.
            visibleItemsCnt = currentMenu.labels.length;
        }

        // Work out which range of items is displayed
        boolean justStarted =
            startOfDisplayedItems==-1 &&
            endOfDisplayedItems==-1;
        // Both bounds at -1 mark a menu just set by resetMenu, so the first paint shows the top
        // rows.
        if (justStarted) {
            startOfDisplayedItems = 0;
            endOfDisplayedItems = visibleItemsCnt - 1;
        }
        int menufromHere = startOfDisplayedItems;
        // Selecting the first or last item, which wrapping in up() and down() can do in one step,
        // repositions the window completely. Other moves shift it just far enough to show the
        // selected item, one row for one up or down step.
        if (currentMenu.selectedIndex==0) {
            // Reposition menus to reflect the top of the list
            menufromHere = startOfDisplayedItems = 0;
            endOfDisplayedItems = visibleItemsCnt - 1;
        }else if (currentMenu.selectedIndex == allItemsCnt - 1) {
            // reposition menu to reflect bottom of the list
            menufromHere = 
                startOfDisplayedItems = currentMenu.selectedIndex - visibleItemsCnt + 1;
            endOfDisplayedItems = currentMenu.selectedIndex;
        }else if (currentMenu.selectedIndex>endOfDisplayedItems) {
            // we have to shift my menu items down to the selected one
            menufromHere += currentMenu.selectedIndex - endOfDisplayedItems;
            // move the end and the starting index as far
            startOfDisplayedItems = menufromHere;
            endOfDisplayedItems = currentMenu.selectedIndex;
        }else if (currentMenu.selectedIndex<startOfDisplayedItems) {
            // As above, but up
            menufromHere = currentMenu.selectedIndex;
            // move the end and the starting index as far
            endOfDisplayedItems -= startOfDisplayedItems - menufromHere;
            startOfDisplayedItems = menufromHere;
        }
        
        for (int i=0;i<visibleItemsCnt;i++) {
            // The highlight box is 20 pixels high and starts after the icon column.
            if (menufromHere+i==currentMenu.selectedIndex) {
                g.setColor(FitnessConstants.MENU_SELECTION_COLOR);
                g.drawRect(
                    menuItemX + imgSz,
                    menuItemY, 
                    widthLeft - imgSz - 1,
                    20);
                g.setColor(0);
            }

            ////////////////////////////////////
            // draw the icon
            int[] tileIndexes = currentMenu.tileIndexes;
            if (tileIndexes!=null && tiles!=null) {
                // clip to the icon area
                g.setClip(menuItemX,menuItemY,FitnessConstants.MENU_ICON_WIDTH,FitnessConstants.MENU_ICON_HEIGHT);

                // calculate the clipping top-left corner
                int shiftTileY = (tileIndexes[menufromHere+i]/tilesColumns)*FitnessConstants.MENU_ICON_HEIGHT;
                int shiftTileX = (tileIndexes[menufromHere+i]%tilesColumns)*FitnessConstants.MENU_ICON_WIDTH;

                // Fit the desired tile(s) in
                g.drawImage(
                    tiles,
                    menuItemX - shiftTileX,
                    menuItemY - shiftTileY,
                    Graphics.LEFT|Graphics.TOP);

                // Restore the clip that keeps the text out of the scroller
                g.setClip(0,0,widthLeft,heightLeft);
            }

            ////////////////////////////////////
            // draw the text
            g.drawString(
                menuLabels[menufromHere+i],
                menuItemX + imgSz + leadingPixels,
                menuItemY + leadingPixels,
                Graphics.LEFT|Graphics.TOP);

            // Advance the text line
            menuItemY += menuItemH;
        }
        if (!isDoubleBuffered()) {
            // Copies the finished off-screen frame to the real screen in one draw.
            originalGraphics.drawImage(
                graphicsBuffer, 0, 0, Graphics.LEFT|Graphics.TOP);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
    The most common part that needs to be done any time when we switch between menus
    or a menu is first constructed
    */
    private void resetMenu() {
        // -1 in both bounds tells the next paint to recompute the displayed range from the top.
        startOfDisplayedItems = -1;
        endOfDisplayedItems = -1;
        // generate appropriate commands
        removeCommand(FitnessCommands.EXIT_COMMAND);
        removeCommand(FitnessCommands.BACK_COMMAND);
        // A menu that is its own parent is the root and gets Exit; every other menu gets Back.
        if (currentMenu.parentMenuIndex==currentMenuIndex) {
            addCommand(FitnessCommands.EXIT_COMMAND);
        }else {
            addCommand(FitnessCommands.BACK_COMMAND);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
    Data from the CommandListener interface
    */
    public void commandAction(Command command, Displayable disp) {
        // Actual command interpretation
        if (command==FitnessCommands.BACK_COMMAND) {
            doBack();
        }else if (command==FitnessCommands.SELECT_COMMAND) {
            doSelect();
        }else if (command==FitnessCommands.EXIT_COMMAND) {
            FitnessMIDlet.exit();
        }

        // refresh after any command
        repaint();
    }

    /////////////////////////////////////////////////////////////////////////////
    private void doSelect() {
        int selectedIndex = currentMenu.selectedIndex;
        int selectedAction = currentMenu.actionIDs[selectedIndex];
        // Negative action IDs are form IDs; non-negative ones are indices into menus.
        if (selectedAction<0) {
            // we selected a form
            DisplayController.showForm(selectedAction);
        }else {
            // we selected another menu
            currentMenuIndex = selectedAction;
            currentMenu = menus[currentMenuIndex];
            // generate appropriate commands
            resetMenu();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    private void doBack() {
        // At the root the parent is the menu itself, so going back stays on it.
        currentMenuIndex = currentMenu.parentMenuIndex;
        currentMenu = menus[currentMenuIndex];
        // generate appropriate commands
        resetMenu();
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
    Called by the Canvas when a key is repeated
    */
    public void keyRepeated(int keyCode) { 
        processKeyAction(keyCode);
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
    Called by the Canvas when a key is pressed
    */
    public void keyPressed(int keyCode) { 
        processKeyAction(keyCode);
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
    Called by the Canvas when a key is released
    */
    public void keyReleased(int keyCode) { 
        /* nothing */
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
    Interpret the key pressed
    */
    public void processKeyAction(int keyPressed) {
        /////////////////////////////////////////////
        // Guard against reentrance from
        // two simultaneously called key functions
        if (processingKeyAction) { return; }
        // This flag must be cleared on every return path, or all later keys are ignored.
        processingKeyAction = true;

        ///////////////////////////////////////////////////////////
        // Attempt to handle numeric keys first
        // MIDP gameAction does not handle numeric keys
        boolean handledNumericKey = false;
        if (keyPressed==Canvas.KEY_NUM0) {
            // Key 0 picks the tenth item, matching the "0." label, only when the menu has at least
            // ten items.
            if (9<currentMenu.labels.length) {
                currentMenu.selectedIndex = 9;
                handledNumericKey = true;
            }
        }else if (keyPressed>=Canvas.KEY_NUM1 && keyPressed<=Canvas.KEY_NUM9) {
            // KEY_NUM0 to KEY_NUM9 are consecutive codes, so keys 1 to 9 give indices 0 to 8.
            int tentativeSelectedIndex = keyPressed - Canvas.KEY_NUM0 - 1;
            if (tentativeSelectedIndex<currentMenu.labels.length) {
                currentMenu.selectedIndex = tentativeSelectedIndex;
                handledNumericKey = true;
            }
        }
        if (handledNumericKey) {
            repaint();
            // a numeric key selects its item right away
            try {
                // Exceptions are swallowed so that the reentrance flag below is still cleared.
                doSelect();
            }catch(Exception e){
            }
            processingKeyAction = false;
            return;
        }
        
        // Maps device-specific keys such as arrows or a joystick to the standard directions.
        int gameAction = super.getGameAction(keyPressed);

        if (gameAction==Canvas.DOWN) {
            currentMenu.down();
        }else if (gameAction==Canvas.UP) {
            currentMenu.up();
        }else if (gameAction==Canvas.LEFT) {
            doBack();
        }else if (gameAction==Canvas.RIGHT ||
         gameAction==Canvas.FIRE) {
            doSelect();
        }
        // made one of the motions, repaint
        repaint();

        // as always, need to service repaints
        serviceRepaints();

        processingKeyAction = false;
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
    Sets the current menu index
    */
    public void setCurrentMenuIndex(int currentMenuIndex) {
        // Only the index changes; currentMenu and the commands stay as they are.
        this.currentMenuIndex = currentMenuIndex;
    }
}
