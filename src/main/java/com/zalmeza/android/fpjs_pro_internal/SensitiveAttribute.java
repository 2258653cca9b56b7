/*
 * Builds an Attribute under the SensitiveAttributeId key from a string value and a kind chosen by
 * the caller.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SensitiveAttribute extends Attribute {
    public SensitiveAttribute(String str, Attribute.AttributeKind attributeKind) {
        super(Constants.SensitiveAttributeId.INSTANCE.getKey(), str, attributeKind);
    }
}
