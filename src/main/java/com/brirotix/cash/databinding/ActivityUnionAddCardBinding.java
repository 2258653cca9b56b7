/*
 * Binds the activity_union_add_card layout, whose LinearLayout root holds two buttons, to final
 * fields. inflate builds the tree and delegates to bind. bind looks up both buttons in order and
 * throws naming the first one it cannot find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Both button fields are non-null in any instance, because only bind constructs one, and only
 * after checking them.
 */
public final class ActivityUnionAddCardBinding implements ViewBinding {
    public final AppCompatButton btnActivityUnionAddCardApply;
    public final AppCompatButton btnActivityUnionAddCardBinding;
    private final LinearLayout rootView;

    private ActivityUnionAddCardBinding(LinearLayout rootView, AppCompatButton btnActivityUnionAddCardApply, AppCompatButton btnActivityUnionAddCardBinding) {
        this.rootView = rootView;
        this.btnActivityUnionAddCardApply = btnActivityUnionAddCardApply;
        this.btnActivityUnionAddCardBinding = btnActivityUnionAddCardBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUnionAddCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only shapes layout params, then attaches through
     * addView if asked. viewGroup may be null only when attachToParent is false.
     */
    public static ActivityUnionAddCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_union_add_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * If the apply button is missing, id still holds its resource id, and the binding-button
     * lookup never runs.
     */
    public static ActivityUnionAddCardBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.btn_activity_union_add_card_apply;
        AppCompatButton btnActivityUnionAddCardApply = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_activity_union_add_card_apply);
        if (btnActivityUnionAddCardApply != null) {
            id = R.id.btn_activity_union_add_card_binding;
            AppCompatButton btnActivityUnionAddCardBinding = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_activity_union_add_card_binding);
            if (btnActivityUnionAddCardBinding != null) {
                // Casting the root to LinearLayout ties bind to views whose root has that class;
                // any other root throws ClassCastException.
                return new ActivityUnionAddCardBinding((LinearLayout) view, btnActivityUnionAddCardApply, btnActivityUnionAddCardBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
