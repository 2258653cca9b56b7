/*
 * Binds the activity_global_fast_complete layout, a ScrollView with one button, an image and two
 * text views, to typed public fields. inflate builds the layout, optionally adds it to a parent,
 * and hands the root to bind. bind finds the four children in declaration order and constructs the
 * object only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityGlobalFastCompleteBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityGlobalFastCompleteRegain;

    @NonNull
    public final ImageView imgGlobalFastCompleteAd;

    @NonNull
    public final TextView tvActivityGlobalFastCompleteNotice;

    @NonNull
    public final TextView tvActivityPaymentCompleteAmount;

    private ActivityGlobalFastCompleteBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityGlobalFastCompleteRegain,
            @NonNull ImageView imgGlobalFastCompleteAd,
            @NonNull TextView tvActivityGlobalFastCompleteNotice,
            @NonNull TextView tvActivityPaymentCompleteAmount) {
        this.rootView = rootView;
        this.btnActivityGlobalFastCompleteRegain = btnActivityGlobalFastCompleteRegain;
        this.imgGlobalFastCompleteAd = imgGlobalFastCompleteAd;
        this.tvActivityGlobalFastCompleteNotice = tvActivityGlobalFastCompleteNotice;
        this.tvActivityPaymentCompleteAmount = tvActivityPaymentCompleteAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalFastCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so parent only supplies layout params. When attachToParent is
     * true, parent must be non-null or addView throws.
     */
    @NonNull
    public static ActivityGlobalFastCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_fast_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Check order only affects the error: if both the image and the notice text are missing, the
     * message names the image, because it is looked up first.
     */
    @NonNull
    public static ActivityGlobalFastCompleteBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first view that was not found.
        int id;
        missingId: {
            id = R.id.btn_activity_global_fast_complete_regain;
            AppCompatButton btnActivityGlobalFastCompleteRegain = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityGlobalFastCompleteRegain == null) {
                break missingId;
            }

            id = R.id.img_global_fast_complete_ad;
            ImageView imgGlobalFastCompleteAd = ViewBindings.findChildViewById(rootView, id);
            if (imgGlobalFastCompleteAd == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_complete_notice;
            TextView tvActivityGlobalFastCompleteNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastCompleteNotice == null) {
                break missingId;
            }

            // The amount view's id uses the tv_activity_payment_complete prefix rather than this
            // layout's own prefix, so the layout must keep that exact id.
            id = R.id.tv_activity_payment_complete_amount;
            TextView tvActivityPaymentCompleteAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPaymentCompleteAmount == null) {
                break missingId;
            }

            // The cast to ScrollView throws a ClassCastException when the root handed to bind is
            // another type, even if every child was found.
            return new ActivityGlobalFastCompleteBinding((ScrollView) rootView,
                    btnActivityGlobalFastCompleteRegain, imgGlobalFastCompleteAd,
                    tvActivityGlobalFastCompleteNotice, tvActivityPaymentCompleteAmount);
        }
        // The resource name, for example one ending in id/img_global_fast_complete_ad, tells which
        // required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
