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
        // Header type 2 marks the first page of the stream, 4 the end-of-stream page. The header's
        // segment count is the number of lacing values in segmentTable.
        byte[] page = createPage(pageSequence == 0 ? 2 : endOfStream? 4 : 0, granulePosition, serialNumber, pageSequence++, segmentCount, segmentTable);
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

    /**
     * Writes the stream header alone on the first page: the format name, then sample rate,
     * channel count and frame size as little-endian ints.
     */
    final void writeHeader() {
        byte[] header = new byte[20];
        writeString(header, 0, "PCM     ");
        writeIntLe(header, 8, sampleRate);
        writeIntLe(header, 12, channelCount);
        writeIntLe(header, 16, frameSizeCode);
        writePacket(header, header.length);
        // A header page holds no audio, so its granule position stays 0.
        granulePosition = 0;
        flushPage(false);
    }

    /**
     * Adds one packet to the current page, flushing the page first when its 255 lacing values
     * would not hold the packet's. A packet of n bytes takes n / 255 values of 255 and one of
     * n % 255 (0 when n is a multiple of 255).
     */
    final void writePacket(byte[] data, int length) {
        if (segmentCount + length / 255 + 1 > 255) {
            flushPage(false);
        }
        System.arraycopy(data, 0, dataBuffer, dataLength, length);
        dataLength += length;
        for (int rest = length; rest >= 0; rest -= 255) {
            segmentTable[segmentCount++] = (byte) Math.min(rest, 255);
        }
        segmentBytes += length;
        // 16-bit samples
        granulePosition += length / (2 * channelCount);
    }
}
