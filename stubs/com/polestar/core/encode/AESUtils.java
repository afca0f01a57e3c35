/*
 * Stand-in for the com.polestar.core ad framework's report cipher: AES (ECB, PKCS5 padding) with the key that the
 * stand-in shares with its server, the result in Base64. The framework's own key is not to be had here.
 */
package com.polestar.core.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static final String KEY = "stand-in-aes-key";

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
