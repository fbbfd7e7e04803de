/*
 * Collects the fitness application's shared settings as constants in an interface, so any class
 * that implements it can use the names unqualified. The settings cover debug and trial switches,
 * resource paths, on-screen text, menu and graph layout, form and graph identifiers, record store
 * names, input length limits, marker characters and data entry mode codes. Every field is
 * implicitly public, static and final. The primitive and String values are compile-time constants
 * and get copied into the classes that read them, so changing one means recompiling those classes
 * too.
 */
package com.talravio.fitness;

/**
 * No methods are declared, so implementing this interface adds nothing but these names to a
 * class's scope.
 */
public interface FitnessConstants
{
	
	
	/******************* Product Specific Values [Start] *******************/
	public static final boolean DEBUG_EXCEPTION_TRACE = false;
		// If true, will print Exception stack trace.

	public static final boolean DEBUG_VERBOSE = false;
		// If true, will print extra information to help debugging.

	public static final boolean TRIAL_VERSION = true;

	/**
	 * Evaluates to 604800; the product has no factor of 1000, so the unit is seconds, unlike
	 * SPLASH_DELAY and CHANGE_SETTINGS_DELAY, which are milliseconds, and a comparison against a
	 * millisecond time needs it multiplied by 1000 first.
	 */
	public static final long TRIAL_TIME_LIMIT = 7 * 24 * 60 * 60; // Trial limit is 1 week 
	
	/**
	 * Display text only; it is a literal constant, so each class that shows it holds its own copy.
	 */
	public static final String TRIAL_EXPIRED_MESSAGE =  
			"Trial expired.  You may purchase the complete version from your distributor or see Talravio at http://www.vendor.example for more information.";

	
	/**
	 * The bracketed trial marker is part of the literal and does not follow TRIAL_VERSION, so
	 * switching that flag leaves this title unchanged.
	 */
	public static final String PRODUCT_TITLE = "Talravio Fitness v2.7 [Trial]";

	/**
	 * Resource path starting with a slash, so it names a location from the root of the packaged
	 * resources rather than relative to this package.
	 */
	public static final String NUTRITION_DATA_FILE = "/data/Nutrition.adb";

	/**
	 * Same rooted path form as NUTRITION_DATA_FILE, in the same folder.
	 */
	public static final String ACTIVITY_DATA_FILE =  "/data/Activity.adb";
	
	/**
	 * One path shared by two kinds of data, serving types and activity units, kept in a single
	 * bundled file.
	 */
	public static final String SERVING_TYPES_AND_ACTIVITY_UNITS_DATA_FILE =  "/data/UnitTypes.adb";

	/**
	 * Built only from literals joined with +, so the whole text is one compile-time constant; each
	 * double newline starts a new paragraph of the help screen.
	 */
	public static final String HELP_TEXT = 
			"Use Arrow Keys to navigate.  Press middle key or softkeys to select menu item or submit form.\n\n" +
			"The purpose of the Nutrition menu option is to manage daily entries of foods and drinks.  "+
			"The Nutrition database contains serving and calorie information for each Nutrition type.  " +
			"You can use this to track your total daily calorie intake as it compares to your objective.\n\n" +		
			"The purpose of the Activity menu option is to manage daily entries of exercises.  " +
			"The Activity database contains duration and calorie information for each Activity.  " +
			"You can use this to track the number of calories you burn each day as it compares to your objective.\n\n" +		
			"The purpose of the Journal menu option is to record your weight and notes.  " +
			"You can use this information to track your progress on weight and record notes about special situations.\n\n" +		
			"Nutrition, Activity and Journal entries are used for Progress Graphs.\n\n" +
			"To Browse Nutrition and Activity types, enter the first letter(s) of the item then Submit.\n\n" +
			"User Settings are used as default values for many fields.\n\n" +
			"Select Default menu option to choose Metric or US measurement units.\n\n" +			
			"BMI stands for Body Mass Index.  A BMI of between 18.5 and 25 is considered healthy.\n\n" +			
			"BMR stands for Basal Metabolism Rate or the number of calories you burn daily without activity.\n\n" +			
			"For technical support, please write to support@vendor.example";

	/**
	 * A single sentence with no newlines, unlike HELP_TEXT.
	 */
	public static final String GRAPH_HELP = "Move graph forward or backward by 1 week using the arrow keys and/or the 4 and 6 key on the numeric keypad, depending on your device.";
	
