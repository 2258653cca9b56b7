/*
 * Supplies a list of ItemEntry values; ServiceLocator wraps them in an ItemListPayload.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public interface CameraInfoSource {
    List<ItemEntry> getItems();
}
