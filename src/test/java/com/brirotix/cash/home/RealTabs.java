package com.brirotix.cash.home;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Shadows that keep Robolectric's list-only TabHost away, so tab hosts build their tab views as on a device. */
public class RealTabs {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
