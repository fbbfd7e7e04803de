package com.talravio.fitness.units;

public final class UnitConverter {
    
    /**
     * Each conversion truncates toward zero, so 170 lb gives 77 kg and 65 in gives 165 cm. The
     * weights are multiplied in long, as 500 lb times the factor passes the int range.
     */
    public final static int poundsToKg(int pounds) {
        return (int) (pounds * 4535924L / 10000000L);
    }
    
    public final static int kgToLb(int kg) {
        return (int) (kg * 2204623L / 1000000L);
    }
    
    public final static int cmToInches(int cm) {
        return cm * 100 / 254;
    }
    
    public final static int inchesToCm(int inches) {
        return inches * 254 / 100;
    }
    
}
