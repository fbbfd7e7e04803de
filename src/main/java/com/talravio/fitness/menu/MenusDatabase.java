package com.talravio.fitness.menu;

///////////////////////////////////////////////////////////////////////////////
/**
The menus shown by the MenuCanvas.
<br/>
In the action ID arrays, non-negative values are indices into the menus
array and negative values are IDs of forms to show.
*/
public interface MenusDatabase {
    ///////////////////////////////////////////////////////////////////////////
    /**
    Root Menu

    1 Nutrition
    2 Activities
    3 Journal
    4 Progress
    5 User Settings
    6 Goals
    7 Calculators
    8 Defaults
    9 Help
    0 About
    */
    public static final Menu mainMenu = new Menu(
        "Talravio Fitness", new String[]{
            "1. Nutrition", 
            "2. Activities",
            "3. Journal",
            "4. Progress",
            "5. User Settings",
            "6. Goals",
            "7. Calculators",
            "8. Defaults",
            "9. Help",
            "0. About",
        },
        new int[]{
            0,  1,  2,  3,  4,  5, 
            6,  7,  8,  29
        },
        new int[]{
            1,
            2,
            3,
            4,
            -601,
            -602,
            7,
            -603,
            -604,
            -605
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    Nutrition Menu
    */
    public static final Menu nutritionMenu = new Menu(
        "Nutrition", new String[]{
            "1. New Entry", 
            "2. Edit Entry",
            "3. Delete by Date",
            "4. New Type",
            "5. Edit Type",
            "6. Browse",
            "7. Daily Totals",
        },
        new int[]{
            10,  11,  9, 10, 11, 12, 2
        },
        new int[]{
            -101,
            -102,
            -103,
            -104,
            -105,
            -106,
            -107,
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    Activities Menu
    */
    public static final Menu activitiesMenu = new Menu(
        "Activities", new String[]{
            "1. New Entry", 
            "2. Edit Entry",
            "3. Delete by Date",
            "4. New Type",
            "5. Edit Type",
            "6. Browse",
            "7. Daily Totals",
        },
        new int[]{
            13,  14,  9, 13, 14, 15, 2
        },
        new int[]{
            -201,
            -202,
            -203,
            -204,
            -205,
            -206,
            -207,
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    Journal Menu
    */
    public static final Menu journalMenu = new Menu(
        "Journal", new String[]{
            "1. New Entry",
            "2. Edit Entry",
            "3. Delete by Date",
        },
        new int[]{
            16, 17, 9
        },
        new int[]{
            -301,
            -302,
            -303
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    Progress Menu
    */
    public static final Menu progressMenu = new Menu(
        "Progress", new String[]{
            "1. Weight",
            "2. Calories Burned",
            "3. Calorie Intake",
            "4. Carbohydrates Intake",
            "5. Fats Intake",
            "6. Proteins Intake"
        },
        new int[]{
            19,  21,  20, 20, 20, 20
        },
        new int[]{
            -402,
            -405,
            -404,
            -407,
            -408,
            -406
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    User Setup Menu
    */
    public static final Menu settingsMenu = null;

    ///////////////////////////////////////////////////////////////////////////
    /**
    Goals Menu
    */
    public static final Menu goalsMenu = null;

    ///////////////////////////////////////////////////////////////////////////
    /**
    Calculators Menu
    */
    public static final Menu assistantsMenu = new Menu(
        "Calculators", new String[]{
            "1. Healthy Weight",
            "2. Ideal Weight",
            "3. BMI",
            "4. Heart Rate",
            "5. BMR",
        },
        new int[]{
            26, 22, 23, 24, 25
        },
        new int[]{
            -501,
            -502,
            -503,
            -504,
            -505,
        },
        0);

    ///////////////////////////////////////////////////////////////////////////
    /**
    Defaults Menu
    */
    public static final Menu defaultsMenu = null;

    ///////////////////////////////////////////////////////////////////////////
    /**
    Help Menu
    */
    public static final Menu helpMenu = null;

    ///////////////////////////////////////////////////////////////////////////
    /**
    List of all the menus, indexed by the menu action IDs
    */
    public static final Menu[] menus = {
        mainMenu,
        nutritionMenu,
        activitiesMenu,
        journalMenu,
        progressMenu,
        settingsMenu,
        goalsMenu,
        assistantsMenu,
        defaultsMenu,
        helpMenu
    };
}
