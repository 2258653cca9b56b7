/*
 * Loads fee data for the current user and shows it as stacked list sections. The "DATA_TYPE"
 * argument picks the request: 0 asks for account service fees and anything else asks for card
 * fees. Each request opens a blocking loading dialog and passes its own request code, and
 * HttpConnect delivers the reply to onPostGet with that code as msg.what. onPostGet closes the
 * dialog, parses the reply, and appends one inflated section per group to layout_parent. Session
 * replies "98" and "99" raise a notice dialog at most once while MyApplication's shared flag is
 * set. Confirming that dialog reaches onDialog, which restarts at the login or begin screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.MastercardRuleAdapter;
import com.brirotix.cash.adapters.ServiceFeeAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class ServiceFeeFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener {
    /**
     * 0 selects the account fee request and any other value selects card fees. It is read once, on
     * first view creation.
     */
    int type = 0;

    /**
     * Caches the inflated layout so later onCreateView calls reuse it. The request is sent only
     * once per fragment instance, and added sections are not duplicated.
     */
    View homeView = null;
    LinearLayout layout_parent;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation inflates the layout and starts a request. Later calls skip
        // straight to detaching and returning the cached view.
        if(homeView==null){
            homeView =inflater.inflate(R.layout.activity_service_fee,null);
            layout_parent =(LinearLayout)homeView.findViewById(R.id.layout_card_rule_parent);
            type = getArguments().getInt("DATA_TYPE",0);
            if(type==0){
                getAccount();
            }else{
                getCardFee();
            }
        }
        // A reused view can still be attached to the previous container. Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }


    /**
     * The reply returns to onPostGet under GET_CARD_FEE, and the loading dialog opened here is
     * closed there.
     */
    private void getCardFee(){
        LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
        HttpConnect.getCardServiceFee(UserInfo.getInfo().getMobileWithCountryCode(), this, ServiceFeeFragment.GET_CARD_FEE);
    }
    /**
     * The reply returns to onPostGet under ACCOUNT_SERVICE_FEE, and the loading dialog is closed
     * there.
     */
    private void getAccount(){
        LoadingDialog.showDialog(getContext(), R.string.dialog_str_progress_wait, false);
        HttpConnect.getServiceFee(UserInfo.getInfo().getMobileWithCountryCode(), this, ServiceFeeFragment.ACCOUNT_SERVICE_FEE);
    }


    /**
     * Builds a card section with no top title, used for the limit groups in setCardText.
     */
    private void addCardView(String ruleList, List<Map> show) {
        addCardView("", ruleList, show);
    }

    /**
     * Sections are appended to layout_parent in call order, so the call order sets the on-screen
     * order. The title view is made visible only for a non-empty title. An empty or null list
     * leaves the ListView without an adapter.
     */
    private void addCardView(String title, String ruleList, List<Map> show) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_service_fee_list,null);
        TextView tv_item_title = (TextView)view.findViewById(R.id.tv_item_title);
        if(!StringUtil.isEmpty(title)){
            tv_item_title.setText(title);
            tv_item_title.setVisibility(View.VISIBLE);
        }
        TextView tv_item_card_rule_title = (TextView)view.findViewById(R.id.tv_item_card_rule_title);
        tv_item_card_rule_title.setText(ruleList);
        ListView list = (ListView)view.findViewById(R.id.list_activity_list_container);
        if(show!=null && show.size()>0){
            MastercardRuleAdapter adapter = new MastercardRuleAdapter(getContext(), show);
            list.setAdapter(adapter);
        }
        layout_parent.addView(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds an untitled account section. onPostGet uses it for the user limit list.
     */
    private void addView(String ruleList, List<Map> show){
        addView("", ruleList, show);
    }
    /**
     * Same inflate-and-append steps as addCardView, but rows are rendered by ServiceFeeAdapter
     * instead of MastercardRuleAdapter.
     */
    private void addView(String title, String ruleList, List<Map> show){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_service_fee_list,null);
        TextView tv_item_title = (TextView)view.findViewById(R.id.tv_item_title);
        if(!StringUtil.isEmpty(title)){
            tv_item_title.setText(title);
            tv_item_title.setVisibility(View.VISIBLE);
        }
        TextView tv_item_card_rule_title = (TextView)view.findViewById(R.id.tv_item_card_rule_title);
        tv_item_card_rule_title.setText(ruleList);
        ListView list = (ListView)view.findViewById(R.id.list_activity_list_container);
        if(show!=null && show.size()>0){
            ServiceFeeAdapter adapter = new ServiceFeeAdapter(getContext(), show);

            list.setAdapter(adapter);
        }
        layout_parent.addView(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Returns early when the fragment is detached or has no context, since a reply can arrive
     * after the fragment is removed. Empty entries are skipped but still count toward the index.
     * Example: for [A, B, C] where B has no tradeRuleList, A at index 0 adds a fee section titled
     * with A's name, B adds nothing, and C at index 2 also adds a titled fee section.
     */
    private void setCardText(List<Map> list) {
        if(!isAdded() || getContext()==null){
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        for(int i=0; i<list.size();i++){
            Map map = list.get(i);
            if(map==null || map.isEmpty() || map.get("tradeRuleList")==null || ((List) map.get("tradeRuleList")).isEmpty()){
                continue;
            }
            List<Map> show = (List) map.get("tradeRuleList");
            // Even entries show the card's fees under its name, odd entries its limits
            if(i%2==0){
                addCardView((String) map.get("name"), getResources().getString(R.string.fee_service_fee), show);
            }else {
                addCardView(getResources().getString(R.string.fee_service_limit), show);
            }
        }

    }
    /**
     * Only the first entry with a non-empty "feeList" is shown. For [empty, X, Y], X's feeList
     * becomes one section titled with the receipt_detail_account_number_iban string, and Y is
     * ignored.
     */
    private void setText(List<Map> list) {

        if(!isAdded() || getContext()==null){
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        List<Map> show = null;
        for (Map map : list) {
            if (map == null || map.isEmpty() || map.get("feeList") == null || ((List) map.get("feeList")).isEmpty()) {
                continue;
            }
            show = (List) map.get("feeList");
            break;
        }
        if (show == null || show.size() <= 0) {
            return;
        }
        addView(getResources().getString(R.string.receipt_detail_account_number_iban), getResources().getString(R.string.fee_service_fee), show);
    }

    /**
     * Request codes passed to HttpConnect and matched against msg.what. GET_CARD_FEE also serves
     * as a dialog flag for onDialog.
     */
    private static final int ACCOUNT_SERVICE_FEE = 1024;
    private static final int GET_CARD_FEE = 1026;
    @Override
    public void onPostGet(Message msg) {
        // The two replies are read differently. The card reply goes through
        // HttpConnectResult.getResult on the whole bundle. The account reply is checked by its
        // "http_flag" before "http_message" is parsed.
        switch (msg.what) {
            case GET_CARD_FEE: {
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                    // "00" is success. "98" and "99" both set the shared login-notice flag first,
                    // so a burst of replies shows only one session dialog.
                    if ("00".equals(map.get("respCode"))) {
                        if (map.get("tradeRuleList") != null && ((List) map.get("tradeRuleList")).size() > 0) {
                            setCardText((List) map.get("tradeRuleList"));
                        }
                    }
                    else if ("98".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            // Flag 1111 makes onDialog clear the login data and return to
                            // BeginActivity.
                            new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            // Flag GET_CARD_FEE makes onDialog send the user to LoginActivity.
                            new NoticeDialog(getContext(), GET_CARD_FEE, this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // Shows the server's "msg" when present, and the generic connection error
                        // text otherwise.
                        new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                    }
                }
                break;
                case ACCOUNT_SERVICE_FEE:

                    LoadingDialog.closeDialog();
                    // An "http_flag" of 200 is parsed as a reply. 405 shows a generic error, and
                    // 404 is treated as a transport failure. Any other flag only closes the
                    // loading dialog.
                    if (msg.getData() != null) {
                        if (200 == msg.getData().getInt("http_flag")) {
                            Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                            // A body that cannot be parsed into a map is reported as a connection
                            // error, not as an empty result.
                            if (map == null) {
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                            } else {
                                if ("00".equals(map.get("respCode"))) {

                                    if (map.get("serviceFeeList") != null && ((List) map.get("serviceFeeList")).size() > 0) {
                                        setText((List) map.get("serviceFeeList"));
                                    }
                                    // isAdded is checked here because addView calls getResources.
                                    // The limit section is added after the fee section and has no
                                    // top title.
                                    if(isAdded() && map.get("userLimitList")!=null && ((List)map.get("userLimitList")).size()>0){
                                        addView(getResources().getString(R.string.fee_service_limit), (List)map.get("userLimitList"));
                                    }

                                } else if ("98".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                                    }
                                } else if ("99".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        // Also uses the GET_CARD_FEE flag, so an account reply of
                                        // "99" leads to LoginActivity just as a card reply does.
                                        new NoticeDialog(getContext(), GET_CARD_FEE, this).showDialog(R.string.http_connect_str_login_other);
                                    }
                                } else {
                                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                }
                            }
                        } else if (405 == msg.getData().getInt("http_flag")) {
                            new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        } else if (404 == msg.getData().getInt("http_flag")) {
                            String message = msg.getData().getString("http_message");
                            // Messages containing "Failed to connect" or "Time_out" are shown as
                            // the network error string. Any other 404 text, including an empty
                            // one, is passed to the dialog unchanged.
                            if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || (message.contains("Time_out")))) {
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
                            } else  {
                                new NoticeDialog(getContext()).showDialog(message);
                            }

                        }
                    }
                break;
        }
    }
    @Override
    public void onDialog(Message msg) {
        // Reacts only to messages whose what is 1046. It then dispatches on the DIALOG_FLAG the
        // NoticeDialog was built with, and other flags are ignored.
        if (msg.what == 1046) {
            if (GET_CARD_FEE == msg.getData().getInt("DIALOG_FLAG", 0)) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity.class);
                startActivity(intent);
                // The next screen is started first. Then the activities ActivityManager tracks are
                // closed and this fragment's activity is finished, so the user does not land back
                // on the fee screen.
                ActivityManager.getInstance().closeList();
                getActivity().finish();
            } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                // Login data is cleared after BeginActivity is started but before the activities
                // are closed.
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                getActivity().finish();
            }
        }
    }
}
