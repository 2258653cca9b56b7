// Stand-in for Tencent XG push's operation callback (push service not served): success or failure of a push-account operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errorCode, String errorMsg);
}
