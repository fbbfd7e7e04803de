package com.talravio.fitness;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu drawn on a canvas with icon tiles and a scroll bar.
 */
public final class MenuCanvas extends Canvas implements CommandListener {

  private static final String[] menuLabels = new String[]{
    "1. Healthy Wt", "2. Ideal Wt", "3. BMI", "4. Heart Rate",
    "5. BMR", "6. Cal Required", "7. Body Fat %", "8. Cals Burned",
    "9. Help"
  };
  // Maps different category indices to icons.
  private static final int[] menuIndices = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};

  private int selectedIndex;

  // Tells how the menu is scrolled based on the height of the screen.
  private int firstVisibleIndex;
  private int lastVisibleIndex;

  private Image backgroundImage;

  private Image bufferImage;
  private Graphics bufferGraphics;

  private Image tilesImage;
  private int tilesPerRow;

  public MenuCanvas(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    // -1 in both makes the first paint work out the visible range.
    firstVisibleIndex = -1;
    lastVisibleIndex = -1;
    // Without platform double buffering, paint draws into this off-screen image, sized at
    // construction, and copies it to the screen in one step.
    if (!isDoubleBuffered()) {
      bufferImage = Image.createImage(getWidth(), getHeight());
      bufferGraphics = bufferImage.getGraphics();
    }

    try {
      tilesImage = Image.createImage(AppConstants.menuTilesPath);
      // If the image cannot be loaded, tilesImage stays null and paint draws no icons, with text
      // starting at x = 0.
      tilesPerRow = tilesImage.getWidth() / AppConstants.tileSize;
    } catch (Exception e) {
    }

    try {
      backgroundImage = Image.createImage(AppConstants.backgroundImagePath);
    } catch (Exception e) {
    }

    addCommand(MenuResources.selectCommand);
    addCommand(MenuResources.exitCommand);
    setCommandListener(this);
  }

  public void paint(Graphics screenGraphics) {
    Graphics g = screenGraphics;
    if (!isDoubleBuffered()) {
      g = bufferGraphics;
      // The buffer keeps the origin and the clip of the last paint.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, getWidth(), getHeight());
    }
    int margin = 2;
    int y = 0;

    g.setColor(AppConstants.panelColor);
    g.fillRect(0, 0, getWidth(), getHeight());

    if (backgroundImage != null) {
      g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    g.setColor(0x000000);
    g.setFont(MenuResources.boldFont);
    g.drawString(AppConstants.appName, margin, margin,
        Graphics.TOP | Graphics.LEFT);

    y = margin + MenuResources.boldFont.getHeight();
    y += AppConstants.menuSpacing + AppConstants.menuSpacing;

    int h = getHeight() - y;
    int w = getWidth() - margin;

    // Moves the origin below the title, so all menu coordinates below are relative to 0, 0.
    g.translate(margin, y);
    y = 0;

    int fontHeight = MenuResources.plainFont.getHeight();

    int x = 0;
    if (tilesImage != null) {
      x = AppConstants.tileSize + 2;
      // Rows must be at least one tile tall so icons do not overlap. The increment below adds a 1
      // px gap between rows.
      if (fontHeight < AppConstants.tileSize) {
        fontHeight = AppConstants.tileSize;
      }
    }

    fontHeight++;

    // Example: h = 200 and 21 px rows give 9 visible rows, which fits all nine items without a
    // scroll bar.
    int maxScreenEntries = h / fontHeight;

    int totalEntries = menuLabels.length;
    int arrowWidth = AppConstants.scrollBarWidth;

    // The scroll bar is drawn only when not every item fits.
    if (maxScreenEntries < totalEntries) {
      // Draw scroll bar.
      g.setColor(AppConstants.scrollTrackColor);

      // Track.
      g.fillRect(w - arrowWidth - 1, y, arrowWidth - 1, h);
      g.setColor(0x000000);

      // Outline of track.
      g.drawRect(w - arrowWidth - 2, y, arrowWidth, h);

      // Dividers line inside track.
      for (int i = 1; i <= totalEntries; i++) {
        // Line i sits at h * i / totalEntries, so i == totalEntries lands on the bottom edge.
        g.drawLine(w - arrowWidth - 2, (h * i) / totalEntries, w - 2,
            (h * i) / totalEntries);
      }

      // Slider rectangle.
      g.setColor(AppConstants.highlightColor);
      // The slider top is proportional to the selection. With h = 150, 9 items and selectedIndex
      // 4, it starts at 2 + 600 / 9 = 68.
      g.fillRect(w - arrowWidth, 2 + (selectedIndex * h) / totalEntries,
          arrowWidth - 3,
          (h / totalEntries) - 3);
      w -= (arrowWidth + 6);
    }

    // Clip the portion of screen reserved for drawing the menu.
    g.setClip(0, 0, w, h);

    g.setColor(0x000000);
    g.setFont(MenuResources.plainFont);

    // Caps the row count at the item count so the draw loop never indexes past menuLabels.
    if (menuLabels.length < maxScreenEntries) {
      maxScreenEntries = menuLabels.length;
    }

    if (firstVisibleIndex == -1 && lastVisibleIndex == -1) {
      firstVisibleIndex = 0;
      lastVisibleIndex = maxScreenEntries - 1;
    }

    int firstItem = firstVisibleIndex;

    // In the following conditions we recalculate the first and last visible items
    // to be displayed on the screen from the menu.

// first condition: This is the first menu item (first / home item)
    if (selectedIndex == AppConstants.defaultIndex) {
      firstVisibleIndex = AppConstants.defaultIndex;
      firstItem = AppConstants.defaultIndex;
      lastVisibleIndex = maxScreenEntries - 1;
    }
// second condition: This is the last menu item in th list
    else if (selectedIndex == totalEntries - 1) {
      // With 9 items and 5 rows, selecting item 8 shows items 4 through 8.
      firstVisibleIndex = selectedIndex - maxScreenEntries + 1;
      firstItem = firstVisibleIndex;
      lastVisibleIndex = selectedIndex;
    }
// third condition: the selection moved below the last visible item
    else if (selectedIndex > lastVisibleIndex) {
      firstItem = firstItem + (selectedIndex - lastVisibleIndex);

      // Move the first and last visible indices as far, because we moved down
      // to display the portion that included the selected element.

      firstVisibleIndex = firstItem;
      lastVisibleIndex = selectedIndex;
    }
// fourth condition: the selection moved above the first visible item
    else if (selectedIndex < firstVisibleIndex) {
      firstItem = selectedIndex;

      // Move the first and last visible indices as far, because we moved up to
      // display the portion that included the selected element.

      lastVisibleIndex -= firstVisibleIndex - firstItem;
      firstVisibleIndex = firstItem;
    }

    int labelY = 2;
    for (int i = 0; i < maxScreenEntries; i++) {
      if ((firstItem + i) == selectedIndex) {
        // Draw Border around menu item
        g.setColor(AppConstants.highlightColor);
        g.drawRect(x, y, (w - 1) - x, AppConstants.cellHeight);
        g.setColor(0x000000);
      }

      // Draw the tile image for the item.
      if (tilesImage != null) {
        // Clips to one tile cell. The whole sheet is drawn shifted so only the wanted icon shows
        // through.
        g.setClip(0, y, AppConstants.tileSize, AppConstants.tileSize);

        // Calculate the offset based on the index or selected menu item

        int tileIndexY = (menuIndices[firstItem + i]
            / tilesPerRow) * AppConstants.tileSize;
        // Example: icon 4 with 3 tiles per row is column 1, row 1, so the sheet shifts by 20 px in
        // each direction.
        int tileIndexX = (menuIndices[firstItem + i]
            % tilesPerRow) * AppConstants.tileSize;

        g.drawImage(tilesImage, -tileIndexX, y - tileIndexY,
            Graphics.TOP | Graphics.LEFT);

        // Reset the clip window to the menu area.
        g.setClip(0, 0, w, h);
      }

      g.drawString(menuLabels[firstItem + i], x + 2, y + labelY,
          Graphics.TOP | Graphics.LEFT);
      y += fontHeight;
    }

    if (!isDoubleBuffered()) {
      // Copies the finished frame to the screen graphics in a single draw.
      screenGraphics.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command == MenuResources.selectCommand) {
      activateSelected();
    } else if (command == MenuResources.exitCommand) {
      FitCalc.exit();
    }

    repaint();
  }

  private void activateSelected() {
    // Case numbers follow the menuLabels order. Any other index does nothing.
    switch (selectedIndex) {
      case 0:
        // "Healthy Weight"
        FitCalc.app.showHealthyWeightForm();
        break;

      case 1:
        // "Ideal Weight"
        FitCalc.app.showIdealWeightForm();
        break;

      case 2:
        // "BMI"
        FitCalc.app.showBmiForm();
        break;

      case 3:
        // "Heart Rate"
        FitCalc.app.showHeartRateForm();
        break;

      case 4:
        // "BMR"
        FitCalc.app.showBmrForm();
        break;

      case 5:
        // "Cal Required"
        FitCalc.app.showCalorieRequirementForm();
        break;

      case 6:
        // "Body Fat %"
        FitCalc.app.showBodyFatForm();
        break;

      case 7:
        // "Cals Burned"
        FitCalc.app.showCaloriesBurnedForm();
        break;

      case 8:
        // "Help"
        FitCalc.app.showHelp();
        break;
    }
  }

  /**
   * Holding a navigation key keeps moving the selection.
   */
  public void keyRepeated(int keyCode) {
    handleKey(keyCode);
  }

  public void keyPressed(int keyCode) {
    handleKey(keyCode);
  }

  public void keyReleased(int keyCode) {
    // Do nothing.
  }

  public void handleKey(int keyCode) {
    int gameAction;

    // KEY_NUM1 to KEY_NUM9 are consecutive codes, so key 1 selects index 0 and key 9 selects index
    // 8. A digit opens its item immediately.
    if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
      int index = keyCode - Canvas.KEY_NUM0 - 1;

      if (index < menuLabels.length) {
        selectedIndex = index;
        // Repaints the new selection before the item's screen replaces this canvas.
        repaint();
        activateSelected();
        return;
      }
    }

    // Digits without a menu item, and all other keys, fall through to game actions. RIGHT
    // activates just like FIRE.
    gameAction = super.getGameAction(keyCode);

    if (gameAction == Canvas.DOWN) {
      moveDown();
    } else if (gameAction == Canvas.UP) {
      moveUp();
    } else if (gameAction == Canvas.FIRE || gameAction == Canvas.RIGHT) {
      activateSelected();
    }

    repaint();
  }

  public void moveUp() {
    selectedIndex--;

    // Moving up from the first item wraps to the last.
    if (selectedIndex < AppConstants.defaultIndex) {
      selectedIndex = menuLabels.length - 1;
    }
  }

  public void moveDown() {
    selectedIndex++;

    // Moving down from the last item wraps to the first.
    if (selectedIndex >= menuLabels.length) {
      selectedIndex = AppConstants.defaultIndex;
    }
  }
}
