/*
 * Wraps CipherCore to turn strings into Base64 text and back. encryptString gets the string's
 * bytes in a charset named by a decoded literal, encrypts them through CipherCore with a fixed
 * mode argument, and Base64-encodes the result. decryptString reverses this: it Base64-decodes,
 * calls CipherCore.decrypt, and builds a string with the same charset. Both string methods return
 * null if that charset is unsupported. main decrypts one embedded value and prints it.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringCipher {

    /**
     * The second argument is always 1 for calls made through this class.
     */
    public static byte[] encrypt(byte[] plainText) {
        return CipherCore.encrypt(plainText, 1);
    }

    /**
     * A null plainText throws NullPointerException from getBytes before any encryption happens.
     */
    public static String encryptString(String plainText) {
        try {
            return Base64.encodeToString(
                    encrypt(plainText.getBytes(com.obraren.game.commongamenew.StringDecoder.decode("cS8nXUg="))),
                    Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Despite the parameter name, the input here is ciphertext bytes.
     */
    public static byte[] decrypt(byte[] plainText) {
        return CipherCore.decrypt(plainText);
    }


    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and this method does not
     * catch it.
     */
    public static String decryptString(String encryptedBase64) {
        try {
            byte[] decryptedBytes = decrypt(Base64.decode(encryptedBase64, Base64.DEFAULT));
            return new String(decryptedBytes, com.obraren.game.commongamenew.StringDecoder.decode("cS8nXUg="));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void main(String[] args) {
        String encryptedBase64 = com.obraren.game.commongamenew.StringDecoder.decode("EyEHPBoYJBQnPTMJNBswDRM1EzcUHBM6GxsZXw8CPCdtNjU9NB4uKjYEJiUCCxE3U0s2OTg6GggrOAsYJA0TLWUPVTM6XlgTMT06BiMLChxmLSgoFB9QTDUeXA1YGgJMHCwUAgIBPVYvNxM7JAQeKmJJFzwAWREtEz8jDBZ6FAl9Ig4hAwUzFxA3AhYGOQ0afjwrQT9DK0hKDSsZGnwzKFFLEyQVDQRQNi4BJD4vIB8PS1gWQwJaNiQDGgs4M08bVEpVJkAEAVMQISM5OHwGC3AwGx4pPiIVBg46GSN7PEgUAjskQR4hEiMkIw4oKzJLYjAORApDODIJMAs7CiguKHJIKUcnJSIUDDcgRAotJSdUEVQcIAEuAjgVPFk4EB0QTDFYGEFaDyoRQV8aHyUoNlVLLjIcHycqCjYcJR8IHiVJSC4ESAcGWi07JjldOCIZEVBWPRw5EDAuPRxdNBATTx1CBUgUNi8kBAIIXjsiPBEWSAATIhg8EDIBJyo4OksMaTEUBEgYOhZVBjsgXDk0H1FNFAo4Pho0KRM4OkUBVSRpNCAzMRgsFiAEAVg6EA8XEDkGJyNZAAUgRUYsCSYqPG0zNSkSOhsmLhEHOjYDDTF+ClA0Fi1fIFInJBkJESYwQzIJKhs5MQEEDgYtOwNVCF1DUDU4DyMBNDMKP1w9U0tvISkBFgtGJgIfHSRXfzYVbQgVGhs0MyglNSU4FCchFRQ4NkAxPzwHUTYNByUoXQcLKRJfFggOUAoOXjdWECMIbU0DAgkiXFJUNg83CC9LRR0OFDg3Wl4JTkVaNwobVlJWHhI3BgZQAjssOQgaBA80XEgZX1sHMQ0LOy5aVhogSm4uBTgTCB4HNDYYLA15AgUWSAglXw8lIgcwOlhBHRIoQgkEOhc7XBk1OApaLHg3O0FKNUEcXhsSOyYNACcNF0wWHgoIQgovIgUADQQKfUs3cBwACRUVCFQFRBFdNDAlSmlCCiBfPVghFUYhNyZ+LhFAQw0GQiMFIgUZXxZWMxAWfkhYGRQbDBoiQScLXQtUSlQTUkI6FlEi");
        System.out.println(decryptString(encryptedBase64));
    }
}
