// Stand-in for AndroidAutoSize's AutoSizeCompat (not served by a registry): density adaptation is a no-op that leaves the Resources alone.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * The app turns dp and sp adaptation off and uses only the pt subunit, which its layouts do not
     * use, so there is nothing to convert.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
