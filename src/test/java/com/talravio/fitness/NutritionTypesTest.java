/*
 * Exercises the food types under the Nutrition menu on one MIDlet start shared by all tests. The
 * search helper opens a Nutrition submenu item with typed text and hands back the List of matches.
 * Results are checked on screen and through NutritionMasterDatabase: search fills found and
 * recordID, and fetch fills NutritionMasterRecord's static fields. Nutrient amounts typed with a
 * decimal are stored as whole tenths, and servings on daily entries are stored the same way.
 */
package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import com.talravio.fitness.custom.YesNoAlert;
import com.talravio.fitness.database.nutrition.NutritionDailyDatabase;
import com.talravio.fitness.database.nutrition.NutritionDailyRecord;
import com.talravio.fitness.database.nutrition.NutritionMasterDatabase;
import com.talravio.fitness.database.nutrition.NutritionMasterRecord;
import com.talravio.fitness.forms.nutrition.NutritionEntryForm;
import com.talravio.fitness.forms.nutrition.NutritionTypeForm;
import com.talravio.fitness.menu.MenuCanvas;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nutrition > New Entry, New Type, Edit Type and Browse, each from the main
 * menu and each on foods of its own.
 */
public class NutritionTypesTest {
    @BeforeClass
    public static void firstRun() {
        fitness();
    }

    /**
     * Searches from a Nutrition submenu item and returns the List left current. In the tests
     * below, item 1 leads to New Entry, 5 to Edit Type and 6 to the Display browser.
     */
    private static List search(int item, String typed) {
        Device.search(1, item, typed);
        return current(List.class);
    }

    @Test
    public void newEntrySavesTheServingsOfTheChosenFood() {
        List found = search(1, "ban");
        assertEquals("Banana", found.getString(0));
        command(List.SELECT_COMMAND);
        current(NutritionEntryForm.class);
        assertEquals("Servings (oz): ", item("Servings").getLabel());
        type("Servings", "1.5");
        command(FitnessCommands.CALCULATE_COMMAND);
        // 1.5 servings of 25 calories and 6.4, 0.3, 0.1 grams, kept in tenths
        assertEquals("37", text("Calories"));
        // Results are truncated, not rounded: 37.5 shows as 37, 0.45 as 0.4 and 0.15 as 0.1.
        assertEquals("9.6", text("Carbohydrates"));
        assertEquals("0.4", text("Proteins"));
        assertEquals("0.1", text("Fats"));
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Entry to the Nutrition database."));
        dismiss();
        current(MenuCanvas.class);

        NutritionDailyDatabase daily = NutritionDailyDatabase.getInstance();
        daily.enumerate(-1, -1, false);
        daily.fetch(daily.recordID(0));
        assertEquals("Banana", NutritionDailyRecord.description);
        // 1.5 servings is stored as 15 tenths. referenceRecordID leads back to the master type the
        // entry was made from.
        assertEquals(15, NutritionDailyRecord.quantity);
        NutritionMasterDatabase.getInstance().fetch(NutritionDailyRecord.referenceRecordID);
        assertEquals("Banana", NutritionMasterRecord.description);
    }

