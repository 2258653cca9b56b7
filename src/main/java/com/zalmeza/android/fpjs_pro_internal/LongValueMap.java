/*
 * Wraps a map from string keys to long values as an Attribute under the LongValueMapId key, with
 * the Empty kind.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public final class LongValueMap extends Attribute {
    public LongValueMap(Map<String, Long> map) {
        super(Constants.LongValueMapId.INSTANCE.getKey(), map, (Attribute.AttributeKind) Attribute.AttributeKind.Empty.INSTANCE);
    }
}
