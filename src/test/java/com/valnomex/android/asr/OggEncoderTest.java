/*
 * Checks the Ogg checksum against the standard check string, and checks the exact bytes of a
 * header page followed by one audio page.
 */
package com.valnomex.android.asr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OggEncoderTest {

    @Test
    public void crcIsTheOggCrc32OfTheCheckString() {
        // CRC-32, polynomial 04C11DB7, initial 0, no reflection, no final XOR: "123456789" gives 89A1897F
        assertEquals(0x89A1897F, OggCrc.update(0, "123456789".getBytes(), 0, 9));
    }

    @Test
    public void headerPageThenAudioPageWithLacingValuesAndChecksum() {
        OggEncoder encoder = new OggEncoder((byte) 0);
        // A fixed serial number, so it can be found in the page bytes with its least significant
        // byte first: 04 03 02 01.
        encoder.serialNumber = 0x01020304;
        encoder.writer = new BlockingByteStream();
        byte[] audio = new byte[300];
        for (int i = 0; i < audio.length; i++) {
            audio[i] = (byte) i;
        }
        encoder.writeHeader();
        encoder.writePacket(audio, audio.length);
        encoder.flushPage(true);
        byte[] out = encoder.writer.toByteArray();

        // first page: beginning of stream, one 20-byte header packet
        assertEquals("OggS", new String(out, 0, 4));
        assertEquals(2, out[5]);
        // Byte 26 is the segment count and byte 27 is the single lacing value. The first page is
        // therefore 27 + 1 + 20 = 48 bytes long, and the second page starts at 48.
        assertEquals(1, out[26]);
        assertEquals(20, out[27]);
        // second page: end of stream, sequence 1, 150 samples, 300 bytes as lacing 255 + 45
        byte[] page = Arrays.copyOfRange(out, 48, out.length);
        assertEquals(27 + 2 + 300, page.length);
        // After "OggS" come version 0, flag 4 for end of stream, the granule position 150 over
        // eight bytes, the serial number and sequence number 1, all little-endian.
        assertArrayEquals(new byte[] {'O', 'g', 'g', 'S', 0, 4, (byte) 150, 0, 0, 0, 0, 0, 0, 0, 4, 3, 2, 1, 1, 0, 0, 0},
                Arrays.copyOf(page, 22));
        assertArrayEquals(new byte[] {2, (byte) 255, 45}, Arrays.copyOfRange(page, 26, 29));
        assertArrayEquals(audio, Arrays.copyOfRange(page, 29, page.length));
        // checksum 05FBB5B5, little-endian at 22..25
        assertArrayEquals(new byte[] {(byte) 0xB5, (byte) 0xB5, (byte) 0xFB, 0x05}, Arrays.copyOfRange(page, 22, 26));
    }
}
