package com.valnomex.android.asr;

import java.util.Random;

/**
 * Writes audio data as Ogg pages (page layout as in RFC 3533).
 */
public final class OggEncoder extends OggPages {

    BlockingByteStream writer;

    int serialNumber;
    byte[] dataBuffer;
    int dataLength;
    byte[] segmentTable;
    int segmentCount;
    int pageSequence;
    int segmentBytes;
    long granulePosition;

    int bitstreamOffset;

    boolean endOfStream;
    int sampleRate;
    int channelCount;
    int frameSizeCode;

    public OggEncoder() {
        // serialNumber is always 0 on construction, so each encoder picks a random stream serial.
        if (serialNumber == 0) {
            serialNumber = new Random().nextInt();
        }
        dataBuffer = new byte[65565];
        dataLength = 0;
        segmentTable = new byte[255];
        segmentCount = 0;
        pageSequence = 0;
        segmentBytes = 0;
        granulePosition = 0;
    }

    public OggEncoder(byte b) {
        this();
        bitstreamOffset = 0;
        sampleRate = 8000;
        channelCount = 1;
        frameSizeCode = 1;
        endOfStream = false;
    }

    final void flushPage(boolean endOfStream) {
        // Header type 4 marks the end-of-stream page. The header's segment count is taken from
        // segmentBytes, so segmentBytes must be at most 255.
        byte[] page = createPage(endOfStream? 4 : 0, granulePosition, serialNumber, pageSequence++, segmentBytes, segmentTable);
        // The CRC covers the header, still holding a zero checksum, then the page data, and is
        // written into offsets 22 to 25 before the page is emitted.
        int checksum = OggCrc.update(OggCrc.update(0, page, 0, page.length), this.dataBuffer, 0, this.dataLength);
        writeIntLe(page, 22, checksum);
        this.writer.write(page);
        this.writer.writeLimited(this.dataBuffer, this.dataLength);
        // Resets the counters so the next page starts empty. pageSequence was already incremented
        // above.
        this.dataLength = 0;
        this.segmentCount = 0;
        this.segmentBytes = 0;
    }
}
