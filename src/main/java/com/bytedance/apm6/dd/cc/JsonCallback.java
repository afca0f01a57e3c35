/*
 * Declares a single-method callback that receives a JSONObject.
 */
package com.bytedance.apm6.dd.cc;

import org.json.JSONObject;

public interface JsonCallback {
  void handle(JSONObject jsonObject);
}
