/*
 * Shows the status of the card held as MastercardInfo's selected item, and lets the user report it
 * lost, lift the lost state, view its password or order a replacement. onCreate binds the views,
 * and initView then loads the selected item map into masterInfo. Every later handler reads card
 * number, channel, type and status codes from that map. Each status action first passes through
 * TradePasswordActivity; onActivityResult then opens the password screen or
 * MastercardStatusSuccessActivity and finishes this one. Network replies arrive in onPostGet, and
 * the session dialogs it raises come back through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as click, HTTP and dialog listener for itself; any click id not matched in onClick is
 * passed on to the base class.
 */
public class MastercardStatusActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener{

    ImageView img_status;
    TextView tv_title_notice;
    TextView tv_status;
    TextView tv_status_notice;

    Button btn_look;
    Button btn_lost;
    Button btn_remove;
    Button btn_add;
    List<Integer> mList=new ArrayList<>();
    /**
     * Field map of the selected card, filled once in initView; the handlers in this class only
     * read it, never write it.
     */
    Map<String,String> masterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_status);

        showActionLeft();

        img_status= findViewById(R.id.img_activity_mastercard_status);

        tv_title_notice= findViewById(R.id.tv_activity_card_status_notice);

        tv_status= findViewById(R.id.tv_activity_mastercard_status);
        tv_status_notice= findViewById(R.id.tv_activity_mastercard_status_notice);

        btn_look= findViewById(R.id.btn_activity_mastercard_status_look_password);
        // The add, look, lost and remove buttons all route to onClick here, which disables the
        // tapped view until onResume runs again.
        btn_look.setOnClickListener(this);
        btn_lost= findViewById(R.id.btn_activity_mastercard_status_lost);
        btn_remove= findViewById(R.id.btn_activity_mastercard_status_remove_lost);
        btn_lost.setOnClickListener(this);
        btn_remove.setOnClickListener(this);
        btn_add= findViewById(R.id.btn_activity_mastercard_status_add);
        btn_add.setOnClickListener(this);

        setLiveDate();
        initView();
    }


    /**
     * 监听卡片状态变化
     * */
    private void setLiveDate(){
        Observer<Integer> mObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer msgId) {
                msgId.intValue();
            }
        };
        // The observer is registered with this activity as lifecycle owner, so its callbacks
        // follow this screen's lifecycle.
        MastercardInfo.getInfo().isCheckLive().observe(this,mObserver);
    }



    /**
     * 初始化设置
     * */
    private void initView(){

        // The selected item must be non-null, because every line below calls get on it directly.
        masterInfo = MastercardInfo.getInfo().getSelectItem();

        // Title suffix is the card number's last four characters, e.g. "5412345678901234" gives
        // "1234"; a value isEmpty reports empty, or one of three or fewer characters, is appended
        // unchanged.
        setTitle(getResources().getString(R.string.mastercard_str_last_number)+((StringUtil.isEmpty(masterInfo.get("intactCardNo"))||masterInfo.get("intactCardNo").length()<=3)?masterInfo.get("intactCardNo"):masterInfo.get("intactCardNo").substring(masterInfo.get("intactCardNo").length()-4)));

        // Channels "2", "4" and "5" get their own header; any other channel, including "3", uses
        // the generic card_status_now text.
        if("2".equals(masterInfo.get("cardChannel"))){
            tv_title_notice.setText(R.string.union_str_status);
        }else if("4".equals(masterInfo.get("cardChannel"))){
            tv_title_notice.setText(R.string.card_status_visa_now);
        }else if("5".equals(masterInfo.get("cardChannel"))){
            tv_title_notice.setText(R.string.card_status_discover_now);
        }else {
            tv_title_notice.setText(R.string.card_status_now);
        }

        // The card counts as lost when status is "6" or pinLock is "1". Lost shows replace and
        // remove-lost, and hides view-password and report-lost.
        if("6".equals(masterInfo.get("status"))||"1".equals(masterInfo.get("pinLock"))){
            btn_add.setVisibility(View.VISIBLE);
            btn_remove.setVisibility(View.VISIBLE);
            btn_look.setVisibility(View.GONE);
            // Image and notice follow the channel; "3" and unknown channels share the same notice
            // string but use different images.
            if("5".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.discover_status_lost);
                tv_status_notice.setText(R.string.card_status_remove_lost_notice_discover);
            }else if("4".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.visa_status_lost);
                tv_status_notice.setText(R.string.card_status_remove_lost_notice_visa);
            }else if("3".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.mastercard_new_status_lost);
                tv_status_notice.setText(R.string.mastercard_str_status_remove_lost_notice);
            }else if("2".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.union_status_lost);
                tv_status_notice.setText(R.string.union_status_remove_lost_notice);
            }else {
                img_status.setImageResource(R.drawable.mastercard_icon_status_lost);
                tv_status_notice.setText(R.string.mastercard_str_status_remove_lost_notice);
            }
            btn_lost.setVisibility(View.GONE);
            tv_status.setText(R.string.mastercard_str_status_lost);
        }else {
            btn_remove.setVisibility(View.GONE);
            btn_add.setVisibility(View.GONE);
            btn_look.setVisibility(View.VISIBLE);
            btn_lost.setVisibility(View.VISIBLE);
            // Only channel "2" has its own notice here; every other channel shows
            // mastercard_str_status_lost_notice.
            if("5".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.discover_status_normal);
                tv_status_notice.setText(R.string.mastercard_str_status_lost_notice);
            }else if("4".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.visa_status_normal);
                tv_status_notice.setText(R.string.mastercard_str_status_lost_notice);
            }else if("3".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.mastercard_new_status_normal);
                tv_status_notice.setText(R.string.mastercard_str_status_lost_notice);
            }else if("2".equals(masterInfo.get("cardChannel"))){
                img_status.setImageResource(R.drawable.union_status_normal);
                tv_status_notice.setText(R.string.union_status_lost_notice);
            }else {
                img_status.setImageResource(R.drawable.mastercard_icon_status_normal);
                tv_status_notice.setText(R.string.mastercard_str_status_lost_notice);
            }
            tv_status.setText(R.string.mastercard_str_status_normal);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops this screen from the deal activity list before the base teardown runs.
        ActivityManager.getInstance().removeDealActivity(this);
        super.onDestroy();
    }

    private void checkUerPosition(){
        LoadingDialog.showDialog(MastercardStatusActivity.this);
        // The request is tagged 1025, the code onPostGet matches to open the replace or address
        // screen.
        HttpConnect.cardCheckPosition(UserInfo.getInfo().getMobileWithCountryCode(), MastercardStatusActivity.this,  1025);
    }
    @Override
    public void onClick(View v) {
        // Disabled at once so a second tap cannot launch the next screen twice; onResume turns the
        // buttons back on.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_activity_mastercard_status_add:
                // An expiredStatus of "3" blocks replacement with a notice. No screen opens and
                // onResume will not run, so the button is re-enabled here.
                if("3".equals(masterInfo.get("expiredStatus"))){
                    new NoticeDialog(MastercardStatusActivity.this).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                    v.setEnabled(true);
                    v.setClickable(true);
                    break;
                }
                // cardType "1" goes to the replace order screen with DATA_TYPE_1 "1"; any other
                // type goes to the address screen with "2". Both get DATA_TYPE 4 plus name,
                // channel, balance and number.
                if("1".equals(masterInfo.get("cardType"))){
                    startActivity(new Intent().setClass(MastercardStatusActivity.this, MastercardReplaceOrderActivity.class).putExtra("DATA_ACCOUNT_NAME",masterInfo.get("accountName")).putExtra("DATA_TYPE_1","1").putExtra("DATA_ISSUE",masterInfo.get("cardChannel")).putExtra("DATA_balance",masterInfo.get("balance")).putExtra("DATA_data",masterInfo.get("intactCardNo")).putExtra("DATA_TYPE",4));
                }else {
                    startActivity(new Intent().setClass(MastercardStatusActivity.this, MastercardApplyAddressActivity.class).putExtra("DATA_ACCOUNT_NAME",masterInfo.get("accountName")).putExtra("DATA_ISSUE",masterInfo.get("cardChannel")).putExtra("DATA_TYPE_1","2").putExtra("DATA_balance",masterInfo.get("balance")).putExtra("DATA_data",masterInfo.get("intactCardNo")).putExtra("DATA_TYPE",4));
                }
                break;
            case R.id.btn_activity_mastercard_status_look_password:
                // DATA_TYPE 15 marks the view-password request; it shares request code 1087 with
                // report-lost and is told apart by the returned DATA_TYPE.
                startActivityForResult(new Intent().setClass(MastercardStatusActivity.this, TradePasswordActivity.class)
                        .putExtra("DATA_TYPE", 15), 1087);
                break;
            case R.id.btn_activity_mastercard_status_lost:
                // Report-lost passes the card number and DATA_TYPE 9 under request 1087.
                startActivityForResult(new Intent().setClass(MastercardStatusActivity.this, TradePasswordActivity.class)
                        .putExtra("DATA_NUMBER",masterInfo.get("intactCardNo")).putExtra("DATA_TYPE", 9), 1087);
                break;
            case R.id.btn_activity_mastercard_status_remove_lost:
                // Remove-lost uses its own request code 1024 with DATA_TYPE 10.
                startActivityForResult(new Intent().setClass(MastercardStatusActivity.this, TradePasswordActivity.class)
                        .putExtra("DATA_NUMBER",masterInfo.get("intactCardNo"))
                        .putExtra("DATA_TYPE", 10), 1024);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each password screen result by the request code its launch used; codes not
        // handled here go to the base class.
        switch (requestCode){
            case 1024:
                if(resultCode==RESULT_OK){
                    // Sets the shared card check flag and the records refresh flag before leaving
                    // this screen.
                    MastercardInfo.getInfo().setCheck(1);
                    XgPushInfo.getInfo().setRecordsRefresh(true);
                    Intent intent1= new Intent();
                    // DATA_TYPE 1 selects the remove-lost layout on the success screen.
                    intent1.putExtra("DATA_TYPE", 1);
                    // DATA_ISSUE is put as an int for channels "2" to "5" only. For any other
                    // channel it is left out, so the success screen reads 0 and uses its default
                    // images.
                    if("5".equals(masterInfo.get("cardChannel"))){
                        intent1.putExtra("DATA_ISSUE", 5);
                    }else if("4".equals(masterInfo.get("cardChannel"))){
                        intent1.putExtra("DATA_ISSUE", 4);
                    }else if("3".equals(masterInfo.get("cardChannel"))){
                        intent1.putExtra("DATA_ISSUE", 3);
                    }else if("2".equals(masterInfo.get("cardChannel"))){
                        intent1.putExtra("DATA_ISSUE", 2);
                    }
                    // Echoes the password screen's returned DATA_TYPE as DATA_TYPE_1; this line
                    // reads data's extras directly.
                    intent1.putExtra("DATA_TYPE_1",data.getExtras().getInt("DATA_TYPE", 0));
                    intent1.setClass(MastercardStatusActivity.this, MastercardStatusSuccessActivity.class);
                    startActivity(intent1);
                    // Finishing keeps the stale status screen from reappearing after the success
                    // screen closes.
                    finish();
                }
                break;
            case 1027:
                if(resultCode==RESULT_OK){
                    // Opens the password view with the card's number, channel and type, the same
                    // extras as the 1087 view-password branch.
                    Intent intent1= new Intent();
                    intent1.setClass(MastercardStatusActivity.this, MastercardLookPasswordActivity.class);
                    intent1.putExtra("DATA_NUMBER",masterInfo.get("intactCardNo"));
                    intent1.putExtra("DATA_ISSUE",masterInfo.get("cardChannel"));
                    intent1.putExtra("DATA_TYPE",masterInfo.get("cardType"));
                    startActivity(intent1);
                }
                break;
            case 1087:
                if(resultCode==RESULT_OK){
                    // A returned DATA_TYPE of 15 means the view-password flow. Any other value, or
                    // no data at all, is handled as a completed report-lost.
                    if(data!=null&&data.getExtras()!=null&&15==data.getExtras().getInt("DATA_TYPE", 0)){
                        Intent intent1= new Intent();
                        intent1.setClass(MastercardStatusActivity.this, MastercardLookPasswordActivity.class);
                        intent1.putExtra("DATA_NUMBER",masterInfo.get("intactCardNo"));
                        intent1.putExtra("DATA_ISSUE",masterInfo.get("cardChannel"));
                        intent1.putExtra("DATA_TYPE",masterInfo.get("cardType"));
                        startActivity(intent1);
                    }else {
                        MastercardInfo.getInfo().setCheck(1);
                        XgPushInfo.getInfo().setRecordsRefresh(true);
                        Intent intent1= new Intent();
                        // DATA_TYPE 0 selects the lost layout on the success screen; DATA_ISSUE is
                        // chosen by the same rule as for request 1024.
                        intent1.putExtra("DATA_TYPE", 0);
                        if("5".equals(masterInfo.get("cardChannel"))){
                            intent1.putExtra("DATA_ISSUE", 5);
                        }else if("4".equals(masterInfo.get("cardChannel"))){
                            intent1.putExtra("DATA_ISSUE", 4);
                        }else if("3".equals(masterInfo.get("cardChannel"))){
                            intent1.putExtra("DATA_ISSUE", 3);
                        }else if("2".equals(masterInfo.get("cardChannel"))){
                            intent1.putExtra("DATA_ISSUE", 2);
                        }
                        intent1.setClass(MastercardStatusActivity.this, MastercardStatusSuccessActivity.class);
                        startActivity(intent1);
                        finish();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores all four buttons that onClick disabled, whether the user came back from a
        // launched screen or cancelled it.
        btn_add.setEnabled(true);
        btn_add.setClickable(true);
        btn_look.setEnabled(true);
        btn_look.setClickable(true);
        btn_lost.setEnabled(true);
        btn_lost.setClickable(true);
        btn_remove.setEnabled(true);
        btn_remove.setClickable(true);
    }

    @Override
    public void onDialog(Message msg) {
        // Dialog flag 1026 is set by the "99" reply and returns to LoginActivity. Flag 1111 is set
        // by the "98" reply and clears login data via LoginOutUtil before opening BeginActivity.
        // Both close the activity list and finish.
        if(msg.what==1046){
           if(1026==msg.getData().getInt("DIALOG_FLAG", 0)){
                startActivity(new Intent().setClass(MastercardStatusActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            }else if(1111==msg.getData().getInt("DIALOG_FLAG", 0)){
                startActivity(new Intent().setClass(MastercardStatusActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
           }
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1025:
                LoadingDialog.closeDialog();
                // Reply to the request checkUerPosition sent; the loading dialog is closed first,
                // whatever the outcome.
                Map map = HttpConnectResult.getResult(msg.getData());
                // On "00" this opens the same replace or address screen as the add button, chosen
                // by cardType.
                if("00".equals(map.get("respCode"))){
                    if("1".equals(masterInfo.get("cardType"))){
                        startActivity(new Intent().setClass(MastercardStatusActivity.this, MastercardReplaceOrderActivity.class).putExtra("DATA_ACCOUNT_NAME",masterInfo.get("accountName")).putExtra("DATA_TYPE_1","1").putExtra("DATA_ISSUE",masterInfo.get("cardChannel")).putExtra("DATA_balance",masterInfo.get("balance")).putExtra("DATA_data",masterInfo.get("intactCardNo")).putExtra("DATA_TYPE",4));
                    }else {
                        startActivity(new Intent().setClass(MastercardStatusActivity.this, MastercardApplyAddressActivity.class).putExtra("DATA_ACCOUNT_NAME",masterInfo.get("accountName")).putExtra("DATA_ISSUE",masterInfo.get("cardChannel")).putExtra("DATA_TYPE_1","2").putExtra("DATA_balance",masterInfo.get("balance")).putExtra("DATA_data",masterInfo.get("intactCardNo")).putExtra("DATA_TYPE",4));
                    }
                }else if("98".equals(map.get("respCode"))){
                    // The shared MyApplication flag allows only one session dialog at a time while
                    // it stays set, so repeated replies do not stack dialogs.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardStatusActivity.this, 1111,MastercardStatusActivity.this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if("99".equals(map.get("respCode"))){
                    //登录其他设备
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardStatusActivity.this, 1026,MastercardStatusActivity.this).showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    // Any other code shows the server's msg text, or the generic connection error
                    // when that text is empty.
                    String msgHttp= (String) map.get("msg");
                    new NoticeDialog(MastercardStatusActivity.this).showDialog(StringUtil.isEmpty(msgHttp)?getResources().getString(R.string.http_connect_str_connect_error):msgHttp);
                }
                break;
            case 1024:
                LoadingDialog.closeDialog();
                // This notice is shown for every 1024 reply, before the reply is inspected.
                new NoticeDialog(MastercardStatusActivity.this).showDialog(R.string.open_account_str_upload_again);
                // The body is parsed only when http_flag is 200; other replies end after the
                // notice.
                if(msg.getData()!=null&&200==msg.getData().getInt("http_flag")){
                    Map mapRequest = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if(mapRequest!=null&&"00".equals(mapRequest.get("respCode"))){
                        // uploadParam is decrypted with DES and parsed as JSON; a null result
                        // skips the copy below.
                        JSONObject jsonObject = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) mapRequest.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
                        if(jsonObject!=null){
                            // Copies six upload settings into the shared AliCloudInfo singleton;
                            // optString gives an empty string for a missing key.
                            AliCloudInfo.getALiInfo().setEndpoint(jsonObject.optString("endpoint"));
                            AliCloudInfo.getALiInfo().setBucketName(jsonObject.optString("bucketName"));
                            AliCloudInfo.getALiInfo().setAccessKeyId(jsonObject.optString("accessKeyId"));
                            AliCloudInfo.getALiInfo().setAccessKeySecret(jsonObject.optString("accessKeySecret"));
                            AliCloudInfo.getALiInfo().setUserId(jsonObject.optString("userId"));
                            AliCloudInfo.getALiInfo().setNonce_str(jsonObject.optString("nonce_str"));
                        }
                    }else if("98".equals(mapRequest.get("respCode"))){
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(MastercardStatusActivity.this, 1111,MastercardStatusActivity.this).showDialog(R.string.http_connect_str_login_again);
                        }
                    }else if("99".equals(mapRequest.get("respCode"))){
                        //登录其他设备
                        if(!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(MastercardStatusActivity.this, 1026,MastercardStatusActivity.this).showDialog(R.string.http_connect_str_login_other);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
