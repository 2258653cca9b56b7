/*
 * Binds the registration-complete layout, a ScrollView holding one button and one image, to typed
 * fields. Either inflate overload inflates the layout and passes the tree to bind. bind looks up
 * the two views in order and returns a binding only when both exist; otherwise it throws with the
 * missing view's resource name.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityRegisterCompleteBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatButton btnActivityRegisterCompleteNext;
    @NonNull
    public final ImageView imgRegisterCompletePicture;

    private ActivityRegisterCompleteBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityRegisterCompleteNext,
            @NonNull ImageView imgRegisterCompletePicture) {
        this.rootView = rootView;
        this.btnActivityRegisterCompleteNext = btnActivityRegisterCompleteNext;
        this.imgRegisterCompletePicture = imgRegisterCompletePicture;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the returned view is the layout's own
     * ScrollView root; it is then added to parent only when asked.
     */
    @NonNull
    public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterCompleteBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.btn_activity_register_complete_next;
            AppCompatButton btnActivityRegisterCompleteNext = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityRegisterCompleteNext == null) {
                break missingId;
            }

            // Checked only after the button was found, so if both views are missing the error
            // names the button.
            id = R.id.img_register_complete_picture;
            ImageView imgRegisterCompletePicture = ViewBindings.findChildViewById(rootView, id);
            if (imgRegisterCompletePicture == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ScrollView and throws ClassCastException
            // otherwise.
            return new ActivityRegisterCompleteBinding((ScrollView) rootView,
                    btnActivityRegisterCompleteNext, imgRegisterCompletePicture);
        }
        // Converts the id into a package:id/entry name, so a missing image yields a message ending
        // in img_register_complete_picture.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
