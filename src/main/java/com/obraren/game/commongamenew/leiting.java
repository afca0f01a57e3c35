package com.obraren.game.commongamenew;

/** Hidden-string hook: decodes nothing, gives back its argument as it is. */
public class leiting {
    public static String huren(String in) {
        return in;
    }
}
