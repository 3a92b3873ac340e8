package com.dorsaza.upos.sdk.utils.common;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Reads until the whole array is filled; a stream that ends first throws EOFException. The
     * stream is left open.
     */
    public static void readFully(InputStream in, byte[] data) throws IOException {
        int off = 0;
        while (off < data.length) {
            // read may return fewer bytes than asked, hence the loop; an empty array returns at
            // once.
            int n = in.read(data, off, data.length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
    }
}
