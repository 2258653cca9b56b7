/*
 * Any source that hands back a list of SensorInfo entries on request.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public interface ItemsProvider {
    List<SensorInfo> getItems();
}
