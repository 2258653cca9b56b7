/*
 * Binds the activity_global_fast_rule layout, a ScrollView wrapping one LinearLayout container, so
 * callers can reach that container as layoutGlobalFastRuleContain. inflate builds the layout and
 * calls bind. bind requires the container and throws a NullPointerException naming its id when it
 * is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityGlobalFastRuleBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout layoutGlobalFastRuleContain;

    private ActivityGlobalFastRuleBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout layoutGlobalFastRuleContain) {
        this.rootView = rootView;
        this.layoutGlobalFastRuleContain = layoutGlobalFastRuleContain;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalFastRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so parent only provides layout params. Passing attachToParent
     * as true needs a non-null parent for addView.
     */
    @NonNull
    public static ActivityGlobalFastRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_fast_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view, the check either succeeds and returns, or fails and reports
     * layout_global_fast_rule_contain.
     */
    @NonNull
    public static ActivityGlobalFastRuleBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.layout_global_fast_rule_contain;
            LinearLayout layoutGlobalFastRuleContain = ViewBindings.findChildViewById(rootView, id);
            if (layoutGlobalFastRuleContain == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws a ClassCastException.
            return new ActivityGlobalFastRuleBinding((ScrollView) rootView,
                    layoutGlobalFastRuleContain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
