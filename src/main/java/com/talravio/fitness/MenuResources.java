/*
 * Shared Command objects, fonts and arrays for the menu and the calculator screens. MenuCanvas
 * adds selectCommand and exitCommand and matches them by reference in commandAction, so the same
 * instances must be used everywhere. Arrays indexed by menu position must keep the menu order.
 */
package com.talravio.fitness;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

/**
 * Resources for the Menu Items
 *
 * Remember to add the new menu item to the appropriate arrays
 */
public interface MenuResources {
  // commands
  public static final Command backCommand = new Command("Back",
      Command.BACK, 1);

  public static final Command infoCommand = new Command("Info",
      Command.SCREEN, 1);

  public static final Command selectCommand = new Command("Select",
      Command.SCREEN, 1);

  public static final Command exitCommand = new Command("Exit",
      Command.EXIT, 1);


  // Fonts
  public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM,
      Font.STYLE_BOLD,
      Font.SIZE_LARGE);

  /**
   * Sets the menu row height: the larger of its height and tileSize (when the tiles load), plus 1.
   * The number of visible rows is the space left below the title divided by that height.
   */
  public static final Font plainFont = Font.getFont(Font.FACE_SYSTEM,
      Font.STYLE_PLAIN,
      Font.SIZE_MEDIUM);


  /**
   * Same order as the menu. FitCalc.showHelp takes index 8 as the help alert title, so reordering
   * changes that title.
   */
  public final static String[] menuItemNames = {
    "Healthy Weight",
    "Ideal Weight",
    "BMI",
    "Heart Rate",
    "BMR",
    "Cal Required",
    "Body Fat %",
    "Cals Burned",
    "Help"
  };

  /**
   * Holds 8 texts, one per calculator in menu order for indices 0 to 7; Help has no entry.
   */
  public static final String[] menuDescriptions = {
    "Derived from a formula provided by the US Department of Health and " +
    "Human Services.",

    "The Ideal weight for men is based on Devine formula and for women it is " +
    "based on the Robinson formula.",

    "A Body Mass Index between 18.5 and 25 is ideal. People with a BMI " +
    "between 25 and 29.9 are considered overweight and a BMI of greater " +
    "than 30 indicates that a person is Obese.",

    "Your target Heart Rate for excercise should be 60 to 80 percent of the " +
    "maximum your heart rate. According to research date, you should try " +
    "to achieve this 3 to 5 times a week for 30 to 60 minutes.",

    "Your Basal Metabolism Rate, or BMR, is the number of calories you burn " +
    "without any activity in addition to sleeping and eating. It is used to " +
    "calculate your daily calories requirement.",

    "Your Basal Metabolism Rate or BMRForm can be used to determine the " +
    "number of calories that you can burn in a day and maintain the same " +
    "weight.",

    "The YMCA developed this simple formula for calculating Bodyfat " +
    "percentage. For men, less than 15% body fat is considered athletic, " +
    "25 is about average. For women, less than 22% is considered athletic, " +
    "30 is about average.",

    "Calories Burned is dependant on your weight.  The more you weigh, the " +
    "more calories you burn in the specified duration."
  };

  public static final String[] unitSystemNames = {
    "US inches & lbs", "Metric cms & kgs"
  };

  public final static String[] genderNames = {
    "Male", "Female"
  };

  public final static String[] activityNames = {
    "Aerobics", "Bicycling", "Running", "Swimming", "Walking"
  };

  /**
   * Each of the two rows holds one value per activityNames entry, in the same order, so adding an
   * activity means adding a column to both rows.
   */
  public static final int[][] activityFactors = {
    {7, 5, 9, 11, 5},
    {16, 16, 20, 25, 16}
  };

}
