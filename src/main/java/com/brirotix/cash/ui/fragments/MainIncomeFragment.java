/*
 * Builds the invite-income tab: it inflates its layout once and reuses it, chooses which invite,
 * earn and card blocks to show from the URLs held by UserInfo, and reloads the income figures from
 * the server on every resume. onResume turns the tappable blocks back on and calls getIncome,
 * which shows a loading dialog and sends a request tagged 1024. onPostGet handles the reply: it
 * closes the dialog, fills the amount and registration count, and stores the notice, task and
 * share text that onClick later passes on. Session replies open a notice dialog, and onDialog acts
 * on its result by sending the user to the login or begin screen.
 */
package com.brirotix.cash.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.IncomeInviteActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.Web1Activity;
import com.brirotix.cash.ui.dialogs.IncomeInviteNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * Acts as the listener for its own clicks, for its dialogs' results and for its HTTP replies, so
 * the numeric message codes link each request or dialog to its handler.
 */
public class MainIncomeFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {

    /**
     * Kept across onCreateView calls, so the same view tree is returned again unless the language
     * has changed.
     */
    View homeView;
    TextView tv_rule, tv_code;
    TextView tv_register, tv_amount, tv_notice;
    LinearLayout layout_invite, layout_share, layout_earn, layout_earn_and_invite, layout_mastercard;
    ImageView img_copy;
    /**
     * Both start empty and are replaced only by non-empty server values, so the invite screen and
     * the rule dialog get empty text until the first successful reply.
     */
    String notice = "";
    String task = "";
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the app locale differs from the saved setting, the saved language is applied first
        // and the view is inflated again, so every string comes from the new locale.
        boolean isSame = LanguageUtil.isSameWithSetting(getContext());
        if (!isSame) {
            // change the language
            String language = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), language);
        }
        if (homeView == null || !isSame) {
            homeView = inflater.inflate(R.layout.fragment_main_income, null);
            // Sizes the top spacer to the status bar height, so the content starts below the
            // status bar.
            homeView.findViewById(R.id.tv_fragment_main_account_status).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusHeight(getActivity())));
            tv_code = (TextView) homeView.findViewById(R.id.tv_fragment_main_income_code);
            tv_rule = (TextView) homeView.findViewById(R.id.tv_income_rule);
            tv_rule.setOnClickListener(this);
            // The code shown here is the user id, and the copy icon copies exactly this text.
            tv_code.setText(UserInfo.getInfo().getUserId());
            tv_notice = (TextView) homeView.findViewById(R.id.tv_fragment_main_income_notice);
            // only this, else not show
            if (getResources().getString(R.string.static_app_name).equals("passport.cash")) {
            } else {
                // The earned-amount block starts hidden unless the app-name string equals that
                // literal, but onPostGet shows it again whenever the server returns a revenue
                // value.
                homeView.findViewById(R.id.layout_fragment_main_income_earn_amount).setVisibility(View.GONE);
            }
            tv_register = (TextView) homeView.findViewById(R.id.tv_fragment_main_income_register_number);
            tv_amount = (TextView) homeView.findViewById(R.id.tv_fragment_main_income_earn_amount);
            layout_invite = (LinearLayout) homeView.findViewById(R.id.layout_fragment_main_income_invite);
            layout_mastercard = (LinearLayout) homeView.findViewById(R.id.layout_fragment_main_income_mastercard);
            // The card block is visible and clickable only when a card URL is present; otherwise
            // it is hidden and gets no click listener.
            if (StringUtil.isEmpty(UserInfo.getInfo().getMcOrgUrl())) {
                layout_mastercard.setVisibility(View.GONE);
            } else {
                layout_mastercard.setVisibility(View.VISIBLE);
                layout_mastercard.setOnClickListener(this);
            }
            layout_earn = (LinearLayout) homeView.findViewById(R.id.layout_fragment_main_income_earn);
            layout_earn_and_invite = (LinearLayout) homeView.findViewById(R.id.layout_fragment_main_income_invite_and_earn);
            layout_earn.setOnClickListener(this);
            // With an invitation URL, earn keeps its layout visibility and the combined block is
            // hidden. With neither URL, earn is hidden and the combined block is shown. With only
            // the card URL set, both are hidden.
            if (StringUtil.isEmpty(UserInfo.getInfo().getInvitationUrl())) {
                layout_earn.setVisibility(View.GONE);
                if (StringUtil.isEmpty(UserInfo.getInfo().getMcOrgUrl())) {
                    layout_earn_and_invite.setVisibility(View.VISIBLE);
                } else {
                    layout_earn_and_invite.setVisibility(View.GONE);
                }
            } else {
                layout_earn_and_invite.setVisibility(View.GONE);
            }
            layout_share = (LinearLayout) homeView.findViewById(R.id.layout_fragment_main_income_share_code);
            layout_invite.setOnClickListener(this);
            layout_share.setOnClickListener(this);
            img_copy = (ImageView) homeView.findViewById(R.id.img_fragment_main_income_copy);
            img_copy.setOnClickListener(this);

            // This listener is removed in onDestroyView and runs on every layout pass while the
            // view is shown. It widens the narrower of the invite and share blocks to match the
            // wider one, e.g. 300 and 240 px make share 300. Once they are equal neither branch
            // runs, so it stops asking for new layouts.
            onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // set the same width on invite and share
                    int invite = layout_invite.getWidth();
                    int share = layout_share.getWidth();
                    if (invite > share) {
                        ViewGroup.LayoutParams layoutParams = layout_share.getLayoutParams();
                        layoutParams.width = invite;
                        layout_share.setLayoutParams(layoutParams);
                    } else if (invite < share) {
                        ViewGroup.LayoutParams layoutParams = layout_invite.getLayoutParams();
                        layoutParams.width = share;
                        layout_invite.setLayoutParams(layoutParams);
                    }
                }
            };
        }
        // A reused view can still be attached to the container of an earlier view; adding a view
        // that already has a parent throws, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) homeView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(homeView);
        }
        // Added on every onCreateView, the reused-view case included, to pair with the single
        // removal in onDestroyView.
        ViewTreeObserver viewTreeObserver = homeView.getRootView().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
        return homeView;
    }

    @Override
    public void onDestroyView() {
        // The view is already out of the window here, so the listener is taken off the window's
        // observer, which it joined when the view was attached.
        if (onGlobalLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * The 1024 tag sends the reply to the matching case in onPostGet, which also closes this
     * loading dialog.
     */
    private void getIncome() {
        LoadingDialog.showDialog(getContext());
        HttpConnect.getInviteIncome(UserInfo.getInfo().getMobileWithCountryCode(),this, 1024);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onClick disables each view it handles, and this turns the blocks back on when the user
        // returns from the screen that was opened.
        layout_mastercard.setClickable(true);
        layout_mastercard.setEnabled(true);
        layout_invite.setClickable(true);
        layout_invite.setEnabled(true);
        layout_share.setClickable(true);
        layout_share.setEnabled(true);
        layout_earn.setClickable(true);
        layout_earn.setEnabled(true);
        // Runs on every resume, so the figures refresh after each return from another screen.
        getIncome();
    }

    @Override
    public void onClick(View v) {
        // Disabling first blocks a second tap from opening the same screen or dialog twice before
        // this one returns.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_fragment_main_income_copy:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The trimmed user-id text goes to the clipboard.
                ClipData mClipData = ClipData.newPlainText("invite code", tv_code.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                // Tagged 1046; when the dialog reports flag 1046 back, onDialog turns the copy
                // icon on again.
                new NoticeDialog(getContext(), 1046, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.layout_fragment_main_income_invite:
                // DATA_TYPE is 1 when the earned-amount block is hidden and 0 when it is visible;
                // notice and task hold the values from the last successful reply.
                startActivity(new Intent().setClass(getContext(), IncomeInviteActivity.class).putExtra("DATA_notice", notice).putExtra("DATA_data", task).putExtra("DATA_TYPE", homeView.findViewById(R.id.layout_fragment_main_income_earn_amount).getVisibility() == View.GONE ? 1 : 0));
                break;
            case R.id.layout_fragment_main_income_share_code:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, UserInfo.getInfo().getInviteSms());
                // A new-task flag is set on the share intent, which is wrapped in a chooser titled
                // with the share string.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.main_account_str_share)));
                break;
            case R.id.layout_fragment_main_income_mastercard:
                // Both web entries send DATA_NUMBER 1 and put the target URL under DATA_TYPE: the
                // card URL here, the invitation URL below.
                startActivity(new Intent().setClass(getContext(), Web1Activity.class).putExtra("DATA_NUMBER", 1).putExtra("DATA_TYPE", UserInfo.getInfo().getMcOrgUrl()));
                break;
            case R.id.layout_fragment_main_income_earn:
                startActivity(new Intent().setClass(getContext(), Web1Activity.class).putExtra("DATA_NUMBER", 1).putExtra("DATA_TYPE", UserInfo.getInfo().getInvitationUrl()));
                break;
            case R.id.tv_income_rule:
                // Shows the current notice and task; the rule text is re-enabled when a message
                // with code 1047 arrives in onDialog.
                IncomeInviteNoticeDialog noticeDialog = new IncomeInviteNoticeDialog(getContext(), this);
                noticeDialog.showDialog(notice, task);
                break;
            default:
                // Other ids go to the base fragment; the view stays disabled until onResume unless
                // the base class turns it on.
                super.onClick(v);
        }
    }

    @Override
    public void onDialog(Message msg) {
        // For code 1046 the bundle's DIALOG_FLAG picks the action: 1046 turns the copy icon back
        // on, 1026 goes to login, 1111 goes to the begin screen.
        switch (msg.what) {
            case 1046:
                if (1046 == msg.getData().getInt("DIALOG_FLAG")) {
                    img_copy.setClickable(true);
                    img_copy.setEnabled(true);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    // Closes the activities tracked by ActivityManager and then finishes this one,
                    // so back does not return to the signed-in screens.
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    // LoginOutUtil.clean runs before the activities close, unlike the 1026 path,
                    // which skips it.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1047:
                if (tv_rule != null) {
                    tv_rule.setEnabled(true);
                    tv_rule.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            // get income information
            case 1024:
                LoadingDialog.closeDialog();
                // Only HTTP 200 replies are parsed; any other status closes the loading dialog and
                // leaves the screen as it was.
                if (msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {
                    Map<String, String> map = HttpConnectResult.getResult(msg.getData());
                    // respCode "00" is success; "98" and "99" each open a session notice, and any
                    // other code changes nothing.
                    if ("00".equals(map.get("respCode"))) {
                        // A non-empty revenue shows the amount block and fills it; a missing or
                        // empty one hides the block, overriding the choice made in onCreateView.
                        if (null != map.get("revenue") && !StringUtil.isEmpty(map.get("revenue"))) {
                            homeView.findViewById(R.id.layout_fragment_main_income_earn_amount).setVisibility(View.VISIBLE);
                            tv_amount.setText(map.get("revenue"));
                        } else {
                            homeView.findViewById(R.id.layout_fragment_main_income_earn_amount).setVisibility(View.GONE);
                        }
                        // Empty or missing content and tips keep the earlier notice and task, so
                        // one bad reply does not blank text that already loaded.
                        if (null != map.get("content") && !StringUtil.isEmpty(map.get("content"))) {
                            notice = map.get("content");
                        }
                        if (null != map.get("tips") && !StringUtil.isEmpty(map.get("tips"))) {
                            task = map.get("tips");
                        }
                        // Stored even when absent, and the share action sends this value as its
                        // text.
                        UserInfo.getInfo().setInviteSms(map.get("earningSMS"));
                        tv_register.setText(map.get("userCount"));
                    } else if ("98".equals(map.get("respCode"))) {
                        // login again
                        if (MyApplication.isIsLoginOtherShow()) {
                            // The shared MyApplication flag lets only one session notice appear
                            // even when several replies come back with 98 or 99; nothing here sets
                            // it back to false.
                            return;
                        }
                        MyApplication.setIsLoginOtherShow(true);
                        // Tagged 1111, which onDialog handles by clearing the session and going to
                        // the begin screen.
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    } else if ("99".equals(map.get("respCode"))) {
                        // the other place login in
                        if (MyApplication.isIsLoginOtherShow()) {
                            return;
                        }
                        MyApplication.setIsLoginOtherShow(true);
                        // Tagged 1026, which onDialog handles by opening the login screen.
                        new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                }
        }
    }

    /**
     * Makes the first occurrence of clickable blue and tappable, opening a full dialog of textHtml
     * with each "|" turned into a line break, and colours the first occurrence of str_1 and str_2
     * yellow. For example, with txt "Need 3 cards, see rules" and clickable "rules", the span
     * covers 18 to 23.
     */
    private SpannableString getClickableSpan(String txt, final String clickable, String str_1, String str_2, final String textHtml) {
        SpannableString mSpan = new SpannableString(txt);
        // If clickable is not in txt its start is -1 and setSpan throws; the catch then returns
        // the span built so far, without the link.
        try {
            int startClick = txt.indexOf(clickable);
            int endClick = txt.indexOf(clickable) + clickable.length();
            NoLineClickSpan clickSpan = new NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    new NoticeFullDialog(getContext()).showDialogOnlyTitle(getString(R.string.main_card_str_activation_conditions), textHtml.replace("|", "\n"));
                }
            };
            mSpan.setSpan(clickSpan, startClick, endClick, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), startClick, endClick, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each highlight is skipped when its string is empty or does not occur in txt.
            if (!StringUtil.isEmpty(str_1) && -1 != txt.indexOf(str_1)) {
                mSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_main_home)), txt.indexOf(str_1), txt.indexOf(str_1) + str_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!StringUtil.isEmpty(str_2) && -1 != txt.indexOf(str_2)) {
                mSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_main_home)), txt.indexOf(str_2), txt.indexOf(str_2) + str_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return mSpan;
    }
}
