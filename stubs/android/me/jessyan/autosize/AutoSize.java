// Stand-in for AndroidAutoSize's AutoSize (not served by a registry): init calls that record the application; no density is changed.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().setApplication((Application) context.getApplicationContext());
    }

    public static void checkAndInit(Application application) {
        AutoSizeConfig.getInstance().setApplication(application);
    }
}
