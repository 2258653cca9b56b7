/*
 * Shows the selected account's holder name, masked number, bank, SWIFT code and card icon, plus a
 * function list and notice icons, and sends each tap to an activity or a dialog. onCreateView
 * inflates the layout once and keeps it, rebuilding only when the app language changed. On each
 * onResume it clears the tap guard, registers LiveData observers, fills the texts through setTxt
 * and setUserLevel, and sends a card-expiry check tagged 1100. onPostGet handles that reply and
 * raises FunctionManage's change flag; the observer from initMessages rebuilds the list when
 * getChangeFlag() reports true. Account data is read from and written back to shared singletons
 * such as UserInfo and CertificateInfo, and clickFlag blocks repeat taps until onResume or a
 * dialog callback clears it.
 */
package com.brirotix.cash.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.adapters.FunctionAdapter;
import com.brirotix.cash.classes.Function;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.FunctionManage;
import com.brirotix.cash.data.MessagesInfo;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.AccountActivity;
import com.brirotix.cash.ui.activities.AccountCardActivity;
import com.brirotix.cash.ui.activities.AccountDetailWithCurrencyActivity;
import com.brirotix.cash.ui.activities.AccountUpdateActivity;
import com.brirotix.cash.ui.activities.AccountUpdateNoticeActivity;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.CodeCollectionActivity;
import com.brirotix.cash.ui.activities.CurrencyExchangeActivity;
import com.brirotix.cash.ui.activities.ExchangeCurrencyActivity;
import com.brirotix.cash.ui.activities.GlobalFastActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MessageRecordsActivity;
import com.brirotix.cash.ui.activities.PdfActivity;
import com.brirotix.cash.ui.activities.ReceiptSelectActivity;
import com.brirotix.cash.ui.activities.SafeActivity;
import com.brirotix.cash.ui.activities.ServiceAndSupportActivity;
import com.brirotix.cash.ui.activities.ServiceFeeActivity;
import com.brirotix.cash.ui.activities.SetTradePasswordActivity;
import com.brirotix.cash.ui.activities.SettingsActivity;
import com.brirotix.cash.ui.activities.SettlementAmountActivity;
import com.brirotix.cash.ui.activities.TradeRecordsActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderRecordsActivity;
import com.brirotix.cash.ui.activities.UpdatePictureActivity;
import com.brirotix.cash.ui.dialogs.AccountUpdatePlatformNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.List;
import java.util.Map;

/**
 * Implements onDialog for dialog results and onPostGet for the HTTP reply; the view listeners
 * registered with this land in onClick(View).
 */
public class MainAccountFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {

    /**
     * Root view kept across onCreateView calls, so the fields below stay bound to the same widgets
     * until a language change forces a rebuild.
     */
    View homeView;
    ImageView img_notice;
    TextView tv_name;
    TextView tv_number;
    TextView tv_number_title;
    TextView tv_bank;
    ImageView img_setting;
    LinearLayout layout_level;
    LinearLayout layout_upload;
    LinearLayout tv_copy;
    TextView tv_level;
    TextView tv_date;
    LinearLayout layout_date;
    LinearLayout layout_bic;
    TextView tv_swift;
    LinearLayout tv_share;
    TextView tv_point;
    /**
     * Always replaced together with mFunctions; the item click handler indexes mFunctions by list
     * position, so both must describe the same list.
     */
    FunctionAdapter mAdapter;
    ListView mListView;
    List<Function> mFunctions;
    ImageView img_code;
    ImageView img_type;
    ImageView img_refuse_notice;

