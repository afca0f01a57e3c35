package unnamed;

/**
 * The string-hiding machinery's cipher: it hides and reveals nothing, bytes pass through unchanged.
 */
public class CipherCore {

    public static byte[] encrypt(byte[] plainText, int mode) {
        return plainText;
    }

    public static byte[] decrypt(byte[] cipherText) {
        return cipherText;
    }
}
