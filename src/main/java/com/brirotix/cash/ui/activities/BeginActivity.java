package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.data.AdPictureInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.databinding.ActivityBeginBinding;
import com.brirotix.cash.services.GetAdPictureService;
import com.brirotix.cash.services.GetCountryService;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.utils.PhoneInfoUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.works.GoogleAdvertisingIdTask;

/**
 * Launcher. Prepares what the later screens read (status bar height, position, country list,
 * advertising id, advert settings), then opens the guide on the first run and the advert screen
 * otherwise; SecondAdActivity routes on to the welcome or login screen.
 */
public class BeginActivity extends BaseNoActionBarActivity {

    boolean isGoNextFlag = false;

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            goNext();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBeginBinding binding = ActivityBeginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PhoneInfo.getPhoneInfo().setStatusBarHeight(PhoneInfoUtil.getStatusHeight(this));

        startService(new Intent(this, GetCountryService.class));
        new GoogleAdvertisingIdTask(this).doInBackground();
        getAdSettings();

        // The stored position is needed by LoginActivity and HttpConnectURL, and nothing else
        // asks for the location permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startService(new Intent(this, GetLocationService.class));
            myHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1105);
        }
    }

    /**
     * Restores the advert settings GetAdPictureService stored last time, so it compares the
     * server's version and URL with them, then asks the server for the current advert.
     */
    private void getAdSettings() {
        AdPictureInfo.getInfo().setEventStatus(PreferencesUtils.getString(this, StaticArguments.AD_PICTURE_STATUS, "1"));
        AdPictureInfo.getInfo().setVersion(PreferencesUtils.getString(this, StaticArguments.AD_PICTURE_VERSION, "0"));
        AdPictureInfo.getInfo().setEventUrl(PreferencesUtils.getString(this, StaticArguments.AD_PICTURE_URL, ""));
        startService(new Intent(this, GetAdPictureService.class));
    }

    /**
     * The guide is shown until GuideFragment has counted it GUIDE_NUM times. guide_flag 1 tells
     * SecondAdActivity that the user comes from the guide; on later starts it is cleared so a
     * saved login leads to the login screens.
     */
    private void goNext() {
        if (isGoNextFlag) {
            return;
        }
        isGoNextFlag = true;
        Intent intent = new Intent();
        if (PreferencesUtils.getInt(this, StaticArguments.GUIDE_NO, 0) < StaticArguments.GUIDE_NUM) {
            intent.setClass(this, GuideActivity.class);
        } else {
            PreferencesUtils.putInt(this, StaticArguments.GUIDE_FLAG, 0);
            intent.setClass(this, SecondAdActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1105 == requestCode) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startService(new Intent(this, GetLocationService.class));
                    break;
                }
            }
            myHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        myHandler.removeMessages(1);
        super.onDestroy();
    }
}
