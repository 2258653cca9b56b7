/*
 * Binds the activity_union_finger_pay layout, a LinearLayout root with two buttons and two text
 * views, to typed final fields. The inflate overloads produce the view tree and hand its root to
 * bind. bind checks the four children in declaration order and returns a complete binding or
 * throws with the resource name of the first missing view.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Every public field is assigned once by the private constructor, so callers can use them without
 * null checks.
 */
public final class ActivityUnionFingerPayBinding implements ViewBinding {
    public final AppCompatButton btnActivityUnionFingerClose;
    public final AppCompatButton btnActivityUnionFingerOpen;
    private final LinearLayout rootView;
    public final TextView tvUnionFingerPayNotice;
    public final TextView tvUnionFingerPayStatus;

    private ActivityUnionFingerPayBinding(LinearLayout rootView, AppCompatButton btnActivityUnionFingerClose, AppCompatButton btnActivityUnionFingerOpen, TextView tvUnionFingerPayNotice, TextView tvUnionFingerPayStatus) {
        this.rootView = rootView;
        this.btnActivityUnionFingerClose = btnActivityUnionFingerClose;
        this.btnActivityUnionFingerOpen = btnActivityUnionFingerOpen;
        this.tvUnionFingerPayNotice = tvUnionFingerPayNotice;
        this.tvUnionFingerPayStatus = tvUnionFingerPayStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUnionFingerPayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only so the root gets matching layout params, with attachToRoot false.
     * Attaching is done separately with addView when attachToParent is true, which requires
     * viewGroup to be non-null.
     */
    public static ActivityUnionFingerPayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_union_finger_pay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Order is close button, open button, notice text, status text. For example, if both buttons
     * and the notice are found but the status text is absent, id ends as
     * tv_union_finger_pay_status, which is the name the exception reports.
     */
    public static ActivityUnionFingerPayBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.btn_activity_union_finger_close;
        AppCompatButton btnActivityUnionFingerClose = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_activity_union_finger_close);
        if (btnActivityUnionFingerClose != null) {
            id = R.id.btn_activity_union_finger_open;
            AppCompatButton btnActivityUnionFingerOpen = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_activity_union_finger_open);
            if (btnActivityUnionFingerOpen != null) {
                id = R.id.tv_union_finger_pay_notice;
                TextView tvUnionFingerPayNotice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_union_finger_pay_notice);
                if (tvUnionFingerPayNotice != null) {
                    id = R.id.tv_union_finger_pay_status;
                    TextView tvUnionFingerPayStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_union_finger_pay_status);
                    if (tvUnionFingerPayStatus != null) {
                        // The root is cast to LinearLayout to match getRoot. A different root
                        // class throws ClassCastException even after all four children were found.
                        return new ActivityUnionFingerPayBinding((LinearLayout) view, btnActivityUnionFingerClose, btnActivityUnionFingerOpen, tvUnionFingerPayNotice, tvUnionFingerPayStatus);
                    }
                }
            }
        }
        // The message carries the full resource name, e.g.
        // com.brirotix.cash:id/tv_union_finger_pay_status.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
