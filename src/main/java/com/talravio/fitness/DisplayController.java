/*
 * Keeps one MIDP Display in static state and routes every screen change through it, so init must
 * run before any other method or the calls on display fail. showMenu and showForm turn an integer
 * id into a freshly built screen, and show switches to it. Before that switch, the form being left
 * is emptied unless the new screen is an alert. error and message put alerts on top of the current
 * screen; message reuses a single shared alert for every call.
 */
package com.talravio.fitness;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.activity.ActivityDailyDatabase;
import com.talravio.fitness.database.journal.JournalDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.forms.DeleteHelper;
import com.talravio.fitness.forms.activity.ActivityEditHelper;
import com.talravio.fitness.forms.activity.ActivitySearchForm;
import com.talravio.fitness.forms.activity.ActivityTotalForm;
import com.talravio.fitness.forms.activity.ActivityTypeForm;
import com.talravio.fitness.forms.assistants.BMIForm;
import com.talravio.fitness.forms.assistants.HealthyAndIdealWeightForm;
import com.talravio.fitness.forms.assistants.HeartRateForm;
import com.talravio.fitness.forms.assistants.MetabolismForm;
import com.talravio.fitness.forms.journal.JournalEditHelper;
import com.talravio.fitness.forms.journal.JournalEntryForm;
import com.talravio.fitness.forms.nutrition.NutritionEditHelper;
import com.talravio.fitness.forms.nutrition.NutritionSearchForm;
import com.talravio.fitness.forms.nutrition.NutritionTotalForm;
import com.talravio.fitness.forms.nutrition.NutritionTypeForm;
import com.talravio.fitness.forms.others.AboutForm;
import com.talravio.fitness.forms.others.DefaultsForm;
import com.talravio.fitness.forms.others.HelpForm;
import com.talravio.fitness.forms.others.UserGoalsForm;
import com.talravio.fitness.forms.others.UserSettingsForm;
import com.talravio.fitness.forms.progress.CaloriesBurnedGraph;
import com.talravio.fitness.forms.progress.CaloriesIntakeGraph;
import com.talravio.fitness.forms.progress.CarbohydratesIntakeGraph;
import com.talravio.fitness.forms.progress.FatsIntakeGraph;
import com.talravio.fitness.forms.progress.ProteinsIntakeGraph;
import com.talravio.fitness.forms.progress.WeightGraph;
import com.talravio.fitness.menu.MenuCanvas;
import com.talravio.fitness.menu.MenusDatabase;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class DisplayController {
    /**
     * The shared info alert, created on the first call to message and then reused by it, so it is
     * null until then.
     */
    public static Alert MESSAGE_ALERT;
    public static int DISPLAY_SLEEP_DELAY = 500;

    /**
     * Set only by init; every other method reads it without a null check.
     */
    private static Display display;

    public static void init(Display d) {
        display = d;
    }

    /**
     * A new MenuCanvas is built on each call from the shared menu table, with menuType picking the
     * menu to show.
     */
    public static void showMenu(int menuType) {
        cleanForms();
        show(new MenuCanvas(MenusDatabase.menus, menuType));
    }

    /**
     * Removes every item from the current screen when it is a Form; canvases and alerts are left
     * as they are.
     */
    private static void cleanForms() {
        Displayable current = display.getCurrent();
        if (current != null && current instanceof Form) {
            // Any failure while emptying the form is swallowed, so leaving a screen never stops
            // the next one from appearing.
            try {
                ((Form) current).deleteAll();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * Each id builds a new screen instance, so no field values carry over from an earlier visit to
     * the same form.
     */
    public static void showForm(int type) {
        cleanForms();
        switch (type) {
            case FitnessConstants.SETTINGS_FORM_ID:
                show(new UserSettingsForm());
                break;
            case FitnessConstants.GOALS_FORM_ID:
                show(new UserGoalsForm());
                break;
            case FitnessConstants.DEFAULTS_FORM_ID:
                show(new DefaultsForm());
                break;
            case FitnessConstants.HELP_FORM_ID:
                show(new HelpForm());
                break;
            case FitnessConstants.ABOUT_FORM_ID:
                show(new AboutForm());
                break;
            case FitnessConstants.NUTRITION_NEW_ENTRY_SEARCH_FORM_ID:
                // The same search form class serves three ids; only the mode constant passed in
                // (entry, edit or browse) differs between them.
                show(new NutritionSearchForm(FitnessConstants.ENTRY_MODE));
                break;
            case FitnessConstants.NUTRITION_EDIT_TYPE_FORM_ID:
                show(new NutritionSearchForm(FitnessConstants.EDIT_MODE));
                break;
            case FitnessConstants.NUTRITION_BROWSE_TYPES_FORM_ID:
                show(new NutritionSearchForm(FitnessConstants.BROWSE_MODE));
                break;
            case FitnessConstants.NUTRITION_NEW_TYPE_FORM_ID:
                show(new NutritionTypeForm(""));
                break;
            case FitnessConstants.NUTRITION_TOTAL_FORM_ID:
                show(new NutritionTotalForm(""));
                break;
            // Edit helpers are run through doIt instead of show, so the screen they bring up, if
            // any, is chosen inside the helper.
            case FitnessConstants.NUTRITION_EDIT_ENTRY_LIST_FORM_ID:
                (new NutritionEditHelper()).doIt();
                break;
            case FitnessConstants.NUTRITION_DELETE_BY_DATE_FORM_ID:
                // One DeleteHelper class covers nutrition, activity and journal; the database
                // instance passed in decides which records it works on.
                show(new DeleteHelper(NutritionDailyDatabase.getInstance(), "Delete By Date", 1));
                break;
            case FitnessConstants.ACTIVITY_NEW_ENTRY_SEARCH_FORM_ID:
                show(new ActivitySearchForm(FitnessConstants.ENTRY_MODE));
                break;
            case FitnessConstants.ACTIVITY_EDIT_TYPE_FORM_ID:
                show(new ActivitySearchForm(FitnessConstants.EDIT_MODE));
                break;
            case FitnessConstants.ACTIVITY_BROWSE_TYPES_FORM_ID:
                show(new ActivitySearchForm(FitnessConstants.BROWSE_MODE));
                break;
            case FitnessConstants.ACTIVITY_NEW_TYPE_FORM_ID:
                show(new ActivityTypeForm(""));
                break;
            case FitnessConstants.ACTIVITY_TOTAL_FORM_ID:
                show(new ActivityTotalForm());
                break;
            case FitnessConstants.ACTIVITY_EDIT_ENTRY_LIST_FORM_ID:
                (new ActivityEditHelper()).doIt();
                break;
            case FitnessConstants.ACTIVITY_DELETE_BY_DATE_FORM_ID:
                show(new DeleteHelper(ActivityDailyDatabase.getInstance(), "Delete By Date", 2));
                break;
            case FitnessConstants.JOURNAL_NEW_ENTRY_FORM_ID:
                show(new JournalEntryForm(FitnessConstants.NEW_MODE));
                break;
            case FitnessConstants.JOURNAL_EDIT_ENTRY_LIST_FORM_ID:
                (new JournalEditHelper()).doIt();
                break;
            case FitnessConstants.JOURNAL_DELETE_BY_DATE_FORM_ID:
                show(new DeleteHelper(JournalDatabase.getInstance(), "Delete By Date", 3));
                break;
            case FitnessConstants.ASSISTANTS_HEALTHY_WEIGHT_FORM_ID:
                show(new HealthyAndIdealWeightForm(HealthyAndIdealWeightForm.TYPE_HEALTHY));
                break;
            case FitnessConstants.ASSISTANTS_IDEAL_WEIGHT_FORM_ID:
                show(new HealthyAndIdealWeightForm(HealthyAndIdealWeightForm.TYPE_IDEAL));
                break;
            case FitnessConstants.ASSISTANTS_BODY_MASS_INDEX_FORM_ID:
                show(new BMIForm());
                break;
            case FitnessConstants.ASSISTANTS_HEART_RATE_FORM_ID:
                show(new HeartRateForm());
                break;
            case FitnessConstants.ASSISTANTS_METABOLISM_FORM_ID:
                show(new MetabolismForm());
                break;
            case FitnessConstants.PROGRESS_WEIGHT_GRAPH_FORM_ID:
                show(new WeightGraph());
                break;
            case FitnessConstants.PROGRESS_CALORIES_INTAKE_GRAPH_FORM_ID:
                show(new CaloriesIntakeGraph());
                break;
            case FitnessConstants.PROGRESS_CALORIES_BURNED_GRAPH_FORM_ID:
                show(new CaloriesBurnedGraph());
                break;
            case FitnessConstants.PROGRESS_PROTEINS_INTAKE_GRAPH_FORM_ID:
                show(new ProteinsIntakeGraph());
                break;
            case FitnessConstants.PROGRESS_CARBOHYDRATES_INTAKE_GRAPH_FORM_ID:            
                show(new CarbohydratesIntakeGraph());
                break;
            case FitnessConstants.PROGRESS_FATS_INTAKE_GRAPH_FORM_ID:
                show(new FatsIntakeGraph());
                break;
            // An unknown id shows nothing new, but cleanForms has already run, so a current Form
            // stays on screen with its items removed.
            default:
                break;
        }
    }

    /**
     * Every switch goes through here, including the screens built by showMenu, showForm, error and
     * message.
     */
    public static void show(Displayable next) {
        // Alerts are drawn over the screen beneath them and MIDP returns to that screen when they
        // close. That screen is therefore left intact so it still has its items afterwards;
        // YesNoAlert gets the same exemption.
        if (!(next instanceof Alert) && !(next instanceof YesNoAlert)) {
            cleanForms();
        }
        display.setCurrent(next);
    }

    /**
     * A new alert is built on each call, so repeated errors do not share any state.
     */
    public static void error(String title, String msg) {
        Alert alert = new Alert(title, msg, null, AlertType.ERROR);
        // FOREVER keeps the error up until the user dismisses it instead of closing after the
        // device's default timeout.
        alert.setTimeout(Alert.FOREVER);
        DisplayController.show(alert);
    }

    public static void message(String title, String msg, CommandListener cmd) {
        // The title and text passed on the first call go to the constructor and are then set again
        // just below, which has no further effect.
        if (MESSAGE_ALERT == null) {
            MESSAGE_ALERT = new Alert(title, msg, null, AlertType.INFO);
            MESSAGE_ALERT.setTimeout(Alert.FOREVER);
        }
        
        // Every call overwrites the title, text and listener. A caller whose message is replaced
        // before it closes no longer receives its commands.
        MESSAGE_ALERT.setTitle(title);
        MESSAGE_ALERT.setString(msg);
        // On an Alert a null listener restores the default behaviour, which dismisses the alert
        // back to the screen beneath.
        MESSAGE_ALERT.setCommandListener(cmd);
        DisplayController.show(MESSAGE_ALERT);
    }
}
