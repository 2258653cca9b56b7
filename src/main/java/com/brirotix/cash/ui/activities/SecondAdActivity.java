/*
 * Shows a full-screen ad page and then moves to the next screen after two seconds, or at once when
 * the close icon is tapped. The ad is taken from a bitmap cached as a string in preferences. If
 * that is missing or can't be decoded, a download service is started and Glide loads the event URL
 * instead, with a bundled drawable chosen by locale. Both the timer and the close icon post to one
 * handler, which picks the target screen from stored guide and login flags.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirotix.cash.R;
import com.brirotix.cash.data.AdPictureInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.services.GetAdPictureService;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class SecondAdActivity extends BaseNoActionBarActivity {

    TextView tv_status;
    boolean isGoNextFlag=false;
    /**
     * Every message takes the same path whatever its what value, so the delayed timer message and
     * the close tap share one navigation routine.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int guideFlag= PreferencesUtils.getInt(getApplicationContext(), "guide_flag",0);

            // go to the next page, only once
            if(!isGoNextFlag){
                isGoNextFlag=true;
                // A guide_flag of 1 always opens the select screen. Otherwise a logged-in user
                // with LOGIN_TYPE 1 gets fingerprint login, any other type gets password login,
                // and a user who is not logged in gets the select screen.
                if(1!=guideFlag){
                    if(PreferencesUtils.getBoolean(getApplicationContext(),"LOGIN_FLAG",false)){
                        int loginType=PreferencesUtils.getInt(getApplicationContext(),"LOGIN_TYPE",0);
                        if(1==loginType){
                            Intent intent= new Intent();
                            intent.setClass(SecondAdActivity.this, LoginWithFingerActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            Intent intent= new Intent();
                            intent.setClass(SecondAdActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        Intent intent= new Intent();
                        intent.setClass(SecondAdActivity.this, SelectLoginOrRegisterActivity.class);
                        intent.putExtra("DATA_TYPE",1);
                        startActivity(intent);
                        finish();
                    }
                }else{
                    Intent intent= new Intent();
                    intent.setClass(SecondAdActivity.this, SelectLoginOrRegisterActivity.class);
                    intent.putExtra("DATA_TYPE",1);
                    startActivity(intent);
                    finish();
                }

            }

        }// end handleMessage
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        tv_status=findViewById(R.id.tv_status);
        // Posted so it runs after layout, when tv_status has a parent whose LinearLayout params
        // can replace its own. Its height becomes the status bar height.
        tv_status.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight());
                tv_status.setLayoutParams(param);
            }
        });

        //create next page
        myHandler.sendEmptyMessageDelayed(2,2000);

        ImageView layoutAd= findViewById(R.id.layout_ad);

        // Both branches below overwrite this value, so the default only matters for the type of
        // the local variable.
        int nowHoldingPictureID= R.drawable.second_ad_en;
        if(LanguageUtil.isChinese(this)){
            nowHoldingPictureID= R.drawable.second_ad_cn;
            layoutAd.setImageResource(R.drawable.second_ad_cn);
        }else{
            nowHoldingPictureID= R.drawable.second_ad_en;
            layoutAd.setImageResource(R.drawable.second_ad_en);
        }

        // The placeholder and the error image are the same locale drawable, so a slow or failed
        // URL load still shows the local ad.
        RequestOptions options = new RequestOptions()
                .placeholder(nowHoldingPictureID)//加载中图片
                .error(nowHoldingPictureID)//加载失败图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // An empty string means nothing is cached. A cached string that fails to decode to a
        // bitmap is handled the same way as an empty one.
        String adBitmapString= PreferencesUtils.getString(this, "AD_PICTURE","");
        if(!StringUtil.isEmpty(adBitmapString)){
            Bitmap adBitmap= ImageUtil.stringToBitmap(adBitmapString);
            if(adBitmap!=null){
                layoutAd.setImageBitmap(adBitmap);
            }else{
                downloadAdPicture();
                Glide.with(this).load(AdPictureInfo.getInfo().getEventUrl()).apply(options).into(layoutAd);
            }
        }else{
            downloadAdPicture();
            Glide.with(this).load(AdPictureInfo.getInfo().getEventUrl()).apply(options).into(layoutAd);

        }

        ImageView imgAdClose= findViewById(R.id.img_ad_close);
        imgAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the pending timer message and sending one right away gives an immediate
                // move; the handler's flag blocks a second navigation.
                myHandler.removeMessages(2);
                myHandler.sendEmptyMessage(1);
            }
        });

    }

    private void downloadAdPicture(){
        // Passes DATA_TYPE 2 to the download service, which presumably refreshes the ad picture
        // for a later launch.
        Intent intent =new Intent(this, GetAdPictureService.class);
        intent.putExtra("DATA_TYPE",2);
        startService(intent);
    }

    private void hideNavigation() {
        // Sticky immersive flags hide the navigation bar. onResume sets them each time the page
        // returns to the front.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    protected void onResume() {
        hideNavigation();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delayed message so the handler can't start another activity after
        // this one is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        try {
            // The density is adapted on every resources lookup. Any failure is ignored, and the
            // unadapted resources are still returned.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

}
