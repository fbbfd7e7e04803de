package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.Test;

/**
 * Exit on FitCalc's menu ends the MIDlet, back to MicroEmulator's launcher.
 */
public class FitCalcExitTest {
    @Test
    public void exitEndsTheMidlet() {
        start("com.talravio.fitness.FitCalc");
        current(MenuCanvas.class);
        command(MenuResources.exitCommand);
        assertEquals("Launcher", current(List.class).getTitle());
    }
}
