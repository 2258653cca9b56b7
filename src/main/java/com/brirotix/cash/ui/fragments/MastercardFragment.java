/*
 * Shows one payment card from the fragment's argument Bundle as a front face and a back face, and
 * turns taps on it into status notices, password checks, activation requests and replacement
 * screens. onCreateView builds the view once and picks background drawables by the DATA_ISSUE
 * code; initView then fills the fields and chooses the visible face. onClick, onDialog and
 * onPostGet pass control to one another through integer codes: a dialog or HTTP request is created
 * with a code, and its reply is handled in a switch on that code. State shared across screens
 * lives in the MastercardInfo and UserInfo singletons; MastercardInfo's isInputPassword flag
 * decides whether full card data is shown and whether a front tap flips the card straight away.
 */
package com.brirotix.cash.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardBindingAddressActivity;
import com.brirotix.cash.ui.activities.MastercardReplaceOrderActivity;
import com.brirotix.cash.ui.activities.MastercardSetPasswordActivity;
import com.brirotix.cash.ui.activities.MastercardStatusSuccessActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.dialogs.CardActivationDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPasswordDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.Map;

/**
 * mastercard主卡界面，主要是用来显示Mastercard,
 */

public class MastercardFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {

    /**
     * Cached root view; it is built only while null, so later onCreateView calls reuse it and skip
     * binding and initView.
     */
    View homeView;
    ImageView img_lost;
    LinearLayout layout_positive, layout_add, layout_back, layout_status;
    /**
     * tv_acs is bound only for DATA_ISSUE "3", "4" and "5", and tv_placeholder only for "4" and
     * "5"; in the other cases they stay null, which is why tv_acs is null-checked before use.
     */
    TextView tv_number, tv_name, tv_date, tv_type, tv_cvv,tv_placeholder, tv_acs;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and take no parameters; all input arrives through getArguments().
     */
    public MastercardFragment() {
    }

