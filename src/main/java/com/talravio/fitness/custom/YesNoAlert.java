package com.talravio.fitness.custom;

import com.talravio.fitness.FitnessCommands;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;

/**
 * <TT>YesNoAlert</TT> is similar to <TT>Alert</TT> which has Yes and No commands
 *
 */

public final class YesNoAlert extends Form {
    /**
     * Being a Form, it stays on screen until the listener switches away. Both YES_COMMAND and
     * NO_COMMAND go to that listener.
     */
    public YesNoAlert(String title, String content, CommandListener listener) {
        super(title);
        append(content);
        addCommand(FitnessCommands.YES_COMMAND);
        addCommand(FitnessCommands.NO_COMMAND);
        setCommandListener(listener);
    }
}
