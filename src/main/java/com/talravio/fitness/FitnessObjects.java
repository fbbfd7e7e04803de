/*
 * Shared constants: two system fonts for menu titles and menu text, and fixed label tables for
 * graph titles, encouraging ticker lines, units, gender and user options.
 */
package com.talravio.fitness;

import javax.microedition.lcdui.Font;

public interface FitnessObjects {
    public static final Font MENU_TITLE_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font MENU_TEXT_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public static final String GRAPH_TITLES[] = {"Weight", "Calorie Intake", "Calories Burned", "Proteins Intake",
                                            "Carbohydrates Intake", "Fats Intake"};
    public static final String TICKER_MESSAGES[] = {"Good Job!", "Keep It Up!", "Resist and Persist!", "You Can Do It!", "Way To Go!"};
    public static final String HEIGHT1_UNIT_TYPES[] = {"feet", "meters"};
    public static final String HEIGHT2_UNIT_TYPES[] = {"inches", "centimeters"};
    public static final String WEIGHT_UNIT_TYPES[] = {"lbs", "kgs"};
    public static final String GENDER_TYPES[] = {"Male", "Female"};
    // User Options
    public static final String DEFAULT_MEASURMENTS_OPTIONS[] = {"US", "Metric"};
    public static final String USER_LEVEL_OPTIONS[] = {"Beginner", "Expert"};
    public static final String DEFAULT_SEARCH_OPTIONSXXX[] = {"Contains", "Starts With", "Ends With"};
    public static final String DEFAULT_IGNORE_CASE_OPTIONS[] = {"Yes", "No"};
}
