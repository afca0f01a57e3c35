/*
 * Stand-in for the com.polestar.core ad framework's request helper: a request's parameters get
 * the common parameters that they lack.
 */
package com.polestar.core.base.net;

import com.polestar.core.base.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class NetRequestHelper {
    public static JSONObject processParams(JSONObject params) {
        JSONObject common = CommonParams.build(AppContextHolder.getContext());
        try {
            for (Iterator<String> keys = common.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!params.has(key)) {
                    params.put(key, common.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return params;
    }
}