    @Test
    public void newEntryOffersANewTypeWhenNothingIsFoundThenGoesToTheEntry() {
        // "Kiwi" matches nothing, so a Yes/No alert offers a new type. Yes carries the typed text
        // into Description, and Save goes straight on to a New Entry built on the new type.
        Device.search(1, 1, "Kiwi");
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        current(NutritionTypeForm.class);
        assertEquals("New Type", title());
        assertEquals("Kiwi", text("Description"));
        type("Cals/Serving", "42");
        command(FitnessCommands.SAVE_COMMAND);
        current(NutritionEntryForm.class);
        assertEquals("New Entry", title());
        assertEquals("42", text("Calories"));
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void newTypeIsStoredAndAnExistingDescriptionAsksToOverwrite() {
        home();
        menu(1);
        menu(4);
        assertEquals("New Type", title());
        type("Description", "Yogurt");
        choose("Servings", 0);
        type("Grams/Serving", "170");
        type("Cals/Serving", "100");
        // Values typed with one decimal are stored in tenths: 6.1 becomes 61, 9.5 becomes 95 and
        // 0.7 becomes 7.
        type("Carbohydrates", "6.1");
        type("Fats", "0.7");
        type("Proteins", "9.5");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Type"));
        dismiss();
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        master.search("Yogurt".getBytes(), false);
        assertEquals(1, master.found);
        master.fetch(master.recordID(0));
        assertEquals(FitnessMIDlet.SERVING_TYPES[0], NutritionMasterRecord.servings);
        assertEquals(170, NutritionMasterRecord.gramsPerServing);
        assertEquals(61, NutritionMasterRecord.carbohydrates);
        assertEquals(95, NutritionMasterRecord.proteins);
        assertEquals(7, NutritionMasterRecord.fats);

        menu(4);
        // The lowercase "yogurt" counts as the existing Yogurt, so Save asks first. Yes overwrites
        // that record instead of adding a second one, and dismiss clears the alert that follows.
        type("Description", "yogurt");
        type("Cals/Serving", "120");
        command(FitnessCommands.SAVE_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        dismiss();
        master.search("Yogurt".getBytes(), false);
        assertEquals(1, master.found);
        master.fetch(master.recordID(0));
        assertEquals(120, NutritionMasterRecord.caloriesPerServing);
    }

    @Test
    public void aTypeWhoseNameOnlyContainsTheNewOneIsLeftAloneAndTheNewOneAddedBesideIt() {
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        // The raw bytes of "Milk, 2%" are kept to prove that saving plain "Milk" leaves that
        // record untouched, even though a later milk search matches both.
        master.search("Milk, 2%".getBytes(), false);
        int id = master.recordID(0);
        String milk2 = new String(master.getRawRecord(id));
        home();
        menu(1);
        menu(4);
        type("Description", "Milk");
        command(FitnessCommands.SAVE_COMMAND);
        assertTrue(alert().startsWith("You have added a new Type"));
        dismiss();
        assertEquals(milk2, new String(master.getRawRecord(id)));
        master.search("milk".getBytes(), false);
        assertEquals(2, master.found);
    }

    @Test
    public void editTypeChangesOrDeletesTheChosenType() {
        search(5, "peanut");
        command(List.SELECT_COMMAND);
        current(NutritionTypeForm.class);
        assertEquals("Edit Type", title());
        assertEquals("4.0", text("Proteins"));
        type("Cals/Serving", "95");
        // With the description unchanged, the save meets an existing type and asks Yes/No first.
        // The renamed egg in a later test is saved with no question.
        command(FitnessCommands.SAVE_COMMAND);
        current(YesNoAlert.class);
        command(FitnessCommands.YES_COMMAND);
        assertEquals("You have edited a Nutrition Type.", alert());
        dismiss();
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        master.search("peanut".getBytes(), false);
        master.fetch(master.recordID(0));
        assertEquals(95, NutritionMasterRecord.caloriesPerServing);

        search(5, "oatmeal");
        // Delete on the result list removes the found type with no confirmation and returns to the
        // menu.
        command(FitnessCommands.DELETE_COMMAND);
        current(MenuCanvas.class);
        master.search("oatmeal".getBytes(), false);
        assertEquals(0, master.found);
    }

    @Test
    public void editTypeRenamesTheChosenTypeWhichOpensAgainWithTheWholeNumberTyped() {
        search(5, "egg");
        command(List.SELECT_COMMAND);
        current(NutritionTypeForm.class);
        type("Description", "Egg, hard-boiled");
        // A whole number typed here opens again as "12", while stored values such as "4.0" are
        // shown with a decimal.
        type("Proteins", "12");
        command(FitnessCommands.SAVE_COMMAND);
        assertEquals("You have edited a Nutrition Type.", alert());
        dismiss();
        NutritionMasterDatabase master = NutritionMasterDatabase.getInstance();
        master.search("egg".getBytes(), false);
        assertEquals(1, master.found);
        assertEquals("Egg, hard-boiled", master.displayName(0));
        search(5, "egg");
        command(List.SELECT_COMMAND);
        current(NutritionTypeForm.class);
        assertEquals("12", text("Proteins"));
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void browseHighlightsTheFirstExactMatchAndAddsAnEntryFromItsDisplay() {
        List found = search(6, "Apple");
        // Two types match "Apple", and Browse selects the exact name. With lowercase text the
        // selection is index 0, and the test picks the row named Apple itself because it does not
        // rely on the order of the two.
        assertEquals(2, found.size());
        assertEquals("Apple", found.getString(found.getSelectedIndex()));
        command(FitnessCommands.BACK_COMMAND);
        found = search(6, "apple");
        assertEquals(0, found.getSelectedIndex());
        found.setSelectedIndex(found.getString(0).equals("Apple") ? 0 : 1, true);
        command(List.SELECT_COMMAND);
        current(NutritionTypeForm.class);
        assertEquals("Display", title());
        assertEquals("Apple", text("Description"));
        assertEquals("3.9", text("Carbohydrates"));
        // From Display, this command opens a New Entry for the shown food, carrying its 15
        // calories.
        command(FitnessCommands.ADD_NUTRITION_COMMAND);
        current(NutritionEntryForm.class);
        assertEquals("15", text("Calories"));
        command(FitnessCommands.CANCEL_COMMAND);
        command(FitnessCommands.BACK_COMMAND);
    }

    @Test
    public void searchMatchesOneLetterAtTheStartAndLongerTextAnywhereInAnyCase() {
        // One letter matches only at the start of a name, so "a" finds the two Apple types and not
        // Banana. "NAN" matches inside Banana whatever the case.
        List found = search(1, "a");
        assertEquals(2, found.size());
        assertTrue(found.getString(0).startsWith("Apple") && found.getString(1).startsWith("Apple"));
        command(FitnessCommands.BACK_COMMAND);
        found = search(1, "NAN");
        assertEquals(1, found.size());
        assertEquals("Banana", found.getString(0));
        command(FitnessCommands.BACK_COMMAND);
    }
}
