/*
 * Estimates calories burned from an activity, a body weight and a count of 15-minute periods. A
 * factor table, indexed first by units system and then by activity, is multiplied by the two
 * inputs, and the product is shown as tenths.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class CaloriesScreen extends CalcForm {
    
    private final ChoiceGroup activityGroup = new ChoiceGroup("Activity: ",
        Choice.EXCLUSIVE, MenuResources.activityNames, null);
    private final TextField weightField = new TextField("Weight: ",
        "170", 4, TextField.NUMERIC);
    private final ChoiceGroup unitsGroup = new ChoiceGroup("Units: ",
        Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    private final TextField durationField = new TextField("Duration(15 Min): ",
        "3", 4, TextField.NUMERIC);
    private final StringItem caloriesItem = new StringItem("Calories Burned/Day: ", "");

    public CaloriesScreen() {
        super(7);
        append(activityGroup);
        append(weightField);
        append(unitsGroup);
        append(durationField);
        append(caloriesItem);
        update();
    }
    
    public void update () {
        try {
            int selection = unitsGroup.getSelectedIndex();
            // The units selection picks the table row and the activity picks the column. The table
            // therefore needs a row per units system with an entry per activity; a missing entry
            // or an empty field ends in Error.
            int calories = MenuResources.activityFactors[selection][activityGroup.getSelectedIndex()] *
                Integer.parseInt(weightField.getString()) *
                Integer.parseInt(durationField.getString());
            // The result is in tenths of a calorie.
            caloriesItem.setText(new StringBuffer().append(calories/10).append(".").append(calories%10).toString());
        } catch (Exception e) {
            caloriesItem.setText("Error.");
        }
    }
}
