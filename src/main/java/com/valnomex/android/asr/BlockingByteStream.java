package com.valnomex.android.asr;

import java.io.ByteArrayOutputStream;

/**
 * Collects the encoder's Ogg pages. The encode thread writes and the upload thread reads, so
 * every call holds the stream's lock.
 */
final class BlockingByteStream extends ByteArrayOutputStream {

    @Override
    public synchronized void write(byte[] data) {
        // Goes through write(byte[], int, int), so each write appends while holding this stream's
        // lock.
        write(data, 0, data.length);
    }

    /**
     * Writes only the first length bytes of data.
     */
    synchronized void writeLimited(byte[] data, int length) {
        // length must not exceed data.length, or write throws IndexOutOfBoundsException.
        write(data, 0, length);
    }
}
