/*
 * Holds ints in a plain array that doubles when full, with count marking how many slots are in
 * use; reads, removals and copies only look below count, so slots past it are never returned.
 */
package com.talravio.fitness.util;

/**
 * A growable list of ints, kept without wrapping each value in an object.
 */
public final class IntVector {
    private int values[] = new int[16];
    private int count = 0;

    public void addElement(int value) {
        // The array is full, so a twice-as-large copy replaces it: 16 slots become 32, then 64.
        if (count == values.length) {
            int larger[] = new int[values.length * 2];
            System.arraycopy(values, 0, larger, 0, count);
            values = larger;
        }
        values[count++] = value;
    }

    public int intAt(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return values[index];
    }

    public void removeIntAt(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        // Shifts the tail left by one: removing index 1 of 4 values moves indexes 2 and 3 down to
        // 1 and 2.
        System.arraycopy(values, index + 1, values, index, count - index - 1);
        count--;
    }

    public int size() {
        return count;
    }

    public void clear() {
        // Keeps the array at its size; the old values stay until later adds overwrite them.
        count = 0;
    }

    public int[] toArray() {
        int array[] = new int[count];
        System.arraycopy(values, 0, array, 0, count);
        return array;
    }
}
