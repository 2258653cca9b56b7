// Stand-in for AndroidAutoSize's AutoSizeConfig (not served by a registry): holds the settings the app makes; nothing reads them to rescale.
package me.jessyan.autosize;

import android.app.Application;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private boolean log;
    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void setApplication(Application application) {
        this.application = application;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
