/*
 * Converts strings to gzip-compressed UTF-8 bytes and back, entirely in memory. Both directions
 * turn an IOException into an unchecked RuntimeException, so callers need no try block. Passing
 * bytes that are not valid gzip to gunzip fails in that way.
 */
package com.valnomex.android.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    private static final String TAG = GzipUtils.class.getSimpleName();
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private GzipUtils() {}

    public static byte[] gzip(String unzipped) {
        // 1024 is only the starting capacity; the buffer grows as the compressed output needs.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
        try {
            byte[] uncompressed = unzipped.getBytes(UTF8_CHARSET);

            GZIPOutputStream gosTest = new GZIPOutputStream(byteArrayOutputStream);
            gosTest.write(uncompressed);
            // Closing the gzip stream flushes the remaining data and writes the trailer. Reading
            // the buffer before close would give incomplete output.
            gosTest.close();

            byte[] compressed = byteArrayOutputStream.toByteArray();

            return compressed;
        } catch (IOException e) {
            throw new RuntimeException("Failed to gzip", e);
        }
    }

    /**
     * Decodes the decompressed bytes as UTF-8, the same charset gzip encodes with, so
     * gunzip(gzip(s)) gives back s.
     */
    public static String gunzip(byte[] zipped) {
        try {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            copy(in, byteArrayOutputStream);

            return new String(byteArrayOutputStream.toByteArray(), UTF8_CHARSET);
        } catch (IOException e) {
            throw new RuntimeException("Failed to un-gzip", e);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        int len;
        byte[] buffer = new byte[1024];

        while (-1 != (len = in.read(buffer))) {
            out.write(buffer, 0, len);
        }
    }

}
