package velvazo.helloworld;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 本类可以实现String字符串的Base64编码和解码
 */
public final class Base64Util {

	private static final char[] alphabet =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
					.toCharArray();

	/**
	 * Indexed by char code masked to 0..255. -1 marks chars outside the alphabet, and '=' maps to
	 * 0 so padding adds no bits.
	 */
	private static final int[] decodeTable = new int[0x100];
	static {
		Arrays.fill(decodeTable, -1);
		for (int i = 0, iS = alphabet.length; i < iS; i++)
			decodeTable[alphabet[i]] = i;
		decodeTable['='] = 0;
	}



	/**
	 * 对字符串进行两次base64解码
	 * @param input 输入字符串
	 * @return 解码后的字符串
	 * @throws UnsupportedEncodingException
	 */
	public static String decodeTwice(String input) throws UnsupportedEncodingException {
		// Each pass decodes Base64 to UTF-8 text, which the next pass decodes again.
		String firstPass = new String(decodeToBytes(input), "UTF-8");
		String secondPass = new String(decodeToBytes(firstPass), "UTF-8");
		return secondPass;
	}

	/**
	 * Encodes a byte array into a Base64-character array.
	 *
	 * @param input bytes to encode
	 * @return encoded characters, including padding
	 */
	private static char[] encode(byte[] input) {
		int iLen = (input != null) ? input.length : 0; // avoid NPE
		if (iLen == 0)
			return new char[0];

		// Every started 3-byte group yields 4 chars, e.g. 4 bytes give ((4+2)/3)*4 = 8 chars.
		int oDataLen = ((iLen + 2) / 3) * 4; // output length including padding
		char[] out = new char[oDataLen];
		int ip = 0, iEnd = iLen - iLen % 3;
		int op = 0;

		while (ip < iEnd) {
			int i0 = input[ip++] & 0xff;
			int i1 = input[ip++] & 0xff;
			int i2 = input[ip++] & 0xff;
			int o0 = i0 >>> 2;
			int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
			int o3 = i2 & 0x3f;
			out[op++] = alphabet[o0];
			out[op++] = alphabet[o1];
			out[op++] = alphabet[o2];
			out[op++] = alphabet[o3];
		}

		// Pad output to multiple of 4 characters
		int iRest = iLen - iEnd;
		if (iRest > 0) {
			// The 1 or 2 leftover bytes are packed into 18 bits: the first byte at bits 10..17 and
			// the second at bits 2..9. Then 6-bit slices are read from the top.
			int i0 =  (input[iEnd] & 0xff) << 10;
			int i1 = ((iRest == 2) ? ((input[iLen - 1] & 0xff) << 2) : 0);
			i0 |= i1;
			out[oDataLen - 4] = alphabet[i0 >> 12];
			out[oDataLen - 3] = alphabet[(i0 >>> 6) & 0x3f];
			out[oDataLen - 2] = (iRest == 2) ? alphabet[i0 & 0x3f] : '=';
			out[oDataLen - 1] = '=';
		}

		return out;
	}

	/**
	 * 对字符串进行三次base64解码
	 * @param input 输入字符串
	 * @return 解码后的字符串
	 * @throws UnsupportedEncodingException
	 */
	public static String decodeThrice(String input) throws UnsupportedEncodingException {
		String firstPass = new String(decodeToBytes(input), "UTF-8");
		String secondPass = new String(decodeToBytes(firstPass), "UTF-8");
		String thirdPass = new String(decodeToBytes(secondPass), "UTF-8");
		return thirdPass;
	}

	/**
	 * 对字符串进行三重base64编码，编码失败时返回null
	 * @param input 输入字符串
	 * @return 编码后的字符串
	 */
	public static final String encodeThrice(String input) {
		// Returns null only when UTF-8 is unsupported. A null input throws NullPointerException.
		String output = null;
		try {
			output = new String(Base64Util.encode(input.getBytes("UTF-8")));
			output= new String(Base64Util.encode(output.getBytes("UTF-8")));
			output = new String(Base64Util.encode(output.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			output = null;
		}
		return output;
	}

	/**
	 * Decodes a Base64 string into octets
	 *
	 * @param input Base64 string
	 * @return byte array
	 */
	private static byte[] decodeToBytes(String input) {
		int iLen = input.length();
		if (iLen == 0)
			return new byte[0];

		int ip = 0;
		int iEnd = iLen - 1; // Point to last char (usually a '=')

		// Skip over non-Base64 chars in the beginning of the input
		while (ip < iEnd && decodeTable[input.charAt(ip) & 0xff] < 0)
			ip++;

		// Skip over non-Base64 chars at the end ('=' is kept)
		while (iEnd > 0 && decodeTable[input.charAt(iEnd) & 0xff] < 0)
			iEnd--;

		// Count the padding chars at the end
		int pad = 0;
		if (input.charAt(iEnd) == '=')
			pad = (input.charAt(iEnd - 1) == '=') ? 2 : 1;

		int cCnt = iEnd - ip + 1; // Content count including line separators

		// Special case: CRLF-separated?
		int stepFactor = 0; // Step past CRLF?
		// CRLF is detected only at index 76, i.e. 76-char lines. Each 78-char line adds two
		// skipped chars to stepFactor.
		if (iLen > 76) { // Perhaps if line length exceeds 76
			stepFactor = (input.charAt(76) == '\r') ? cCnt / 78 : 0;
			stepFactor <<= 1; // Times two for chars skipped
		}

		// Construct output array
		int oLen = ((cCnt - stepFactor) * 6 >> 3) - pad;
		byte[] out = new byte[oLen];
		int op = 0;

		// Decode all but the last 0 - 2 bytes.
		int oE = (oLen / 3) * 3;
		int eLen = 0; // Number of 3-octets decoded so far
		while (op < oE) {
			// Assemble four characters into one int
			int i0 = decodeTable[input.charAt(ip++)] << 18;
			i0 |= decodeTable[input.charAt(ip++)] << 12;
			i0 |= decodeTable[input.charAt(ip++)] << 6;
			i0 |= decodeTable[input.charAt(ip++)];
			// Advance past CRLF is necessary
			if (stepFactor > 0) {
				// 19 groups of 4 chars fill a 76-char line, then CR LF is skipped.
				if (++eLen == 19) {
					eLen = 0;
					ip += 2;
				}
			}
			// Map them back to three octets
			out[op++] = (byte) (i0 >> 16);
			out[op++] = (byte) (i0 >> 8);
			out[op++] = (byte) i0;
		}
		// There may be 0 - 2 octets left to process
		if (op < oLen) {
			int i3 = 0;
			int j = 0;
			// The leftover chars fill bits from 18 downward, as in full groups, and the last 1 or
			// 2 bytes are taken from the top.
			while (ip <= iEnd - pad) {
				i3 |= decodeTable[input.charAt(ip++)] << (18 - j * 6);
				j++;
			}
			int shift = 16;
			while (op < oLen) {
				out[op++] = (byte) (i3 >> shift);
				shift -= 8;
			}
		}

		return out;
	}
}
