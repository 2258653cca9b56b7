/*
 * Wraps the change-email screen's layout, a LinearLayout root holding a next button and an
 * InputItemLayout input, and gives callers typed references to both. The inflate overloads build
 * the view tree from R.layout.activity_change_email and hand its root to bind. bind finds each
 * child by ID and only then calls the private constructor. bind can also be called on its own to
 * wrap a tree that was inflated elsewhere.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.InputItemLayout;

public final class ActivityChangeEmailBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 下一步
     */
    @NonNull
    public final AppCompatButton btnChangeEmailNext;

    /**
     * 输入邮箱地址
     */
    @NonNull
    public final InputItemLayout itemChangeEmailInput;

    private ActivityChangeEmailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnChangeEmailNext,
            @NonNull InputItemLayout itemChangeEmailInput
    ) {
        this.rootView               = rootView;
        this.btnChangeEmailNext     = btnChangeEmailNext;
        this.itemChangeEmailInput   = itemChangeEmailInput;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeEmailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches here (attachToRoot is false), so the parent only supplies
        // layout parameters; attaching is left to addView below, which needs a non-null parent
        // whenever attachToParent is true.
        final View rootView = inflater.inflate(R.layout.activity_change_email, parent, false);
        if (attachToParent)
            parent.addView(rootView);

        return bind(rootView);
    }

    @NonNull
    public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
        // bindID always holds the ID being looked up, so when a lookup returns null the exception
        // names that view; the button is checked before the input, so if both are missing the
        // message names the button.
        int bindID = R.id.btn_change_email_next;
        AppCompatButton btnChangeEmailNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_change_email_next);
        if (btnChangeEmailNext != null) {
            bindID = R.id.item_change_email_input;
            InputItemLayout itemChangeEmailInput = (InputItemLayout) ViewBindings.findChildViewById(rootView, R.id.item_change_email_input);
            if (itemChangeEmailInput != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type fails
                // here with a ClassCastException.
                return new ActivityChangeEmailBinding((LinearLayout) rootView, btnChangeEmailNext, itemChangeEmailInput);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(bindID)));
    }
}