	// Splash screen specific parameters
	public static final String SPLASH_IMAGE_PATH = "/images/Splash.png";
	/**
	 * SPLASH_DELAY only takes effect while this flag is true.
	 */
	public static final boolean SPLASH_SHOULD_SLEEP = false;  // If true, application will show the SplashScreen for SPLASH_DELAY milliseconds
															// If false, user must press a key to dismiss the SplashScreen
	public static final int SPLASH_DELAY = 1000; // in Milliseconds 
	/**
	 * Colour values in this interface are written as 0xRRGGBB with no alpha byte, so 0xFFFFFF sets
	 * all three channels to full.
	 */
	public static final int SPLASH_BACKGROUND = 0xFFFFFF;  // Color.White
	
	/**
	 * 5 * 1000 evaluates to 5000 milliseconds, five seconds, and is used only while this flag is
	 * true.
	 */
	public static final boolean CHANGE_SETTINGS_SHOULD_SLEEP = true;  // If true, application will show the ChangeSettings dialog for CHANGE_SETTINGS_DELAY milliseconds
    // If false, user must press a key to dismiss the ChangeSettings dialog	
	public static final int CHANGE_SETTINGS_DELAY = 5 * 1000; // in Milliseconds 

	/**
	 * Decides between filtering the browse results and marking them.
	 */
	public static final boolean BROWSE_SHOW_MATCHING_ONLY = true; // When searches items in BrowseNutritionData and BrowseActivityData forms
		// If true, items matching search criteria only are returned
		// If false, all items are return but those where matching search criteria are marked with a "+"

	public static final boolean PROMT_TO_CREATE_IF_MATCHING_NOT_FOUND = false; 
		// This changes prompt.  When user enters a new item (i.e. "Mountain biking")
		// that does not exactly match something stored in the types database,
		// we can alert the user it is not found and offer to add it to the types database
  
	/******************* Product Specific Values [End] *******************/

	

	/******************* Skinning Specific Values [Start] *******************/

	// Main menu specific parameters
	public static final int BACKGROUND_COLOR = 0xFFFFFF;  // Color.White
	/**
	 * Rooted resource path in the same images folder as the splash and menu tile images.
	 */
	public static final String BACKGROUND_IMAGE_PATH = "/images/Background.png";
	
	/**
	 * One image file for all menu icons, each sized by MENU_ICON_WIDTH and MENU_ICON_HEIGHT.
	 */
	public static final String MENU_ICONS_IMAGE_FILE = "/images/MenuTiles.png";
	/**
	 * Width and height are both 20, so each icon is a square.
	 */
	public static final int MENU_ICON_WIDTH  = 20;
	public static final int MENU_ICON_HEIGHT = 20;
	/**
	 * MENU_X and MENU_Y are both 2, giving the same offset on both axes.
	 */
	public static final int MENU_X = 2;
	public static final int MENU_Y = 2;
	/**
	 * A small gap of 3 placed next to the menu title.
	 */
	public static final int MENU_TITLE_MARGIN = 3;
	public static final int MENU_TITLE_COLOR = 0x000000;  // Color.Black
	public static final int MENU_TEXT_COLOR  = 0x000000;  // Color.Black
	/**
	 * The selected entry is drawn in pure red, while the title and text colours are both black.
	 */
	public static final int MENU_SELECTION_COLOR = 0xFF0000; // Color.Red
	/**
	 * Width of 7 used for the menu indicator, drawn with the line and fill colours below.
	 */
	public static final int MENU_INDICATOR_WIDTH = 7;

