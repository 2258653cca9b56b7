/*
 * Fetches the message list for the user's country-coded mobile number when the service is started,
 * then stops after the reply. A successful reply with a non-empty newList replaces the messages
 * held in MessagesInfo. An empty or missing list clears the new-message flag instead. Other HTTP
 * statuses and response codes leave MessagesInfo unchanged.
 */
package com.brirotix.cash.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.brirotix.cash.data.MessagesInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class GetMessagesService extends Service implements OnHttpConnectListener{

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCity();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getCity() {
        String phone = UserInfo.getInfo().getMobileWithCountryCode();
        // Request code 1024 comes back as msg.what in onPostGet, which ignores every other code.
        HttpConnect.getMessageList(phone,3, this, 1024);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPostGet(Message msg) {
        if(msg.what== 1024){
            LoadingDialog.closeDialog();
            if (msg.getData()!=null){
                if(200==msg.getData().getInt("http_flag")){
                    // The body is parsed only for HTTP 200, and respCode "00" marks success. A
                    // null map or any other code leaves MessagesInfo as it was.
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map != null){
                        if ("00".equals(map.get("respCode"))){
                            // The raw list is handed to MessagesInfo unchanged. Its element type
                            // depends on how HttpConnectResult parses the body.
                            List mList = (List)map.get("newList");
                            if (mList != null&&mList.size()>0){
                                MessagesInfo info = MessagesInfo.getInfo();
                                info.setMessages(mList);
                            }else{
                                //没有新消息，没有必要再显示蓝点
                                MessagesInfo.getInfo().setHasNewFlag(false);
                            }
                        }
                    }
                }else if(405==msg.getData().getInt("http_flag")){

                }else if (404 == msg.getData().getInt("http_flag")) {
                    String findNumberMessage = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(findNumberMessage)) {
                        if (!findNumberMessage.contains("Failed to connect")) {
                            if (!findNumberMessage.contains("Time_out")) {
                            }
                        }
                    }
                }
            }
            // Runs for every 1024 reply whatever its status, so each start sends exactly one
            // request.
            stopSelf();
        }
    }
}
