/*
 * Computes a healthy weight range for a height from body mass indexes of 18.5 and 25. English
 * heights are turned into centimetres, the range is worked out in kilograms, and English results
 * are converted back to pounds for display.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;
import com.talravio.fitness.units.UnitConverter;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class WeightRangeScreen extends CalcForm {

    final private TextField heightField = new TextField("Height: ", "65", 5,
            TextField.NUMERIC);
    final private ChoiceGroup unitsGroup = new ChoiceGroup("Units: ",
            Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    final private StringItem weightLowItem = new StringItem("Weight Low: ", "");
    final private StringItem weightHighItem = new StringItem("Weight High: ",
            "");

    public WeightRangeScreen() {
        super(0);
        append(heightField);
        append(unitsGroup);
        append(weightLowItem);
        append(weightHighItem);
        update();
    }

    public void update() {
        boolean english = unitsGroup.getSelectedIndex() == 0;
        try {
            // Weight=height(m)*height(m)*multiplier, where
            // multiplier=18.5 for low, 25 for high.
            int height = Integer.parseInt(heightField.getString());
            if (english) {
                height = UnitConverter.inchesToCm(height);
            }
            // Height stays in centimetres, so the squares are in cm squared, and dividing by 10000
            // below gives square metres. 65 in becomes 165 cm and 27225 cm squared, giving 503662
            // and 680625 before that step, then 50 and 68 kg.
            int weightLow = height * height * 185 / 10;
            int weightHigh = height * height * 25;
            weightLow /= 10000;
            weightHigh /= 10000;
            if (english) {
                // Already truncated to whole kilograms, 50 and 68 kg become 110 and 149 lb.
                weightLow = UnitConverter.kgToLb(weightLow);
                weightHigh = UnitConverter.kgToLb(weightHigh);
            }
            weightLowItem.setText(Integer.toString(weightLow));
            weightHighItem.setText(Integer.toString(weightHigh));
        } catch (Exception e) {
            weightLowItem.setText("Error.");
            weightHighItem.setText("Error.");
        }
    }
}
