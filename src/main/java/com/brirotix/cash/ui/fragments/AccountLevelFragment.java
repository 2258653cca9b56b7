/*
 * Shows one account-level page chosen by the DATA_TYPE argument, with an upgrade button that
 * reports a tap to the host. onCreateView first makes the app language match the saved setting,
 * then rebuilds the view when none exists, when the language had to be changed, or when
 * DATA_TYPE_1 asks for it. The upgrade tap passes through the activity-scoped
 * AccountLevelUpdateViewModel, whose flag lets only one 1035 message out until it is set back to
 * true. onDialog handles confirmed notices by their DIALOG_FLAG.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.SetTradePasswordActivity;
import com.brirotix.cash.ui.dialogs.AccountUpdatePlatformNoticeDialog;
import com.brirotix.cash.ui.viewmodels.AccountLevelUpdateViewModel;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;

public class AccountLevelFragment extends BaseFragment implements OnDialogListener {
    View homeView;
    Button btn_update;
    AccountLevelUpdateViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.log("AccountLevelFragment:onCreateView=" + getArguments().getInt("DATA_TYPE"));
        // 设置语言
        boolean b = LanguageUtil.isSameWithSetting(getContext());
        // When the current locale differs from the setting, the saved APP_LANGUAGE is applied and
        // the view is rebuilt below so its strings use it.
        if (!b) {
            // 如果获取的本地language数据有问题
            String language = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), language);
        }

        // DATA_TYPE_1 is a one-shot rebuild request: it is cleared at once so the next call reuses
        // the view.
        if (homeView == null || !b || getArguments().getBoolean("DATA_TYPE_1", false)) {
            getArguments().putBoolean("DATA_TYPE_1", false);
            LogUtil.log("AccountLevelFragment:onCreateView1=" + getArguments().getInt("DATA_TYPE"));
            // Scoped to the activity, so every level fragment in it shares one click flag.
            viewModel = ViewModelProviders.of(getActivity()).get(AccountLevelUpdateViewModel.class);

            setUserLevel(inflater);
            btn_update = homeView.findViewById(R.id.btn_activity_account_level_update_sure);
            btn_update.setOnClickListener(this);
            setBtnShow();
        }

        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }

        return homeView;
    }

    private void setBtnShow() {
        // The button shows only for account levels 1 and 3; any other value, including null, hides
        // it.
        if ("1".equals(UserInfo.getInfo().getAccountLevel()) || ("3".equals(UserInfo.getInfo().getAccountLevel()))) {
            btn_update.setVisibility(View.VISIBLE);
        } else {
            btn_update.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        LogUtil.log("AccountLevelFragment:onResume=" + getArguments().getInt("DATA_TYPE"));
        super.onResume();
    }

    private void setUserLevel(LayoutInflater inflater) {
        // DATA_TYPE 1 and 2 get their own layouts and every other value gets level 3. Only level
        // 2's platform text is clickable, since only it gets index 1 and a LinkMovementMethod.
        if (1 == getArguments().getInt("DATA_TYPE")) {
            homeView = inflater.inflate(R.layout.fragment_account_level_1, null);
        } else if (2 == getArguments().getInt("DATA_TYPE")) {
            homeView = inflater.inflate(R.layout.fragment_account_level_2, null);
            TextView tv_receive = homeView.findViewById(R.id.tv_fragment_account_level_2_receive);
            tv_receive.setText(getClickableSpan(R.string.account_level_primary_receive, 1));
            tv_receive.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            homeView = inflater.inflate(R.layout.fragment_account_level_3, null);
            ((TextView) homeView.findViewById(R.id.tv_fragment_account_level_3_receive))
                    .setText(getClickableSpan(R.string.account_level_standard_receive, 0));
        }
    }

    /**
     * Inserts the platform name into the shared receive sentence and colours the name. The span
     * starts at the first place the name occurs; for example a 4-character name at index 10 spans
     * 10 to 14. With index 1 the same range also opens the platform notice dialog.
     */
    private SpannableString getClickableSpan(int stringId, int index) {
        String platform = getResources().getString(stringId);
        String text = getString(R.string.account_level_sepa_swift_receive, platform);
        SpannableString s = new SpannableString(text);
        int x = text.indexOf(platform) + platform.length();

        if (index == 1) {
            s.setSpan(new NoLineClickSpan() {
                @Override
                public void onClick(View view) {
                    new AccountUpdatePlatformNoticeDialog(getActivity(), AccountLevelFragment.this).showDialog();
                }
            }, text.indexOf(platform), x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_main_home)), text.indexOf(platform), x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_account_level_update_sure:
                // The flag is cleared before sending, so repeated taps send only one 1035 until it
                // is set back to true; nothing is sent while no host listener is attached.
                if (viewModel.isClickFlag() && mfragmentChangeListener != null) {
                    viewModel.setClickFlag(false);
                    Message msg = new Message();
                    msg.what = 1035;
                    mfragmentChangeListener.onChange(msg);
                }
                break;
        }
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // 1026 and 1111 leave for the login or start screen and close every tracked
                // activity, 1111 also clearing login data; 1087 opens trade password setup.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1087 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), SetTradePasswordActivity.class));
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;

        }
    }


}
