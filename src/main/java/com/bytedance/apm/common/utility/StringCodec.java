package com.bytedance.apm.common.utility;

import android.text.TextUtils;
import android.util.Base64;

public final class StringCodec {
    public static final String EMPTY = "";

    private static final int XOR_KEY = 5;
    private static final long KB = 1024L;
    private static final long MB = 1048576L;
    private static final long GB = 1073741824L;
    private static final long TB = 1099511627776L;

    private StringCodec() {

    }

    /**
     * xor the UTF-8 bytes of the original string and encode them as hex
     *
     * @param value the original string
     * @return the encoded string
     */
    public static String encodeXorHex(String value) {
        try {
            if (TextUtils.isEmpty(value)) return null;

            byte[] bytes = value.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= XOR_KEY;
            }
            String hexString = HexUtils.bytesToHex(bytes, 0, bytes.length);
            return hexString != null ? hexString : value;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * decrypt and decode the encoded string
     *
     * @param value the encoded string
     * @param useBase64 use base64 Algorithm or not
     * @return the original string
     */
    public static String decodeXor(String value, Boolean... useBase64) {
        try {
            if (TextUtils.isEmpty(value)) return null;

            byte[] bytes;
            if (useBase64 == null || useBase64.length <= 0 || !useBase64[0]) {
                bytes = HexUtils.hexToBytes(value);
            } else {
                bytes = Base64.decode(value, Base64.DEFAULT);
            }
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= XOR_KEY;
            }

            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean equalsOrBothEmpty(String str1, String str2) {
        return ((StringCodec.isEmpty(str1) && StringCodec.isEmpty(str2))
            || (str1 != null && str1.equals(str2)));
    }

}
