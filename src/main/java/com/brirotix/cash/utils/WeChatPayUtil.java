package com.brirotix.cash.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WeChatPayUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_GOOGLE_ID = "YOUR_WECHAT_GOOGLE_APP_ID";
    private static IWXAPI api;

    /**
     * 注册微信
     */
    public static void regToWx(Activity activity) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        LogUtil.log("onReceive");
        //将该app注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * 微信支付
     */
    public static void weChatPay(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        PayReq request = new PayReq();
        request.appId = APP_ID;

        request.partnerId = "YOUR_PARTNER_ID";

        request.prepayId = "YOUR_PREPAY_ID";

        request.packageValue = "Sign=WXPay";

        request.nonceStr = "G0DGzaB9NIeKZFoB";

        request.timeStamp = "1587718356";

        request.sign = "YOUR_PAY_SIGN";
        api.sendReq(request);
    }


    /**
     * 微信支付
     */
    public static void weChatPay(Activity activity, Map map) {
        // Expects the keys partnerid, prepayid, package, wxNonceStr, timestamp and paySign. A
        // missing key leaves its field null, and a non-String value throws ClassCastException.
        // Each call replaces the shared api instance.
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        request.packageValue = (String) map.get("package");
        request.nonceStr = (String) map.get("wxNonceStr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("paySign");
        api.sendReq(request);
    }


    /**
     * 微信支付
     */
    public static void weChatPay(Activity activity, Map map, int prePayValue) {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        // The value is stored under "WE_CHAT_PRE_PAY_ID" plus the prepay id before sendReq, so it
        // is saved whatever the request outcome.
        PreferencesUtils.putInt(activity, "WE_CHAT_PRE_PAY_ID" + (String) map.get("prepayid"), prePayValue);
        request.packageValue = (String) map.get("package");
        request.nonceStr = (String) map.get("wxNonceStr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("paySign");
        api.sendReq(request);
    }
}
