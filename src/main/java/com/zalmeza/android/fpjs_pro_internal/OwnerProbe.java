/*
 * Probe storing a JSON value and entry kind under the constant owner key.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class OwnerProbe extends BaseProbe {

    public OwnerProbe(String jsonValue, EntryKind entryKind) {
        super(Constants.ownerKey.INSTANCE.key(), jsonValue, entryKind);
    }


}
