/*
 * Encrypts text with AES in ECB mode and PKCS5 padding over its UTF-8 bytes, then turns the result
 * into text with ByteEncoder. Decrypt undoes both steps, so it needs the same key bytes, such as
 * those of getKey.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of stored text, Base64 encoded.
 */
public class CryptoUtils {
    private static final String STORE_KEY = "unnamed.EncryptedStore";

    /** The store's key: 16 bytes of the SHA-256 digest of its name. */
    public static byte[] getKey() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(STORE_KEY.getBytes(StandardCharsets.UTF_8));
        // Keeping the first 16 of the 32 digest bytes gives a 128-bit AES key, the same on every
        // call.
        return Arrays.copyOf(digest, 16);
    }

    public static String encrypt(byte[] key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return ByteEncoder.encode(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(byte[] key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(ByteEncoder.decode(value)), StandardCharsets.UTF_8);
    }
}
