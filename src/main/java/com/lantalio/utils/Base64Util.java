package com.lantalio.utils;

/**
 * BASE64编解码
 */
public final class Base64Util {

    /**
     * Only '=' counts as padding. It is not in DECODE_TABLE, so isBase64Char rejects it.
     */
    private static boolean isPadding(char c) {
        return c == '=';
    }

    /**
     * The c < 0x80 check must come first. DECODE_TABLE has 128 entries, so a wider char would
     * index out of bounds.
     */
    private static boolean isBase64Char(char c) {
        return c < 0x80 && (DECODE_TABLE[c] != -1);
    }

    /**
     * 编码
     */
    public static String encode(byte[] data) {
        if (data == null) return null;
        int len = data.length * 8;
        if (len == 0) return "";
        // len counts bits, so len6 is the bits left after whole 24-bit groups: 0, 8 or 16. For
        // example, 5 bytes give 40 bits, tot = 1 and len6 = 16.
        int len6 = len % 24; //6*4
        int tot = len / 24;
        // Every started 3-byte group produces 4 chars, so 5 bytes give 8 chars.
        int outLen = len6 != 0 ? (tot + 1) * 4 : tot * 4;
        char[] out = new char[outLen];
        int inChar = 0, outChar = 0;
        while (tot-- > 0) {
            // 每三个字节为一个处理单位
            byte d1 = data[inChar++];
            byte d2 = data[inChar++];
            byte d3 = data[inChar++];
            byte d2hex4 = (byte) (d2 & 0x0f);
            byte d1lex2 = (byte) (d1 & 0x03);
            // 负数右移后需要清除符号扩展出的高位
            byte d4,d5,d3lex6;
            // Java's >> copies the sign bit into the top bits of a negative byte. The XOR clears
            // those bits so the index stays within 0..63. For example, 0xFF >> 2 is -1, and -1 ^
            // 0xc0 keeps 0x3F = 63 as a byte.
            d4 = (d1 & 0x80) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
            d5 = (d2 & 0x80) == 0 ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xf0);
            d3lex6 = (d3 & 0x80) == 0 ? (byte) (d3 >> 6) : (byte) ((d3 >> 6) ^ 0xfc);
            out[outChar++] = ENCODE_TABLE[d4];
            // The second char holds the low 2 bits of d1 above the high 4 bits of d2.
            out[outChar++] = ENCODE_TABLE[d5 | (d1lex2 << 4)];
            out[outChar++] = ENCODE_TABLE[d3lex6 | (d2hex4 << 2)];
            // Masking gives a non-negative index, so no sign fix is needed here.
            out[outChar++] = ENCODE_TABLE[d3 & 0x3f];
        }
        // 数据不是三个字节的倍数时，用'='补齐
        if (len6 == 8) {
            byte d1 = data[inChar];
            byte d1lex2 = (byte) (d1 & 0x03);
            byte d4 = (d1 & 0x80) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
            out[outChar++] = ENCODE_TABLE[d4];
            // A single trailing byte supplies only its low 2 bits to the second char. The rest of
            // that char is zero, and two '=' follow.
            out[outChar++] = ENCODE_TABLE[d1lex2 << 4];
            out[outChar++] = '=';
            out[outChar++] = '=';
        } else if (len6 == 16) {
            byte d1 = data[inChar++];
            byte d2 = data[inChar];
            byte d2hex4 = (byte) (d2 & 0x0f);
            byte d1lex2 = (byte) (d1 & 0x03);
            byte d4 = (d1 & 0x80) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
            byte d5 = (d2 & 0x80) == 0 ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xf0);
            out[outChar++] = ENCODE_TABLE[d4];
            out[outChar++] = ENCODE_TABLE[d5 | (d1lex2 << 4)];
            // For two trailing bytes, the low 4 bits of d2 fill the top of the third char, and one
            // '=' follows.
            out[outChar++] = ENCODE_TABLE[d2hex4 << 2];
            out[outChar++] = '=';
        }
        return new String(out);
    }

    /**
     * 解析
     */
    public static byte[] decode(String s) {
        // len() compacts this array in place. Only the first tot chars are meaningful after that.
        char[] data = s.toCharArray();
        byte[] out;
        // 删除所有空格
        int tot = len(data);
        // base64编码的字符串长度必须是4的倍数
        if ((tot % 4) != 0) {
            return null;
        }
        int numEncodedDataUnits = tot / 4;
        if (numEncodedDataUnits == 0) {
            return new byte[0];
        }
        // Sized for full groups only. A padded last group causes a shorter copy to be returned.
        out = new byte[3 * (numEncodedDataUnits)];
        // 解码所有，除了最后一组编码字节
        int outBuffSize = 0; // 输出缓冲区索引
        int inChar = 0; // 输入字符索引
        char c1, c2, c3, c4;
        byte d1d, d2d, d3d, d4d;
        // Every group except the last must be four alphabet chars. An '=' here makes the method
        // return null.
        for (int i = 0; i < numEncodedDataUnits - 1; i++) {
            // 四个字符解码为三个字节
            c1 = data[inChar++];
            if (!isBase64Char(c1)) {
                return null;
            }
            c2 = data[inChar++];
            if (!isBase64Char(c2)) {
                return null;
            }
            c3 = data[inChar++];
            if (!isBase64Char(c3)) {
                return null;
            }
            c4 = data[inChar++];
            if (!isBase64Char(c4)) {
                return null;
            }
            d1d = DECODE_TABLE[c1];
            d2d = DECODE_TABLE[c2];
            d3d = DECODE_TABLE[c3];
            d4d = DECODE_TABLE[c4];
            // Decoded values are 0..63, so no sign handling is needed. For example, "TWFu" gives
            // 19, 22, 5, 46, which decode to 'M', 'a', 'n'.
            out[outBuffSize++] = (byte) ((d1d << 2) | (d2d >> 4));
            out[outBuffSize++] = (byte) (((d2d & 0xf) << 4) | (d3d >> 2 & 0xf));
            // The byte cast drops the bits that d3d << 6 pushes above 8.
            out[outBuffSize++] = (byte) ((d3d << 6) | d4d);
        }
        // 最后一组四个字符，可能带有'='填充
        c1 = data[inChar++];
        if (!isBase64Char(c1)) {
            return null;
        }
        c2 = data[inChar++];
        if (!isBase64Char(c2)) {
            return null;
        }
        d1d = DECODE_TABLE[c1];
        d2d = DECODE_TABLE[c2];
        c3 = data[inChar++];
        c4 = data[inChar];
        // An unpadded last group fills the whole buffer, so out is returned as is.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            d3d = DECODE_TABLE[c3];
            d4d = DECODE_TABLE[c4];
            out[outBuffSize++] = (byte) ((d1d << 2) | (d2d >> 4));
            out[outBuffSize++] = (byte) (((d2d & 0xf) << 4) | (d3d >> 2 & 0xf));
            out[outBuffSize] = (byte) (d4d | (d3d << 6));
            return out;
        }
        if (isPadding(c3) && isPadding(c4)) {
            // 最后一组只编码了一个字节
            if ((d2d & 0xf) != 0) {
                return null;
            }
            byte[] temp = new byte[3 * (numEncodedDataUnits - 1) + 1];
            System.arraycopy(out, 0, temp, 0, 3 * (numEncodedDataUnits - 1));
            temp[outBuffSize] = (byte) ((d1d << 2) | (d2d >> 4));
            return temp;
        }
        if (isBase64Char(c3) && isPadding(c4)) {
            // 最后一组编码了两个字节
            d3d = DECODE_TABLE[c3];
            // "xxx=" encodes two bytes. The low 2 bits of the third char must be zero, or the
            // method returns null.
            if ((d3d & 0x3) != 0) {
                return null;
            }
            byte[] temp = new byte[3 * (numEncodedDataUnits - 1) + 2];
            System.arraycopy(out, 0, temp, 0, 3 * (numEncodedDataUnits - 1));
            temp[outBuffSize++] = (byte) ((d1d << 2) | (d2d >> 4));
            temp[outBuffSize] = (byte) (((d2d & 0xf) << 4) | (d3d >> 2 & 0xf));
            return temp;
        }
        // Any other mix, such as '=' followed by a non-padding char, returns null.
        return null;
    }

    /**
     * 跳过空格字符
     * @param data chars
     * @return 去除空白后的字符数
     */
    private static int len(char[] data) {
        // A null array counts as zero characters.
        if (data == null) {
            return 0;
        }
        // 入站索引到整个数据数组
        int inCharCount = 0;
        // 出站索引到压缩数据数组
        int outCharCount = 0;
        for (char p : data) {
            switch (p) {
                case ' ':
                case '\r':
                case '\n':
                case '\t':
                    break;
                default:
                    // Non-whitespace chars are moved forward in the caller's array. The write
                    // index never passes the read index, so no unread char is overwritten.
                    data[outCharCount++] = data[inCharCount];
            }
            ++inCharCount;
        }
        return outCharCount;
    }

    private static final byte[] DECODE_TABLE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    static {
        // -1 marks every char outside the alphabet, including '='.
        for (int i = 0; i < 128; i++)
            DECODE_TABLE[i] = -1;
        for (int i = 'Z'; i >= 'A'; i--)
            DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = 'z'; i >= 'a'; i--)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (int i = '9'; i >= '0'; i--)
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        // This is the inverse of DECODE_TABLE: A-Z map to 0-25, a-z to 26-51, 0-9 to 52-61, then
        // '+' and '/'.
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 26, j = 0; i <= 51; i++, j++)
            ENCODE_TABLE[i] = (char) ('a' + j);
        for (int i = 52, j = 0; i <= 61; i++, j++)
            ENCODE_TABLE[i] = (char) ('0' + j);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

}
