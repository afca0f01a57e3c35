/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns Base64 text without line
 * breaks, through one shared instance.
 */
package com.branevan.game.business.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 output, for the encrypted event upload.
 */
public class CipherUtil {
    private static final CipherUtil INSTANCE = new CipherUtil();

    public static CipherUtil getInstance() {
        return INSTANCE;
    }

    public String encrypt(String data, String charset, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the bytes of the strings in charset; the key must come to 16, 24 or
            // 32 bytes and the IV to 16, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"),
                    new IvParameterSpec(iv.getBytes(charset)));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(charset)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
