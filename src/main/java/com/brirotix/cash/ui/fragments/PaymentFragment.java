/*
 * Shows the user's saved accounts and opens the payment, transfer, edit and fast-remittance
 * screens. onResume re-enables the buttons and calls getCommonList, whose reply comes back to
 * onPostGet with code 1030 and fills the model and the adapter. Row taps from PaymentCommonAdapter
 * reach onDialog, which reads the chosen row from model.getList() by the index in DATA_NUMBER. The
 * type argument (0 or 1) picks which screens open and what filter the list request sends.
 * clickType is shared by onClick, onDialog and onPostGet.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.PaymentCommonAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.GlobalFastActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.PaymentEditActivity;
import com.brirotix.cash.ui.activities.PaymentMobileActivity;
import com.brirotix.cash.ui.activities.PaymentRequestActivity;
import com.brirotix.cash.ui.activities.PaymentTransferActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.CommonAccountListViewModel;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Lists the user's saved accounts and routes to the payment screens. clickType is the
 * single-action guard: -1 means idle, and any other value blocks the list actions in onDialog
 * until a list load (1030) or a delete reply (1091) resets it.
 */
public class PaymentFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {
    /**
     * Inflated once and kept, so the fragment reuses the same view tree each time onCreateView
     * runs again.
     */
    View homeView;
    LinearLayout tv_contact,tv_function;
    LinearLayout tv_global_fast;
    LinearLayout layout_swift,layout_card,layout_global;
    ImageView img_global_country;
    TextView tv_global_name;

    RecyclerView list_common;
    TextView tv_common_no;
    LinearLayout layout_common;

    /**
     * Read from the DATA_TYPE argument, default 0; a value of 1 routes the buttons to
     * PaymentEditActivity and sends "1" with the list request.
     */
    int type=0;
    int clickType=-1;
    /**
     * Holds the account list from the last successful load; the row indexes in onDialog messages
     * point into this list, so it must match what the adapter shows.
     */
    CommonAccountListViewModel model;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the cached view with its listeners
        // and list already in place.
        if(homeView==null) {
            LogUtil.log("pay_time_fragment"+ DateUtil.getSystemTimeMillis());
            if(getArguments()!=null) {
                type=getArguments().getInt("DATA_TYPE",0);
            }
            model = ViewModelProviders.of(this).get(CommonAccountListViewModel.class);
            homeView = inflater.inflate(R.layout.fragment_payment, null);
            tv_global_fast=homeView.findViewById(R.id.tv_fragment_payment_global_fast);
            tv_global_fast.setOnClickListener(this);
            tv_common_no=homeView.findViewById(R.id.tv_fragment_payment_common_no);

            tv_contact = homeView.findViewById(R.id.tv_fragment_payment_contact);
            tv_contact.setOnClickListener(this);
            tv_function = homeView.findViewById(R.id.tv_fragment_payment_function);
            tv_function.setOnClickListener(this);
            layout_swift = homeView.findViewById(R.id.layout_fragment_payment_swift);
            layout_swift.setOnClickListener(this);
            layout_card = homeView.findViewById(R.id.layout_fragment_payment_card);
            layout_card.setOnClickListener(this);
            layout_global = homeView.findViewById(R.id.layout_transfer_global);
            layout_global.setOnClickListener(this);
            img_global_country=homeView.findViewById(R.id.img_transfer_global_country);
            tv_global_name=homeView.findViewById(R.id.tv_transfer_global_name);
            list_common = homeView.findViewById(R.id.list_fragment_payment_common);
            list_common.setLayoutManager(new LinearLayoutManager(getContext()));
            layout_common=homeView.findViewById(R.id.layout_fragment_payment_common);
            // An empty fast-remittance country hides the global entry with INVISIBLE, which keeps
            // its space in the layout; otherwise that value is a country code used to find the
            // label and the flag.
            if(StringUtil.isEmpty(UserInfo.getInfo().getShowFastRemittance())){
                layout_global.setVisibility(View.INVISIBLE);
            }else{
                // The country name shown depends on the app language: the Chinese text when
                // LanguageUtil reports Chinese, the English name otherwise.
                Country country= CityAndCountryList.getList(getContext()).getCountry(UserInfo.getInfo().getShowFastRemittance());
                String cou="";
                if(LanguageUtil.isChinese(getContext())){
                    cou=country.getText();
                }else{
                    cou=country.getEnglish();
                }
                tv_global_name.setText(String.format(getResources().getString(R.string.payment_transfer_to_country),cou));
                // The flag drawable is found by name, "national_flag_" plus the country code; -1
                // means no such drawable, and the image is then left as it is.
                int flag= GetResourcesUtils.getDrawableId(getContext(),"national_flag_"+country.getCode());
                if(flag!=-1){
                    img_global_country.setImageResource(flag);
                }
            }


        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned for the new one.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }


