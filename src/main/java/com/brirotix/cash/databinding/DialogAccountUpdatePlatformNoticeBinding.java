/*
 * Binds a layout whose root is a single FrameLayout with no named children. The inflate overloads
 * produce the tree and bind simply checks the root for null and casts it.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class DialogAccountUpdatePlatformNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogAccountUpdatePlatformNoticeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountUpdatePlatformNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountUpdatePlatformNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's FrameLayout root;
        // an attached parent is added below only on request.
        View root = inflater.inflate(R.layout.dialog_account_update_platform_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountUpdatePlatformNoticeBinding bind(@NonNull View rootView) {
        // This is the only validation, since there are no child ids to resolve and so no
        // missing-view message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than FrameLayout makes this cast throw ClassCastException.
        return new DialogAccountUpdatePlatformNoticeBinding((FrameLayout) rootView);
    }
}
