package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.brirotix.cash.data.AdPictureInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the advertisement record and, when needed, its picture, and caches both in preferences.
 * The service stops itself once the work for a start has ended.
 */
public class GetAdPictureService extends Service implements OnHttpConnectListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Only a DATA_TYPE extra of 1 downloads the picture directly. A null intent, missing
            // extras or any other value asks the server for the ad record first.
            if (intent == null || intent.getExtras() == null ||
                    1 != intent.getExtras().getInt("DATA_TYPE", 0)) {
                getAd();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getPicture();
                    }
                }).start();
            }
        } catch (Exception e) {
            // Any exception while starting ends the service rather than leaving it running with no
            // reply pending.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getPicture() {
        LogUtil.log("GetAdPictureService:getPicture");
        // With no stored event URL there is nothing to download, and the service simply stops.
        if (!StringUtil.isEmpty(AdPictureInfo.getInfo().getEventUrl())) {
            LogUtil.log("GetAdPictureService:getPicture:" +
                    AdPictureInfo.getInfo().getEventUrl());
            try {
                // The calling thread waits up to 90 seconds for Glide. A timeout lands in the
                // catch and leaves the cached picture unchanged.
                Bitmap bitmap = Glide.with(this).asBitmap().
                        load(AdPictureInfo.getInfo().getEventUrl()).
                        submit().get(90, TimeUnit.SECONDS);
                // A missing or zero-byte bitmap is not stored, so a failed download never
                // overwrites the previous picture.
                if (null != bitmap && bitmap.getByteCount() > 0) {
                    String bitmapStr = ImageUtil.bitmapToString(bitmap);
                    PreferencesUtils.putString(this, "AD_PICTURE", bitmapStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopSelf();
    }

    private void getAd() {
        LogUtil.log("GetAdPictureService:getAd");
        HttpConnect.getAdPicture("001", this, 1024);
    }

    @Override
    public void onPostGet(Message message) {
        // 1024 is the request code passed to getAdPicture. Other messages are ignored and do not
        // stop the service.
        if (1024 == message.what) {
            Map<String, Object> resultMap = HttpConnectResult. getResult(message.getData());
            if ("00".equals(resultMap.get("respCode"))) { // 请求成功
                // The status is stored even when version and URL are unchanged, so switching the
                // ad on or off needs no new download.
                AdPictureInfo.getInfo().setEventStatus((String)resultMap.get("eventStatus"));
                PreferencesUtils.putString(this, "AD_PICTURE_STATUS",
                        AdPictureInfo.getInfo().getEventStatus());
                // A field the server omits counts as unchanged. Only when both version and URL
                // match the cached ones does the service stop without downloading.
                if ((null == resultMap.get("version") ||
                        AdPictureInfo.getInfo().getVersion().equals(resultMap.get("version"))) &&
                        (null == resultMap.get("eventUrl") ||
                                AdPictureInfo.getInfo().getEventUrl().equals(resultMap.get("eventUrl")))) {
                    stopSelf();
                    return;
                }
                LogUtil.log("GetAdPictureService:getAd:version");
                AdPictureInfo.getInfo().setVersion(null == resultMap.get("version") ?
                        AdPictureInfo.getInfo().getVersion() : (String)resultMap.get("version"));
                PreferencesUtils.putString(this, "AD_PICTURE_VERSION",
                        AdPictureInfo.getInfo().getVersion());
                // A missing eventUrl keeps the cached URL, so a version change alone downloads the
                // same address again.
                AdPictureInfo.getInfo().setEventUrl(null == resultMap.get("eventUrl") ?
                        AdPictureInfo.getInfo().getEventUrl() : (String)resultMap.get("eventUrl"));
                PreferencesUtils.putString(this, "AD_PICTURE_URL",
                        AdPictureInfo.getInfo().getEventUrl());
                // Only status "1" downloads. Other statuses still store the new version and URL
                // but fetch no picture.
                if ("1".equals(AdPictureInfo.getInfo().getEventStatus())) {
                    LogUtil.log("GetAdPictureService:getAd:" +
                            AdPictureInfo.getInfo().getEventUrl());
                    // The download runs on its own thread. stopSelf below is called without
                    // waiting for that thread to finish.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = Glide.with(GetAdPictureService.this).asBitmap().
                                        load(AdPictureInfo.getInfo().getEventUrl()).
                                        submit().get(90, TimeUnit.SECONDS);
                                if (null != bitmap && bitmap.getByteCount() > 0) {
                                    String bitmapStr = ImageUtil.bitmapToString(bitmap);
                                    PreferencesUtils.putString(GetAdPictureService.this,
                                            "AD_PICTURE", bitmapStr);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
            stopSelf();
        }
    }


}
