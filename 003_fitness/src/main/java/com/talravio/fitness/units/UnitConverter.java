package com.talravio.fitness.units;

public final class UnitConverter {
    
    /**
     * Each conversion truncates toward zero, so 170 lb gives 77 kg and 65 in gives 165 cm.
     */
    public final static int poundsToKg(int pounds) {
        return (pounds * 4535924 / 10000000);
    }
    
    public final static int kgToLb(int kg) {
        return (kg * 2204623 / 1000000);
    }
    
    public final static int cmToInches(int cm) {
        return cm * 100 / 254;
    }
    
    public final static int inchesToCm(int inches) {
        return inches * 254 / 100;
    }
    
}
