/*
 * Compile-time constants shared across the app: image paths, colors, layout sizes and text.
 * MenuCanvas reads the layout values on every paint, and FitCalc reads the splash settings and
 * help text. Because these are constant variables, using classes compile the values in, so a
 * change here needs those classes rebuilt.
 */
package com.talravio.fitness;

/**
 * Resource Constants for the app
 *
 */
public interface AppConstants {
  public static final boolean isTrialBuild = false;
  public static final boolean debugMode = false;
  public static final boolean demoFlag = false;


  public static final String trialMessage = "This feature is not available in the trial version. Please see www.brightpeak.example for more details.";

  // Versions
  public static final String versionTitle = "FitCalc v2.3";

  /**
   * Drawn in boldFont at the top-left of the menu, 2 pixels in from each edge; that font's height
   * decides where the menu rows start.
   */
  public static final String appName = "FitCalc";

  /**
   * Body of the information alert that FitCalc.showHelp opens, titled with menuItemNames[8]; each
   * "\n\n" pair leaves a blank line between paragraphs.
   */
  public static final String helpText =
          "Use arrow keys to navigate through menu options and press center navigation " +
          "key or softkey to select option.\n\n" +
          "Height values must be provided in inches or centimeters.  Example, 5 feet 8 inches " +
          "is 68 inches.\n\n" +
          "Depending on your screen size, you may have to use the down arrow to display the " +
          "result.\n\n" +
          "For techical support, please write to support@brightpeak.example" + "\n\n" +
          "About\n" +
          "Brightpeak Fitness Calculators Version 2.3 by Brightpeak, www.brightpeak.example\n" +
          "Developed by Jane Doe\n" +
          "Graphics by John Roe\n" +
          "Designed by Alex Smith\n";

  public static final String splashImagePath = "/images/Splash.png";
  public static final boolean enabledFlag = true;
  /**
   * Milliseconds the startup thread sleeps before it replaces the splash with the menu at entry 0.
   */
  public static final int splashDelayMs = 1000;

  // Form stuff
  public static final int whiteColor = 0xffffff;
  public static final int panelColor = 0xffffff;

  public static final String backgroundImagePath = "/images/Background.png";
  /**
   * One sheet of square icons, each tileSize wide, read row by row. With a 60-pixel-wide sheet,
   * tilesPerRow is 3, so icon 4 sits at column 1, row 1 and is drawn from offset (20, 20).
   */
  public static final String menuTilesPath = "/images/MenuTiles.png";

  /**
   * When the sheet loads, this also lifts each menu row to at least 20 pixels (plus 1) and shifts
   * the labels right to x = 22.
   */
  public static final int tileSize = 20;

  public static final int cellHeight = 20;


  public static final int backCommandPriority = 2;
  public static final int selectCommandPriority = 2;

  public static final int menuSpacing = 3;
  public static final int stateReady = 0;
  public static final int stateInitial = 0;

  public static final int highlightColor = 0xff0000;

  /**
   * When not all entries fit, the scroll bar takes this width and the menu area shrinks by it plus
   * 6, which is 13 pixels.
   */
  public static final int scrollBarWidth = 7;
  /**
   * Index of the first entry. Moving up past it wraps to the last entry, moving down past the last
   * wraps back here, and selecting it scrolls the list to the top.
   */
  public static final int defaultIndex = 0;
  public static final int scrollTrackColor = 0x777777;


  // Label Names 
  public static final String heightLabel = "Height: ";
  public static final String weightLabel = "Weight: ";
  public static final String waistLabel = "Waist: ";
  public static final String genderLabel = "Gender: ";
  public static final String ageLabel = "Age: ";
  public static final String unitsLabel = "Units: ";
  public static final String bodyFatLabel = "Body Fat%: ";
  public static final String bmiLabel = "BMI: ";
  public static final String activityLabel = "Activity: ";
  public static final String durationLabel = "Duration(15 Min): ";
  public static final String restingHeartRateLabel = "Resting Heart Rate: ";
  public static final String calorieIntakeLabel = "Calories Intake/Day: ";
  public static final String caloriesBurnedLabel = "Calories Burned/Day: ";
  public static final String measurementLabel = "Measurement: ";
  public static final String bodyMassIndexLabel = "Body Mass Index: ";
  public static final String maxHeartRateLabel = "Maximum Heart Rate: ";
  public static final String targetLowLabel = "Target Low: ";
  public static final String targetHighLabel = "Target High: ";
  public static final String idealWeightLabel = "Ideal Weight: ";
  public static final String weightLowLabel = "Weight Low: ";
  public static final String weightHighLabel = "Weight High: ";
  public static final String sedentaryLabel = "Sedentary: ";
  public static final String lightlyActiveLabel = "Lightly Active: ";
  public static final String moderatelyActiveLabel = "Moderately Active: ";
  public static final String veryActiveLabel = "Very Active: ";
  public static final String extraActiveLabel = "Extra Active: ";
  public static final String searchCriteriaTitle = "Search Criteria";
  public static final String ignoreCaseLabel = "Ignore Case While Searching?";
  public static final String bmrLabel = "Basal Metabalism Rate: ";

  public static final String defaultAgeValue = "65";
  public static final String defaultWeightValue = "170";
  public static final String defaultBodyFatValue = "25";
  public static final String defaultWaistValue = "33";
  public static final String defaultActivityValue = "3";
  public static final String defaultCaloriesValue = "1700";

  public static final String errorTitle = "Error.";
}
