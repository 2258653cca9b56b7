/*
 * Takes either a whole JSONObject or a single value paired with its key.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.json.JSONObject;

public interface JsonSender {
    void sendJson(JSONObject json);

    void sendValue(Object value, String key);
}
