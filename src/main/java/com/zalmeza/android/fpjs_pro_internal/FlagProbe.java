/*
 * Probe storing the pair's first() value under the constant flag key.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FlagProbe extends BaseProbe {

    public FlagProbe(FloatMatrixPair gaid, EntryKind entryKind) {
        super(Constants.flagKey.INSTANCE.key(), gaid.first(), entryKind);
    }

}