	/**
	 * The line colour is black, so the outline stands out against the gray fill.
	 */
	public static final int MENU_INDICATOR_LINE_COLOR = 0x000000; // Color Black
	/**
	 * All three channels are 0x77, which gives a neutral mid gray.
	 */
	public static final int MENU_INDICATOR_FILL_COLOR = 0x777777; // Gray

    
	/******************* Skinning Specific Values [End] *******************/

    
    public static final int NUTRITION_NEW_ENTRY_SEARCH_FORM_ID  = -101;
    /**
     * Form identifiers are negative and grouped by hundreds: -1xx nutrition, -2xx activity, -3xx
     * journal, -4xx progress graphs, -5xx assistants, -6xx settings, goals, defaults, help and
     * about. No two values here are equal, so a form can be told apart by its ID alone, and a new
     * ID must not reuse an existing one.
     */
    public static final int NUTRITION_EDIT_ENTRY_LIST_FORM_ID   = -102;
    public static final int NUTRITION_DELETE_BY_DATE_FORM_ID    = -103;
    public static final int NUTRITION_NEW_TYPE_FORM_ID          = -104;
    public static final int NUTRITION_EDIT_TYPE_FORM_ID         = -105;
    public static final int NUTRITION_BROWSE_TYPES_FORM_ID      = -106;
    public static final int NUTRITION_TOTAL_FORM_ID             = -107;
    /**
     * Activity IDs repeat the nutrition pattern shifted by -100, so the same last digits mean the
     * same role, for example -101 and -201 are both new-entry search forms.
     */
    public static final int ACTIVITY_NEW_ENTRY_SEARCH_FORM_ID   = -201;
    public static final int ACTIVITY_EDIT_ENTRY_LIST_FORM_ID    = -202;
    public static final int ACTIVITY_DELETE_BY_DATE_FORM_ID     = -203;
    public static final int ACTIVITY_NEW_TYPE_FORM_ID           = -204;
    public static final int ACTIVITY_EDIT_TYPE_FORM_ID          = -205;
    public static final int ACTIVITY_BROWSE_TYPES_FORM_ID       = -206;
    public static final int ACTIVITY_TOTAL_FORM_ID              = -207;
    /**
     * Journal has only new, edit list and delete by date forms, numbered -301 to -303.
     */
    public static final int JOURNAL_NEW_ENTRY_FORM_ID           = -301;
    public static final int JOURNAL_EDIT_ENTRY_LIST_FORM_ID     = -302;
    public static final int JOURNAL_DELETE_BY_DATE_FORM_ID      = -303;
    /**
     * Progress graph forms use the -4xx block and stop at -408.
     */
    public static final int PROGRESS_NETCALORIES_GRAPH_FORM_ID  = -401;
    public static final int PROGRESS_WEIGHT_GRAPH_FORM_ID       = -402;
    public static final int PROGRESS_CALORIES_INTAKE_GRAPH_FORM_ID  = -404;
    public static final int PROGRESS_CALORIES_BURNED_GRAPH_FORM_ID  = -405;
    public static final int PROGRESS_PROTEINS_INTAKE_GRAPH_FORM_ID  = -406;
    public static final int PROGRESS_CARBOHYDRATES_INTAKE_GRAPH_FORM_ID  = -407;
    public static final int PROGRESS_FATS_INTAKE_GRAPH_FORM_ID      = -408;
    /**
     * Assistant forms run from -501 to -505, one for each calculator.
     */
    public static final int ASSISTANTS_HEALTHY_WEIGHT_FORM_ID   = -501;
    public static final int ASSISTANTS_IDEAL_WEIGHT_FORM_ID     = -502;
    public static final int ASSISTANTS_BODY_MASS_INDEX_FORM_ID  = -503;
    public static final int ASSISTANTS_HEART_RATE_FORM_ID       = -504;
    public static final int ASSISTANTS_METABOLISM_FORM_ID         = -505;
    /**
     * Settings, goals, defaults, help and about share the -6xx block.
     */
    public static final int SETTINGS_FORM_ID                    = -601;
    public static final int GOALS_FORM_ID                       = -602;
    public static final int DEFAULTS_FORM_ID                    = -603;
    public static final int HELP_FORM_ID                        = -604;
    public static final int ABOUT_FORM_ID                       = -605;

    /**
     * Several titles share the same text, for example both nutrition new-entry titles read "New
     * Entry", so a title cannot tell forms apart; use the form IDs for that.
     */
    public static final String NUTRITION_NEW_ENTRY_FORM_TITLE = "New Entry";
    public static final String NUTRITION_NEW_ITEM_FORM_TITLE = "New Entry";
    public static final String NUTRITION_EDIT_PREVIOUS_FORM_TITLE = "Edit Entry";
    public static final String NUTRITION_EDIT_ENTRY_FORM_TITLE = "Edit Entry";
    public static final String NUTRITION_BROWSE_DATABASE_FORM_TITLE = "Browse"; 
    public static final String NUTRITION_NEW_TYPE_FORM_TITLE = "New Type";
    public static final String NUTRITION_EDIT_TYPE_FORM_TITLE = "Edit Type";
    public static final String NUTRITION_TYPE_FORM_TITLE = "Nutrition Type";
    public static final String NUTRITION_TYPE_DISPLAY_FORM_TITLE = "Display";
    /**
     * The "(Goals)" suffix in the title tells the user that goal figures appear next to the
     * totals.
     */
    public static final String NUTRITION_TOTAL_FORM_TITLE = "Nutrition Totals (Goals)";

