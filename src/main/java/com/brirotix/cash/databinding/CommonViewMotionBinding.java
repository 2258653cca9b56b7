/*
 * Binds a layout made of a LinearLayout root that holds an image view and a title text view. The
 * inflate overloads build the tree and delegate to bind. bind looks up both children in order,
 * throws with the name of the first missing one, and otherwise stores them with the root in final
 * fields.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class CommonViewMotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final TextView txtTitle;

    private CommonViewMotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgImage = imgImage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewMotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonViewMotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when requested, happens on the
        // next lines so that bind gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.common_view_motion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonViewMotionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If img_image is missing, the block is left at once with id set to img_image, and
        // txt_title is never searched for.
        missingId: {
            id = R.id.img_image;
            ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Both children were found; the root must be a LinearLayout for this cast to succeed.
            return new CommonViewMotionBinding((LinearLayout) rootView, imgImage, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
