package com.talravio.fitness.util;

/**
 * Splits a record's bytes into the fields between separator characters. An empty field, and a
 * field asked for past the end of the record, gives "".
 */
public final class Tokenizer {
    private final char separator;
    private byte line[];
    private int position;

    public Tokenizer(char separator) {
        this.separator = separator;
    }

    public Tokenizer(byte line[], char separator) {
        this(separator);
        setLine(line);
    }

    /**
     * Starts reading the given bytes from their first field.
     */
    public void setLine(byte line[]) {
        this.line = line;
        position = 0;
    }

    public String nextString() {
        int start = position;
        while (position < line.length && line[position] != separator) {
            position++;
        }
        String field = new String(line, start, position - start);
        // steps over the separator, if any
        if (position < line.length) {
            position++;
        }
        return field;
    }

    public int nextInt() {
        return Integer.parseInt(nextString());
    }

    public long nextLong() {
        return Long.parseLong(nextString());
    }
}
