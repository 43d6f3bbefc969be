package org.briritia.base64;

/**
 * Provides Base64 encoding and decoding as defined by <a href="http://www.ietf.org/rfc/rfc2045.txt">RFC 2045</a>.
 * 
 * <p>The decoder discards characters outside the Base64 alphabet and handles
 * '=' padding inside 4 character groups.</p>
 */
public final class Base64Codec {
    
    /**
     * Chunk separator per RFC 2045 section 2.1.
     */
    static final byte[] CRLF = "\r\n".getBytes();

    
    /**
     * This array is a lookup table that translates unicode characters drawn from the "Base64 Alphabet"
     * into their 6-bit positive integer equivalents. Characters that are not in the Base64 alphabet but fall
     * within the bounds of the array are translated to -1.
     */
    private static byte[] DECODE_TABLE = new byte[255];
    
    /**
     * This array is a lookup table that translates 6-bit positive integer index values into their
     * "Base64 Alphabet" equivalents as specified in Table 1 of RFC 2045.
     */
    private static byte[] ENCODE_TABLE = new byte[64];
    
    static {
        // Every slot starts at -1 so decode can drop non-alphabet characters; the table covers
        // indexes 0 to 254.
        for (int i = 0; i < 255; i++)
            DECODE_TABLE[i] = -1;
        
        // Base64 Alphabet - Map from Character to Index
        for (int i = 'Z'; i >= 'A'; i--)
            DECODE_TABLE[i] = (byte) (i - 'A');
        
        for (int i = 'z'; i >= 'a'; i--)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        
        for (int i = '9'; i >= '0'; i--)
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        
        for (int i=0; i<=25; i++)
            ENCODE_TABLE[i] = (byte)('A'+i);
        
        for (int i=26, j=0; i<=51; i++, j++)
            ENCODE_TABLE[i]=(byte)('a'+j);
        
        for (int i=52, j=0; i<=61; i++, j++)
            ENCODE_TABLE[i]=(byte)('0'+j);
        
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
    
    /**
     * Encodes a byte array to a Base64 byte array.
     * 
     * @param binaryData
     *      byte array to be encoded.
     * @return byte[]
     *      byte array containing Base64 encoding of binaryData parameter.
     */
    public static byte[] encode(byte[] binaryData) {
        // Output is a single unbroken line.
        return encodeBytes(binaryData);
    }
    
    /**
     * Emits 4 chars per 3 input bytes, then 2 chars plus "==" or 3 chars plus "=" for a 1- or
     * 2-byte tail. Empty input gives an empty array.
     */
    private static byte[] encodeBytes(byte[] binaryData) {
        byte b1, b2, b3;
        byte b4, b5;
        
        int encodedLength = 0;
        int lengthDataBits = binaryData.length * 8;
        // 5 bytes: 40 bits, one triplet and 16 leftover bits, so 8 output chars.
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        byte encodedData[] = null;
        
        // If the bit string is not an even multiple of 3 bytes of
        // data, extend encoded data by 1 or 2 bytes length, for encoding 4 chars in the cases where division by 3 leaves extra bits
        encodedLength = (fewerThan24bits != 0) ? (numberTriplets+1)*4 : numberTriplets*4;
        encodedData = new byte[encodedLength];
        
        byte k, l, b6, b7, b8;
        
        int i = 0;
        int j = 0;
        for (; i < numberTriplets; i++) {
            int s = i * 3;
            b1 = binaryData[s];
            b2 = binaryData[s+1];
            b3 = binaryData[s+2];
            
            l = (byte)(b2 & 0x0f);
            k = (byte)(b1 & 0x03);
            
            // A negative byte sign-extends on >>; the XOR clears the copied high bits. 0xFF gives
            // 63, 0x80 gives 32.
            b4 = ((b1 & 0x80) == 0) ? (byte)(b1 >> 2) : (byte)((b1)>> 2 ^ 0xc0);
            // b5 keeps only the top 4 bits of b2 (0..15); b6 the top 2 bits of b3 (0..3).
            b5 = ((b2 & 0x80) == 0) ? (byte)(b2 >> 4) : (byte)((b2)>> 4 ^ 0xf0);
            b6 = ((b3 & 0x80) == 0) ? (byte)(b3 >> 6) : (byte)((b3)>> 6 ^ 0xfc);
            
            // 4 chars for every 24 bits
            encodedData[j++] = ENCODE_TABLE[b4];
            // Indexes are the four 6-bit slices: 0x4D 0x61 0x6E give 19, 22, 5, 46, i.e. "TWFu".
            encodedData[j++] = ENCODE_TABLE[b5 | (k << 4)];
            encodedData[j++] = ENCODE_TABLE[(l<<2) | b6];
            encodedData[j++] = ENCODE_TABLE[b3 & 0x3f];
        }
        
        // Encode the remaining 1 or 2 bytes, appending '=' or '==' as padding
        int s = i * 3;
        if (fewerThan24bits == 8) {
            b1 = binaryData[s];
            
            b7 = (byte)(b1 & 0x03);
            
            b8 = ((b1 & 0x80) == 0) ? (byte)(b1 >> 2) : (byte)((b1)>> 2 ^ 0xc0);
            
            encodedData[j++] = ENCODE_TABLE[b8];
            encodedData[j++] = ENCODE_TABLE[b7<<4];
            
            // 61 is '='.
            encodedData[j++] = (byte)61;
            encodedData[j++] = (byte)61;
        } else if (fewerThan24bits == 16) {
            b1 = binaryData[s];              // First octet
            b2 = binaryData[s+1];            // Second octet
            
            l = (byte)(b2 & 0x0f);
            k = (byte)(b1 & 0x03);
            
            b4 = ((b1 & 0x80) == 0) ? (byte)(b1 >> 2) : (byte)((b1)>> 2 ^ 0xc0);
            b5 = ((b2 & 0x80) == 0) ? (byte)(b2 >> 4) : (byte)((b2)>> 4 ^ 0xf0);
            
            encodedData[j++] = ENCODE_TABLE[b4];
            encodedData[j++] = ENCODE_TABLE[b5 | (k << 4)];
            encodedData[j++] = ENCODE_TABLE[l<<2];
            
            encodedData[j++] = (byte)61;
        }
        
        return encodedData;
    }
    
    /**
     * Decodes Base64 bytes, skipping characters outside the Base64 alphabet.
     * 
     * @param pArray array of bytes to decode
     * @return array of decoded bytes
     */
    public static byte[] decode(byte[] pArray) {
        byte[] tDecodeArray = new byte[pArray.length];
        
        int tDecodeIndex = 0;
        
        for (int i = 0; i < pArray.length; i++) {
            // Only '=' and alphabet characters survive, so line breaks and whitespace are dropped.
            boolean tIgnore = pArray[i] == '=' || (pArray[i] >= 0 && DECODE_TABLE[pArray[i]] != -1) ? false : true;
            
            // implicit else to ignore condition
            if (!tIgnore) {
                tDecodeArray[tDecodeIndex] = pArray[i];
                tDecodeIndex++;
            }
            
        }
        
        byte[] fArray = new byte[tDecodeIndex];
        
        // 1. Keep only the valid Base64 characters
        System.arraycopy(tDecodeArray, 0, fArray, 0, tDecodeIndex);
        
        // 2. Array is zero length after filtering invalid characters.
        if (fArray.length == 0) {
            return new byte[0];
        } else {
            
            // 3. Decoding Base64 ----->
            int group = fArray.length / 4;
            
            // 4. Strip trailing '='s before final calculations
            int strippedArrayLength = fArray.length;
            
            // fArray is non-empty here, so the first index read is valid.
            do {
                if (fArray[strippedArrayLength-1] != '=') {
                    break;
                }
                strippedArrayLength--;
            } while (strippedArrayLength != 0);
            
            // Nothing but padding is left
            if (strippedArrayLength == 0) {
                return new byte[0];
            }
            
            int iDecode = 0;
            
            byte o0, o1, o2;
            byte n0, n1, n2, n3;
            byte mode;
            // 3 bytes per full group, less one per stripped '='. "QUI=": 4 chars, 1 group, 3 left
            // after stripping, 2 bytes.
            byte rndBuf[] = new byte[strippedArrayLength - group];
            
            // 5. Decode groups of 4 chars (4 base64 chars === 3 binary bytes)
            for (int i=0; i < group; i++) {
                // Group i starts at char 4i; its bytes go to 3i, which iDecode - i equals.
                iDecode = i << 2;
                
                mode = 0;
                // Bit 0x02 marks a third-char '=', bit 0x01 a fourth-char '='.
                mode |= (fArray[iDecode+2] == '=') ? (byte)0x02 : (byte)0x00;
                mode |= (fArray[iDecode+3] == '=') ? (byte)0x01 : (byte)0x00;
                
                n0 = DECODE_TABLE[fArray[iDecode]];
                n1 = DECODE_TABLE[fArray[iDecode+1]];
                
                if (mode == 0) {
                    n2 = DECODE_TABLE[fArray[iDecode+2]];
                    n3 = DECODE_TABLE[fArray[iDecode+3]];
                    
                    // length multiple of 3
                    o0 = (byte)((n0 << 2) | (n1 >> 4));
                    o1 = (byte)(((n1 & 0x000f) << 4) | ((n2 >> 2) & 0x000f));
                    o2 = (byte)((n2 << 6) | n3);
                    
                    rndBuf[iDecode - i] = o0;
                    rndBuf[(iDecode + 1) - i] = o1;
                    rndBuf[(iDecode + 2) - i] = o2;
                } else if ((mode & 0x02) != 0) {
                    // third char is '=': one output byte
                    o0 = (byte)((n0 << 2) | (n1 >> 4));
                    
                    // Mode 2 lands here too, so a fourth char after a third '=' is ignored.
                    rndBuf[iDecode - i] = o0;
                } else if (mode == 1) {
                    // only the fourth char is '=': two output bytes
                    n2 = DECODE_TABLE[fArray[iDecode+2]];
                    
                    o0 = (byte)((n0 << 2) | (n1 >> 4));
                    o1 = (byte)(((n1 & 0x000f) << 4) | ((n2 >> 2) & 0x000f));
                    
                    rndBuf[iDecode - i] = o0;
                    rndBuf[(iDecode + 1) - i] = o1;
                }
            }
            return rndBuf;
        }
    }

    /**
     * Encodes binary data using the base64 algorithm but does
     * not chunk the output.
     *
     * @param binaryData binary data to encode
     * @return byte[] containing Base64 characters in their UTF-8 representation
     */
    public static byte[] encodeAlt(byte[] binaryData) {
        // Same output as encode.
        return encodeBytes(binaryData);
    }
    
}
