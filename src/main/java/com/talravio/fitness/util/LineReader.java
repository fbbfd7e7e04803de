package com.talravio.fitness.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a resource of the suite line by line. Lines end at '\n', and a '\r' before it is dropped.
 */
public final class LineReader {
    private InputStream in;

    public void open(String resource) {
        close();
        in = getClass().getResourceAsStream(resource);
    }

    /**
     * Returns the next line without its line end, or null at the end of the resource. A line end
     * at the very end gives no extra empty line.
     */
    public String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b = in.read();
        if (b == -1) {
            return null;
        }
        while (b != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
            b = in.read();
        }
        return new String(line.toByteArray());
    }

    /**
     * Safe to call more than once.
     */
    public void close() {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
            in = null;
        }
    }
}
