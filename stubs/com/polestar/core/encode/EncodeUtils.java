/*
 * Stand-in for the com.polestar.core ad framework's request codec: a request body goes as Base64 of its UTF-8 text,
 * an answer comes the same way, and the parameters are signed with the SHA-256 of their JSON text.
 */
package com.polestar.core.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncodeUtils {
    public static String sign(JSONObject params) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(params.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
