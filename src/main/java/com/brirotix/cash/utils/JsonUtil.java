package com.brirotix.cash.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

/**
 * JSON text for request fields. HTML escaping is off so Base64 values keep their '='.
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * {"key":"value",...}; an empty or null map gives "{}".
     */
    public static String assemblyJson(Map<String, String> map) {
        return map == null ? "{}" : GSON.toJson(map);
    }

    /**
     * [{...},{...}]; a null list gives "[]".
     */
    public static String assemblyListJson(List<Map<String, String>> list) {
        return list == null ? "[]" : GSON.toJson(list);
    }

    public static String toListJson(List<Map> list) {
        return list == null ? "[]" : GSON.toJson(list);
    }
}
