/*
 * Stand-in for the vivo push SDK's command (obfuscated name "a"): its type, and its fields written to and read
 * from the carrier that takes it between the app and the push service.
 */
package com.vivo.push;

public abstract class a {
    private final int type;

    public a(int type) {
        this.type = type;
    }

    /** The command's type. */
    public final int laoying() {
        return type;
    }

    /** Writes the command's fields. */
    protected void qishi(kaituozhe bundle) {
    }

    /** Reads the command's fields. */
    protected void taiyang(kaituozhe bundle) {
    }

    /** Whether the command runs even while push is turned off. */
    public boolean jueshi() {
        return false;
    }

    /** Puts the command into the carrier. */
    public final void packTo(kaituozhe bundle) {
        bundle.juejin("command", type);
        qishi(bundle);
    }

    /** Takes the command's fields from the carrier. */
    public final void unpackFrom(kaituozhe bundle) {
        taiyang(bundle);
    }
}
