/*
 * Binds the change-login-password screen: a LinearLayout root with a next button, two show/hide
 * checkboxes, three password fields (old, new, repeated new) and seven text views for the forget
 * link and the per-field hints and errors. Callers either inflate
 * R.layout.activity_change_login_password through one of the inflate overloads or pass an already
 * inflated tree to bind. In both paths bind looks up all thirteen child views in a fixed order and
 * only then calls the private constructor. A built instance therefore never holds a null view, and
 * because the fields are final they keep pointing at the same views for its lifetime.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityChangeLoginPasswordBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 下一步按钮
     */
    @NonNull
    public final AppCompatButton btnActivityChangeLoginPasswordNext;

    /**
     * 显示\隐藏密码
     */
    @NonNull
    public final CheckBox cbActivityChangeLoginPasswordLook;

    /**
     * 显示\隐藏密码
     */
    @NonNull
    public final CheckBox cbActivityChangeLoginPasswordSureLook;

    /**
     * 输入旧密码
     */
    @NonNull
    public final TextInputEditText etActivityChangeLoginPasswordOld;

    /**
     * 输入新密码
     */
    @NonNull
    public final TextInputEditText etActivityChangeLoginPasswordOne;

    /**
     * 重复输入新密码
     */
    @NonNull
    public final TextInputEditText etActivityChangeLoginPasswordSure;

    /**
     * 忘记密码？
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordForget;

    /**
     * 旧密码错误提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordOldError;

    /**
     * 旧密码提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordOldHint;

    /**
     * 新密码错误提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordOneError;

    /**
     * 新密码提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordOneHint;

    /**
     * 重复输入新密码错误提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordSureError;

    /**
     * 重复输入新密码提示
     */
    @NonNull
    public final TextView tvActivityChangeLoginPasswordSureHint;

    private ActivityChangeLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnActivityChangeLoginPasswordNext, @NonNull CheckBox cbActivityChangeLoginPasswordLook, @NonNull CheckBox cbActivityChangeLoginPasswordSureLook, @NonNull TextInputEditText etActivityChangeLoginPasswordOld, @NonNull TextInputEditText etActivityChangeLoginPasswordOne, @NonNull TextInputEditText etActivityChangeLoginPasswordSure, @NonNull TextView tvActivityChangeLoginPasswordForget, @NonNull TextView tvActivityChangeLoginPasswordOldError, @NonNull TextView tvActivityChangeLoginPasswordOldHint, @NonNull TextView tvActivityChangeLoginPasswordOneError, @NonNull TextView tvActivityChangeLoginPasswordOneHint, @NonNull TextView tvActivityChangeLoginPasswordSureError, @NonNull TextView tvActivityChangeLoginPasswordSureHint) {
        this.rootView = rootView;
        this.btnActivityChangeLoginPasswordNext = btnActivityChangeLoginPasswordNext;
        this.cbActivityChangeLoginPasswordLook = cbActivityChangeLoginPasswordLook;
        this.cbActivityChangeLoginPasswordSureLook = cbActivityChangeLoginPasswordSureLook;
        this.etActivityChangeLoginPasswordOld = etActivityChangeLoginPasswordOld;
        this.etActivityChangeLoginPasswordOne = etActivityChangeLoginPasswordOne;
        this.etActivityChangeLoginPasswordSure = etActivityChangeLoginPasswordSure;
        this.tvActivityChangeLoginPasswordForget = tvActivityChangeLoginPasswordForget;
        this.tvActivityChangeLoginPasswordOldError = tvActivityChangeLoginPasswordOldError;
        this.tvActivityChangeLoginPasswordOldHint = tvActivityChangeLoginPasswordOldHint;
        this.tvActivityChangeLoginPasswordOneError = tvActivityChangeLoginPasswordOneError;
        this.tvActivityChangeLoginPasswordOneHint = tvActivityChangeLoginPasswordOneHint;
        this.tvActivityChangeLoginPasswordSureError = tvActivityChangeLoginPasswordSureError;
        this.tvActivityChangeLoginPasswordSureHint = tvActivityChangeLoginPasswordSureHint;
    }

    /**
     * Returns the root view stored by bind; all thirteen child references live inside this tree.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attachToParent is true, so the inflater returns
     * the layout's own root rather than the parent; addView then attaches it, and bind always
     * receives the root it expects. A true attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.activity_change_login_password, parent, false);
        if (attachToParent)
            parent.addView(rootView);

        // The tree is built first and then checked by bind, so an inflated layout that lacks a
        // required view throws instead of returning a partial binding.
        return bind(rootView);
    }

    @NonNull
    public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in bindID, then searches rootView's children; the first
        // null result ends the chain and leaves bindID on that view. For example, if the
        // old-password field were missing, the button and both checkboxes would be found, bindID
        // would stay at et_activity_change_login_password_old, and the exception would name that
        // ID.
        int bindID = R.id.btn_activity_change_login_password_next;
        AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_activity_change_login_password_next);
        if (btnNext != null) {
            bindID = R.id.cb_activity_change_login_password_look;
            CheckBox cbLook = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_activity_change_login_password_look);
            if (cbLook != null) {
                bindID = R.id.cb_activity_change_login_password_sure_look;
                CheckBox cbSureLook = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_activity_change_login_password_sure_look);
                if (cbSureLook != null) {
                    // The three password fields are searched in the order old, new, repeated,
                    // which is also the order their error and hint views are checked further down.
                    bindID = R.id.et_activity_change_login_password_old;
                    TextInputEditText etOld = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_login_password_old);
                    if (etOld != null) {
                        bindID = R.id.et_activity_change_login_password_one;
                        TextInputEditText etOne = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_login_password_one);
                        if (etOne != null) {
                            bindID = R.id.et_activity_change_login_password_sure;
                            TextInputEditText etSure = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_login_password_sure);
                            if (etSure != null) {
                                // From here on every view is a TextView: the forget link, then an
                                // error view and a hint view for each of old, new and repeated
                                // password, with the error view checked before the hint view in
                                // each pair.
                                bindID = R.id.tv_activity_change_login_password_forget;
                                TextView tvForget = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_forget);
                                if (tvForget != null) {
                                    bindID = R.id.tv_activity_change_login_password_old_error;
                                    TextView tvOldError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_old_error);
                                    if (tvOldError != null) {
                                        bindID = R.id.tv_activity_change_login_password_old_hint;
                                        TextView tvOldHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_old_hint);
                                        if (tvOldHint != null) {
                                            bindID = R.id.tv_activity_change_login_password_one_error;
                                            TextView tvOneError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_one_error);
                                            if (tvOneError != null) {
                                                bindID = R.id.tv_activity_change_login_password_one_hint;
                                                TextView tvOneHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_one_hint);
                                                if (tvOneHint != null) {
                                                    bindID = R.id.tv_activity_change_login_password_sure_error;
                                                    TextView tvSureError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_sure_error);
                                                    if (tvSureError != null) {
                                                        bindID = R.id.tv_activity_change_login_password_sure_hint;
                                                        TextView tvSureHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_login_password_sure_hint);
                                                        if (tvSureHint != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the root is cast to LinearLayout, so a layout
                                                            // whose root has another type throws
                                                            // ClassCastException here instead of the
                                                            // NullPointerException below.
                                                            return new ActivityChangeLoginPasswordBinding(
                                                                    (LinearLayout) rootView,
                                                                    btnNext,
                                                                    cbLook,
                                                                    cbSureLook,
                                                                    etOld,
                                                                    etOne,
                                                                    etSure,
                                                                    tvForget,
                                                                    tvOldError,
                                                                    tvOldHint,
                                                                    tvOneError,
                                                                    tvOneHint,
                                                                    tvSureError,
                                                                    tvSureHint
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after the first failed lookup; getResourceName turns the numeric bindID into its
        // full resource name, so the message identifies the missing view by name rather than by
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(bindID)));
    }

}
