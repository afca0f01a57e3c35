package com.obraren.game.commongamenew;

/** Hidden-string hook: decodes nothing, gives back its argument as it is. */
public class StringDeobfuscator {
    public static String deobfuscate(String in) {
        return in;
    }
}
