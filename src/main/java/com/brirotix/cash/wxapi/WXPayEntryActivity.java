package com.brirotix.cash.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.ui.activities.AccountUpdateCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardApplyCompleteActivity;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.WeChatPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result entry. WeChatPayUtil.weChatPay keeps what was paid under
 * WE_CHAT_PRE_PAY_ID + prepay id (1 card purchase, 2 account fee) and the tips in
 * MyApplication's temp string; a paid result opens the matching success screen, as the card
 * payment does. Any other result goes back to the screen that started the payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatPayUtil.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            int paid = PreferencesUtils.getInt(this, "WE_CHAT_PRE_PAY_ID" + ((PayResp) resp).prepayId, 0);
            if (paid == 1) {
                MastercardInfo.getInfo().setCheck(1);
                startActivity(new Intent(this, MastercardApplyCompleteActivity.class).putExtra("DATA_REMARK", MyApplication.getTempString()));
                ActivityManager.getInstance().closeDealList();
            } else if (paid == 2) {
                startActivity(new Intent(this, AccountUpdateCompleteActivity.class));
                ActivityManager.getInstance().closeDealList();
            }
        }
        finish();
    }
}
