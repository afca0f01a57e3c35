/*
 * Stand-in for the com.polestar.core ad framework's third-party statistics upload (its obfuscated
 * name "huren"): the third-party server is not to be had here. It records each upload it is given.
 */
package com.polestar.core.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class huren {
    private static final huren INSTANCE = new huren();
    private final List<String> topics = new ArrayList<>();

    public static huren huojian() {
        return INSTANCE;
    }

    public void execUpload(Context context, String topic, JSONObject params) {
        topics.add(topic);
    }

    public List<String> getTopics() {
        return topics;
    }
}
