/*
 * Binds the push account to the logged-in user id on a worker thread and retries until
 * registration succeeds or the attempt counter reaches four. Each attempt builds a fresh callback
 * and posts mXgRunnable as a 10-second watchdog. Success sets isRegisterXGFalg, cancels the
 * watchdog and stops the service. A failure or a watchdog timeout starts another attempt, or stops
 * the service once the cap is reached.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class XGRegisterService extends Service {

    private Context context;

    private XGIOperateCallback pushcallback;

    /**
     * Counts the attempts started. Starting from 0, the first call makes it 1. Retries follow
     * while it is 1, 2 or 3, so the attempt that raises it to 4 is the last for this start.
     */
    volatile int xg_flag = 0;

    /**
     * Set only by onSuccess. Once it is true, the watchdog does nothing, and nothing resets it.
     */
    private boolean isRegisterXGFalg = false;

    Handler mHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        xigePushing();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each call starts a new thread and increments xg_flag. synchronized covers the increment and
     * starting the thread; the thread body runs outside it.
     */
    private synchronized void xigePushing() {
        xg_flag++;
        new Thread() {
            @Override
            public void run() {

                // 关闭信鸽调试日志
                XGPushConfig.enableDebug(XGRegisterService.this, false);
                // 初始化push推送服务
                context = getApplicationContext();
                pushcallback = new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtil.log("TAG--->", "注册成功");
                        LogUtil.log("TAG--->", "arg0=" + data + ";arg1=" + flag);
                        LogUtil.log("TAG--->", XGPushConfig.getToken(getApplicationContext()));
                        isRegisterXGFalg = true;
                        try {
                            // The watchdog would find the flag set and do nothing anyway; removing
                            // it drops the pending callback before the service stops.
                            mHandler.removeCallbacks(mXgRunnable);
                        } catch (Exception e) {
                        }
                        XGRegisterService.this.stopSelf();
                    }

                    @Override
                    public void onFail(Object data, int errorCode, String errorMsg) {
                        LogUtil.log("TAG--->", "注册失败");
                        LogUtil.log("TAG--->", "arg1=" + errorCode + "arg2=" + errorMsg);
                        LogUtil.log("TAG--->", "arg0=" + data.toString());
                        // Cancels the pending watchdog first so that it does not start a second
                        // retry alongside the one started here.
                        mHandler.removeCallbacks(mXgRunnable);
                        if (xg_flag < 4) {
                            xigePushing();
                        } else {
                            XGRegisterService.this.stopSelf();
                        }
                    }
                };

                // With no user id, nothing is bound and no callback fires, so only the watchdog
                // drives the retries. It reruns every 10 s until the fourth attempt and then stops
                // the service.
                if (!StringUtil.isEmpty(UserInfo.getInfo().getUserId())) {
                    XGPushConfig.enableOtherPush(XGRegisterService.this, true);
                    XGPushManager.bindAccount(context, UserInfo.getInfo().getUserId(), pushcallback);
                }

                // Schedules a check 10 s later that retries if no success has been recorded. From
                // the fourth attempt on, the check stops the service instead. mHandler was created
                // when the service was constructed, so the runnable runs on that thread, not on
                // this worker thread.
                mHandler.postDelayed(mXgRunnable, 10000);

                super.run();
            }

        }.start();
    }

    Runnable mXgRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRegisterXGFalg) {
                if (xg_flag < 4) {
                    xigePushing();
                } else {
                    XGRegisterService.this.stopSelf();
                }
            }
        }
    };
}