    /**
     * Builds the view on first use, then detaches the cached view from any old parent so it can be
     * returned again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (homeView == null) {
            // DATA_ISSUE picks the face drawables and which text views are bound. A missing value
            // defaults to "" and falls through to the last else branch, as does any code other
            // than "2" to "5".
            if ("5".equals(getArguments().getString("DATA_ISSUE", ""))) {
                homeView = inflater.inflate(R.layout.fragment_main_card_mastercard, null);
                img_lost = homeView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
                layout_status = homeView.findViewById(R.id.layout_card_status_alpha);
                layout_positive = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
                layout_positive.setOnClickListener(MastercardFragment.this);
                layout_back = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
                // The two face drawables are set here and again in each sibling branch; only the
                // resource pair differs between branches.
                layout_positive.setBackgroundResource(R.drawable.card_discover_provide);
                layout_back.setBackgroundResource(R.drawable.card_discover_back);
                tv_placeholder = homeView.findViewById(R.id.tv_card_back_placeholder);
                tv_placeholder.setVisibility(View.VISIBLE);
                tv_date = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_date);
                tv_cvv = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_cvv);
                tv_acs = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_acs);
            }else if ("4".equals(getArguments().getString("DATA_ISSUE", ""))) {
                homeView = inflater.inflate(R.layout.fragment_main_card_mastercard, null);
                img_lost = homeView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
                layout_status = homeView.findViewById(R.id.layout_card_status_alpha);
                layout_positive = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
                layout_positive.setOnClickListener(MastercardFragment.this);
                layout_back = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
                layout_positive.setBackgroundResource(R.drawable.card_visa_provide);
                layout_back.setBackgroundResource(R.drawable.card_visa_back);
                tv_placeholder = homeView.findViewById(R.id.tv_card_back_placeholder);
                tv_placeholder.setVisibility(View.VISIBLE);
                tv_date = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_date);
                tv_cvv = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_cvv);
                tv_acs = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_acs);
            } else {
                // "3" binds tv_acs but, unlike "4" and "5", leaves tv_placeholder unbound and its
                // visibility unchanged.
                if ("3".equals(getArguments().getString("DATA_ISSUE", ""))) {
                    homeView = inflater.inflate(R.layout.fragment_main_card_mastercard, null);
                    img_lost = homeView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
                    layout_status = homeView.findViewById(R.id.layout_card_status_alpha);
                    layout_positive = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
                    layout_positive.setOnClickListener(MastercardFragment.this);
                    layout_back = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
                    layout_positive.setBackgroundResource(R.drawable.main_card_mastercard_new_provide);
                    layout_back.setBackgroundResource(R.drawable.main_card_new_back);
                    tv_date = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_date);
                    tv_cvv = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_cvv);
                    tv_acs = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_acs);
                } else if ("2".equals(getArguments().getString("DATA_ISSUE", ""))) {
                    homeView = inflater.inflate(R.layout.fragment_main_card_mastercard, null);
                    img_lost = homeView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
                    layout_status = homeView.findViewById(R.id.layout_card_status_alpha);
                    layout_positive = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
                    layout_positive.setOnClickListener(MastercardFragment.this);
                    layout_back = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
                    layout_positive.setBackgroundResource(R.drawable.main_card_union_provide);
                    layout_back.setBackgroundResource(R.drawable.main_card_union_back);
                    tv_date = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_date);
                    tv_cvv = homeView.findViewById(R.id.tv_fragment_main_card_new_mastercard_cvv);
                } else {
                    homeView = inflater.inflate(R.layout.fragment_main_card_mastercard, null);
                    img_lost = homeView.findViewById(R.id.img_fragment_main_card_mastercard_lost);
                    layout_status = homeView.findViewById(R.id.layout_card_status_alpha);
                    layout_positive = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_positive);
                    layout_positive.setOnClickListener(MastercardFragment.this);
                    layout_back = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_back);
                    layout_positive.setBackgroundResource(R.drawable.main_card_mastercard_icon_provide);
                    layout_back.setBackgroundResource(R.drawable.main_card_mastercard_icon_back);
                    // The fallback branch reads the date and CVV from different view ids than the
                    // other branches.
                    tv_date = homeView.findViewById(R.id.tv_fragment_main_card_mastercard_date);
                    tv_cvv = homeView.findViewById(R.id.tv_fragment_main_card_mastercard_cvv);
                }
            }
            // Every branch above assigns tv_cvv and tv_date, so neither can be null at this point.
            tv_cvv.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.VISIBLE);
            layout_back.setOnClickListener(MastercardFragment.this);
            layout_add = homeView.findViewById(R.id.layout_fragment_main_card_mastercard_add);
            layout_add.setOnClickListener(MastercardFragment.this);
            tv_name = homeView.findViewById(R.id.tv_fragment_main_card_mastercard_name);
            tv_number = homeView.findViewById(R.id.tv_fragment_main_card_mastercard_number);
            tv_type = homeView.findViewById(R.id.tv_card_type);
            // Letter spacing is given in ems, so 0.1f adds a tenth of the text size between
            // characters.
            tv_number.setLetterSpacing(0.1f);
            tv_name.setLetterSpacing(0.1f);
            initView();
        }
        // A View can have only one parent. When the fragment's view is recreated, the cached view
        // may still be attached to the old container, and returning it without detaching would
        // make the framework throw IllegalStateException when it adds the view again.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }

    /**
     * Fills the card from its arguments. DATA_TYPE -1, or a missing DATA_TYPE, shows only the add
     * tile. Otherwise the front shows, a status overlay is picked, and the text fields are filled
     * unless the card is in the disabled type-1/status-4 state.
     */
    private void initView() {
        if (-1 == getArguments().getInt("DATA_TYPE", -1)) {
            layout_add.setVisibility(View.VISIBLE);
            layout_positive.setVisibility(View.GONE);
            layout_back.setVisibility(View.GONE);
        } else {
            layout_add.setVisibility(View.GONE);
            layout_positive.setVisibility(View.VISIBLE);
            layout_back.setVisibility(View.GONE);
            String date = getArguments().getString("DATA_DATE");
            // The lock overlay is tested first, so DATA_TYPE_2 "2" or DATA_STATUS_1 "1" wins over
            // statuses 10, 9 and 8. Any other status hides the overlay.
            if ("6".equals(getArguments().getString("DATA_STATUS")) || "2".equals(getArguments().getString("DATA_TYPE_2")) || "1".equals(getArguments().getString("DATA_STATUS_1"))) {
                layout_status.setVisibility(View.VISIBLE);
                img_lost.setImageResource(R.drawable.card_status_lock);
            } else if ("10".equals(getArguments().getString("DATA_STATUS"))){
                layout_status.setVisibility(View.VISIBLE);
                img_lost.setImageResource(R.drawable.card_status_unavailable);
            } else if ("9".equals(getArguments().getString("DATA_STATUS"))){
                layout_status.setVisibility(View.VISIBLE);
                img_lost.setImageResource(R.drawable.card_status_replace);
            } else if ("8".equals(getArguments().getString("DATA_STATUS"))){
                layout_status.setVisibility(View.VISIBLE);
                img_lost.setImageResource(R.drawable.card_status_freeze);
            } else {
                layout_status.setVisibility(View.GONE);
            }
            // For DATA_TYPE_1 "1" with status "4", the front gets a generic drawable and ignores
            // taps. No text is filled and showFrontOrBack is not called, so the front stays
            // visible.
            if ("1".equals(getArguments().getString("DATA_TYPE_1")) && "4".equals(getArguments().getString("DATA_STATUS"))) {
                layout_positive.setBackgroundResource(R.drawable.main_card_master_or_union);
                layout_positive.setEnabled(false);
                layout_positive.setClickable(false);
            } else {
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
                if (!StringUtil.isEmpty(date)) {
                    // Reformats the date for display. A dashed "YYYY-MM" value becomes "MM/YY",
                    // keeping the first part from index 2 on. An undashed four-character "MMYY"
                    // value becomes "MM/YY" by inserting a slash after two characters.
                    String[] dates = date.split("-");
                    if (dates.length > 1) {
                        date = dates[1] + "/" + dates[0].substring(2);
                    } else {
                        date = date.substring(0, 2) + "/" + date.substring(2);
                    }
                    // The date appears in full only after a password has been verified this
                    // session (isInputPassword == 1); otherwise Util.getStarWithSeparator masks
                    // it.
                    if (1 == MastercardInfo.getInfo().getIsInputPassword()) {
                        tv_date.setText(date);
                    } else {
                        tv_date.setText(Util.getStarWithSeparator(date));
                    }
                }
                String cardNumber = getArguments().getString("DATA_NUMBER");
                // Same rule for the number: shown in full in groups of four, or first passed
                // through Util.getFront6AndEnd4 and then grouped.
                if (1 == MastercardInfo.getInfo().getIsInputPassword()) {
                    tv_number.setText(Util.get4Space(cardNumber));
                } else {
                    tv_number.setText(Util.get4Space(Util.getFront6AndEnd4(cardNumber)));
                }
                // DATA_TYPE_1 "2" shows the entity type label; any other value, including null,
                // shows the virtual label.
                if ("2".equals(getArguments().getString("DATA_TYPE_1"))) {
                    tv_type.setText(R.string.mastercard_str_type_entity_en);
                } else {
                    tv_type.setText(R.string.mastercard_str_type_virtual_en);
                }
                // DATA_CODE is decrypted with DES.decryptMode and shown after a fixed four-star
                // prefix. This happens whether or not isInputPassword is set.
                String cvv = "**** " + DES.decryptMode("DES_KEY_PLACEHOLDER", getArguments().getString("DATA_CODE"));
                tv_cvv.setText(cvv);
                // The ACS value from DATA_ZIP is decrypted and made visible only when the view is
                // bound and the argument is non-empty; otherwise tv_acs keeps its layout
                // visibility.
                if (tv_acs != null) {
                    if (!StringUtil.isEmpty(getArguments().getString("DATA_ZIP"))) {
                        String acs = DES.decryptMode("DES_KEY_PLACEHOLDER", getArguments().getString("DATA_ZIP"));
                        tv_acs.setText(acs);
                        tv_acs.setVisibility(View.VISIBLE);
                    }
                }
                tv_name.setText(getArguments().getString("DATA_NAME"));
                // Bundle.getBoolean returns false for a missing key, so without DIALOG_FLAG the
                // card opens on its back face.
                showFrontOrBack(getArguments().getBoolean("DIALOG_FLAG"));
            }
        }
    }

