/*
 * Computes body mass index from a height and weight, recomputed whenever an item changes through
 * the base form's listener. English inputs (inches and pounds, units index 0) are first turned
 * into centimetres and kilograms, and the whole-number result replaces the BMI text.
 */
package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;
import com.talravio.fitness.units.UnitConverter;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class BmiScreen extends CalcForm {
    
    private final TextField heightField = new TextField("Height: ",
        "65", 5, TextField.NUMERIC);
    private final TextField weightField = new TextField("Weight: ",
        "170", 5, TextField.NUMERIC);
    private final ChoiceGroup unitsGroup = new ChoiceGroup("Units: ",
        Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    private final StringItem bmiItem = new StringItem("BMI: ", "");

    public BmiScreen() {
        super(2);
        append(heightField);
        append(weightField);
        append(unitsGroup);
        append(bmiItem);
        update();
    }

    public void update () {
        try {
            boolean english = unitsGroup.getSelectedIndex() == 0;
            // BMI (Metric) = Weight(kg) * 10000 / (Height(cms) * Height(cm))
            // English values are converted to metric first.
            int height = Integer.parseInt(heightField.getString());
            int weight = Integer.parseInt(weightField.getString());
            if (english) {
                height = UnitConverter.inchesToCm(height);
                weight = UnitConverter.poundsToKg(weight);
            }
            // Multiplying by 10000 turns cm squared into m squared in integer math; the defaults
            // 65 in and 170 lb become 165 cm and 77 kg, giving 770000 / 27225 = 28.
            int bmi = weight * 10000 / (height * height) ;
            bmiItem.setText(Integer.toString(bmi));
        } catch (Exception e) {
            // An empty field fails to parse and a zero height divides by zero; both end here.
            bmiItem.setText("Error.");
        }
   }

}
