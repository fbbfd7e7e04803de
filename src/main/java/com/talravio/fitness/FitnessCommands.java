/*
 * Shared Command instances that screens add and that listeners compare by identity, gathered in an
 * interface so implementing classes can use them without qualification. The command type tells the
 * device where to place each one, such as a back or exit key; every priority is 1.
 */
package com.talravio.fitness;

import javax.microedition.lcdui.Command;

public interface FitnessCommands {

    public final static Command YES_COMMAND       = new Command("Yes", Command.OK, 1);
    public final static Command NO_COMMAND        = new Command("No", Command.BACK, 1);

    public final static Command SUBMIT_COMMAND    = new Command("Submit", Command.SCREEN, 1);
    public final static Command SAVE_COMMAND      = new Command("Save", Command.SCREEN, 1);
    public final static Command CANCEL_COMMAND    = new Command("Cancel", Command.BACK, 1);
    public final static Command DAILYCALS_COMMAND = new Command("Daily Cals", Command.SCREEN, 1);
    public final static Command SELECT_COMMAND    = new Command("Select", Command.SCREEN, 1);
    public final static Command EXIT_COMMAND      = new Command("Exit", Command.EXIT, 1);
    public final static Command BACK_COMMAND      = new Command("Back", Command.BACK, 1);
    /**
     * The two Add Entry commands share a label but are distinct objects, so a listener can tell
     * the nutrition one from the activity one by reference.
     */
    public final static Command ADD_NUTRITION_COMMAND = new Command("Add Entry", Command.SCREEN, 1);
    public final static Command ADD_ACTIVITY_COMMAND = new Command("Add Entry", Command.SCREEN, 1);
    public final static Command DELETE_COMMAND    = new Command("Delete", Command.SCREEN, 1);
    public final static Command WAIT_COMMAND      = new Command("Wait", Command.SCREEN, 1);
    public final static Command HELP_COMMAND      = new Command("Help", Command.SCREEN, 1);
    public final static Command CALCULATE_COMMAND = new Command("Calculate", Command.SCREEN, 1);
}
