/*
 * Wraps a layout whose root is a single ImageView with no named children, so binding is only a
 * null check plus a cast of the root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.cash.R;

public final class CommonItemMotionStepBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private CommonItemMotionStepBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemMotionStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemMotionStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params without attaching, then attaches by
        // hand only if asked, so the returned root is the ImageView itself.
        View root = inflater.inflate(R.layout.common_item_motion_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemMotionStepBinding bind(@NonNull View rootView) {
        // With no child lookups there is no labeled block. The only checks are this explicit null
        // test and the cast below, which requires the root to be an ImageView or throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonItemMotionStepBinding((ImageView) rootView);
    }
}
