/*
 * Binds the change-mobile screen: a LinearLayout root with a next button, a mobile-number
 * EditText, and five TextViews for the country code and its hint, a country error, and a mobile
 * error and hint. The inflate overloads create the tree from R.layout.activity_change_mobile and
 * pass it to bind. bind resolves the seven child views one by one and builds the binding only when
 * every one is present; otherwise it throws, naming the first missing ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityChangeMobileBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 下一步
     */
    @NonNull
    public final AppCompatButton btnActivityChangeMobileNext;

    /**
     * 输入手机号
     */
    @NonNull
    public final EditText etActivityChangeMobileMobile;

    /**
     * 显示区号
     */
    @NonNull
    public final TextView tvActivityChangeMobileCountryCode;

    /**
     * 区号提示
     */
    @NonNull
    public final TextView tvActivityChangeMobileCountryCodeHint;

    /**
     * 国家地区错误提示
     */
    @NonNull
    public final TextView tvActivityChangeMobileCountryError;

    /**
     * 手机号错误提示
     */
    @NonNull
    public final TextView tvActivityChangeMobileMobileError;

    /**
     * 手机号提示
     */
    @NonNull
    public final TextView tvActivityChangeMobileMobileHint;

    /**
     * Called only from bind, with the root cast to LinearLayout and seven looked-up views already
     * known to be non-null.
     */
    private ActivityChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnActivityChangeMobileNext, @NonNull EditText etActivityChangeMobileMobile, @NonNull TextView tvActivityChangeMobileCountryCode, @NonNull TextView tvActivityChangeMobileCountryCodeHint, @NonNull TextView tvActivityChangeMobileCountryError, @NonNull TextView tvActivityChangeMobileMobileError, @NonNull TextView tvActivityChangeMobileMobileHint) {
        this.rootView = rootView;
        this.btnActivityChangeMobileNext = btnActivityChangeMobileNext;
        this.etActivityChangeMobileMobile = etActivityChangeMobileMobile;
        this.tvActivityChangeMobileCountryCode = tvActivityChangeMobileCountryCode;
        this.tvActivityChangeMobileCountryCodeHint = tvActivityChangeMobileCountryCodeHint;
        this.tvActivityChangeMobileCountryError = tvActivityChangeMobileCountryError;
        this.tvActivityChangeMobileMobileError = tvActivityChangeMobileMobileError;
        this.tvActivityChangeMobileMobileHint = tvActivityChangeMobileMobileHint;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the returned root has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout root itself;
        // when attachToParent is true, addView attaches it, which requires parent to be non-null.
        final View rootView = inflater.inflate(R.layout.activity_change_mobile, parent, false);
        if (attachToParent)
            parent.addView(rootView);

        return bind(rootView);
    }

    @NonNull
    public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
        // The lookups run in the order button, mobile field, country code, country code hint,
        // country error, mobile error, mobile hint. bindID is updated before each one, so it names
        // the view whose lookup just failed. For example, if only the country error view is
        // absent, the first four lookups succeed and the exception names
        // tv_activity_change_mobile_country_error.
        int bindID = R.id.btn_activity_change_mobile_next;
        AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_activity_change_mobile_next);
        if (btnNext != null) {
            bindID = R.id.et_activity_change_mobile_mobile;
            EditText etMobile = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_mobile_mobile);
            if (etMobile != null) {
                bindID = R.id.tv_activity_change_mobile_country_code;
                TextView tvCountryCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_mobile_country_code);
                if (tvCountryCode != null) {
                    bindID = R.id.tv_activity_change_mobile_country_code_hint;
                    TextView tvCountryCodeHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_mobile_country_code_hint);
                    if (tvCountryCodeHint != null) {
                        bindID = R.id.tv_activity_change_mobile_country_error;
                        TextView tvCountryError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_mobile_country_error);
                        if (tvCountryError != null) {
                            bindID = R.id.tv_activity_change_mobile_mobile_error;
                            TextView tvMobileError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_mobile_mobile_error);
                            if (tvMobileError != null) {
                                bindID = R.id.tv_activity_change_mobile_mobile_hint;
                                TextView tvMobileHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_mobile_mobile_hint);
                                if (tvMobileHint != null) {
                                    // This is the only successful exit; a root that is not a
                                    // LinearLayout makes this cast throw ClassCastException.
                                    return new ActivityChangeMobileBinding(
                                            (LinearLayout) rootView,
                                            btnNext,
                                            etMobile,
                                            tvCountryCode,
                                            tvCountryCodeHint,
                                            tvCountryError,
                                            tvMobileError,
                                            tvMobileHint
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; bindID is turned into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(bindID)));
    }

}
