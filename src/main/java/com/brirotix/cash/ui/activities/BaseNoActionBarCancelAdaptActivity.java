package com.brirotix.cash.ui.activities;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Base for full-screen camera screens that keep the device's own density: the AutoSize density
 * that BaseActionBarActivity applies is set back to the system values. The action bar stays hidden.
 */
public class BaseNoActionBarCancelAdaptActivity extends BaseActionBarActivity {

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
        return resources;
    }
}