    public static final String ACTIVITY_NEW_ENTRY_FORM_TITLE = "New Entry";
    public static final String ACTIVITY_NEW_ITEM_FORM_TITLE = "New Entry";
    public static final String ACTIVITY_EDIT_PREVIOUS_FORM_TITLE = "Edit Entry";
    public static final String ACTIVITY_EDIT_ENTRY_FORM_TITLE = "Edit Entry";
    public static final String ACTIVITY_BROWSE_DATABASE_FORM_TITLE = "Browse"; 
    public static final String ACTIVITY_NEW_TYPE_FORM_TITLE = "New Type";
    public static final String ACTIVITY_EDIT_TYPE_FORM_TITLE = "Edit Type";
    public static final String ACTIVITY_TYPE_FORM_TITLE = "Activity Type";
    public static final String ACTIVITY_TYPE_DISPLAY_FORM_TITLE = "Display";
    public static final String ACTIVITY_TOTAL_FORM_TITLE = "Activity Totals (Goals)";

    public static final String JOURNAL_NEW_ITEM_FORM_TITLE = "New Entry";
    public static final String JOURNAL_EDIT_PREVIOUS_FORM_TITLE = "Edit Entry";
    public static final String JOURNAL_EDIT_ENTRY_FORM_TITLE = "Edit Entry";
    
    public static final String PROGRESS_NETCALORIES_FORM_TITLE = "Net Calories";
    public static final String PROGRESS_CALORIES_INTAKE_FORM_TITLE = "Calorie Intake";
    public static final String PROGRESS_CALORIES_BURNED_FORM_TITLE = "Calories Burned";
    public static final String PROGRESS_WEIGHT_FORM_TITLE = "Weight";

    public static final String ASSISTANTS_HEALTHY_WEIGHT_FORM_TITLE = "Healthy Weight";
    public static final String ASSISTANTS_IDEAL_WEIGHT_FORM_TITLE = "Ideal Weight";
    public static final String ASSISTANTS_BODY_MASS_INDEX_FORM_TITLE = "Body Mass Index";
    public static final String ASSISTANTS_HEART_RATE_FORM_TITLE = "Heart Rate";
    public static final String ASSISTANTS_METABOLISM_FORM_TITLE = "Basal Metabolism Rate";
    /**
     * Differs from ASSISTANTS_METABOLISM_FORM_TITLE, which names the form that comes before this
     * display.
     */
    public static final String METABOLISM_DISPLAY_FORM_TITLE =   "Daily Calories";
    
    public static final String SETTINGS_FORM_TITLE = "User Settings";
    public static final String DEFAULTS_FORM_TITLE = "Defaults";
    public static final String GOALS_FORM_TITLE = "Goals";
    public static final String HELP_FORM_TITLE = "Help";
     
    
    /**
     * Most labels end with ": " so a value can follow straight after.
     */
    public static final String ITEM_LABEL = "Item: "; 
    public static final String DESCRIPTION_LABEL = "Description: ";
    public static final String DATE_LABEL = "Date: ";
    public static final String SERVINGS_LABEL = "Servings: ";
    public static final String PROTEINS_LABEL = "Proteins: ";
    public static final String CARBOHYDRATES_LABEL = "Carbohydrates: ";
    public static final String FATS_LABEL = "Fats: ";
    public static final String UNITS_LABEL = "Units: ";
    /**
     * No colon or space at the end, unlike its neighbours, so any separator has to be added where
     * it is used, for example with COLON_CHARACTER.
     */
    public static final String WEIGHT_LABEL = "Weight";
    public static final String MEMO_LABEL = "Memo: ";

    /**
     * PART1, then a type name, then PART2 make a full label; with a serving type of "cup" the
     * result is "Servings (cup): ".
     */
    public static final String SERVINGS_LABEL_WITH_TYPE_PART1 = "Servings (";
    public static final String SERVINGS_LABEL_WITH_TYPE_PART2 = "): ";
    public static final String UNITS_LABEL_WITH_TYPE_PART1 = "Units (";
    public static final String UNITS_LABEL_WITH_TYPE_PART2 = "): ";
    /**
     * Used the same way as the servings and units pairs above, with the duration type name placed
     * between the two parts.
     */
    public static final String DURATION_LABEL_WITH_TYPE_PART1 = "Duration (";
    public static final String DURATION_LABEL_WITH_TYPE_PART2 = "): ";
     
