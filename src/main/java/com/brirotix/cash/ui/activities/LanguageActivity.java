/*
 * Shows the app's supported languages in a list and switches the app language when the user taps
 * one that is not current. getAdapter builds two index-aligned structures, the mlist locales and
 * the mLanguageList rows, and marks the row whose language code matches the app locale. A tap on
 * an unselected row stores the new language through LanguageUtil and starts GetAdPictureService.
 * It then closes the activities tracked by ActivityManager and opens the login-or-register screen
 * or the main screen, depending on whether a user id is stored. onDialog performs the same switch
 * for dialog message 1046.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.adapters.LanguageAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.services.GetAdPictureService;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageActivity extends BaseActivity implements OnDialogListener {

    /**
     * One map per row with keys LANGUAGE_NATIONAL_FLAG, LANGUAGE_TYPE and LANGUAGE_SELECT; row i
     * always describes mlist[i].
     */
    List<Map<String, Object>> mLanguageList = new ArrayList<>();
    ListView list_language;
    LanguageAdapter mAdapter;
    Locale[] mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setTitle(R.string.language_str_title);
        showActionLeft();

        initView();
    }

    private void initView() {

        list_language = (ListView) (findViewById(
                R.id.include_activity_language_list)).findViewById(
                R.id.list_layout_simple_list);

        getAdapter();

        list_language.setAdapter(mAdapter);

        list_language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // When position exceeds the row id, position is moved down by one so it indexes
                // mLanguageList and mlist; for example, position 3 with id 2 reads entry 2.
                if (position > id) {
                    position--;
                }
                // Tapping the row already marked as selected does nothing.
                if (!(boolean) mLanguageList.get(position).get("LANGUAGE_SELECT")) {
                    LanguageUtil.changeLanguage(LanguageActivity.this, mlist[position].getLanguage());
                    LogUtil.log(language);
                    LanguageUtil.setChangeLanguageFlag(2);

                    setBaseLanguage();
                    Intent intent = new Intent();
                    if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
                        intent.setClass(LanguageActivity.this, SelectLoginOrRegisterActivity.class);
                    } else {
                        intent.setClass(LanguageActivity.this, MainActivity.class);
                    }
                    Intent mIntent = new Intent();
                    mIntent.setClass(LanguageActivity.this, GetAdPictureService.class);
                    startService(mIntent);
                    ActivityManager.getInstance().closeList();
                    startActivity(intent);
                }
            }
        });
    }

    public void getAdapter() {

        Locale es = new Locale("es");
        Locale lt = new Locale("lt");
        Locale nl = new Locale("nl");
        // Eight locales in display order; the language_name and language_national_flag resource
        // arrays must list entries in the same order and hold no more than eight items, or
        // mlist[i] in the loop goes out of range.
        mlist = new Locale[]{Locale.GERMANY, Locale.ENGLISH, es,
                Locale.FRENCH, Locale.ITALIAN, lt, nl, Locale.CHINESE};

        String[] language_name = getResources().getStringArray(R.array.language_name);
        TypedArray language_flag = getResources().obtainTypedArray(R.array.language_national_flag);

        String language1 = Locale.getDefault().getLanguage();
        String country1 = Locale.getDefault().getCountry();
        String language = LanguageUtil.getAppLocale(this).getLanguage();
        String country = LanguageUtil.getAppLocale(this).getCountry();

        for (int i = 0; i < language_name.length; i++) {
            Map<String, Object> mLanguageMap = new HashMap<>();
            mLanguageMap.put("LANGUAGE_NATIONAL_FLAG", language_flag.getResourceId(i, 0));
            mLanguageMap.put("LANGUAGE_TYPE", language_name[i]);
            // Only the language code is compared, so an app locale of zh or de with any country
            // marks the matching row; Locale.GERMANY contributes just de here.
            mLanguageMap.put("LANGUAGE_SELECT", language.equals(mlist[i].getLanguage()));
            mLanguageList.add(mLanguageMap);
        }
        // The TypedArray is recycled only after every flag resource id has been read from it,
        // since it must not be used after recycling.
        language_flag.recycle();

        LogUtil.SystemLog4Debug("language_locale", getResources().getConfiguration().locale.getLanguage());
        LogUtil.SystemLog4Debug("language", language);
        LogUtil.SystemLog4Debug("country", country);
        LogUtil.SystemLog4Debug("language1", language1);
        LogUtil.SystemLog4Debug("country1", country1);

        mAdapter = new LanguageAdapter(LanguageActivity.this, mLanguageList);
    }

    /**
     * Applies locale to the current resources, then starts BeginActivity and closes the tracked
     * activities; unlike the row click, it does not go through LanguageUtil.
     */
    public void changeLanguage(Locale locale) {
        //更新配置
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);

        Intent intent = new Intent();
        intent.setClass(this, BeginActivity.class);
        startActivity(intent);
        ActivityManager.getInstance().closeList();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // DIALOG_FLAG is the index into mlist; when it is missing it defaults to 0, which
                // selects Locale.GERMANY and so the de language.
                LanguageUtil.changeLanguage(this, mlist[msg.getData().getInt("DIALOG_FLAG", 0)].getLanguage());
                Intent mIntent = new Intent();
                if (StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
                    mIntent.setClass(this, SelectLoginOrRegisterActivity.class);
                } else {
                    mIntent.setClass(this, MainActivity.class);
                }
                ActivityManager.getInstance().closeList();
                startActivity(mIntent);
                break;
        }
    }
}