    @Override
    public void onResume() {
        // onClick disables each view it handles, and the add branch can leave without re-enabling
        // the tile, for example after starting the binding activity. Re-enabling it on every
        // resume makes it tappable again on return.
        layout_add.setEnabled(true);
        layout_add.setClickable(true);

        super.onResume();

    }

    /**
     * 查询ACS交易密码
     */
    private void getACS() {
        // Asks for the ACS password under request code 1026. onPostGet case 1026 decrypts the
        // reply into tv_acs.
        LoadingDialog.showDialog(getActivity());
        HttpConnect.lookMastercardPassword(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_NUMBER"), this, 1026);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first to block repeat taps. Paths that end here re-enable it
        // directly. Dialog paths rely on onDialog's handled cases re-enabling layout_positive, and
        // flips re-enable the incoming face when the animation ends.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.layout_fragment_main_card_mastercard_positive:
                // A result of 0 from goToRefuseOrLevel stops the action, so the view is made
                // tappable again before returning.
                if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
                    v.setClickable(true);
                    v.setEnabled(true);
                    return;
                }
                // Branch order matters: the replacement flag is checked first, then status "4",
                // then the password notice, lock, status 6, 9 and 8, and only then the normal
                // flip.
                if ("2".equals(getArguments().getString("DATA_TYPE_2"))) {
                    String msg = getResources().getString(R.string.card_replace_password);
                    // Code 1100 here leads to onDialog with DIALOG_FLAG 1100, then
                    // verifyPassword(...,1100), then onPostGet case 1100, which opens the
                    // replacement screen.
                    new MastercardPasswordDialog(getContext(), 1100, this).showDialog(msg);

                } else if ("4".equals(getArguments().getString("DATA_STATUS"))) {
                    // isCanGoNext may show its own dialog when it returns false, so this path only
                    // re-enables the view.
                    if (isCanGoNext()) {
                        // For DATA_TYPE_1 "1" nothing else happens; initView already turned off
                        // taps on the front for this type and status.
                        if ("1".equals(getArguments().getString("DATA_TYPE_1"))) {
                            v.setClickable(true);
                            v.setEnabled(true);
                        } else {
                            // CardActivationDialog reports back through onDialog case 1107, which
                            // sends the entered date and CVV to cardActivation.
                            CardActivationDialog dialog = new CardActivationDialog(getActivity(), this);
                            dialog.showDialog();

                        }
                    } else {
                        v.setClickable(true);
                        v.setEnabled(true);
                    }

                } else if ("2".equals(getArguments().getString("DATA_TYPE_1")) && (StringUtil.isEmpty(getArguments().getString("LOGIN_PASSWORD")) || "0".equals(getArguments().getString("LOGIN_PASSWORD")))) {
                    // Reached when DATA_TYPE_1 is "2" and LOGIN_PASSWORD is empty or "0". Issue
                    // "2" uses its own notice text; both variants confirm with code 1087, which
                    // opens MastercardSetPasswordActivity.
                    if ("2".equals(getArguments().getString("DATA_ISSUE", ""))) {
                        // The format argument is the last four digits of DATA_NUMBER: "1234567890"
                        // has length 10, so substring(6) gives "7890". A number of four characters
                        // or fewer gives substring(length), the empty string.
                        String content = String.format(getResources().getString(R.string.union_main_card_set_password_notice)
                                , getArguments().getString("DATA_NUMBER").substring(getArguments().getString("DATA_NUMBER").length() > 4 ? getArguments().getString("DATA_NUMBER").length() - 4 : getArguments().getString("DATA_NUMBER").length()));
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1087, this);
                        dialog.showDialog(content, R.string.dialog_str_cancel);
                    } else {
                        String content = String.format(getResources().getString(R.string.mastercard_str_main_card_set_password_notice)
                                , getArguments().getString("DATA_NUMBER").substring(getArguments().getString("DATA_NUMBER").length() > 4 ? getArguments().getString("DATA_NUMBER").length() - 4 : getArguments().getString("DATA_NUMBER").length()));
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1087, this);
                        dialog.showDialog(content, R.string.dialog_str_cancel);
                    }


                } else if ("1".equals(getArguments().getString("DATA_STATUS_1"))) {
                    // Code 1109 confirms into TradePasswordActivity with DATA_TYPE 10, started for
                    // result 1087.
                    NoticeDialog dialog = new NoticeDialog(getContext(), 1109, this);
                    dialog.showDialog(R.string.card_lock_notice,R.string.dialog_str_cancel);

                } else if ("6".equals(getArguments().getString("DATA_STATUS"))) {
                    if("2".equals(getArguments().getString("DATA_TYPE_2"))){
                        String msg = getResources().getString(R.string.card_replace_password);
                        MastercardPasswordDialog dialog = new MastercardPasswordDialog(getContext(), 1100, this);
                        dialog.showDialog(msg);
                    }else{
                        // Code 1099 takes the same TradePasswordActivity path as 1109, so
                        // onActivityResult handles both.
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1099, this);
                        dialog.showDialog(R.string.mastercard_str_main_card_lost_notice,R.string.dialog_str_cancel);
                    }
                } else if("9".equals(getArguments().getString("DATA_STATUS"))){
                    // Status 9 and 8 notices are built without a code.
                    NoticeDialog dialog = new NoticeDialog(getContext(), this);
                    dialog.showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                } else if ("8".equals(getArguments().getString("DATA_STATUS"))){
                    NoticeDialog dialog = new NoticeDialog(getContext(), this);
                    dialog.showDialog(R.string.card_freeze_notice);
                } else {
                    // With a password already verified, the front flips at once. Otherwise a
                    // password dialog with code 1046 leads to verifyPassword(...,1024), and
                    // onPostGet case 1024 runs this same flip after setting the flag.
                    if (1 == MastercardInfo.getInfo().getIsInputPassword()) {
                        layout_back.setVisibility(View.VISIBLE);
                        // Records the back face in MastercardInfo before animating, so a rebuilt
                        // card can open on the side last shown.
                        setCardShow(false);
                        AnimatorSet out = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
                        AnimatorSet in = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
                        // A large camera distance flattens the perspective of the Y rotation so
                        // the faces don't stretch toward the viewer. On a density-2.0 screen this
                        // gives 32000.
                        float sclae = getResources().getDisplayMetrics().density * 16000;
                        layout_back.setCameraDistance(sclae);
                        layout_positive.setCameraDistance(sclae);
                        out.setTarget(layout_positive);
                        in.setTarget(layout_back);
                        // Both animators start together, and only the outgoing one carries the end
                        // listener that finishes the swap.
                        out.start();
                        in.start();
                        out.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The hidden face gets alpha 1 and rotation 0 again, so the next
                                // flip starts from a neutral state instead of where this animation
                                // left it.
                                layout_positive.setVisibility(View.GONE);
                                layout_positive.setAlpha(1f);
                                layout_positive.setRotationY(0);

                                layout_back.setVisibility(View.VISIBLE);
                                layout_back.setEnabled(true);
                                layout_back.setClickable(true);
                            }
                        });
                    } else {
                        String content = getResources().getString(R.string.dialog_mastercard_password_str_title);
                        MastercardPasswordDialog dialogs = new MastercardPasswordDialog(getContext(), 1046, this);
                        dialogs.showDialog(content);
                    }
                }
                break;
            // The back face flips back to the front, mirroring the front-to-back flip with the
            // targets swapped.
            case R.id.layout_fragment_main_card_mastercard_back:
                if(CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0){
                    v.setClickable(true);
                    v.setEnabled(true);
                    return;
                }
                layout_positive.setVisibility(View.VISIBLE);
                // Removes the card from the back-face record so a rebuilt card opens on its front.
                setCardShow(true);
                AnimatorSet out = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
                AnimatorSet in = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
                float sclales = getResources().getDisplayMetrics().density * 16000;
                layout_back.setCameraDistance(sclales);
                layout_positive.setCameraDistance(sclales);
                out.setTarget(layout_back);
                in.setTarget(layout_positive);
                out.start();
                in.start();

                out.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout_back.setVisibility(View.GONE);
                        layout_back.setAlpha(1f);
                        layout_back.setRotationY(0);

                        layout_positive.setVisibility(View.VISIBLE);
                        layout_positive.setEnabled(true);
                        layout_positive.setClickable(true);
                    }
                });
                break;
            case R.id.layout_fragment_main_card_mastercard_add:
                // This gated return does not re-enable the tile; onResume does that.
                if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0)
                    return;
                startActivity(new Intent().setClass(getActivity(), MastercardBindingAddressActivity.class));
                break;
            default:
                // Other ids go to BaseFragment's click handling.
                super.onClick(v);
                break;
        }

    }

    /**
     * 1.资料是否完善
     * 2.是否是限制地区
     */
    private boolean isCanGoNext() {
        // Two gates in order: profile completeness, then the high-risk-country check, which shows
        // its own notice when it fails.
        if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0)
            return false;

        return isHighRiskCountry(false);
    }

    /**
     * Returns true only when UserInfo's high-risk flag is not "1". Otherwise it shows the risk
     * notice, stores HIGH_RISK_COUNTRY_SHOW_FLAG, starts GetLocationService and returns false. The
     * stored flag suppresses the notice only when isOneTime is true; isCanGoNext passes false, so
     * the notice appears on each attempt.
     */
    private boolean isHighRiskCountry(boolean isOneTime) {
        if ("1".equals(UserInfo.getInfo().getIsHighRiskCountry())) {
            if (isOneTime && PreferencesUtils.getBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", false)) {
                return false;
            }
            NoticeDialog noticeDialog = new NoticeDialog(getContext());

            noticeDialog.showTitleDialog(R.string.dialog_risk_service,R.string.dialog_risk_notice,R.string.dialog_risk_know);

            PreferencesUtils.putBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", true);
            getActivity().startService(new Intent().setClass(getActivity(), GetLocationService.class));
            return false;
        } else {
            return true;
        }

    }

    /**
     * 激活卡片
     *
     * @param date
     * @param cvv
     */
    private void cardActivation(String date, String cvv) {
        // Strips the slash from the displayed date format, so "MM/YY" is sent as "MMYY". The reply
        // arrives in onPostGet under code 1025.
        LoadingDialog.showDialog(getContext());
        String dates = date.replace("/", "");
        LogUtil.log("date=" + dates);
        HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_NUMBER"), cvv, dates, this, 1025);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1107:
                layout_positive.setClickable(true);
                layout_positive.setEnabled(true);
                // The data is checked for null and emptiness before reading; DATA_data carries the
                // CVV entered in the activation dialog.
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                    cardActivation(msg.getData().getString("DATA_DATE"), msg.getData().getString("DATA_data"));
                }
                break;
            case 1053:
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    // DATA_TYPE 31 and 21 open confirm dialogs with codes 1054 and 1056 and
                    // different message texts; any other value opens nothing.
                    if (31 == msg.getData().getInt("DATA_TYPE", 0)) {
                        NoticeDialog dialog = new NoticeDialog(getActivity(), 1054, this);
                        dialog.showDialog4ActivationMasterCard(getActivity().getResources().getString(R.string.main_card_str_activation_dialog_title), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_msg), getActivity().getResources().getString(R.string.dialog_str_cancel), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_confirm));
                    } else if (21 == msg.getData().getInt("DATA_TYPE", 0)) {
                        NoticeDialog dialog = new NoticeDialog(getActivity(), 1056, this);
                        dialog.showDialog4ActivationMasterCard(getActivity().getResources().getString(R.string.main_card_str_activation_dialog_title), getActivity().getResources().getString(R.string.activation_union_dialog_msg), getActivity().getResources().getString(R.string.dialog_str_cancel), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_confirm));
                    }
                }
                break;
            case 1047:
            {
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
            }
            break;
            case 1046 :
            {
                layout_positive.setEnabled(true);
                layout_positive.setClickable(true);
                // DIALOG_FLAG tells which dialog was confirmed
                if (1054 == msg.getData().getInt("DIALOG_FLAG")) {
                    LoadingDialog.showDialog(getContext());
                    HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_NUMBER"), "31", this, 1107);
                } else if (1056 == msg.getData().getInt("DIALOG_FLAG")) {
                    LoadingDialog.showDialog(getContext());
                    HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_NUMBER"), "21", this, 1056);
                } else if (1087 == msg.getData().getInt("DIALOG_FLAG")) {
                    try {
                        // Any exception from building or starting this intent is ignored, as in
                        // the other try blocks of this switch.
                        startActivity(new Intent().setClass(getActivity(), MastercardSetPasswordActivity.class).putExtra("DATA_ISSUE", getArguments().getString("DATA_ISSUE")).putExtra("DATA_NUMBER", getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE", 1));
                    } catch (Exception e) {}
                } else if (1107 == msg.getData().getInt("DIALOG_FLAG")) {
                    // Flag 1107 comes from the activation success dialog shown in onPostGet case
                    // 1025.
                    MastercardInfo.getInfo().setCheck(1);
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1046) {
                    try {
                        // DATA_CODE holds the entered password and defaults to "1" when absent.
                        // Code 1024 routes the check to the flip in onPostGet.
                        String password = msg.getData().getString("DATA_CODE", "1");
                        verifyPassword(password, 1024);
                    } catch (Exception e) {}
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1100) {
                    try {
                        String password = msg.getData().getString("DATA_CODE", "1");
                        verifyPassword(password, 1100);
                    } catch (Exception e) {}
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1109) {
                    try {
                        // Flags 1109 and 1099 both open TradePasswordActivity with DATA_TYPE 10
                        // under request code 1087.
                        startActivityForResult(new Intent().setClass(getActivity(),TradePasswordActivity.class)
                                .putExtra("DATA_NUMBER",getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE",10), 1087);
                    } catch (Exception e) {}
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1099) {
                    try {
                        startActivityForResult(new Intent().setClass(getActivity(),TradePasswordActivity.class)
                                .putExtra("DATA_NUMBER",getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE",10), 1087);
                    } catch (Exception e) {}
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1100) {
                    try {
                        if ("1".equals(getArguments().getString("DATA_TYPE_1"))) {
                            startActivity(new Intent().setClass(getActivity(), MastercardReplaceOrderActivity.class).putExtras(getArguments()).putExtra("DATA_ACCOUNT_NAME", getArguments().getString("DATA_NAME")).putExtra("DATA_TYPE_1","1").putExtra("DATA_ISSUE",getArguments().getString("DATA_ISSUE")).putExtra("DATA_balance",getArguments().getString("DATA_balance")).putExtra("DATA_data", getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE", 4));
                        } else {
                            startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ACCOUNT_NAME", getArguments().getString("DATA_NAME")).putExtra("DATA_ISSUE",getArguments().getString("DATA_ISSUE")).putExtra("DATA_TYPE_1","2").putExtra("DATA_balance",getArguments().getString("DATA_balance")).putExtra("DATA_data", getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE", 4));
                        }
                    } catch (Exception e) {}
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111 follows a respCode "98" reply: it opens BeginActivity, clears
                    // login data, closes the tracked activities and finishes the host.
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 follows a respCode "99" reply: it goes to LoginActivity without
                    // calling LoginOutUtil.clean.
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            }
            default:
                break;
        }
    }


    private void verifyPassword(String password,int  flag) {
        // The flag doubles as the HTTP request code, so the reply lands in onPostGet under 1024
        // (flip) or 1100 (replacement screen).
        LoadingDialog.showDialog(getContext());
        HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), password, this, flag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1087 with RESULT_OK is handled here; data must then carry extras, because
        // getExtras() is read without a null check.
        switch (requestCode) {
            case 1087:
                if (resultCode == Activity.RESULT_OK) {
                    MastercardInfo.getInfo().setCheck(1);
                    XgPushInfo.getInfo().setRecordsRefresh(true);
                    Intent intent = new Intent();
                    intent.putExtra("DATA_TYPE", 1);
                    int issue = 0;
                    try {
                        // A non-numeric DATA_ISSUE, including the "" default, makes
                        // Integer.valueOf throw, and issue stays 0.
                        issue = Integer.valueOf(getArguments().getString("DATA_ISSUE", ""));
                    } catch (Exception ex) {
                    }
                    intent.putExtra("DATA_ISSUE", issue);
                    intent.putExtra("DATA_TYPE_1",data.getExtras().getInt("DATA_TYPE",0));
                    intent.setClass(getActivity(), MastercardStatusSuccessActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        Map<String, Object> map;
        switch (msg.what) {
        	case 1024:
	        	LoadingDialog.closeDialog();
	        	 if (msg.getData() != null) {
	                 // Only http_flag 200 is parsed. A 405 shows a generic error, and a 404 with
	                 // connection-failure or timeout text shows the network error. Other flags
	                 // show nothing.
	                 if (200 == msg.getData().getInt("http_flag")) {
	                     map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
	                     if (map == null) {
	                         new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
	                         return;
	                     }
	                     if ("00".equals(map.get("respCode"))) {
	                    	 // Setting isInputPassword lets later front taps flip without asking,
	                    	 // and lets initView show unmasked data when the card is next built.
	                    	 MastercardInfo.getInfo().setIsInputPassword(1);
	                    	 layout_back.setVisibility(View.VISIBLE);
	                         setCardShow(false);
	                         AnimatorSet out = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_amin);
	                         AnimatorSet in = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_amin);
	                         float sclale = getResources().getDisplayMetrics().density * 16000;
	                         layout_back.setCameraDistance(sclale);
	                         layout_positive.setCameraDistance(sclale);
	                         out.setTarget(layout_positive);
	                         in.setTarget(layout_back);
	                         out.start();
	                         in.start();
	                         out.addListener(new AnimatorListenerAdapter() {
	                             @Override
	                             public void onAnimationEnd(Animator animation) {
	                                 super.onAnimationEnd(animation);
	                                 layout_positive.setVisibility(View.GONE);
	                                 layout_positive.setAlpha(1f);
	                                 layout_positive.setRotationY(0);

	                                 layout_back.setVisibility(View.VISIBLE);
	                                 layout_back.setEnabled(true);
	                                 layout_back.setClickable(true);
	                             }
	                         });

	                     } else if ("98".equals(map.get("respCode"))) {
	                         // The MyApplication flag is set before the dialog is shown, so
	                         // concurrent replies can't stack several re-login dialogs.
	                         if (!MyApplication.isIsLoginOtherShow()) {
	                         	MyApplication.setIsLoginOtherShow(true);
	                             NoticeDialog dialog = new NoticeDialog(getContext(), 1111, this);
	                             dialog.showDialog(R.string.http_connect_str_login_again);
	                         }
	                     } else if ("99".equals(map.get("respCode"))) {
	                         if (!MyApplication.isIsLoginOtherShow()) {
	                         	MyApplication.setIsLoginOtherShow(true);
	                             NoticeDialog dialog = new NoticeDialog(getContext(), 1026, this);
	                             dialog.showDialog(R.string.http_connect_str_login_other);
	                         }
	                     } else {
	                         String msgs = StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg");
	                         new NoticeDialog(getContext()).showDialog(msgs);
	                     }
	                 } else if (405 == msg.getData().getInt("http_flag")) {
	                     new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);

	                 } else if (404 == msg.getData().getInt("http_flag")) {
	                     String msgs = msg.getData().getString("http_message");
	                     if (!StringUtil.isEmpty(msgs) && (msgs.contains("Failed to connect") || msgs.contains("Time_out"))) {
	                         new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
	                     } else {
	                         new NoticeDialog(getContext()).showDialog(msgs);
	                     }
	                 }
	             }
	        break;
            case 1025:
            	LoadingDialog.closeDialog();
                // Hides the keyboard the activation dialog may have opened, using layout_positive
                // for the window token.
                Util.keyboardHide(getActivity(), layout_positive);
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // Code 1107 here leads to onDialog's 1046 branch with DIALOG_FLAG 1107, which
                    // marks MastercardInfo with setCheck(1).
                    NoticeDialog dialogs = new NoticeDialog(getActivity(), 1107, this);
                    dialogs.showSuccessDialog(R.string.mastercard_str_activation_success);
                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    String msgs = StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg");
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(msgs);
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // acsPassword is decrypted only when non-empty, and shown only when tv_acs was
                    // bound for this issue code.
                    String results = (String) map.get("acsPassword");
                    if (!StringUtil.isEmpty(results)) {
                        results = DES.decryptMode("DES_KEY_PLACEHOLDER", results);
                        if (tv_acs != null) {
                            tv_acs.setText(results);
                            tv_acs.setVisibility(View.VISIBLE);
                        }
                    }

                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    String msgs = StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg");
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(msgs);
                }
                break;

            case 1100:
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                // Type "1" opens the replacement order with all arguments, and other types open
                // the address screen with DATA_balance "0". Both pass DATA_TYPE 5, unlike the
                // value 4 used in onDialog's 1100 branch.
                if ("00".equals(map.get("respCode"))) {
             //密码验证成功，进入补卡界面
                    if ("1".equals(getArguments().getString("DATA_TYPE_1"))) {
                        startActivity(new Intent().setClass(getActivity(), MastercardReplaceOrderActivity.class).putExtras(getArguments()).putExtra("DATA_ACCOUNT_NAME", getArguments().getString("DATA_NAME")).putExtra("DATA_TYPE_1","1").putExtra("DATA_ISSUE",getArguments().getString("DATA_ISSUE")).putExtra("DATA_balance",getArguments().getString("DATA_balance")).putExtra("DATA_data", getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE", 5));
                    } else {
                        startActivity(new Intent(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ACCOUNT_NAME", getArguments().getString("DATA_NAME")).putExtra("DATA_ISSUE",getArguments().getString("DATA_ISSUE")).putExtra("DATA_TYPE_1",getArguments().getString("DATA_TYPE_1")).putExtra("DATA_balance","0").putExtra("DATA_data", getArguments().getString("DATA_NUMBER")).putExtra("DATA_TYPE", 5));
                    }
                } else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                    	MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    String msgs = StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg");
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(msgs);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置卡片正背面显示
     *
     * @param cardShow
     */
    private void setCardShow(boolean cardShow) {
        // Records the visible face in two places: the back-card number set and the showFront entry
        // of the first list item whose intactCardNo equals DATA_NUMBER. equals is called on that
        // value, so each item scanned before the match must have it.
        LogUtil.log("Master:showFront=" + cardShow);
        if (!cardShow) {
            MastercardInfo.getInfo().addBackCardAsn(getArguments().getString("DATA_NUMBER"));
        } else {
            MastercardInfo.getInfo().removeBackCardAsn(getArguments().getString("DATA_NUMBER"));
        }
        for (Map<String, Object> map : MastercardInfo.getInfo().getList()) {
            if (map.get("intactCardNo").equals(getArguments().getString("DATA_NUMBER"))) {
                map.put("showFront", cardShow);
                MastercardInfo.getInfo().setShowFront(1);
                break;
            }
        }
    }

    /**
     * 根据卡的showFront 判断是显示正面还是背面
     *
     * @param showFront
     */
    private void showFrontOrBack(boolean showFront) {
        // Switches faces instantly, without animation or any change to MastercardInfo.
        if (showFront) {
            layout_back.setVisibility(View.GONE);
            layout_positive.setVisibility(View.VISIBLE);
        } else {
            layout_back.setVisibility(View.VISIBLE);
            layout_positive.setVisibility(View.GONE);
        }
    }
}
