/*
 * Estimates body fat percentage from waist, weight and gender, shown with one decimal place. It
 * works in inches and pounds, converting metric inputs (units index 1) first. It then subtracts a
 * gender constant from a fat weight built from waist and weight, and divides by total weight.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;
import com.talravio.fitness.units.UnitConverter;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class BodyFatScreen extends CalcForm {

    private final ChoiceGroup genderGroup = new ChoiceGroup("Gender: ",
            Choice.EXCLUSIVE, MenuResources.genderNames, null);
    private final TextField waistField = new TextField("Waist: ",
            "33", 4, TextField.NUMERIC);
    private final TextField weightField = new TextField("Weight: ",
            "170", 4, TextField.NUMERIC);
    private final ChoiceGroup unitsGroup = new ChoiceGroup("Units: ",
            Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    private final StringItem bodyFatItem = new StringItem("Body Fat%: ", "");

    public BodyFatScreen() {
        super(6);
        append(genderGroup);
        append(waistField);
        append(weightField);
        append(unitsGroup);
        append(bodyFatItem);
        update();
    }
    
    public void update () {
        try {
            // Compute waist measurement and weight in English units.
            int waist = Integer.parseInt(waistField.getString());
            int weight = Integer.parseInt(weightField.getString());
            // Only index 1 converts; any other selection is taken as already being in inches and
            // pounds.
            if (unitsGroup.getSelectedIndex() == 1) {
                waist = UnitConverter.cmToInches(waist);
                weight = UnitConverter.kgToLb(weight);
            }
            // Fat weight = 4.15 x waist - 0.082 x weight - gender constant.
            int bodyFat = waist * 415 / 100 - weight * 82 / 1000;

            // The defaults 33 in and 170 lb give 136 - 13 = 123. Index 0 subtracts 98 to reach 25,
            // which becomes 25000 / 170 = 147 tenths and shows as 14.7.
            if (genderGroup.getSelectedIndex() == 0) {
                bodyFat = bodyFat - 98;
            } else {
                bodyFat = bodyFat - 77;
            }

            // Make the result in percentage, in tenths.
            int tenths = bodyFat * 1000 / weight;
            bodyFatItem.setText(new StringBuffer().append(tenths / 10).
                    append(".").append(tenths % 10).toString());
        } catch (Exception e) {
            // A zero weight divides by zero and an empty field fails to parse; both land here.
            bodyFatItem.setText("Error.");
        }
    }

}