    @Override
    public void onClick(View v) {
        // The tapped view is disabled at once to block a second tap while the next screen opens;
        // onResume turns all six buttons back on.
        v.setClickable(false);
        v.setEnabled(false);
       switch (v.getId()) {
            case R.id.layout_fragment_payment_swift:
            case R.id.layout_fragment_payment_card:
            case R.id.tv_fragment_payment_function:
                Intent intent=new Intent();
                // With type 1 every one of these three buttons opens PaymentEditActivity;
                // otherwise they open PaymentTransferActivity.
                intent.setClass(getContext(),type==1?PaymentEditActivity.class:PaymentTransferActivity.class);
                clickType=1;
                startActivity(intent);
                break;
           case R.id.layout_transfer_global:
               Intent globalActivity=new Intent();
               // clickType is set to a non-idle value so list actions in onDialog are ignored
               // until the list reload in onResume gets its reply.
               clickType=1;
               globalActivity.setClass(getContext(),GlobalFastActivity.class);
               // Passes the same country code used to build the global entry, with DATA_TYPE 2.
               globalActivity.putExtra("DATA_COUNTRY",UserInfo.getInfo().getShowFastRemittance());
               globalActivity.putExtra("DATA_TYPE",2);
               startActivity(globalActivity);
               break;
            case R.id.tv_fragment_payment_contact:
                Intent intent1=new Intent();
                clickType=1;
                // DATA_TYPE 3 is attached whichever of the two activities type selects.
                intent1.setClass(getContext(),type==1?PaymentEditActivity.class:PaymentMobileActivity.class).putExtra("DATA_TYPE",3);
                startActivity(intent1);
                break;
            case R.id.tv_fragment_payment_global_fast:
                Intent intent3=new Intent();
                clickType=1;
                intent3.setClass(getContext(),GlobalFastActivity.class);
                startActivity(intent3);
                break;
            default:
               super.onClick(v);
                break;
        }
    }
    @Override
    public void onResume() {
        // Re-enables every button that onClick may have disabled, since returning to this fragment
        // passes through onResume.
        layout_global.setClickable(true);
        layout_global.setEnabled(true);
        layout_card.setClickable(true);
        layout_card.setEnabled(true);
        layout_swift.setClickable(true);
        layout_swift.setEnabled(true);
        tv_global_fast.setClickable(true);
        tv_global_fast.setEnabled(true);
        tv_contact.setClickable(true);
        tv_contact.setEnabled(true);
        tv_function.setClickable(true);
        tv_function.setEnabled(true);
        // The list is reloaded on every resume, so changes made on the edit or payment screens
        // show up when the user comes back; its reply also returns clickType to -1.
        getCommonList();
        super.onResume();
    }
    private void getCommonList(){
        // The loading dialog opened here is closed in onPostGet when the 1030 reply arrives.
        LoadingDialog.showDialog(getActivity());
        // The second argument is "1" for type 1 and an empty string otherwise; both replies use
        // code 1030.
        if(type==1) {
          HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(),"1",UserInfo.getInfo().getAccountNum(),this,1030);
        }else{
            HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(),"",UserInfo.getInfo().getAccountNum(),this,1030);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 功能描述：点击事件
     *
     * @param msg DialogFragment中的msg/title/flag/number的数据通过Message返回
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // 1046 comes back from a NoticeDialog; DIALOG_FLAG tells which notice was confirmed,
            // using the flags passed when onPostGet created it.
            case 1046:
                // Flag 1026 is the notice shown for respCode "99": open LoginActivity, close the
                // tracked activities, then finish this one.
                if(1026==msg.getData().getInt("DIALOG_FLAG",0)){
                    Intent intent=new Intent().setClass(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
                    Intent intent=new Intent().setClass(getActivity(),BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }

                break;
            case 1074:
                // Row actions run only while idle; setting clickType first makes a second tap
                // before the new screen opens fall through.
                if(clickType==-1) {
                    clickType=3;
                    // Type 0 opens PaymentTransferActivity with DATA_TYPE 1; any other type opens
                    // PaymentRequestActivity and passes type on as DATA_TYPE.
                    if(type==0) {

                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), PaymentTransferActivity.class);
                        intent1.putExtra("DATA_TYPE", 1);
                        // DATA_NUMBER in the message is the row index; each field is read from
                        // that row's map by key, and the name and bank name go through
                        // Util.decodeSpecialStr before they are sent.
                        intent1.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent1.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent1.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        intent1.putExtra("DATA_data", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                        // The id is read from the map as a Double and narrowed with intValue, so
                        // 57.0 becomes 57.
                        intent1.putExtra("DATA_ISSUE", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                        intent1.putExtra("DATA_CURRENCY", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent1.putExtra("DATA_MOBILE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("mobile"));
                        startActivity(intent1);
                    }else{
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), PaymentRequestActivity.class);
                        intent1.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent1.putExtra("DATA_MOBILE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("mobile"));
                        intent1.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        intent1.putExtra("DATA_data", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                        intent1.putExtra("DATA_ISSUE", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                        intent1.putExtra("DATA_CURRENCY", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent1.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent1.putExtra("DATA_TYPE", type);
                        startActivity(intent1);
                    }
                }
                break;
            case 1091:
                if(clickType==-1) {
                    // clickType stays 2 until the delete response arrives, which resets it
                    // whatever the outcome.
                    clickType=2;
                    LoadingDialog.showDialog(getActivity());
                    // The id goes to the delete request as a string, e.g. 57.0 is sent as "57";
                    // the reply uses code 1091.
                    HttpConnect.deleteCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue()+"",this, 1091);
                }
                break;
            case 1092:
                if(clickType==-1) {
                    // Here clickType is not reset when PaymentEditActivity opens; the list reload
                    // in onResume resets it.
                    clickType=1;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PaymentEditActivity.class);
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                    intent.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    intent.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                    // The bank name goes out under DATA_PATH here, while the pay screens receive
                    // it as DATA_data.
                    intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                    intent.putExtra("DATA_id", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onPostGet(Message msg) {
        Map map;
        switch (msg.what) {
            case 1030:
                // The loading dialog is closed and the guard reset before the reply is checked, so
                // both success and failure free the list actions.
                LoadingDialog.closeDialog();
                clickType=-1;
                // With no reply data nothing on screen changes.
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            layout_common.setVisibility(View.GONE);
                            tv_common_no.setVisibility(View.VISIBLE);
                        } else {
                            // setCheck(true) runs for every reply that parses into a map, whatever
                            // its respCode.
                            model.setCheck(true);
                            if ("00".equals(map.get("respCode"))) {
                               // Only a present, non-empty accountList shows the list; a missing
                               // or empty one shows the "no accounts" text instead.
                               if( (List<Map<String, Object>>) map.get("accountList")!=null&&((List<Map<String, Object>>) map.get("accountList")).size()>0) {
                                   layout_common.setVisibility(View.VISIBLE);
                                   tv_common_no.setVisibility(View.GONE);
                                   model.setList((List<Map<String, Object>>) map.get("accountList"));
                                   // A new adapter is built on each load from model.getList(), the
                                   // same list that onDialog indexes into.
                                   PaymentCommonAdapter adapter = new PaymentCommonAdapter(getActivity(), this, model.getList());
                                   list_common.setAdapter(adapter);
                               }else{
                                   layout_common.setVisibility(View.GONE);
                                   tv_common_no.setVisibility(View.VISIBLE);
                               }
                            }else if("98".equals(map.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    // Flag 1111 is what onDialog later reads to log the user out
                                    // and open BeginActivity.
                                    NoticeDialog noticeDialog=new NoticeDialog(getContext(),1111,this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_again);
                                }
                            }else if("99".equals(map.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    // Flag 1026 is what onDialog later reads to open
                                    // LoginActivity.
                                    NoticeDialog noticeDialog=new NoticeDialog(getActivity(),1026,this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_other);
                                }
                            }else{
                                layout_common.setVisibility(View.GONE);
                                tv_common_no.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        layout_common.setVisibility(View.GONE);
                        tv_common_no.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1091:
                // The delete reply frees the guard that onDialog set to 2, whatever the outcome.
                LoadingDialog.closeDialog();
                clickType=-1;
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            NoticeDialog dialog = new NoticeDialog(getContext());
                            dialog.showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(map.get("respCode"))) {
                                // After a successful delete the list is fetched again, which shows
                                // the loading dialog and brings another 1030 reply.
                                clickType=-1;
                                getCommonList();
                            } else if("98".equals(map.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    NoticeDialog noticeDialog=new NoticeDialog(getContext(),1111,this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_again);
                                }
                            }else if("99".equals(map.get("respCode"))){
                                if(!MyApplication.isIsLoginOtherShow()){
                                    MyApplication.setIsLoginOtherShow(true);
                                    NoticeDialog noticeDialog=new NoticeDialog(getActivity(),1026,this);
                                    noticeDialog.showDialog(R.string.http_connect_str_login_other);
                                }
                            }else {
                                // The server's msg is shown when present; an empty msg falls back
                                // to the generic connection error text.
                                NoticeDialog dialog = new NoticeDialog(getActivity());
                                    if (StringUtil.isEmpty((String) map.get("msg"))) {
                                        dialog.showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                                    } else {
                                        dialog.showDialog((String) map.get("msg"));
                                    }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        NoticeDialog dialog = new NoticeDialog(getActivity());
                        dialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        // A 404 whose message contains "Failed to connect" or "Time_out" shows the
                        // network error text; any other message, empty ones included, is shown as
                        // it is.
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            NoticeDialog dialog = new NoticeDialog(getActivity());
                            dialog.showDialog(R.string.http_connect_str_net_error);
                        } else {
                            NoticeDialog dialog = new NoticeDialog(getActivity());
                            dialog.showDialog(str);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
