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

/**
 * Static-only holder of the MIDlet's Display. init must run before any show, message or error
 * call, since each of them calls display.
 */
public final class DisplayController {
    /**
     * Created once and reused, so each message call overwrites the title, text and listener of the
     * alert shown before it.
     */
    public static Alert MESSAGE_ALERT;
    public static int DISPLAY_SLEEP_DELAY = 500;

    private static Display display;

    public static void init(Display d) {
        display = d;
    }

    public static void showMenu(int menuType) {
        cleanForms();
        show(new MenuCanvas(MenusDatabase.menus, menuType));
    }

    /**
     * Empties the current Form before another screen replaces it. getCurrent is null before the
     * first setCurrent, and any failure in deleteAll is swallowed so navigation still goes on.
     */
    private static void cleanForms() {
        Displayable current = display.getCurrent();
        if (current != null && current instanceof Form) {
            try {
                ((Form) current).deleteAll();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * Codes are grouped by hundreds: -1xx nutrition, -2xx activity, -3xx journal, -4xx graphs,
     * -5xx assistants and -6xx settings.
     */
    public static void showForm(int type) {
        // This runs before the switch, so an unknown code still empties a current Form while
        // leaving it on screen.
        cleanForms();
        switch (type) {
            case -601:
                show(new UserSettingsForm());
                break;
            case -602:
                show(new UserGoalsForm());
                break;
            case -603:
                DisplayController.show(new DefaultsForm());
                break;
            case -604:
                show(new HelpForm());
                break;
            case -605:
                show(new AboutForm());
                break;
            case -101:
                show(new NutritionSearchForm(10));
                break;
            case -105:
                show(new NutritionSearchForm(30));
                break;
            case -106:
                show(new NutritionSearchForm(20));
                break;
            case -104:
                show(new NutritionTypeForm(""));
                break;
            case -107:
                show(new NutritionTotalForm(""));
                break;
            // The edit helpers are not passed to show here; doIt is left to put up its own screen.
            case -102:
                (new NutritionEditHelper()).doIt();
                break;
            case -103:
                show(new DeleteHelper(NutritionDailyDatabase.getInstance(), "Delete By Date", 1));
                break;
            case -201:
                show(new ActivitySearchForm(10));
                break;
            case -205:
                show(new ActivitySearchForm(30));
                break;
            case -206:
                show(new ActivitySearchForm(20));
                break;
            case -204:
                show(new ActivityTypeForm(""));
                break;
            case -207:
                show(new ActivityTotalForm());
                break;
            case -202:
                (new ActivityEditHelper()).doIt();
                break;
            case -203:
                show(new DeleteHelper(ActivityDailyDatabase.getInstance(), "Delete By Date", 2));
                break;
            case -301:
                show(new JournalEntryForm(40));
                break;
            case -302:
                (new JournalEditHelper()).doIt();
                break;
            case -303:
                show(new DeleteHelper(JournalDatabase.getInstance(), "Delete By Date", 3));
                break;
            case -501:
                show(new HealthyAndIdealWeightForm(10));
                break;
            case -502:
                show(new HealthyAndIdealWeightForm(20));
                break;
            case -503:
                show(new BMIForm());
                break;
            case -504:
                show(new HeartRateForm());
                break;
            case -505:
                show(new MetabolismForm());
                break;
            case -402:
                show(new WeightGraph());
                break;
            case -404:
                show(new CaloriesIntakeGraph());
                break;
            case -405:
                show(new CaloriesBurnedGraph());
                break;
            case -406:
                show(new ProteinsIntakeGraph());
                break;
            case -407:            
                show(new CarbohydratesIntakeGraph());
                break;
            case -408:
                show(new FatsIntakeGraph());
                break;
            default:
                break;
        }
    }

    public static void show(Displayable next) {
        // Alerts skip the cleanup because the screen beneath them stays current and is shown again
        // once the alert is dismissed. Clearing it would bring the user back to an empty form.
        if (!(next instanceof Alert) && !(next instanceof YesNoAlert)) {
            cleanForms();
        }
        display.setCurrent(next);
    }

    public static void error(String title, String msg) {
        Alert alert = new Alert(title, msg, null, AlertType.ERROR);
        // FOREVER keeps the alert up until the user dismisses it.
        alert.setTimeout(Alert.FOREVER);
        DisplayController.show(alert);
    }

    public static void message(String title, String msg, CommandListener cmd) {
        if (MESSAGE_ALERT == null) {
            MESSAGE_ALERT = new Alert(title, msg, null, AlertType.INFO);
            MESSAGE_ALERT.setTimeout(Alert.FOREVER);
        }
        
        MESSAGE_ALERT.setTitle(title);
        MESSAGE_ALERT.setString(msg);
        // The listener replaces any previous one. A null listener means the alert uses its default
        // dismiss command.
        MESSAGE_ALERT.setCommandListener(cmd);
        DisplayController.show(MESSAGE_ALERT);
    }
}
