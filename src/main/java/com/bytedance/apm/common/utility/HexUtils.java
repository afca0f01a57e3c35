package com.bytedance.apm.common.utility;

import java.util.Objects;

public final class HexUtils {

    static final char[] HEX_CHARS = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static final int NIBBLE_SHIFT = 4; //byte 的高低位分界线 0,1...7,8...f
    private static final int NIBBLE_BITS = 4; //16进制 2^4
    private static final int NIBBLE_MASK = (1 << NIBBLE_BITS) - 1; // 低四位 1111，提取 字节 数据的 低四位数据
    private static final int HEX_RADIX = 1 << NIBBLE_BITS; //0,1...f  =  2^4 = 16
    private static final int BYTE_MASK = (1 << (NIBBLE_BITS * 2)) - 1; // 0xff，取字节的无符号值 0..255

    private HexUtils() {

    }

    /**
     * Converts bytes into a hex string.
     *
     * @param bytes a byte array to convert to a hex string
     * @param offset an index in the array to begin converting
     * @param length the number of bytes to convert
     */
    public static String bytesToHex(byte[] bytes, int offset, int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        int size = length * 2;
        // 把高低4位 分别右移取出来，得到 最大为f = 15的 16以内的数
        char[] chars = new char[length * 2];
        int charIndex = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[i + offset] & BYTE_MASK;
            //高四位 右移后 得到 0，1...8,9,a,b,..f  共16位数据索引，得到 HEX_CHARS  16 进制字符串
            chars[charIndex++] = HEX_CHARS[b >> NIBBLE_SHIFT];
            // 低四位 得到 0，1...8,9,a,b,..f  共16位数据索引，得到 HEX_CHARS  16 进制字符串
            chars[charIndex++] = HEX_CHARS[b & NIBBLE_MASK];
        }

        return new String(chars, 0, size);
    }

    public static byte[] hexToBytes(String hex) throws IllegalArgumentException {
        if (hex == null || hex.length() % 2 == 1) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + hex);
        }
        char[] hexChars = hex.toCharArray();
        int length = hexChars.length;
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte)((Character.digit(hexChars[i], HEX_RADIX) << NIBBLE_SHIFT)
                + Character.digit(hexChars[i + 1], HEX_RADIX));
        }
        return bytes;
    }

}
