/*
 * Scales a basal metabolic rate typed by the user into daily calorie needs at five activity
 * levels. Each level multiplies before dividing, so the fractional multiplier survives integer
 * math.
 */
package com.talravio.fitness.screens;

import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class CalorieNeedsScreen extends CalcForm {

    private final TextField bmrField = new TextField("Basal Metabalism Rate: ",
            "1700", 5, TextField.NUMERIC);
    private final StringItem sedentaryItem = new StringItem("Sedentary: ", "");
    private final StringItem lightlyActiveItem = new StringItem("Lightly Active: ", "");
    private final StringItem moderatelyActiveItem = new StringItem("Moderately Active: ", "");
    private final StringItem veryActiveItem = new StringItem("Very Active: ", "");
    private final StringItem extraActiveItem = new StringItem("Extra Active: ", "");

    public CalorieNeedsScreen() {
        super(5);
        append(bmrField);
        append(sedentaryItem);
        append(lightlyActiveItem);
        append(moderatelyActiveItem);
        append(veryActiveItem);
        append(extraActiveItem);
        update();
    }

    public void update() {
        try {
            int bmr = Integer.parseInt(bmrField.getString());
            // The default 1700 gives 2040, 2337, 2635, 2932 and 3230 down the five levels. The
            // five-digit field keeps 99999 times 1725 inside the int range.
            sedentaryItem.setText(Integer.toString(bmr * 12 / 10));
            lightlyActiveItem.setText(Integer.toString(bmr * 1375 / 1000));
            moderatelyActiveItem.setText(Integer.toString(bmr * 155 / 100));
            veryActiveItem.setText(Integer.toString(bmr * 1725 / 1000));
            extraActiveItem.setText(Integer.toString(bmr * 19 / 10));
        } catch (Exception e) {
            // A parse failure sets every level to Error, so no stale figure stays beside a bad
            // input.
            sedentaryItem.setText("Error.");
            lightlyActiveItem.setText("Error.");
            moderatelyActiveItem.setText("Error.");
            veryActiveItem.setText("Error.");
            extraActiveItem.setText("Error.");
        }
    }

}
