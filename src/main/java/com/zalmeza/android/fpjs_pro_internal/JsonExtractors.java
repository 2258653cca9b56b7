/*
 * Each getter wraps one JSONObject lookup in a kotlin Result. Any Throwable from the lookup
 * becomes a failure, and every failure is returned as null. This covers a missing key, a value of
 * the wrong type, or a null json argument. Callers therefore cannot tell a missing key from a bad
 * value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONObject;

/**
 * Reads fields from a JSONObject, returning null instead of throwing.
 */
public final class JsonExtractors {
    /**
     * Returns only a value that is already a String. A number or Boolean under the key gives null
     * instead of its text, unlike JSONObject.getString.
     */
    public static final String getString(JSONObject json, String key) {
        Object boxedString;
        try {
            Result.Companion companion = Result.Companion;
            // json.get throws JSONException for an absent key, and that lands in the catch below.
            Object rawField = json.get(key);
            String casted = (String) (rawField instanceof String ? rawField : null);
            Object result = Result.constructor_impl(casted);
            boxedString = result;
        } catch (Throwable e) {
            Result.Companion noProxyingMarker = Result.Companion;
            boxedString = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Object fallbackValue = null;
        String finalString = (String) (Result.isFailure_impl(boxedString) ? fallbackValue : boxedString);
        return finalString;
    }

    /**
     * The lookup goes through JSONObject.getBoolean, so that class's own coercion rules decide
     * which values count as Boolean.
     */
    public static final Boolean getBoolean(JSONObject json, String key) {
        Object propertyIsMissing;
        try {
            Result.Companion companion = Result.Companion;
            boolean rawValue = json.getBoolean(key);
            Object result = Result.constructor_impl(rawValue);
            propertyIsMissing = result;
        } catch (Throwable e) {
            Result.Companion noProxyingMarker = Result.Companion;
            propertyIsMissing = Result.constructor_impl(ResultKt.createFailure(e));
        }
        boolean hasError = Result.isFailure_impl(propertyIsMissing);
        Boolean finalValue = (Boolean) ((!hasError) ? propertyIsMissing : null);
        return finalValue;
    }

    /**
     * JSONObject.getInt coerces any number to int. For example, a stored 3.7 comes back as 3. A
     * non-numeric value fails and yields null.
     */
    public static final Integer getInt(JSONObject json, String key) {
        Object resultWrapper;
        try {
            Result.Companion companion = Result.Companion;
            int jsonResult = json.getInt(key);
            Object numericResult = Result.constructor_impl(jsonResult);
            resultWrapper = numericResult;
        } catch (Throwable e) {
            Result.Companion noProxyingMarker = Result.Companion;
            resultWrapper = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Integer finalValue = Result.isFailure_impl(resultWrapper) ? null : (Integer) resultWrapper;
        return finalValue;
    }

    /**
     * Same pattern as getInt, but with a long, so values beyond the int range survive.
     */
    public static final Long getLong(JSONObject json, String key) {
        Object resultWrapper;
        try {
            Result.Companion companion = Result.Companion;
            long longValue = json.getLong(key);
            Object result = Result.constructor_impl(longValue);
            resultWrapper = result;
        } catch (Throwable e) {
            Result.Companion noProxyingMarker = Result.Companion;
            resultWrapper = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Long finalValue = (!Result.isFailure_impl(resultWrapper)) ? (Long) resultWrapper : null;
        return finalValue;
    }
}
