package com.mixpanel.android.encoding;

/**
 * Static Base64 encoder.
 */
public final class Base64Encoder {
	
	private static char[] ENCODE_TABLE;
	private static byte[] DECODE_TABLE;
	
	static {
		int i;
		char c;
		ENCODE_TABLE = new char[64];
		for(i=0, c='A'; c<='Z'; ++i, ++c) { ENCODE_TABLE[i] = c; }
		for(c='a'; c<='z'; ++i, ++c) { ENCODE_TABLE[i] = c; }
		for(c='0'; c<='9'; ++i, ++c) { ENCODE_TABLE[i] = c; }
		ENCODE_TABLE[i++]='+';
		ENCODE_TABLE[i++]='/';
		
		DECODE_TABLE = new byte[128];
		for(i=0;i<DECODE_TABLE.length;++i) {
			DECODE_TABLE[i] = -1;
		}
		for(i=0;i<64;++i) {
			DECODE_TABLE[((int)ENCODE_TABLE[i])] = (byte)i;
		}
	}
	
	/**
	 * Uses the platform default charset for getBytes.
	 */
	public static String encode(String token) {
		return new String(encodeChars(token.getBytes(), token.getBytes().length));
	}
	
	/**
	 * The internal encoding Base64 function. It encodes 3 bytes into 4. If byte length
	 * not divisible by 3, it will pad with 0s. If consecutive groups are encoded with
	 * the empty bytes, it will pad the output with '=' signs.
	 * 
	 * @param b is byte array to be encoded
	 * @param blen is the length of b
	 * @return Base64 encoded version of b in chars
	 */
	private static char[] encodeChars(byte[] b, int blen) {
		// Count of chars carrying data, ceil(4*blen/3); later slots become '='. blen=1 gives 2
		// (xx==), blen=2 gives 3 (xxx=).
		int olen = (((blen<<2)+2)/3);
		// Output is always 4 chars per started 3-byte group; blen=0 gives an empty array.
		char[] out = new char[(((blen+2)/3)<<2)];
		int ip = 0;
	    int op = 0;
	    while (ip < blen) {
	    	// Masking stops negative bytes from sign-extending into the shifts.
	    	int i0 = b[ip++] & 0xff;
	    	int i1 = ip < blen ? b[ip++] & 0xff : 0;
	    	int i2 = ip < blen ? b[ip++] & 0xff : 0;
	    	int o0 = i0 >>> 2;
	    	int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
	    	int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
	    	int o3 = i2 & 0x3f;
	    	out[op++] = ENCODE_TABLE[o0];
	    	out[op++] = ENCODE_TABLE[o1];
	    	out[op] = op < olen ? ENCODE_TABLE[o2] : '='; op++;
	    	out[op] = op < olen ? ENCODE_TABLE[o3] : '='; op++;
	    }
	    return out;
	}
}
