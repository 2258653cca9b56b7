/*
 * Builds a support screen whose rows open ReturnActivity, a FAQ web page, an Intercom conversation
 * list or a mail app. onCreate routes every row click to this activity's onClick, showing the
 * ReturnActivity row only when the user info flag allows it and hiding the chat row when the
 * screen was opened with DATA_TYPE 1. The isFlag guard is shared by all rows, so a tap on any row
 * blocks the others until onResume or a failed mail lookup clears it. The email row copies the
 * support address to the clipboard and then calls openEmail, which offers each installed app that
 * can handle a mailto link.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.PreferencesUtils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 客服界面
 */
public class ServiceAndSupportActivity extends BaseActivity {
    LinearLayout layout_return;//退款
    LinearLayout layout_question;//常见问题
    LinearLayout layout_email;//邮件
    LinearLayout layout_mobile;//在线咨询

    /**
     * Double-tap guard: the first handled row click sets it, and onResume clears it (as does the
     * email row when no mail app opens), so each row starts at most one action per visit to this screen.
     */
    boolean isFlag =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service);

        // The stored APP_LANGUAGE preference is applied before setContentView's strings are read
        // again by setTitle, so a screen opened under a different locale shows its title in the
        // chosen language.
        if (!LanguageUtil.isSameWithSetting(this)) {
            LanguageUtil.changeAppLanguage(this, new Locale(PreferencesUtils.getString(ServiceAndSupportActivity.this, "APP_LANGUAGE", "")), false);
        }

        setTitle(R.string.service_support_str_title);
        showActionLeft();

        layout_return = findViewById(R.id.layout_activity_service_return);
        layout_return.setOnClickListener(this);
        // The match ignores case, so "1" is the only value that makes the row visible; any other
        // value leaves the row as the layout declares it.
        if("1".equalsIgnoreCase(UserInfo.getInfo().getShowWithdrawBalance())){
            layout_return.setVisibility(View.VISIBLE);
        }
        layout_question = findViewById(R.id.layout_activity_service_question);
        layout_question.setOnClickListener(this);
        layout_email = findViewById(R.id.layout_activity_service_email);

        layout_mobile = findViewById(R.id.layout_activity_service_message);
        layout_mobile.setOnClickListener(this);

        layout_email.setOnClickListener(this);

        // A missing extra reads as 0, so the chat row is hidden only when a caller passes
        // DATA_TYPE 1 explicitly.
        if (getIntent()!=null && getIntent().getExtras()!=null
                && 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
            layout_mobile.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFlag = false;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other rows, this case uses break, so after starting ReturnActivity the click
        // also reaches super.onClick below.
        switch (view.getId()) {
            case R.id.layout_activity_service_return://退款
                if(!isFlag){
                    isFlag = true;
                    startActivity(new Intent(this, ReturnActivity.class));
                }
                break;
            case R.id.layout_activity_service_question://常见问题
                if(!isFlag){
                    isFlag = true;
                    String url;
                    // The FAQ page is chosen by app language: a Chinese setting loads the zh-cn
                    // page, and every other language loads the en page.
                    if(LanguageUtil.isChinese(this)) {
                        url = "https://www.acme.example/zh-cn/knowledge";
                    }else {
                        url = "https://www.acme.example/en/knowledge";
                    }
                    startActivity(new Intent().setClass(this, WebActivity.class)
                            .putExtra("DATA_data", url)
                            .putExtra("DATA_NAME", getResources().getString(R.string.service_support_str_question)));
                }
                return;
            case R.id.layout_activity_service_message://在线咨询
                if(!isFlag){
                    isFlag = true;
                    //在线客服会话
                    //1.用户注册
                    Registration registration = Registration.create().withUserId(UserInfo.getInfo().getUserId());
                    Intercom.client().registerIdentifiedUser(registration);
                    Intercom.client().handlePushMessage();
                    //2. Update attributes
                    UserAttributes attributes = new UserAttributes.Builder()
                            .withLanguageOverride(LanguageUtil.getAppLocaleLanguage())
                            .withName(UserInfo.getInfo().getName())
                            .withEmail(UserInfo.getInfo().getEmail())
                            .withCustomAttribute("app_platform","Acme")
                            .withPhone(UserInfo.getInfo().getMobileWithCountryCode())
                            .build();
                    // Language, name, email, phone and the app_platform attribute are sent before
                    // the list opens, so the support side sees current details.
                    Intercom.client().updateUser(attributes);

                    //3. Display the Messages
                    Intercom.client().displayConversationsList();
                }
                return;
            case R.id.layout_activity_service_email://邮件咨询
                if(!isFlag){
                    isFlag = true;
                    // The address is copied before any mail app is looked up, so it stays on the
                    // clipboard even when no app is found.
                    ClipboardManager mClipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("email", getResources().getString(R.string.service_support_str_email_address));
                    mClipboard.setPrimaryClip(clip);

                    openEmail();
                }
                return;
            case R.id.img_action_left://左菜单 返回
                finish();
                return;
        }
        // Any id not handled above, including the ReturnActivity row after its break, is passed to
        // BaseActivity.
        super.onClick(view);
    }

    /**
     * 邮件发送
     */
    private void openEmail() {
        String address=getResources().getString(R.string.service_support_str_email_address);
        Uri uri=Uri.parse("mailto:"+address);
        PackageManager manager = getPackageManager();
        // The query resolves ACTION_SENDTO with the mailto URI. It returns activities, so one
        // package may appear several times.
        List<ResolveInfo> resolvedReceivers = manager.queryIntentActivities(
                new Intent(Intent.ACTION_SENDTO, uri)
                        .putExtra(Intent.EXTRA_SUBJECT, "")
                        .putExtra(Intent.EXTRA_TEXT, ""), 0);

        List<String> packages = new ArrayList<>();
        List<Intent> emailIntents = new ArrayList<>();
        // Each package is kept once and mapped to its launcher intent. For example, two mail
        // activities from the same package give a single entry.
        for (ResolveInfo info : resolvedReceivers) {
            String packageName = info.activityInfo.packageName;
            if (!packages.contains(packageName)) {
                packages.add(packageName);
                emailIntents.add(getPackageManager().getLaunchIntentForPackage(packageName));//根据包名获取启动的intent
            }
        }

        if (!emailIntents.isEmpty()) {
            // The first app becomes the chooser target and the rest are added as
            // EXTRA_INITIAL_INTENTS. For example, three apps give one target plus two extra
            // choices.
            Intent chooser = Intent.createChooser(emailIntents.remove(0), getResources().getString(R.string.open_account_email_str_select));
            if (chooser != null) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(new Parcelable[]{}));//把其他的应用放进去，供用户选择
                startActivity(chooser);
            } else {
                //没有可用的邮箱应用
                layout_email.setEnabled(true);
                layout_email.setClickable(true);
                isFlag = false;
            }
        } else {
            //没有可用的邮箱应用
            layout_email.setEnabled(true);
            layout_email.setClickable(true);
            isFlag = false;
        }
    }

}
