package com.talravio.fitness;

import com.talravio.fitness.screens.HeartRateScreen;
import com.talravio.fitness.screens.IdealWeightScreen;
import com.talravio.fitness.screens.WeightRangeScreen;
import com.talravio.fitness.screens.CaloriesScreen;
import com.talravio.fitness.screens.CalorieNeedsScreen;
import com.talravio.fitness.screens.BmiScreen;
import com.talravio.fitness.screens.BmrScreen;
import com.talravio.fitness.screens.BodyFatScreen;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Main class for the Fitness Calculator App
 */
public final class FitCalc extends MIDlet {

  private static Display display;
  /**
   * Set in the constructor. Screens reach the running MIDlet through this field, so it is null
   * until the MIDlet has been constructed.
   */
  public static FitCalc app;

  public FitCalc() {
    display = Display.getDisplay(this);
    app = this;
  }

  public void startApp() {
    SplashCanvas splashCanvas = new SplashCanvas(AppConstants.splashImagePath,
            AppConstants.whiteColor);

    display.setCurrent(splashCanvas);

    // A thread of its own waits splashDelayMs (1000 ms) so the splash stays current before the
    // menu replaces it, while startApp returns and the splash is painted. An interruption only
    // shortens the wait.
    new Thread() {
      public void run() {
        try {
          Thread.sleep(AppConstants.splashDelayMs);
        } catch (Exception e) {
        }

        // MIDP calls startApp again on every resume after pauseApp, so each resume replays the
        // splash and reopens the menu on the first item.
        app.showMenu(0);
      }
    }.start();
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    // Ends the MIDlet. exit() goes through here.
    notifyDestroyed();
  }

  public static void exit() {
    app.destroyApp(false);
  }

  /**
   * Displays the main menu
   *
   * @param index Value passed on to the menu canvas
   */
  public void showMenu(int index) {
    // A fresh MenuCanvas is built on each call, so its scroll state starts over every time.
    display.setCurrent(new MenuCanvas(index));
  }

  /**
   * Displays the healthy weight form
   */
  public void showHealthyWeightForm() {
    display.setCurrent(new WeightRangeScreen());
  }

  /**
   * Displays the ideal weight form
   */
  public void showIdealWeightForm() {
    display.setCurrent(new IdealWeightScreen());
  }

  /**
   * Displays the Body Mass Index form
   */
  public void showBmiForm() {
    display.setCurrent(new BmiScreen());
  }

  /**
   * Displays the heart rate form
   */
  public void showHeartRateForm() {
    display.setCurrent(new HeartRateScreen());
  }

  /**
   * Displays the Basal Metabolism Rate form
   */
  public void showBmrForm() {
    display.setCurrent(new BmrScreen());
  }

  /**
   * Displays the daily Calorie Requirement form
   */
  public void showCalorieRequirementForm() {
    display.setCurrent(new CalorieNeedsScreen());
  }

  /**
   * Displays the Body Fat percentage form
   */
  public void showBodyFatForm() {
    display.setCurrent(new BodyFatScreen());
  }

  /**
   * Displays the calories burned form
   */
  public void showCaloriesBurnedForm() {
    display.setCurrent(new CaloriesScreen());
  }

  public void showHelp() {
    // Index 8 of menuItemNames is "Help", which is used as the alert title.
    showAlert(MenuResources.menuItemNames[8], AppConstants.helpText);
  }

  public void showAlert(String title, String body) {
    // An Alert passed alone to setCurrent returns to the previously current Displayable when
    // dismissed, so Help and the other alerts go back to the screen that opened them.
    display.setCurrent(new Alert(title, body, null, AlertType.INFO));
  }

  public void show(Displayable d) {
    display.setCurrent(d);
  }
}
