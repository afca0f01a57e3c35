package com.zx.a.runtime;

import org.json.JSONArray;

/**
 * A JSON array that the SDK keeps.
 */
public class JsonStore {
    public JSONArray array;
}
