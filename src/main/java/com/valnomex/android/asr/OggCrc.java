/*
 * Computes the Ogg page checksum with a 256-entry lookup table built once when the class loads.
 */
package com.valnomex.android.asr;

public final class OggCrc {
    private static int[] table;

    static {

        table = new int[256];
        for (int index = 0; index < table.length; index++) {
            int value = index << 24;
            int bit = 0;
            while (bit < 8) {
                // Shifts the top bit out, most significant bit first, and XORs in the generator
                // polynomial whenever a 1 bit leaves, eight times per byte.
                value = (value & 0x80000000) != 0 ? value << 1 ^ 79764919 : value << 1;
                ++bit;
            }
            table[index] = value;
        }
    }

    /**
     * Processes data from offset up to, but not including, end. The bits are not reflected and
     * there is no final XOR, so a caller starts with 0 and can chain calls, as OggEncoder does
     * over the page header and then the payload.
     */
    public static int update(int crc, byte[] data, int offset, int end) {
        while (offset < end) {
            crc = (crc << 8 ^ table[(crc >>> 24 ^ (data[offset] & 0xFF))]);
            ++offset;
        }
        return crc;
    }
}
