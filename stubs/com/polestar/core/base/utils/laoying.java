/*
 * Stand-in for the com.polestar.core ad framework's MMKV helper under its obfuscated name "laoying".
 */
package com.polestar.core.base.utils;

import com.tencent.mmkv.MMKV;

public class laoying {

    public static MMKV huojian(String id) {
        return MmkvUtils.getMmkv(id);
    }
}
