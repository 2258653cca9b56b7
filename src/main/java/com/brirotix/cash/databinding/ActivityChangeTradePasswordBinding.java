/*
 * Binds the change-trade-password screen: a LinearLayout root with a confirm button, six EditTexts
 * numbered 0 to 5 that take the password one position per field, a forget link and a notice
 * TextView. inflate builds the tree from R.layout.activity_change_trade_password and hands it to
 * bind. bind finds the nine child views in order and calls the private constructor only when all
 * of them are present, so callers can rely on every field being set.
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

public final class ActivityChangeTradePasswordBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 确认提交
     */
    @NonNull
    public final AppCompatButton btnActivityChangeTradePasswordSure;

    /**
     * 输入第1位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword0;

    /**
     * 输入第2位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword1;

    /**
     * 输入第3位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword2;

    /**
     * 输入第4位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword3;

    /**
     *  输入第5位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword4;

    /**
     *  输入第6位交易密码
     */
    @NonNull
    public final EditText etActivityChangeTradePassword5;

    /**
     * 忘记交易密码？
     */
    @NonNull
    public final TextView tvActivityChangeTradePasswordForget;

    /**
     * 交易密码提示信息
     */
    @NonNull
    public final TextView tvActivityChangeTradePasswordNotice;

    /**
     * Field index n holds the EditText with ID et_activity_change_trade_password_n, so index 0 is
     * the first password position and 5 the sixth; code that reads the fields in index order
     * depends on this mapping.
     */
    private ActivityChangeTradePasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnActivityChangeTradePasswordSure, @NonNull EditText etActivityChangeTradePassword0, @NonNull EditText etActivityChangeTradePassword1, @NonNull EditText etActivityChangeTradePassword2, @NonNull EditText etActivityChangeTradePassword3, @NonNull EditText etActivityChangeTradePassword4, @NonNull EditText etActivityChangeTradePassword5, @NonNull TextView tvActivityChangeTradePasswordForget, @NonNull TextView tvActivityChangeTradePasswordNotice) {
        this.rootView = rootView;
        this.btnActivityChangeTradePasswordSure = btnActivityChangeTradePasswordSure;
        this.etActivityChangeTradePassword0 = etActivityChangeTradePassword0;
        this.etActivityChangeTradePassword1 = etActivityChangeTradePassword1;
        this.etActivityChangeTradePassword2 = etActivityChangeTradePassword2;
        this.etActivityChangeTradePassword3 = etActivityChangeTradePassword3;
        this.etActivityChangeTradePassword4 = etActivityChangeTradePassword4;
        this.etActivityChangeTradePassword5 = etActivityChangeTradePassword5;
        this.tvActivityChangeTradePasswordForget = tvActivityChangeTradePasswordForget;
        this.tvActivityChangeTradePasswordNotice = tvActivityChangeTradePasswordNotice;
    }

    /**
     * Returns the stored LinearLayout root, which contains all nine bound views.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is attached and no parent
     * layout parameters apply.
     */
    @NonNull
    public static ActivityChangeTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeTradePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, so the returned view is the
        // layout root that bind expects; addView then attaches it and needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_change_trade_password, parent, false);
        if (attachToParent)
            parent.addView(rootView);

        return bind(rootView);
    }

    @NonNull
    public static ActivityChangeTradePasswordBinding bind(@NonNull View rootView) {
        // bindID records each ID just before its lookup, so the exception at the end names the
        // first view found missing.
        int bindID = R.id.btn_activity_change_trade_password_sure;
        AppCompatButton btnSure = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_activity_change_trade_password_sure);
        if (btnSure != null) {
            // The six password fields are searched from index 0 to 5. If, say, fields 0 to 2 exist
            // but field 3 does not, the chain stops with bindID set to
            // et_activity_change_trade_password_3, and fields 4 and 5 are never looked up.
            bindID = R.id.et_activity_change_trade_password_0;
            EditText etPassword0 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_0);
            if (etPassword0 != null) {
                bindID = R.id.et_activity_change_trade_password_1;
                EditText etPassword1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_1);
                if (etPassword1 != null) {
                    bindID = R.id.et_activity_change_trade_password_2;
                    EditText etPassword2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_2);
                    if (etPassword2 != null) {
                        bindID = R.id.et_activity_change_trade_password_3;
                        EditText etPassword3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_3);
                        if (etPassword3 != null) {
                            bindID = R.id.et_activity_change_trade_password_4;
                            EditText etPassword4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_4);
                            if (etPassword4 != null) {
                                bindID = R.id.et_activity_change_trade_password_5;
                                EditText etPassword5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_activity_change_trade_password_5);
                                if (etPassword5 != null) {
                                    // The two TextViews are checked last, the forget link before
                                    // the notice.
                                    bindID = R.id.tv_activity_change_trade_password_forget;
                                    TextView tvForget = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_trade_password_forget);
                                    if (tvForget != null) {
                                        bindID = R.id.tv_activity_change_trade_password_notice;
                                        TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_change_trade_password_notice);
                                        if (tvNotice != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views; the cast requires the layout root to be a
                                            // LinearLayout and throws ClassCastException
                                            // otherwise.
                                            return new ActivityChangeTradePasswordBinding(
                                                    (LinearLayout) rootView,
                                                    btnSure,
                                                    etPassword0,
                                                    etPassword1,
                                                    etPassword2,
                                                    etPassword3,
                                                    etPassword4,
                                                    etPassword5,
                                                    tvForget,
                                                    tvNotice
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

        // Resolves bindID to its resource name, so the message names the missing view rather than
        // a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(bindID)));
    }

}