    /**
     * These three end with a bare colon and no trailing space, unlike most labels.
     */
    public static final String USER_LABEL = "Label:"; 
    public static final String USER_VALUE_LABEL = "Value:"; 
    public static final String CALORIES_LABEL = "Calories:"; 
    public static final String GRAMS_PER_SERVING_LABEL = "Grams/Serving: "; 
    /**
     * The four calorie labels differ only in their weight basis: per lb, per kg, per 10 lbs or per
     * 10 kgs.
     */
    public static final String CALORIES_PER_LBS_LABEL = "Cals/lb/Duration: ";
    public static final String CALORIES_PER_KGS_LABEL = "Cals/kg/Duration: "; 
    public static final String CALORIES_PER_10LBS_LABEL = "Cals/10lbs/Duration: ";
    public static final String CALORIES_PER_10KGS_LABEL = "Cals/10kgs/Duration: "; 
    public static final String CALORIES_PER_SERVING_LABEL = "Cals/Serving: ";
    /**
     * Both height labels hold the same text and, like WEIGHT_LABEL, have no colon.
     */
    public static final String HEIGHT1_LABEL = "Height"; 
    public static final String HEIGHT2_LABEL = "Height"; 
    public static final String GENDER_LABEL = "Gender: ";
    public static final String AGE_LABEL = "Age: ";
    public static final String HEART_RATE_LABEL = "Resting Heart Rate: ";
    public static final String CALORIES_INTAKE_LABEL = "Calories Intake/Day: ";
    public static final String CALORIES_BURNED_LABEL = "Calories Burned/Day: ";
    /**
     * Like USER_LABEL, these intake labels end in a colon with no trailing space.
     */
    public static final String CARB_INTAKE_LABEL = "Carbohydrates Intake/Day:";
    public static final String PROTEIN_INTAKE_LABEL = "Proteins Intake/Day:";
    public static final String FAT_INTAKE_LABEL = "Fats Intake/Day:";

    public static final String MEASUREMENTS_LABEL = "Measurement: ";
    public static final String BODY_MASS_INDEX_LABEL = "Body Mass Index: ";
    public static final String MAXIMUM_HEART_RATE_LABEL = "Maximum Heart Rate: ";
    /**
     * These three weight labels have no colon, matching WEIGHT_LABEL.
     */
    public static final String IDEAL_WEIGHT_LABEL =  "Ideal Weight";
    public static final String WEIGHT_LOW_LABEL = "Weight Low";
    public static final String WEIGHT_HIGH_LABEL = "Weight High";

    /**
     * Five activity level labels, in order from least to most active.
     */
    public static final String SEDENTARY_LABEL = "Sedentary: ";
    public static final String LIGHTLY_ACTIVE_LABEL = "Lightly Active: ";
    public static final String MODERATELY_ACTIVE_LABEL = "Moderately Active: ";
    public static final String VERY_ACTIVE_LABEL = "Very Active: ";
    public static final String EXTRA_ACTIVE_LABEL = "Extra Active: ";
    
    public static final String SEARCH_CRITERIA_LABEL = "Search Criteria";
    public static final String IGNORE_CASE_LABEL = "Ignore Case While Searching?";
    public static final String BMR_LABEL  = "Basal Metabolism Rate: ";

    /**
     * Six store names, all different; Nutrition and Activity each have a master name and a daily
     * name, while Journal has one name only.
     */
    public static final String SYSTEM_RECORD_STORE = "Settings";
    public static final String NUTRITION_MASTER_RECORD_STORE_NAME = "Nutrition";
    public static final String NUTRITION_DAILY_RECORD_STORE_NAME = "DailyNutrition";
    public static final String ACTIVITY_MASTER_RECORD_STORE_NAME = "Activity";
    public static final String ACTIVITY_DAILY_RECORD_STORE_NAME = "DailyActivity";
    public static final String JOURNAL_RECORD_STORE_NAME = "Journal";

