/*
 * Builds raw Ogg page headers and writes strings and little-endian ints into byte arrays for the
 * encoder.
 */
package com.valnomex.android.asr;

public abstract class OggPages {
    public static void writeString(byte[] buffer, int offset, String text) {
        // getBytes() uses the platform default charset, so the byte count equals the character
        // count only for plain ASCII text.
        byte[] bytes = text.getBytes();
        System.arraycopy(bytes, 0, buffer, offset, bytes.length);
    }

    public static void writeIntLe(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value & 255);
        buffer[offset + 1] = (byte) ((value >>> 8) & 255);
        buffer[offset + 2] = (byte) ((value >>> 16) & 255);
        buffer[offset + 3] = (byte) ((value >>> 24) & 255);
    }

    /**
     * Returns a 27-byte fixed header followed by the segment table; for example, segmentCount 3
     * gives a 30-byte array. segmentCount is stored in a single byte, so it must not exceed 255.
     */
    public static byte[] createPage(int headerType, long granulePosition, int serialNumber, int pageSequence, int segmentCount, byte[] segmentTable) {
        byte[] page = new byte[segmentCount + 27];
        writeString(page, 0, "OggS");
        page[4] = 0;
        page[5] = (byte) headerType;
        page[6] = (byte) (255 & granulePosition);
        page[7] = (byte) ((granulePosition >>> 8) & 255);
        page[8] = (byte) ((granulePosition >>> 16) & 255);
        page[9] = (byte) ((granulePosition >>> 24) & 255);
        page[10] = (byte) ((granulePosition >>> 32) & 255);
        page[11] = (byte) ((granulePosition >>> 40) & 255);
        page[12] = (byte) ((granulePosition >>> 48) & 255);
        page[13] = (byte) ((granulePosition >>> 56) & 255);
        writeIntLe(page, 14, serialNumber);
        writeIntLe(page, 18, pageSequence);
        // The checksum field is zeroed because the CRC is computed over the page with these bytes
        // at 0 and patched in afterwards.
        writeIntLe(page, 22, 0);
        page[26] = (byte) segmentCount;
        System.arraycopy(segmentTable, 0, page, 27, segmentCount);
        return page;
    }
}
