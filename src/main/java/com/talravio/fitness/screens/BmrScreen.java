/*
 * Estimates basal metabolic rate from height, weight, age and gender, redrawn on each edit.
 * Heights and weights entered in English units (index 0) are converted to centimetres and
 * kilograms, then one of two linear formulas is applied with its decimal coefficients scaled by
 * ten for integer math.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;
import com.talravio.fitness.units.UnitConverter;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class BmrScreen extends CalcForm {

    private final TextField heightField = new TextField("Height: ", "65", 5, TextField.NUMERIC);
    private final TextField weightField = new TextField("Weight: ", "170", 5, TextField.NUMERIC);
    private final ChoiceGroup unitsGroup = new ChoiceGroup("Units: ", Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    private final ChoiceGroup genderGroup = new ChoiceGroup("Gender: ", Choice.EXCLUSIVE, MenuResources.genderNames, null);
    private final TextField ageField = new TextField("Age: ", "25", 5, TextField.NUMERIC);
    private final StringItem bmrItem = new StringItem("Basal Metabalism Rate: ", "");

    public BmrScreen() {
        super(4);
        append(heightField);
        append(weightField);
        append(unitsGroup);
        append(ageField);
        // Items are shown in append order, so age appears before gender even though the fields are
        // declared the other way round.
        append(genderGroup);
        append(bmrItem);
        update();
    }

    public void update() {
        try {
            boolean english = unitsGroup.getSelectedIndex() == 0;
            int height = Integer.parseInt(heightField.getString());
            int weight = Integer.parseInt(weightField.getString());
            int bmr = 0;
            if (english) {
                height = UnitConverter.inchesToCm(height);
                weight = UnitConverter.poundsToKg(weight);
            }
            // Index 0 takes the first formula. With the defaults (165 cm, 77 kg, age 25) each
            // scaled term truncates on its own: 66 + 1054 + 825 - 170 = 1775, or in the other
            // branch 655 + 739 + 297 - 117 = 1574.
            if (genderGroup.getSelectedIndex() == 0) {
                // Male formula = 66 + 13.7 x weight(kg) + 5 x height(cm)
                //                      - 6.8 x age(years)
                bmr = 66 + 137 * weight / 10 + 5 * height -
                        68 * Integer.parseInt(ageField.getString()) / 10;
            } else {
                // Female formula = 655 + 9.6 x weight(kg) + 1.8 x height(cm)
                //                      - 4.7 x age(years)
                bmr = 655 + 96 * weight / 10 + 18 * height / 10 -
                        47 * Integer.parseInt(ageField.getString()) / 10;
            }
            bmrItem.setText(Integer.toString(bmr));
        } catch (Exception e) {
            bmrItem.setText("Error.");
        }
    }

}