	/**
	 * Name fields allow up to 30 characters.
	 */
	public static final int NUTRITION_NAME_MAX_LENGTH  = 30;
	/**
	 * Five integer digits allow values up to 99999, and three decimal digits allow down to 0.001.
	 */
	public static final int NUTRITION_INTEGER_MAX_LENGTH = 5;
	public static final int NUTRITION_DECIMAL_MAX_LENGTH = 3;
	public static final int ACTIVITY_NAME_MAX_LENGTH  = 30;
	public static final int ACTIVITY_INTEGER_MAX_LENGTH = 5;

	/**
	 * Journal numbers allow the same five digits as the other integer limits.
	 */
	public static final int JOURNAL_INTEGER_MAX_LENGTH = 5;

	
	/**
	 * Five single-character record markers, all different from each other, so one character is
	 * enough to tell record kinds apart.
	 */
	public static final char DEFAULT_RECORD_IDENTIFIER = 'D'; 
	public static final char USERSETTINGS_RECORD_IDENTIFIER = 'U'; 
	public static final char GOALS_RECORD_IDENTIFIER = 'G'; 
    public static final char SERVING_TYPE_RECORD_IDENTIFIER = 'S';
    public static final char ACTIVITY_UNIT_RECORD_IDENTIFIER = 'A';

    /**
     * Declared as char, not String, so it is compared with == against a char and cannot be passed
     * where a String is expected without converting it.
     */
    public static final char FIELD_SEPARATOR = '|';
    /**
     * Also a char, like FIELD_SEPARATOR.
     */
    public static final char COMMENT_CHARACTER = '#';

    /**
     * Made of three sentences, each ending in a newline except the last.
     */
    public static final String ALERT_INIT_DB_MESSAGE = 
    		"Please wait while initializing Nutrition and/or Activity database for the first time. \n" +
    		"This is one-time process.\n" +
    		"This may take several minutes depending on the device you are using.";
    public static final String ALERT_LOADING_DB_MESSAGE = "Please wait, loading data...";
    public static final String ALERT_SEARCH_DB_MESSAGE = "Please wait while searching the database.";
    /**
     * PART1, then the item name, then PART2 make the question; with "Mountain biking" the text
     * reads: Item "Mountain biking" not found. Do you want to add it to Nutrition database?
     */
    public static final String ADD_NEW_TYPE_CONFIRMATION_PART1 = "Item \"";
    public static final String ADD_NEW_TYPE_CONFIRMATION_PART2 = "\" not found. Do you want to add it to Nutrition database?";    
    public static final String INITIALIZE_SETTINGS_MESSAGE = "Before using Talravio Fitness, initialize the values for Settings, Goals and Defaults";    

    /**
     * Ends with "Message: " so the text of the failure can be appended directly after it.
     */
    public static final String ERROR_DATABASE = "Error while updating database.\nMessage: ";
    /**
     * Shown when a servings value is not greater than zero.
     */
    public static final String ERROR_INVALID_SERVINGS = "Invalid Servings. Servings value must be a > 0";
    public static final String ERROR_NO_ENTRIES_FOUND = "No entries found";
    public static final String ERROR_INVALID_UNITS = "Invalid Units";
    
    /**
     * Followed by the name of the field at fault.
     */
    public static final String ERROR_INVALID_VALUE_PREFIX = "Invalid (or No) value specified for ";
    public static final String ERROR_NO_DATA_FOUND = "No Data Found";
    public static final String ERROR_NO_DATA_ENTERED = "Please enter a value to search for.";
    
    public static final String NEGATIVE_ERROR_MESSAGE = 
    		"Invalid input(s).";	
     
	/**
	 * Confirmation messages after a save; each one names the menu path that leads back to the edit
	 * form or the matching graph.
	 */
	public static final String MESSAGE_ACTIVITY_NEW_ENTRY = 
        "You have added a new Entry to the Activities database. Select Activities, Edit Entry to modify or Progress, Calories Out to view a graph.";

	public static final String MESSAGE_ACTIVITY_NEW_TYPE = 
        "You have added a new Type to the Activities database. Select Activities, Edit Type to modify.";

	public static final String MESSAGE_NUTRITION_NEW_ENTRY = 
        "You have added a new Entry to the Nutrition database. Select Nutrition, Edit Entry to modify or Progress, Calories In to view a graph.";

	public static final String MESSAGE_NUTRITION_NEW_TYPE = 
        "You have added a new Type to the Nutrition database. Select Nutrition, Edit Type to modify.";

