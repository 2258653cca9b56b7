/*
 * Probe storing a value and entry kind under the constant value key.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueProbe extends BaseProbe {

    public ValueProbe(String value, EntryKind entryKind) {
        super(Constants.valueKey.INSTANCE.key(), value, entryKind);
    }

}
