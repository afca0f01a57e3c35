/*
 * Seals and opens text with AES-GCM. deriveKey hashes the secret bytes, then the UTF-8 salt, with
 * SHA-256 and keeps the first 16 bytes as an AES-128 key. encrypt returns a fresh random 12-byte
 * nonce followed by the cipher text and a 16-byte tag, and decrypt reads back that same layout.
 */
package com.zx.a.runtime;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's encryption: AES-GCM with a key derived from a call's secret and the licence id, the
 * 12-byte nonce ahead of the cipher text, and a label as associated data.
 */
public class CryptoUtil {
    private static final int NONCE_LENGTH = 12;

    public static SecretKey deriveKey(byte[] secret, String salt) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(secret);
        digest.update(salt.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest.digest(), 16), "AES");
    }

    public static byte[] encrypt(String text, SecretKey key, String label) throws Exception {
        byte[] nonce = new byte[NONCE_LENGTH];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        // The label is authenticated but not encrypted; decrypt needs the same label and key, or
        // doFinal throws AEADBadTagException.
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Example: 5 text bytes seal to 21 bytes (5 plus the 16-byte tag), so out is 33 bytes with
        // the nonce in bytes 0 to 11.
        byte[] out = Arrays.copyOf(nonce, NONCE_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
        return out;
    }

    public static String decrypt(byte[] data, SecretKey key, String label) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, NONCE_LENGTH));
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        return new String(cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH), StandardCharsets.UTF_8);
    }
}
