/*
 * Stand-in for the com.polestar.core ad framework's MMKV helper.
 */
package com.polestar.core.base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
