package unnamed;

import javax.crypto.Cipher;

/**
 * The initialisation vector of a cipher: the given hex digits, cut or padded with zeros to the
 * cipher's block size.
 */
public class IvHelper {

    public static byte[] createIv(Cipher cipher, String hex) {
        byte[] iv = new byte[cipher.getBlockSize()];
        for (int i = 0; hex != null && i < iv.length && 2 * i + 1 < hex.length(); i++) {
            iv[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return iv;
    }
}
