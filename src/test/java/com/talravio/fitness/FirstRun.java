package com.talravio.fitness;

import static com.talravio.fitness.Device.*;

import java.io.File;

import javax.microedition.rms.RecordStore;

/**
 * A first start of FitnessMIDlet in another VM, its record stores in files under a home folder,
 * so that a test's own start is a later run. It can save the settings, goals and defaults, and
 * can store the first-run time further back.
 */
public final class FirstRun {

    public static void inAnotherVm(File home, boolean initialize, long trialAge) throws Exception {
        Process vm = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-Duser.home=" + home,
                "-cp", System.getProperty("java.class.path"), FirstRun.class.getName(),
                String.valueOf(initialize), String.valueOf(trialAge)).inheritIO().start();
        if (vm.waitFor() != 0) {
            throw new AssertionError("the first run failed");
        }
    }

    public static void main(String[] args) throws Exception {
        fitness("file");
        if (Boolean.parseBoolean(args[0])) {
            menu(5);
            type("Weight", "180");
            command(FitnessCommands.SAVE_COMMAND);
            menu(6);
            command(FitnessCommands.SAVE_COMMAND);
            menu(8);
            command(FitnessCommands.SAVE_COMMAND);
        }
        RecordStore settings = RecordStore.openRecordStore("Settings", false);
        for (int id = 1; id < settings.getNextRecordID(); id++) {
            String record = new String(settings.getRecord(id));
            if (record.charAt(0) == 'D') {
                long start = Long.parseLong(record.substring(record.lastIndexOf('|') + 1));
                byte older[] = (record.substring(0, record.lastIndexOf('|') + 1)
                        + (start - Long.parseLong(args[1]))).getBytes();
                settings.setRecord(id, older, 0, older.length);
            }
        }
        settings.closeRecordStore();
        command(FitnessCommands.EXIT_COMMAND);
        System.exit(0);
    }

    /**
     * Starts FitnessMIDlet again in this VM, on the record stores of the first run.
     */
    public static void laterRun(File home) {
        System.setProperty("user.home", home.getPath());
        start("com.talravio.fitness.FitnessMIDlet", "file");
    }
}
