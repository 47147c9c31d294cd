package velvazo.helloworld;

/**
 * BASE64编码与解码类
 */
public final class Base64Codec {

    /**
     * Indexed by ASCII code; 0xFF marks a character that is not part of the BASE64 alphabet.
     */
    private final static byte[] decodeTable = new byte[128];
    private final static char[] encodeTable = new char[64];

    static {
    	int i, j;
        for (i = 0; i < 128; i++)
            decodeTable[i] = (byte) 0xFF;

        for (i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');

        for (i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);

        for (i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++)
            encodeTable[i] = (char) ('A' + i);

        for (i = 26, j = 0; i <= 51; i++, j++)
            encodeTable[i] = (char) ('a' + j);

        for (i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (char) ('0' + j);

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Encodes a byte array into BASE64.
     *
     * @param in A byte array containing binary data
     * @return A String containing only BASE64 characters, or null if in is null.
     */
    public static String encode(byte[] in) {
        if (in == null)
            return null;
        int iOff = 0;
        int iLen = in.length;
        // Example: 5 input bytes give 7 data characters and one '=' in an 8-char output.
        int oDataLen = (iLen*4+2)/3;       // output length without padding
        char[] out = new char[((iLen+2)/3)*4];

        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            int i0 = in[ip++] & 0xff;
            // Missing trailing bytes are treated as zero so the last group still yields four
            // characters.
            int i1 = ip < iEnd ? in[ip++] & 0xff : 0;
            int i2 = ip < iEnd ? in[ip++] & 0xff : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out[op++] = encodeTable[o0];
            out[op++] = encodeTable[o1];
            // op was already advanced, so positions past oDataLen become '=' padding.
            out[op++] = op <= oDataLen ? encodeTable[o2] : '=';
            out[op++] = op <= oDataLen ? encodeTable[o3] : '=';
        }

        return new String(out);
    }

    /**
     * Decodes a BASE-64 encoded string to recover the original
     * data. Spaces, tabs and line breaks anywhere in the input are
     * ignored.
     *
     * @param s the input String to decode
     * @return the decoded bytes, or null if s is null or not valid BASE64
     */
    public static byte[] decode(String s) {

	if (s == null)
	    return null;

        char[] in = s.toCharArray();

	int sLen = in == null ? 0 : in.length;

	int sIx = 0, eIx = sLen - 1;	// Start and end index.

	// Remove whitespace in place and count it.
	int sepCnt = 0; // Number of whitespace characters.
	// Compacts non-whitespace characters to the front of the array; only the first len entries are
	// used afterwards.
	for (int i = sIx; i <= eIx; i++) {
	    boolean isInWhiteSpace;
	    char ch = in[i];
	    switch (ch) {
	    case ' ' :
	    case '\r':
	    case '\n':
	    case '\t':
	    	isInWhiteSpace = true;
	    	break;
	    default:
	    	isInWhiteSpace = false;
	    	break;
	    }
	    if (isInWhiteSpace)
		sepCnt++;
	    else
		in[i - sepCnt] = in[i];
	}
	int len = sLen - sepCnt;

	// The remaining length must be a multiple of 4
	byte b3, b4, b1, b2;
	if (len % 4 != 0)
	    return null;

	// Nothing left to decode
	if (len == 0)
	    return new byte[0];
	// Upper bound assuming no padding; shortened below when the last block has '='.
	int dLen = (len * 3) / 4;
	int dLen4 = dLen / 3;

	// Decode all but final 4-byte block, which may include padding.
	byte out[] = new byte[dLen];
	int d = 0;
	int e = 0;
	// Stops one block early so the final block can be checked for padding separately.
	for (int i = 0; i < dLen4 - 1; i++) {
	    // Scan 4 bytes of data.
	    char ch0 = in[e++];
	    char ch1 = in[e++];
	    char ch2 = in[e++];
	    char ch3 = in[e++];
	    if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3))
	        return null;

		b1 = decodeTable[ch0];

	    b2 = decodeTable[ch1];

	    b3 = decodeTable[ch2];

	    b4 = decodeTable[ch3];

	    out[d++] = (byte)((b1 << 2) | (b2 >> 4));
	    out[d++] = (byte)((b2 << 4) | ((b3 & 0x3c) >> 2));
	    out[d++] = (byte)((b3 << 6) | b4);
	}

	// Decode final 4-byte block.
	char ch0 = in[e++];
	char ch1 = in[e++];
	if (!isBase64Char(ch0) || !isBase64Char(ch1))
	    return null;

    b1 = decodeTable[ch0];

    b2 = decodeTable[ch1];

	char ch2 = in[e++];
	char ch3 = in[e++];

	if (isBase64Char(ch2) && isBase64Char(ch3)) {
	    b3 = decodeTable[ch2];

	    b4 = decodeTable[ch3];

	    out[d++] = (byte)((b1 << 2) | (b2 >> 4));
	    out[d++] = (byte)((b2 << 4) | ((b3 & 0x3c) >> 2));
	    out[d++] = (byte)((b3 << 6) | b4);
	} else if (isPadding(ch2) && isPadding(ch3)) {
		// A single data byte leaves 4 unused bits in the second character, which must be zero.
		if ((b2 & 0xf) != 0) // Last 4 bits should be zero
		    return null;

		// Example: len 8 with "==" gives dLen 6, so 4 bytes are returned.
		byte[] tmp = new byte[dLen - 2];
		System.arraycopy(out, 0, tmp, 0, dLen - 3);
		tmp[d++] = (byte)((b1 << 2) | (b2 >> 4));
		return tmp;	   
	} else if (isBase64Char(ch2) && isPadding(ch3)) {
	    // ch2 is not padding
	    b3 = decodeTable[ch2];

	    // Two data bytes leave 2 unused bits in the third character, which must be zero.
	    if ((b3 & 0x3) != 0) // Last 2 bits should be zero
		return null;

	    byte[] tmp = new byte[dLen - 1];
	    System.arraycopy(out, 0, tmp, 0, dLen - 3);
	    tmp[d++] = (byte)((b1 << 2) | (b2 >> 4));
	    tmp[d++] = (byte)((b2 << 4) | ((b3 & 0x3c) >> 2));
	    return tmp;
	}
	else {
	    // Covers "=x" and any other non-alphabet character in the last block.
	    return null;
	}

 	return out;
    }
    
    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isBase64Char(char c) {
        // Guards the table lookup, since decodeTable only covers codes below 128.
        return (c < 128) && (decodeTable[c] != (byte) 0xff);
    }
}
