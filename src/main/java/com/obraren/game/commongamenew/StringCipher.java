package com.obraren.game.commongamenew;

/** Hidden-string hook: decodes nothing, gives back its argument as it is. */
public class StringCipher {
    public static String decode(String in) {
        return in;
    }
}
