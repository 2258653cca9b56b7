// Stand-in for Tencent XG push's XGPushRegisterResult (push service not served): the token this device registered with.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;
    private final String account;

    XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + ", account=" + account + "]";
    }
}