    public static final String MESSAGE_JOURNAL_NEW_ENTRY = 
	    "You have added a new Entry to the Journal database.  Select Journal, Edit Entry to modify or Progress, Weight to view a graph.";

	/**
	 * Edit confirmations mention only the graph, since the user has just come from the edit form.
	 */
	public static final String MESSAGE_ACTIVITY_EDIT_ENTRY = 
        "You have edited an Activity Entry. Select Progress, Calories Out to view a graph.";

	public static final String MESSAGE_ACTIVITY_EDIT_TYPE = 
        "You have edited an Activity type.";

	public static final String MESSAGE_NUTRITION_EDIT_ENTRY = 
        "You have edited a Nutrition Entry. Select Progress, Calories In to view a graph.";

	public static final String MESSAGE_NUTRITION_EDIT_TYPE = 
        "You have edited a Nutrition Type.";

    public static final String MESSAGE_JOURNAL_EDIT_ENTRY = 
	    "You have edited a Journal Entry. Select Progress, Weight to view a graph.";

	/**
	 * Graph type codes run in a row from 0 to 5 and are positive, so they cannot be confused with
	 * the negative form IDs.
	 */
	public static final int GRAPH_TYPE_WEIGHT = 0;
	public static final int GRAPH_TYPE_CALORIES_INTAKE = 1;
	public static final int GRAPH_TYPE_CALORIES_BURNED = 2;
	public static final int GRAPH_TYPE_PROTEINS_INTAKE = 3;
	public static final int GRAPH_TYPE_CARBOHYDRATES_INTAKE = 4;
	public static final int GRAPH_TYPE_FATS_INTAKE = 5;
	

	/**
	 * The left margin is wider than the bottom margin, which leaves room for axis text on that
	 * side.
	 */
	public static final int GRAPH_BOTTOM_MARGIN  = 20;
	public static final int GRAPH_LEFT_MARGIN    = 33;
	public static final int GRAPH_BACKGROUND_COLOR = 0xFFFFFF; // White
	public static final int GRAPH_AXIS_COLOR = 0x000000; // Black
	public static final int GRAPH_AXISTEXT_COLOR = 0x000000; // Black
	/**
	 * Scale lines use a light gray (all channels 0xDD) so they sit behind the blue bars and the
	 * red reference line.
	 */
	public static final int GRAPH_SCALE_LINES_COLOR = 0xDDDDDD; // Light Gray
	public static final int GRAPH_BAR_FILL_COLOR = 0x0000FF; // Blue
	public static final int GRAPH_REFERENCE_LINE_COLOR = 0xFF0000; // Red
	/**
	 * The no-data colour is the same red as the reference line.
	 */
	public static final int GRAPH_NO_DATA_COLOR = 0xFF0000; // Red

	/**
	 * While this is false, a browse list with a single item still waits for the user to choose.
	 */
	public static final boolean TAKE_DIRECT_ACTION_IF_ONLY_ONE_ITEM  = false; // Application will take direct action if there is only
	  // one item in browse list
				
	public static final boolean SHOW_YEAR_IN_EDIT_SCREENS  = true;
	 
	  
	/**
	 * Holds a colon followed by a space, two characters in all, for joining a bare label and its
	 * value.
	 */
	public static final String COLON_CHARACTER = ": ";
	public static final String EMPTY_STRING = "";

	/**
	 * Kept as a String rather than a number, ready to use as default text for a numeric field.
	 */
	public static final String DEFAULT_VALUE_ONE = "1";
    
	  // Data Entry modes
	public static final int ENTRY_MODE = 10;
	/**
	 * Mode codes go up in steps of 10 from ENTRY_MODE at 10 to FROM_BROWSE at 50, and no two are
	 * equal.
	 */
	public static final int BROWSE_MODE = 20;
	public static final int EDIT_MODE = 30;
	public static final int NEW_MODE = 40;
	public static final int FROM_BROWSE = 50;
	
	/**
	 * Label for the user level choice; its options come from USER_LEVEL_OPTIONS.
	 */
	public static final String USER_LEVEL_LABEL = "User Level:";     

	/**
	 * Set to null, so it has no elements, and code that reads it must check for null before taking
	 * its length or looping over it; as an array it is not a compile-time constant.
	 */
	public static final String [] USER_LEVEL_OPTIONS = null;

}
