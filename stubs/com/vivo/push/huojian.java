/*
 * Stand-in for the vivo push SDK's listener of an action's state (obfuscated name "huojian").
 */
package com.vivo.push;

public interface huojian {
    void huren(int state);
}
