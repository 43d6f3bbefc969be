package com.valnomex.android.asr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Encodes the recognizer's audio to Ogg on its own thread. Message 0 starts a stream and writes
 * its header, message 1 adds a buffer, message 2 ends the stream and, when its flag is true,
 * hands the encoded bytes to the upload handler.
 */
final class EncodeAudioHandler extends Handler {
    private final AudioUploadHandler uploadHandler;
    private OggEncoder encoder;
    /**
     * Volatile because other threads read it through isHeaderWritten while this handler's thread
     * sets it.
     */
    private volatile boolean headerWritten = false;

    EncodeAudioHandler(Looper looper, AudioUploadHandler uploadHandler) {
        super(looper);
        this.uploadHandler = uploadHandler;
    }

    final boolean isHeaderWritten() {
        return headerWritten;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                encoder = new OggEncoder((byte) 0);
                encoder.writer = new BlockingByteStream();
                encoder.writeHeader();
                // Set only after the header is in the stream, so reading true means the header has
                // been written.
                headerWritten = true;
                break;
            case 1:
                // Message 1 must follow message 0, because the encoder it writes to exists only
                // after a start.
                byte[] buffer = (byte[]) msg.obj;
                encoder.writePacket(buffer, buffer.length);
                break;
            case 2:
                // Without a start message no audio came, and there is nothing to end.
                if (encoder != null) {
                    encoder.flushPage(true);
                    // msg.obj must be a Boolean; false ends the stream without uploading it.
                    if ((Boolean) msg.obj) {
                        uploadHandler.obtainMessage(0, encoder.writer.toByteArray()).sendToTarget();
                    }
                    // Cleared so that a second end message does nothing until the next start.
                    encoder = null;
                }
                break;
        }
    }
}
