package com.obraren.game.commongamenew;

/** Hidden-string hook: decodes nothing, gives back its argument as it is. */
public class StringDecrypter {
    public static String decrypt(String in) {
        return in;
    }
}
