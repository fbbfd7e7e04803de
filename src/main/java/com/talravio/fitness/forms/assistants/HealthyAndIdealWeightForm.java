/*
 * Shows either a healthy weight range or an ideal weight for a height entered in the user's
 * measurement system, with the constructor's type deciding which fields exist and which
 * calculation runs. Heights are pre-filled from UserSettingsRecord, and the result is computed
 * before the items are appended, then recomputed on Calculate. The healthy range applies body mass
 * index bounds of 18.5 and 25 to a height in centimetres. The ideal weight adds an amount per inch
 * to a base chosen by gender index.
 */
package com.talravio.fitness.forms.assistants;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.database.others.UserSettingsRecord;
import com.talravio.fitness.util.ConversionUtils;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class HealthyAndIdealWeightForm
		extends Form implements CommandListener
{
    private ChoiceGroup genderField;
    private final TextField height1Field, height2Field;
    private final StringItem idealWeight;
    private StringItem weightHigh;
    /**
     * Pass one of these two values; genderField is created only for TYPE_IDEAL and weightHigh only
     * for TYPE_HEALTHY, and each calculation touches only its own type's fields.
     */
    public static final int TYPE_HEALTHY = 10;
    public static final int TYPE_IDEAL = 20;
    private final int type;
	
    public HealthyAndIdealWeightForm(int type)
    {
	super(type == TYPE_IDEAL ? "Ideal Weight" : "Healthy Weight");
	this.type = type;
	height1Field = new TextField("Height (" + FitnessObjects.HEIGHT1_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
	height2Field = new TextField("Height (" + FitnessObjects.HEIGHT2_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "1", 5, TextField.NUMERIC);
	if (type == TYPE_IDEAL)
	    genderField = new ChoiceGroup("Gender: ", ChoiceGroup.POPUP, FitnessObjects.GENDER_TYPES, null);
	idealWeight = new StringItem((type == TYPE_IDEAL ? "Ideal Weight" : "Weight Low") + " (" + FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "");
	if (type == TYPE_HEALTHY)
	    weightHigh = new StringItem("Weight High (" + FitnessObjects.WEIGHT_UNIT_TYPES[DefaultsRecord.measurement] + "): ", "");
	
	boolean us = (DefaultsRecord.measurement == 0);
	// US mode fills feet and inches, metric mode metres and centimetres.
	height1Field.setString("" + (us ? UserSettingsRecord.height1US : UserSettingsRecord.height1Metric));
	height2Field.setString("" + (us ? UserSettingsRecord.height2US : UserSettingsRecord.height2Metric));
	if (type == TYPE_IDEAL)
	    genderField.setSelectedIndex(UserSettingsRecord.genderIndex, true);
		
	if (type == TYPE_IDEAL)
	    calculateIdealWeight();
	else
	    calculateHealthyWeight();
	
	append(height1Field);
	append(height2Field);
	if (type == TYPE_IDEAL)
	    append(genderField);
	append(idealWeight);
	if (type == TYPE_HEALTHY)
	    append(weightHigh);
	
	addCommand(FitnessCommands.CALCULATE_COMMAND);
	addCommand(FitnessCommands.BACK_COMMAND);
	setCommandListener(this);
    }
    
    private void calculateHealthyWeight()
    {
	boolean us = (DefaultsRecord.measurement == 0);
	try
	{
	    int height = 0;
	    int heightFeet = Integer.parseInt(height1Field.getString());
	    int heightInches = Integer.parseInt(height2Field.getString());
	    if (heightFeet < 0 || heightInches < 0)
		    throw new Exception();
	    
	    // US height is built from ConversionUtils.toMeters scaled by 100 plus toCentimeters, so
	    // both branches give one height in centimetres.
	    if (us)
		height = ConversionUtils.toMeters(heightFeet, heightInches) * 100 + ConversionUtils.toCentimeters(heightFeet, heightInches);
	    else
		height = heightInches + heightFeet * 100;
	    
	    // 18.5 is held as 185 / 10, and the 10000 divisor turns square centimetres into square
	    // metres: at 175 cm, 185 * 30625 / 10 / 10000 = 56 and 25 * 30625 / 10000 = 76, both
	    // truncated.
	    int weightLow = 185 * height * height/ 10;
	    int weightHigh = 25 * height * height;
	    weightLow /= 10000;
	    weightHigh /= 10000;
	    // Results are computed in kilograms and go through ConversionUtils.toLbs for US mode only.
	    if (us)
	    {
		weightLow = ConversionUtils.toLbs(weightLow);
		weightHigh = ConversionUtils.toLbs(weightHigh);
	    }
	    idealWeight.setText(Integer.toString(weightLow));
	    this.weightHigh.setText(Integer.toString(weightHigh));
	}
	catch(Exception invalidInput)
	{
	    // Both result lines show the message; an empty or negative field ends here.
	    idealWeight.setText("Invalid input(s).");
	    weightHigh.setText("Invalid input(s).");
	}
    }
    
    private void calculateIdealWeight()
    {
	boolean us = (DefaultsRecord.measurement == 0);
	int idealBodyWeight = 0;
	try
	{
	    int heightFeet = Integer.parseInt(height1Field.getString());
	    int heightInches = Integer.parseInt(height2Field.getString());
	    if (heightFeet < 0 || heightInches < 0)
		    throw new Exception();

	    // Index 0 of the gender choice takes the first formula in each branch; a height under the
	    // base gives a negative increment.
	    int girl = genderField.getSelectedIndex();
	    
	    // US example for 5 ft 10 in, 10 inches over: index 0 gives 110 + 50 = 160 and the other
	    // index 108 + 3750 / 100 = 145.
	    if (us)
	    {
		// base weight plus an amount per inch over five feet
		if (girl == 0)
		    idealBodyWeight = 110 + 5 * (heightFeet * 12 + heightInches - 60);
		else
		    idealBodyWeight = 108 + 375 * (heightFeet * 12 + heightInches - 60) / 100;
	    }
	    else
	    {
		// base weight plus an amount per inch over 152 cm
		if (girl == 0)
		    idealBodyWeight = 50 + 23 * ((((heightFeet * 100) + heightInches - 152) * 100) / 254) / 10;
		else
		    idealBodyWeight = 49 + 17 * ((((heightFeet * 100) + heightInches - 152) * 100) / 254) / 10;
	    }
	    // Metric example: 1 m 75 cm is (175 - 152) * 100 / 254 = 9 whole inches over, giving 50 +
	    // 207 / 10 = 70 for index 0 and 49 + 153 / 10 = 64 otherwise.
	    idealWeight.setText(Integer.toString(idealBodyWeight));
	}
	catch(Exception invalidInput)
	{
	    idealWeight.setText("Invalid input(s).");
	}
    }
	
    public void commandAction(Command c, Displayable d)
    {
	if (c == FitnessCommands.BACK_COMMAND)
	    DisplayController.showMenu(7);
	else if (c == FitnessCommands.CALCULATE_COMMAND)
	{
	    // Calculate reruns whichever calculation the constructor chose.
	    if (type == TYPE_HEALTHY)
		calculateHealthyWeight();
	    else
		calculateIdealWeight();
	}
    }
}