    /**
     * Tap guard: 0 allows one navigation, and every guarded handler sets it to 1. It goes back to
     * 0 only in onResume and in onDialog for messages 1046 and 1047, so early returns leave
     * further guarded taps blocked.
     */
    int clickFlag = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the current locale no longer matches the saved setting, the saved language is
        // applied first and isSame stays false, which forces the layout to be inflated again with
        // the new strings.
        boolean isSame = LanguageUtil.isSameWithSetting(getContext());
        if (!isSame) {
            String language = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), language);
        }
        // A cached view is reused only when it exists and the language is unchanged; otherwise
        // every widget field is bound again to the new hierarchy.
        if (homeView == null || !isSame) {
            homeView = inflater.inflate(R.layout.fragment_main_account, null);
            View viewStatus = homeView.findViewById(R.id.tv_fragment_main_account_status);
            // Gives the spacer view full width and the status bar's height, so the content starts
            // below the status bar.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusHeight(getActivity()));
            viewStatus.setLayoutParams(layoutParams);

            img_refuse_notice = homeView.findViewById(R.id.img_account_refuse_notice);
            img_refuse_notice.setOnClickListener(this);

            tv_level = homeView.findViewById(R.id.tv_fragment_main_account_level_1);
            layout_level = homeView.findViewById(R.id.layout_fragment_main_account_level_1);
            layout_upload = homeView.findViewById(R.id.account_item_upload);
            layout_upload.setOnClickListener(this);
            layout_bic = homeView.findViewById(R.id.layout_fragment_account_bic);
            layout_date = homeView.findViewById(R.id.layout_fragment_account_date);
            tv_date = homeView.findViewById(R.id.tv_fragment_main_account_date);
            tv_number_title = homeView.findViewById(R.id.tv_fragment_main_account_number_title);
            tv_copy = homeView.findViewById(R.id.tv_fragment_main_account_copy);
            tv_copy.setOnClickListener(this);
            tv_name = homeView.findViewById(R.id.tv_fragment_main_account_name);
            tv_number = homeView.findViewById(R.id.tv_fragment_main_account_number);
            tv_bank = homeView.findViewById(R.id.tv_fragment_main_account_bank);
            tv_swift = homeView.findViewById(R.id.tv_fragment_main_account_swift);
            tv_share = homeView.findViewById(R.id.tv_fragment_main_account_share);
            tv_point = homeView.findViewById(R.id.tv_fragment_main_account_point);
            tv_share.setOnClickListener(this);
            img_code = homeView.findViewById(R.id.img_fragment_main_account_code);
            img_code.setOnClickListener(this);
            img_notice = homeView.findViewById(R.id.img_fragment_main_account_notice);
            img_setting = homeView.findViewById(R.id.img_fragment_main_account_setting);
            img_setting.setOnClickListener(this);
            img_type = homeView.findViewById(R.id.img_fragment_main_account_head);
            img_notice.setOnClickListener(this);
            img_type.setOnClickListener(this);

            //判断是否显示补充资料
            if (!"1".equals(UserInfo.getInfo().getIsShowAddMsg())) {
                // Any value other than "1", including null, hides the supplementary upload entry.
                layout_upload.setVisibility(View.GONE);
            } else {
                layout_upload.setVisibility(View.VISIBLE);
            }

            mListView = homeView.findViewById(R.id.list_fragment_main_account_function);

            // The list starts from FunctionManage's default functions; the change observer in
            // initMessages later replaces both the list and the adapter.
            mFunctions = FunctionManage.getManage().getDefaultFunctions(getContext());
            mAdapter = new FunctionAdapter(getActivity(), mFunctions);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Sends the tapped function's id and status to onClick(int, String); only the
                    // mastercard entry reads status, to choose DATA_TYPE.
                    onClick(mFunctions.get(position).getId(), mFunctions.get(position).getStatus());
                }
            });
        }
        // A View can have only one parent, and a cached root may still be attached to the
        // container from an earlier onCreateView, so it is detached before being returned.
        ViewGroup viewGroup = (ViewGroup) homeView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(homeView);
        }
        return homeView;
    }

    private void checkCardExpired() {
        // The listener is this fragment with request code 1100, which onPostGet matches to pick
        // out the reply.
        HttpConnect.cardCheckExpired(UserInfo.getInfo().getMobileWithCountryCode(),this,1100);
    }

    /**
     * Builds the level notice by putting two resource strings into a format string, then marks
     * each one as a clickable, coloured range. A range is located with indexOf, so it covers the
     * first place where the text occurs in the final string, and each text must occur there. For
     * example, sameStr of length 4 found at index 10 gives the range 10 to 14, end excluded.
     */
    private SpannableString getClickableSpan() {
        String sameStr = getResources().getString(R.string.account_str_notice_same);
        String updateStr = getResources().getString(R.string.account_update_str_update_now);
        String result = getString(R.string.account_str_notice, sameStr, updateStr);
        SpannableString span = new SpannableString(result);
        //设置“相同”的点击事件
        span.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                // Passing this as listener routes the dialog's callbacks into onDialog.
                AccountUpdatePlatformNoticeDialog dialog = new AccountUpdatePlatformNoticeDialog(getContext(), MainAccountFragment.this);
                dialog.showDialog();
            }
        }, result.indexOf(sameStr), result.indexOf(sameStr) + sameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置“马上更新”的点击事件
        span.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent().setClass(getContext(), AccountUpdateActivity.class));
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, result.indexOf(updateStr), result.indexOf(updateStr) + updateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Uses the same ranges as the click spans: blue for the first inserted text, the main
        // yellow for the update link.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), result.indexOf(sameStr), result.indexOf(sameStr) + sameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_main_home)), result.indexOf(updateStr), result.indexOf(updateStr) + updateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * 设置等级
     */
    private void setUserLevel() {
        LogUtil.log("AccountLevel:" + UserInfo.getInfo().getAccountLevel());
        // An account level of "1" shows the clickable notice. LinkMovementMethod is required for
        // ClickableSpan taps in a TextView to reach onClick.
        if ("1".equals(UserInfo.getInfo().getAccountLevel())) {
            //设置可点击的等级文字
            tv_level.setText(getClickableSpan());
            tv_level.setMovementMethod(LinkMovementMethod.getInstance());
            //设置布局展示
            layout_level.setVisibility(View.VISIBLE);
        } else {
            layout_level.setVisibility(View.GONE);
        }

        //有拒绝状态、补充状态、到期补充状态时显示提示条
        LogUtil.log("getStatus:" + UserInfo.getInfo().getStatus());
        LogUtil.log("getFengkongStatus:" + UserInfo.getInfo().getFengkongStatus());
        // The checks run in order: status or risk status 2, then odd steps "5" or "6", then an
        // expired certificate. Any one of them shows the notice icon, and only when all fail is it
        // hidden.
        if (2 == UserInfo.getInfo().getStatus() || 2 == UserInfo.getInfo().getFengkongStatus() ) {
            img_refuse_notice.setVisibility(View.VISIBLE);
        } else if ("5".equals(UserInfo.getInfo().getOddSteps()) || "6".equals(UserInfo.getInfo().getOddSteps()) ) {
            img_refuse_notice.setVisibility(View.VISIBLE);
        } else if ("1".equals(CertificateInfo.getInfo().getExpire())) {
            img_refuse_notice.setVisibility(View.VISIBLE);
        } else {
            img_refuse_notice.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化观察者
     */
    private void initMessages() {
        //功能列表变化
        Observer<Boolean> functionChangeObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    LogUtil.log("functionChangeObserver");
                    // Clears the manager's cached state before asking for the defaults again, then
                    // builds a new adapter. Setting the flag back to false ends the cycle, since
                    // the observer ignores false.
                    FunctionManage.clear();
                    mFunctions = FunctionManage.getManage().getDefaultFunctions(getContext());
                    mAdapter = new FunctionAdapter(getActivity(), mFunctions);
                    mListView.setAdapter(mAdapter);
                    FunctionManage.getManage().setChangeFlag(false);
                }
            }
        };
        // Observers are tied to the view lifecycle; removing them first keeps repeated onResume
        // calls from stacking duplicate observers on the same owner.
        FunctionManage.getManage().getChangeFlag().removeObservers(getViewLifecycleOwner());
        FunctionManage.getManage().getChangeFlag().observe(getViewLifecycleOwner(), functionChangeObserver);

        //新消息
        Observer<Boolean> hasNewFlagLiveObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Red dot on the message entry follows MessagesInfo's new-message flag.
                    tv_point.setVisibility(View.VISIBLE);
                } else {
                    tv_point.setVisibility(View.GONE);
                }
            }
        };
        MessagesInfo.getInfo().getHasNewFlagLive().removeObservers(getViewLifecycleOwner());
        MessagesInfo.getInfo().getHasNewFlagLive().observe(getViewLifecycleOwner(), hasNewFlagLiveObserver);

        //开通等级
        Observer<String> getOpenFeeLiveObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.log("getOpenFeeLive:" + s);
                // Any open-fee change reruns setUserLevel, which recomputes both the level banner
                // and the notice icon.
                setUserLevel();
            }
        };
        UserInfo.getInfo().getOpenFeeLive().removeObservers(getViewLifecycleOwner());
        UserInfo.getInfo().getOpenFeeLive().observe(getViewLifecycleOwner(), getOpenFeeLiveObserver);

        //到期补充资料
        Observer<String> expireLiveObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An expired value shows the icon. Otherwise it is hidden only when the status and
                // odd steps conditions checked in setUserLevel do not apply.
                if ("1".equals(s)) {
                    img_refuse_notice.setVisibility(View.VISIBLE);
                } else if (2 != UserInfo.getInfo().getStatus() && 2 != UserInfo.getInfo().getFengkongStatus()
                        && !"5".equals(UserInfo.getInfo().getOddSteps()) && !"6".equals(UserInfo.getInfo().getOddSteps())) {
                    img_refuse_notice.setVisibility(View.GONE);
                }
            }
        };
        CertificateInfo.getInfo().getExpireLive().removeObservers(getViewLifecycleOwner());
        CertificateInfo.getInfo().getExpireLive().observe(getViewLifecycleOwner(), expireLiveObserver);
    }

    /**
     * 根据卡类型字符串，修改版面
     */
    private void setTxt() {
        // Labels and fields are filled only when the account list has at least one entry; the card
        // icon below is set either way.
        if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
            if ("Master".equals(UserInfo.getInfo().getCardType())) {
                // Channels "5" and "4" share the generic card-number title, "2" gets the union
                // title, and any other channel falls back to the Mastercard title.
                if ("5".equals(UserInfo.getInfo().getCardChannel())) {
                    tv_number_title.setText(R.string.card_transfer_confirm_card_number);
                } else if ("4".equals(UserInfo.getInfo().getCardChannel())) {
                    tv_number_title.setText(R.string.card_transfer_confirm_card_number);
                } else if ("2".equals(UserInfo.getInfo().getCardChannel())) {
                    tv_number_title.setText(R.string.union_transfer_confirm_card_number);
                }else{
                    tv_number_title.setText(R.string.mastercard_str_transfer_confirm_card_number);
                }

                // Card accounts show neither the date row nor the BIC row.
                layout_date.setVisibility(View.GONE);
                layout_bic.setVisibility(View.GONE);
            } else if ("Iban".equals(UserInfo.getInfo().getCardType())) {
                tv_number_title.setText(R.string.main_account_str_number);
                layout_date.setVisibility(View.GONE);
                // Only Iban accounts show the BIC row.
                layout_bic.setVisibility(View.VISIBLE);
                try {
                    // If reading the selected entry throws, for example because the index is
                    // outside the list, the SWIFT code is taken from entry 0 instead.
                    String swiftCode = (String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("swiftCode");
                    tv_swift.setText(swiftCode == null ? "" : swiftCode.trim());
                } catch (Exception e) {
                    String swiftCode = (String) UserInfo.getInfo().getAccountList().get(0).get("swiftCode");
                    tv_swift.setText(swiftCode == null ? "" : swiftCode.trim());
                }

            } else if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                tv_number_title.setText(R.string.main_account_str_account);
                layout_date.setVisibility(View.GONE);
                layout_bic.setVisibility(View.GONE);
            }

            // Writes the decoded holder name and the raw account number back into UserInfo, where
            // the copy handler reads them. The screen shows the number through
            // Util.getNumberFront6AndEnd4WithSpace, while UserInfo keeps the full value.
            try {
                UserInfo.getInfo().setName(Util.decodeSpecialStr(((String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("enAccountName")).trim()));
                UserInfo.getInfo().setAccountNum(((String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("accountNum")).trim());
                tv_name.setText(UserInfo.getInfo().getName());
                tv_number.setText(Util.getNumberFront6AndEnd4WithSpace(UserInfo.getInfo().getAccountNum()));
                String bankName = (String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName");
                tv_bank.setText(bankName == null ? "" : bankName.trim());
            } catch (Exception e) {
                // Fallback when the selected entry throws: the same fields are read again from
                // entry 0, and that second read is not guarded.
                UserInfo.getInfo().setName(Util.decodeSpecialStr(((String) UserInfo.getInfo().getAccountList().get(0).get("enAccountName")).trim()));
                UserInfo.getInfo().setAccountNum(((String) UserInfo.getInfo().getAccountList().get(0).get("accountNum")).trim());
                tv_name.setText(UserInfo.getInfo().getName());
                tv_number.setText(Util.getNumberFront6AndEnd4WithSpace(UserInfo.getInfo().getAccountNum()));
                String bankName = (String) UserInfo.getInfo().getAccountList().get(0).get("bankName");
                tv_bank.setText(bankName == null ? "" : bankName.trim());
            }
        }

        if ("Master".equals(UserInfo.getInfo().getCardType())) {
            if ("5".equals(UserInfo.getInfo().getCardChannel())) {
                //DISCOVER
                img_type.setImageResource(R.drawable.pay_type_icon_discover);
            } else if ("4".equals(UserInfo.getInfo().getCardChannel())) {
                //VISA信用卡
                img_type.setImageResource(R.drawable.visa_icon_item_head);
            }else if ("2".equals(UserInfo.getInfo().getCardChannel())) {
                //UNION信用卡
                img_type.setImageResource(R.drawable.union_icon_item_head);
            }else{
                // MC信用卡
                img_type.setImageResource(R.drawable.main_account_icon_head_mastercard);
            }
        } else {
            // Non-card accounts use the personal icon when the selected account type is 2 and the
            // business icon for any other value.
            if (2 == UserInfo.getInfo().getSelectAccountType()) {
                img_type.setImageResource(R.drawable.main_account_icon_head_persion);
            } else {
                img_type.setImageResource(R.drawable.main_account_icon_head_business);
            }
        }
        // Runs last so that the level banner and the notice icon reflect the UserInfo values
        // current at this point.
        setUserLevel();
    }

    /**
     * 添加观察者来更新调查订单的数量
     */
    private void initContact() {
        // Pushes the survey order count into the current adapter. The observer is tied to the
        // fragment lifecycle, not the view lifecycle, and replaces the earlier one on every resume.
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Writes into whichever adapter mAdapter holds when the count changes, so an
                // adapter rebuilt by the function observer gets the count only from the next
                // value.
                mAdapter.setNumber(integer);
                mAdapter.notifyDataSetChanged();
            }
        };
        // The owner here is the fragment itself, so removing observers first keeps the one observe
        // per onResume from adding duplicates.
        SurveyOrderInfo.getInfo().getNumber().removeObservers(MainAccountFragment.this);
        SurveyOrderInfo.getInfo().getNumber().observe(MainAccountFragment.this, observer);
    }

    /**
     * @param id 点击的id
     */
    public void onClick(int id) {
        // Passes an empty status, so the mastercard entry opens with DATA_TYPE 0.
        onClick(id, "");
    }

    public void onClick(int id, String status) {
        // Each case runs only while clickFlag is 0 and raises it before doing anything. Cases that
        // return early after goToRefuseOrLevel or isHasPayPassword leave it raised, so the next
        // guarded tap waits for onResume or a dialog callback.
        switch (id) {
            case R.id.account_item_account:
                if (0 == clickFlag) {
                    clickFlag++;
                    //被拒或者不为高等级则跳账号资料界面
                    if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                        return;
                    }
                    // Opens the proof PDF screen with its title string and type 1 as extras.
                    startActivity(new Intent().setClass(getContext(), PdfActivity.class)
                            .putExtra("DATA_NAME", getResources().getString(R.string.main_account_proof))
                            .putExtra("DATA_TYPE_1", 1));
                }
                break;
            case R.id.account_item_bill:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), TradeRecordsActivity.class));
                }
                break;
            case R.id.account_item_exchange:
                if (0 == clickFlag) {
                    clickFlag++;
                    //被拒或者不为高等级则跳账号资料界面
                    if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                        return;
                    }
                    // Without a trade password, a prompt dialog is shown and the tap ends.
                    if (!isHasPayPassword()) {
                        return;
                    }
                    // Card accounts get a notice to switch account type instead of the exchange
                    // screen; the same check guards currency exchange, settlement and fast
                    // transfer.
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        NoticeDialog dialog = new NoticeDialog(getContext(), this);
                        dialog.showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), CurrencyExchangeActivity.class));
                    }
                }
                break;
            case R.id.account_item_currency_exchange:
                if (0 == clickFlag) {
                    clickFlag++;
                    //被拒或者不为高等级则跳账号资料界面
                    if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                        return;
                    }
                    if (!isHasPayPassword()) {
                        return;
                    }
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        NoticeDialog dialog = new NoticeDialog(getContext(), this);
                        dialog.showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), ExchangeCurrencyActivity.class));
                    }
                }
                break;
            case R.id.account_item_fee:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), ServiceFeeActivity.class));
                }
                break;
            case R.id.account_item_receipt:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), ReceiptSelectActivity.class));
                }
                break;
            case R.id.account_item_settlement:
                if (0 == clickFlag) {
                    clickFlag++;
                    //被拒或者不为高等级则跳账号资料界面
                    if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                        return;
                    }
                    if (!isHasPayPassword()) {
                        return;
                    }
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        NoticeDialog dialog = new NoticeDialog(getContext(), this);
                        dialog.showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), SettlementAmountActivity.class));
                    }
                }
                break;
            case R.id.account_item_fast:
                if (0 == clickFlag) {
                    clickFlag++;
                    //被拒或者不为高等级则跳账号资料界面
                    if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                        return;
                    }
                    if (!isHasPayPassword()) {
                        return;
                    }
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        NoticeDialog dialog = new NoticeDialog(getContext(), this);
                        dialog.showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), GlobalFastActivity.class));
                    }
                }
                break;
            case R.id.account_item_mastercard:
                if (0 == clickFlag) {
                    clickFlag++;
                    // DATA_TYPE is 1 when the list passed a non-empty status and 0 otherwise,
                    // including calls from onClick(int).
                    startActivity(new Intent().setClass(getActivity(), AccountCardActivity.class)
                            .putExtra("DATA_TYPE", !StringUtil.isEmpty(status) ? 1 : 0));
                }
                break;
            case R.id.account_item_safe:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getContext(), SafeActivity.class));
                }
                break;
            case R.id.account_item_service:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), ServiceAndSupportActivity.class));
                }
                break;
            case R.id.account_item_survey_order:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), TradeRecordsSurveyOrderRecordsActivity.class));
                }
                break;
            case R.id.account_item_settings:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), SettingsActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 交易中心是否设置交易密码
     */
    private boolean isHasPayPassword() {
        // Logs the current time, then reports whether UserInfo says a trade password exists.
        LogUtil.log("pay_time_has_password" + DateUtil.getSystemTimeMillis());

        if (!UserInfo.getInfo().isHasPayPass()) {
            // The dialog is created with flag 1087; onDialog opens SetTradePasswordActivity when a
            // 1046 message carries DIALOG_FLAG 1087.
            new NoticeDialog(getContext(), 1087, this).showDialog(R.string.error_str_no_trade_password, R.string.dialog_str_cancel);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Index of the selected account, or 0 when it is out of range.
     */
    private int getSelectedAccountIndex() {
        // Clamps the stored selection to the list: with 2 accounts, index 1 stays 1, while index 3
        // or -1 becomes 0. The account list must be non-null.
        int index = UserInfo.getInfo().getSelectAccountItem();
        return index >= 0 && index < UserInfo.getInfo().getAccountList().size() ? index : 0;
    }

    @Override
    public void onResume() {
        // Clears the tap guard first, so returning from any opened screen allows taps again.
        clickFlag = 0;
        // Registering observers here needs the view lifecycle owner, which exists because
        // onCreateView has already returned a view.
        initMessages();
        initContact();
        setTxt();
        // The check runs after setTxt, so the function list is rebuilt only once the reply arrives
        // in onPostGet.
        checkCardExpired();
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Share and copy are not guarded by clickFlag and can repeat; the other entries follow the
        // same single-tap rule as the list.
        switch (view.getId()) {
            case R.id.img_fragment_main_account_code:
                if (0 == clickFlag) {
                    clickFlag++;
                    // Card accounts get the account-type notice instead of the code collection
                    // screen.
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        NoticeDialog dialog = new NoticeDialog(getContext(), this);
                        dialog.showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), CodeCollectionActivity.class));
                    }
                }
                break;
            case R.id.img_fragment_main_account_notice:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getContext(), MessageRecordsActivity.class));
                }
                break;
            case R.id.img_fragment_main_account_head:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), AccountActivity.class));
                }
                break;
            case R.id.img_fragment_main_account_setting:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getContext(), SettingsActivity.class));
                }
                break;
            case R.id.account_item_upload:
                if (0 == clickFlag) {
                    clickFlag++;
                    startActivity(new Intent().setClass(getActivity(), UpdatePictureActivity.class));
                }
                break;
            case R.id.tv_fragment_main_account_share:
                //分享
                if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                    //钱包账户
                    startActivity(new Intent().setClass(getActivity(), AccountDetailWithCurrencyActivity.class));
                } else if ("Master".equals(UserInfo.getInfo().getCardType())) {
                    NoticeDialog dialog = new NoticeDialog(getContext(), this);
                    dialog.showDialog(R.string.mastercard_str_change_card_type);
                } else {
                    startActivity(new Intent().setClass(getActivity(), AccountDetailWithCurrencyActivity.class));
                }
                break;
            case R.id.tv_fragment_main_account_copy:
                //复制
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData;
                // Copied text is assembled per account type from the displayed name, the full
                // account number stored by setTxt, and the bank name of the clamped selected
                // entry.
                if ("Master".equals(UserInfo.getInfo().getCardType())) {
                    if ("4".equals(UserInfo.getInfo().getCardChannel()) || "5".equals(UserInfo.getInfo().getCardChannel())) {
                        mClipData = ClipData.newPlainText("bank info", getResources().getString(R.string.main_account_str_name) + ":" + tv_name.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.card_transfer_confirm_card_number) + UserInfo.getInfo().getAccountNum() + "\n"
                                + getResources().getString(R.string.account_str_bank) + ":" + (String) UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankName"));
                    } else if ("2".equals(UserInfo.getInfo().getCardChannel()) ) {
                        mClipData = ClipData.newPlainText("bank info", getResources().getString(R.string.main_account_str_name) + ":" + tv_name.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.union_pay_code_card) + ":" + UserInfo.getInfo().getAccountNum() + "\n"
                                + getResources().getString(R.string.account_str_bank) + ":" + (String) UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankName"));
                    }else {
                        mClipData = ClipData.newPlainText("bank info", getResources().getString(R.string.main_account_str_name) + ":" + tv_name.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.mastercard_str_binding_last_4_number) + ":" + UserInfo.getInfo().getAccountNum() + "\n"
                                + getResources().getString(R.string.account_str_bank) + ":" + (String) UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankName"));
                    }

                } else if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                    mClipData = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n"
                            + getResources().getString(R.string.account_str_number) + ":" + UserInfo.getInfo().getAccountNum() + "\n"
                            + getResources().getString(R.string.account_str_bank) + ":" + (String) UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankName") + "\n"
                            + getResources().getString(R.string.receipt_str_detail_notice) + ":" + getResources().getString(R.string.receipt_select_str_wallet_notice));
                } else {
                    // Any type other than card and wallet also copies the SWIFT code shown on
                    // screen, the bank address and a notice line.
                    mClipData = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n"
                            + getResources().getString(R.string.account_str_number) + ":" + UserInfo.getInfo().getAccountNum() + "\n"
                            + getResources().getString(R.string.account_str_bank) + ":" + (String) UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankName") + "\n"
                            + getResources().getString(R.string.receipt_str_swift_bic) + ":" + tv_swift.getText().toString().trim() + "\n"
                            + getResources().getString(R.string.receipt_str_bank_address) + ":" + UserInfo.getInfo().getAccountList().get(getSelectedAccountIndex()).get("bankAddress") + "\n"
                            + getResources().getString(R.string.receipt_str_detail_notice) + ":" + getResources().getString(R.string.account_detail_str_eur_notice));
                }
                // After the clip is set, a success dialog confirms the copy.
                clipboardManager.setPrimaryClip(mClipData);
                NoticeDialog dialog = new NoticeDialog(getContext());
                dialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.img_account_refuse_notice:
                LogUtil.log("UserInfo.getInfo().getOddSteps()="+UserInfo.getInfo().getOddSteps());
                LogUtil.log("CertificateInfo.getInfo().getExpire()="+CertificateInfo.getInfo().getExpire());
                // Checked in order: any status other than 3 with non-empty odd steps opens the
                // expiry supplement dialog. Otherwise, when neither status is 2, a certificate
                // dialog opens only if expire is "1". Otherwise the refusal message opens, with
                // each "|" turned into a line break. For example, status 2 with odd steps "5"
                // takes the first branch.
                if (3 != UserInfo.getInfo().getStatus() && !StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                    //到期补充
                    CertificateInfo.getInfo().showExpiredDialog(getContext());
                } else if (2 != UserInfo.getInfo().getStatus() && 2 != UserInfo.getInfo().getFengkongStatus()) {
                    if ("1".equals(CertificateInfo.getInfo().getExpire())) {
                        //证件到期
                        CertificateInfo.getInfo().showDialog(getContext(), "3");
                    }
                } else {
                    //账号资料被驳回
                    new NoticeFullDialog(getContext()).showDialog(UserInfo.getInfo().getRefuseMsgTips().replace("|", "\n"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        // Only 1046 and 1047 are handled, and both clear clickFlag so taps work again after a
        // dialog closes.
        switch (message.what) {
            case 1046:
                clickFlag = 0;
                //账户更新通知
                if (1099 == message.getData().getInt("DIALOG_FLAG", -1)) {
                    startActivity(new Intent(getActivity(), AccountUpdateNoticeActivity.class));
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                // 1026 and 1111 both start a new screen, close the tracked activities and finish
                // the host; 1111 also runs LoginOutUtil.clean first.
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1087 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), SetTradePasswordActivity.class));
                }else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent = new Intent().setClass(getActivity(), BeginActivity.class);
                    startActivity(intent);
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1047:
                clickFlag = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Handles only the reply for request 1100 sent by checkCardExpired, and closes the loading
        // dialog before parsing it.
        if(1100 == message.what){
            LoadingDialog.closeDialog();
            Map<String, Object> map = HttpConnectResult.getResult(message.getData());

            //成功
            if ("00".equals(map.get("respCode"))) {
                // A missing or empty title is stored as "", so a title from an earlier reply does
                // not remain; the key is the prefix joined with "title".
                if(map.get("title") != null && !StringUtil.isEmpty((String) map.get("title"))){
                    PreferencesUtils.putString(getContext(),"CARD_EXPIRED_DIALOG_NOTICE" + "title",(String)map.get("title"));
                }else{
                    PreferencesUtils.putString(getContext(),"CARD_EXPIRED_DIALOG_NOTICE" + "title","");
                }
                // Raises FunctionManage's change flag after the title is saved; the initMessages
                // observer rebuilds the function list when the flag reports true.
                FunctionManage.getManage().setChangeFlag(true);
            }

        }
    }

}
