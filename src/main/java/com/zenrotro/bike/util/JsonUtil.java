/*
 * Reads a nested JSON object by key without throwing: any failure returns the caller's default.
 * Stack traces are printed only while debug is true.
 */
package com.zenrotro.bike.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * 调试标识
	 */
	public static boolean debug = true;
	
	/**
	 * Returns def when the string is empty, is not valid JSON, or has no object under key. For
	 * example, {"a":{}} with key a gives an empty object, while {"a":1} gives def.
	 */
	public static JSONObject parseJsonObject(String jsonString, String key, JSONObject def) {
        JSONObject jsonObj = def;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject tempJson = new JSONObject(jsonString);
                jsonObj = optJsonObject(tempJson, key, def);
            } catch (JSONException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObj;
    }
	
	public static JSONObject optJsonObject(JSONObject jsonObject, String key, JSONObject def) {
        JSONObject jsonObj = def;
        // A null source or an empty key skips the lookup and returns def. getJSONObject throws
        // both for a missing key and for a non-object value, and both cases end in the catch.
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            try {
                jsonObj = jsonObject.getJSONObject(key);
            } catch (JSONException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObj;
    }
}
