/*
 * Makes a BaseProbe holding a string under the StringEntry key.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringTask extends BaseProbe {
    public StringTask(String str, BaseProbe.EntryKind entryKind) {
        super(Constants.StringEntry.INSTANCE.getKey(), str, entryKind);
    }
}
