package com.zalmeza.android.fpjs_pro_internal;

/**
 * Contract for objects that expose both a name and a value as strings.
 */
public interface NamedValue {
    String getName();

    String getValue();
}
