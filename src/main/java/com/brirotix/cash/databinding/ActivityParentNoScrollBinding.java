/*
 * Binds a layout whose root is a FrameLayout with no other named views, exposing that root both
 * through getRoot and as layoutActivityParentContainer. bind does no id lookups, only a null check
 * and a cast, so the two references always point at the same view.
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

public final class ActivityParentNoScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutActivityParentContainer;

    private ActivityParentNoScrollBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutActivityParentContainer) {
        this.rootView = rootView;
        this.layoutActivityParentContainer = layoutActivityParentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParentNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParentNoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the FrameLayout root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_parent_no_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParentNoScrollBinding bind(@NonNull View rootView) {
        // Replaces the id lookups of the other bindings as the only check: a null root fails at
        // once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root cast to FrameLayout, so a root of any other type throws
        // ClassCastException here.
        FrameLayout layoutActivityParentContainer = (FrameLayout) rootView;
        return new ActivityParentNoScrollBinding((FrameLayout) rootView, layoutActivityParentContainer);
    }
}
