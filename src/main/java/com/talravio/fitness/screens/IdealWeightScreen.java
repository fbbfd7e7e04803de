package com.talravio.fitness.screens;

import com.talravio.fitness.MenuResources;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class IdealWeightScreen extends CalcForm {
    
    private final TextField heightField = new TextField("Height: ",
        "65", 5, TextField.NUMERIC);
    private final ChoiceGroup unitsGroup = new ChoiceGroup("Units: ",
        Choice.EXCLUSIVE, MenuResources.unitSystemNames, null);
    private final ChoiceGroup genderGroup = new ChoiceGroup("Gender: ",
        Choice.EXCLUSIVE, MenuResources.genderNames, null);
    private final StringItem idealWeightItem = new StringItem("Ideal Weight: ", "");
    
    public IdealWeightScreen() {
        super(1);
        append(heightField);
        append(unitsGroup);
        append(genderGroup);
        append(idealWeightItem);
        update();
    }

    public void update () {
        // Units index 0 is English, anything else metric.
        boolean metric = unitsGroup.getSelectedIndex() != 0;
        try {
            int height = Integer.parseInt(heightField.getString());
            // Gender index 0 is male, and every other index uses the female formula.
            boolean male = genderGroup.getSelectedIndex() == 0;
            // Heights below the base give a negative difference, and the integer division
            // truncates it toward zero.
            int idealWeight = 0;
            if (metric) {
                // For ideal height in metric values (cms), start from 152 cms,
                // convert the difference to inches and use 2.3 kg per inch
                // for men and 1.7 kg per inch for women.
                if (male) {
                    // The inner division truncates to whole inches before the per-inch factor is
                    // applied. 170 cm gives (18 * 100 / 254) = 7 in, then 23 * 7 / 10 = 16, for 66
                    // kg.
                    idealWeight = 50 + 23 * ((height - 152) * 100 / 254) / 10;
                } else {
                    idealWeight = 49 + 17 * ((height - 152) * 100 / 254) / 10;
                }
            } else {
                // For ideal height in English values (inches), start from
                // 60 inches and add 5 lb per inch for men and 375/100
                // lb per inch for women.
                if (male) {
                    idealWeight = 110 + 5 * (height - 60);
                } else {
                    // 375 / 100 stands for 3.75 lb per inch, multiplied first so the fraction is
                    // kept. A 65 in female gives 108 + 18 = 126.
                    idealWeight = 108 + 375 * (height - 60) / 100;
                }
            }
            idealWeightItem.setText(Integer.toString(idealWeight));
        } catch (Exception e) {
            idealWeightItem.setText("Error.");
        }
    }

}
