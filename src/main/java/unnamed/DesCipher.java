package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DESede加密解密工具类, 支持PKCS5Padding
 */
public class DesCipher {
    // DESede加密
    private static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * DESede加密
     *
     * @param key  密钥
     * @param text 需要加密的数据
     * @param hex  偏移向量
     * @return 加密后的数据, 失败返回null
     */
    public static byte[] encrypt(String key, byte[] text, String hex) {
        byte[] encryptedText = null;
        try {
            SecretKeySpec sc = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, sc, new IvParameterSpec(IvHelper.createIv(cipher, hex)));
            encryptedText = cipher.doFinal(text);
        } catch (Exception ignored) {}
        return encryptedText;
    }

    /**
     * DESede加密
     *
     * @param key  密钥
     * @param text 需要加密的字符串
     * @param hex  偏移向量
     * @return 加密后的字符串, 失败返回null
     */
    public static String encryptToString(String key, String text, String hex) {
        String encryptedText = null;
        try {
            encryptedText = ByteEncoder.encode(encrypt(key, text.getBytes(), hex));
        } catch (Exception ignored) {}
        return encryptedText;
    }

    /**
     * DESede解密
     *
     * @param key  密钥
     * @param text 需要解密的数据
     * @param hex  偏移向量
     * @return 解密后的数据, 失败返回null
     */
    public static byte[] decrypt(String key, byte[] text, String hex) {
        byte[] decryptedText = null;
        try {
            SecretKeySpec sc = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, sc, new IvParameterSpec(IvHelper.createIv(cipher, hex)));
            decryptedText = cipher.doFinal(text);
        } catch (Exception ignored) {}
        return decryptedText;
    }

    /**
     * DESede解密
     *
     * @param key  密钥
     * @param text 需要解密的字符串
     * @param hex  偏移向量
     * @return 解密后的字符串, 失败返回null
     */
    public static String decryptToString(String key, String text, String hex) {
        String decryptedText = null;
        try {
            byte[] decrypt = decrypt(key, ByteEncoder.decode(text), hex);
            decryptedText = new String(decrypt);
        } catch (Exception ignored) {}
        return decryptedText;
    }
}
