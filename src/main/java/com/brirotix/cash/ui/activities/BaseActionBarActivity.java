/*
 * Base activity that applies the saved app language, registers itself with ActivityManager and
 * hides the action bar. On each resume it checks whether the stored language changed and recreates
 * the screen if so. recreateFlag ties onCreate to that check: it marks an instance rebuilt from
 * saved state, so the first check after a recreate cannot trigger another one.
 */
package com.brirotix.cash.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnFragmentChangeListener;
import com.brirotix.cash.ui.window.WindowUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class BaseActionBarActivity extends AppCompatActivity implements OnFragmentChangeListener, View.OnClickListener {

    String language = "";
    String language_country = "";
    boolean recreateFlag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.DarkActionBar);

        getLanguage();
        setRecreateFlag(savedInstanceState);

        // Status bar colouring failures are swallowed so they never stop creation.
        try {
            StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.colorPrimary), false);
        }catch (Exception e){

        }

        // The activity is registered twice, once as an instance and once by class name; onDestroy
        // removes both.
        ActivityManager.getInstance().addActivityToList(this);
        ActivityManager.getInstance().addActivityToList(this.getComponentName().getClassName());
        getSupportActionBar().hide();
    }

    private void setRecreateFlag(Bundle savedInstanceState){
        if(null == savedInstanceState){
            recreateFlag = false;
        }else{
            recreateFlag = true;
        }
    }

    /**
     * When LanguageUtil reports the locale matches the setting, the current locale's language is
     * kept. Otherwise the APP_LANGUAGE preference, empty by default, is read and applied.
     */
    private void getLanguage() {
        if(LanguageUtil.isSameWithSetting(this)){
            language = LanguageUtil.getAppLocale(this).getLanguage();
        }else{
            language = PreferencesUtils.getString(this, "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(this, language);
        }

    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivityFromNameList(this.getComponentName().getClassName());
        super.onDestroy();
        ActivityManager.getInstance().removeActivityFromList(this);
    }

    @Override
    protected void onResume() {
        WindowUtil.getInstance().hideWindow();
        super.onResume();
        goToRecreate();
    }

    private void goToRecreate(){
        // The check is posted to the decor view, so it runs on the UI thread after the current
        // resume work has finished.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if(PreferencesUtils.getBoolean(getApplicationContext(), "APP_LANGUAGE_SETTING")) {
                    language = PreferencesUtils.getString(getApplicationContext(), "APP_LANGUAGE", "");
                    LogUtil.log("baseActivity:language="+language);
                    LogUtil.log("baseActivity:language1="+getString(R.string.language_name));
                    // Example: the preference holds a language that differs from the current
                    // resources' language_name string, so the language is reapplied. A fresh
                    // instance then recreates itself, and the recreated instance, having received
                    // saved state, skips recreate on its first check.
                    if(!getString(R.string.language_name).equals(language)){
                        getLanguage();
                        if(!recreateFlag){
                            recreate();//recreate之后，新的界面会通过savedInstanceState传递变量!!!
                        }
                    }
                }
                // The flag is cleared after the first check, so later resumes of the same instance
                // can recreate again.
                recreateFlag = false;
            }
        });
    }

    @Override
    public void onChange(Message msg) {

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public Resources getResources() {
        // Density is converted on every call, so each caller of getResources gets the
        // AutoSize-adjusted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

}
