package com.talravio.fitness;

import static com.talravio.fitness.Device.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Seven days after the first run the trial has expired; dismissing the alert ends the
 * MIDlet.
 */
public class TrialTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void sevenDaysAfterTheFirstRunTheTrialExpiredAlertEndsTheMidlet() throws Exception {
        FirstRun.inAnotherVm(home.getRoot(), false, 7 * 86400000L);
        FirstRun.laterRun(home.getRoot());
        assertTrue(alert().startsWith("Trial expired."));
        dismiss();
        assertEquals("Launcher", current(List.class).getTitle());
    }
}
