/*
 * Attribute whose key is always the Constants IconKey value; callers supply only the number and
 * kind.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IconAttribute extends Attribute {
    public IconAttribute(Integer num, Attribute.AttributeKind attributeKind) {
        super(Constants.IconKey.INSTANCE.getValue(), num, attributeKind);
    }
}
