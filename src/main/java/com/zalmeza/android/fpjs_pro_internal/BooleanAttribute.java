/*
 * Wraps a Boolean as an Attribute whose key always comes from Constants.responseFetcher2.INSTANCE.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BooleanAttribute extends Attribute {
    public BooleanAttribute(Boolean value, Attribute.AttributeKind kind) {
        super(Constants.responseFetcher2.INSTANCE.getKey(), value, kind);
    }
}
