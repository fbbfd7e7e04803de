/*
 * Wraps a java.util.Vector that is given only Strings, so the cast in each read cannot fail; every
 * method hands straight to the Vector.
 */
package com.talravio.fitness.util;

import java.util.Vector;

/**
 * A Vector that holds Strings only, so that callers need no casts.
 */
public final class StringVector {
    private final Vector strings = new Vector();

    public void addElement(String s) {
        strings.addElement(s);
    }

    public String elementAt(int index) {
        return (String) strings.elementAt(index);
    }

    public void removeElementAt(int index) {
        strings.removeElementAt(index);
    }

    public int size() {
        return strings.size();
    }

    public void clear() {
        strings.removeAllElements();
    }

    /**
     * copyInto fills a new array sized to the current count.
     */
    public String[] toArray() {
        String array[] = new String[strings.size()];
        strings.copyInto(array);
        return array;
    }
}
