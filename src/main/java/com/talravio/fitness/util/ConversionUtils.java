package com.talravio.fitness.util;

import com.talravio.fitness.units.UnitConverter;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Form validation and the unit conversions that keep both unit systems of a record in step.
 * Heights are split into two whole parts: feet and inches, or meters and centimeters.
 */
public final class ConversionUtils {

    /**
     * Returns the label of the first TextField whose text does not fit its constraint: an empty
     * or non-numeric NUMERIC or DECIMAL field. Returns null when every field fits.
     */
    public static String getInvalidField(Form form) {
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (!(item instanceof TextField)) {
                continue;
            }
            TextField field = (TextField) item;
            int constraint = field.getConstraints() & TextField.CONSTRAINT_MASK;
            try {
                if (constraint == TextField.NUMERIC) {
                    Integer.parseInt(field.getString());
                } else if (constraint == TextField.DECIMAL) {
                    Double.parseDouble(field.getString());
                }
            } catch (NumberFormatException e) {
                return field.getLabel();
            }
        }
        return null;
    }

    /**
     * The starting text of a 3-character field for a value kept in tenths: 15 gives "1.5", and a
     * whole value of ten or more, as typing "12" stores, leaves out its ".0", so 120 gives "12".
     */
    public static String toDecimalText(int tenths) {
        return (tenths >= 100 && tenths % 10 == 0) ? "" + tenths / 10 : tenths / 10 + "." + tenths % 10;
    }

    public static int toKGs(int lbs) {
        return UnitConverter.poundsToKg(lbs);
    }

    public static int toLbs(int kgs) {
        return UnitConverter.kgToLb(kgs);
    }

    /**
     * Whole meters of a height given in feet and inches.
     */
    public static int toMeters(int feet, int inches) {
        return UnitConverter.inchesToCm(feet * 12 + inches) / 100;
    }

    /**
     * Centimeters left over after the whole meters of a height given in feet and inches.
     */
    public static int toCentimeters(int feet, int inches) {
        return UnitConverter.inchesToCm(feet * 12 + inches) % 100;
    }

    /**
     * Whole feet of a height given in meters and centimeters.
     */
    public static int toFeets(int meters, int centimeters) {
        return UnitConverter.cmToInches(meters * 100 + centimeters) / 12;
    }

    /**
     * Inches left over after the whole feet of a height given in meters and centimeters.
     */
    public static int toInches(int meters, int centimeters) {
        return UnitConverter.cmToInches(meters * 100 + centimeters) % 12;
    }
}
