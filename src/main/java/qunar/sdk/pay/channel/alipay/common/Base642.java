/*
 * Decodes standard Base64 text into bytes and returns null when the length after whitespace
 * removal is not a multiple of four, when any character is outside the alphabet, or when the
 * padding is malformed. A static block fills the lookup tables once. decode strips whitespace in
 * place and unpacks every full group of four characters. It treats the final group separately
 * because only that group may carry = padding.
 */
package qunar.sdk.pay.channel.alipay.common;

/**
 * <p>
 * Base64 解码。<br />
 * 注意：此工具不支持URL安全Base64解码。
 */
public final class Base642 {

    private final static byte[] decodeTable;
    private final static char[] encodeTable;

    static {


			// Indexed by character code; entries stay -1 except the 64 alphabet characters, which
			// map to their 6-bit values, so isBase64Char rejects anything else.
			decodeTable = new byte[128];

			// Reverse table from 6-bit value to alphabet character.
			encodeTable = new char[64];

			// 初始化表格
			{
					for (int i = 0; i < 128; ++i) {
							decodeTable[i] = -1;
					}

					for (int i = 90; i >= 65; --i) {
							decodeTable[i] = (byte) (i - 65);
					}
					for (int i = 122; i >= 97; --i) {
							decodeTable[i] = (byte) (i - 97 + 26);
					}
					for (int i = 57; i >= 48; --i) {
							decodeTable[i] = (byte) (i - 48 + 52);
					}

					decodeTable['+'] = 62;
					decodeTable['/'] = 63;

					for (int i = 0; i <= 25; ++i) {
							encodeTable[i] = (char) ('A' + i);
					}
					for (int i = 26, j = 0; i <= 51; ++i, ++j) {
							encodeTable[i] = (char) ('a' + j);
					}
					for (int i = 52, j = 0; i <= 61; ++i, ++j) {
							encodeTable[i] = (char) ('0' + j);
					}
					encodeTable[62] = '+';
					encodeTable[63] = '/';
			}


    }

    private static boolean isWhitespace(char c) {
			return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(char c) {
			return c == '=';
    }

    private static boolean isBase64Char(char c) {
			return c < 128 && decodeTable[c] != -1;
    }

    /**
     * 使用Base64算法解码。
     *
     * @param encoded 需要解码的字符串。
     * @return 原字符串。
     */
    public static byte[] decode(String encoded) {
			if (encoded == null) {
					return null;
			}

			char[] base64Data = encoded.toCharArray();
			// 移除空格
			int len = stripWhitespace(base64Data);


			if (len % 4 != 0) {
					return null;// 长度错误
			}

			// Empty or all-whitespace input gives zero groups and yields an empty array.
			int numberQuadruple = (len / 4);

			if (numberQuadruple == 0) {
					return new byte[0];
			}

			// 开始解码

			byte decodedData[] = null;
			byte b1, b2, b3, b4;
			char d1, d2, d3, d4;

			int i = 0, j = 0;
			char[] cArr = base64Data;


			// 获得所有可以完整解码的字节
			decodedData = new byte[(numberQuadruple) * 3];

			// Stops one group short, so after the loop i equals numberQuadruple - 1, the index of
			// the last group, which the padding branches use to size the result.
			for (; i < numberQuadruple - 1; i++) {
					d1 = cArr[j++];
					d2 = cArr[j++];
					d3 = cArr[j++];
					d4 = cArr[j++];

					if (!isBase64Char(d1) || !isBase64Char(d2)
									|| !isBase64Char(d3) || !isBase64Char(d4)) {
							return null;// 不合法
					} else {
							b1 = decodeTable[d1];
							b2 = decodeTable[d2];
							b3 = decodeTable[d3];
							b4 = decodeTable[d4];
							// Four 6-bit values form 24 bits, split into three bytes; the byte
							// cast drops the high bits of b3 << 6.
							decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
							decodedData[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
							decodedData[i * 3 + 2] = (byte) (b3 << 6 | b4);
					}
			}

			// 末尾四个字符
			d1 = cArr[j++];
			d2 = cArr[j++];
			if (!isBase64Char(d1) || !isBase64Char(d2)) {
					return null;// 不合法
			}

			b1 = decodeTable[d1];
			b2 = decodeTable[d2];

			d3 = cArr[j++];
			d4 = cArr[j++];
			if (!isBase64Char(d3) || !isBase64Char(d4)) {
					// 末尾两个字符是否都为等号
					if (isPadding(d3) && isPadding(d4)) {
							// With == the group holds one byte, so the low four bits of b2 are
							// unused and must be zero.
							if ((b2 & 0xf) != 0)// 最后四个比特位须为零
									return null;

							// E.g. TQ== : T=19 and Q=16 give 19<<2 | 16>>4 = 77, a single byte M.
							byte[] tmp = new byte[i * 3 + 1];
							System.arraycopy(decodedData, 0, tmp, 0, i * 3);
							tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);

							return tmp;
					}

					// 末尾第一个字符不是等号，第二个字符是等号
					if (isBase64Char(d3) && isPadding(d4)) {
							b3 = decodeTable[d3];

							// E.g. TWE= : T=19, W=22, E=4 give bytes 77 and (6<<4) | 1 = 97, i.e.
							// Ma; the two low bits of E are zero, so it passes.
							if ((b3 & 3) != 0)// 最后两个比特位须为零
									return null;

							byte[] tmp = new byte[i * 3 + 2];
							System.arraycopy(decodedData, 0, tmp, 0, i * 3);
							tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
							tmp[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | b3 >> 2
											& 0xf);
							return tmp;
					}

					// Any other mix, such as = followed by a letter, is rejected.
					return null;

			} else {
					// 末尾四个字符合法
					b3 = decodeTable[d3];
					b4 = decodeTable[d4];
					decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
					decodedData[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
					decodedData[i * 3 + 2] = (byte) (b3 << 6 | b4);
					return decodedData;
			}

    }

    /**
     * 去掉空白字符
     *
     * @param data 字符数组，非空白字符被原地前移
     * @return 去掉空白字符后的长度。
     */
    private static int stripWhitespace(char[] data) {
			// Characters past the returned length keep stale values and decode reads only up to
			// it; null input gives 0.
			int dI = 0;
			if (data != null) {
					for (char aData : data) {
							if (!isWhitespace(aData)) {
									data[dI++] = aData;
							}
					}
			}

			return dI;
    }
}
