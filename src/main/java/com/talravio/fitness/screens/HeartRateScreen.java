/*
 * Derives maximum heart rate from age, plus a training range at 60 and 80 percent of it.
 */
package com.talravio.fitness.screens;

import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class HeartRateScreen extends CalcForm {

    private final TextField ageField = new TextField("Age: ", "25", 5, TextField.NUMERIC);
    private final StringItem maxHeartRate = new StringItem("Maximum Heart Rate: ", "");
    private final StringItem targetLow = new StringItem("Target Low: ", "");
    private final StringItem targetHigh = new StringItem("Target High: ", "");

    public HeartRateScreen() {
        super(3);
        append(ageField);
        append(maxHeartRate);
        append(targetLow);
        append(targetHigh);
        update();
    }

    public void update() {
        try {
            // Convert the fractional multipliers to integer math.
            int age = Integer.parseInt(ageField.getString());
            // Scaled by ten, 0.7 times age truncates: age 25 gives 17, so the maximum is 191, the
            // low target 1146 / 10 = 114 and the high 152.
            int mhr = 208 - (7 * age / 10);
            maxHeartRate.setText(Integer.toString(mhr));
            targetLow.setText(Integer.toString(mhr * 6 / 10));
            targetHigh.setText(Integer.toString(mhr * 8 / 10));
        } catch(Exception e) {
            // Any parse failure sets all three results to Error together.
            maxHeartRate.setText("Error.");
            targetLow.setText("Error.");
            targetHigh.setText("Error.");
        }
    }

}
