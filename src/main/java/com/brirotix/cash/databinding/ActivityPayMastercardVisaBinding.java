/*
 * Binds the seven views of the activity_pay_mastercard_visa layout, a button, a checkbox, two
 * images and three text views, to final fields. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind looks each view up by ID in
 * declaration order and throws a NullPointerException naming the first missing one, so any
 * returned binding has all fields set.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances exist only through bind, so every public view field is non-null and fixed for the life
 * of the binding.
 */
public final class ActivityPayMastercardVisaBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnActivityPayMastercardVisaSure;

    /**
     * Typed as CheckBox, so its checked-state API is available without a cast; the TextView
     * tvActivityPayMastercardVisaService is a separate view from this box.
     */
    @NonNull
    public final CheckBox cbActivityPayMastercardVisaService;

    /**
     * Both images are plain ImageViews, found by separate IDs in bind.
     */
    @NonNull
    public final ImageView imgActivityPayMastercardVisaIcon;

    @NonNull
    public final ImageView imgActivityPayMastercardVisaIconNotice;

    @NonNull
    public final TextView tvActivityPayMastercardVisaAmount;

    @NonNull
    public final TextView tvActivityPayMastercardVisaService;

    @NonNull
    public final TextView tvActivityPayMastercardVisaType;

    /**
     * Private constructor that only stores views bind has already checked for null.
     */
    private ActivityPayMastercardVisaBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityPayMastercardVisaSure,
            @NonNull CheckBox cbActivityPayMastercardVisaService,
            @NonNull ImageView imgActivityPayMastercardVisaIcon,
            @NonNull ImageView imgActivityPayMastercardVisaIconNotice,
            @NonNull TextView tvActivityPayMastercardVisaAmount,
            @NonNull TextView tvActivityPayMastercardVisaService,
            @NonNull TextView tvActivityPayMastercardVisaType) {
        this.rootView = rootView;
        this.btnActivityPayMastercardVisaSure = btnActivityPayMastercardVisaSure;
        this.cbActivityPayMastercardVisaService = cbActivityPayMastercardVisaService;
        this.imgActivityPayMastercardVisaIcon = imgActivityPayMastercardVisaIcon;
        this.imgActivityPayMastercardVisaIconNotice = imgActivityPayMastercardVisaIconNotice;
        this.tvActivityPayMastercardVisaAmount = tvActivityPayMastercardVisaAmount;
        this.tvActivityPayMastercardVisaService = tvActivityPayMastercardVisaService;
        this.tvActivityPayMastercardVisaType = tvActivityPayMastercardVisaType;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayMastercardVisaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityPayMastercardVisaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind casts to
        // ScrollView, while passing parent still yields layout params for that parent.
        View root = inflater.inflate(R.layout.activity_pay_mastercard_visa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ScrollView root of this layout, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityPayMastercardVisaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its ID in id before searching, so when a lookup returns null and
        // breaks out, id names the first missing view.
        missingId: {
            id = R.id.btn_activity_pay_mastercard_visa_sure;
            AppCompatButton btnActivityPayMastercardVisaSure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityPayMastercardVisaSure == null) {
                break missingId;
            }

            id = R.id.cb_activity_pay_mastercard_visa_service;
            // findChildViewById returns null when no descendant of rootView has this ID, which
            // triggers the break.
            CheckBox cbActivityPayMastercardVisaService = ViewBindings.findChildViewById(rootView, id);
            if (cbActivityPayMastercardVisaService == null) {
                break missingId;
            }

            id = R.id.img_activity_pay_mastercard_visa_icon;
            ImageView imgActivityPayMastercardVisaIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityPayMastercardVisaIcon == null) {
                break missingId;
            }

            id = R.id.img_activity_pay_mastercard_visa_icon_notice;
            ImageView imgActivityPayMastercardVisaIconNotice = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityPayMastercardVisaIconNotice == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_mastercard_visa_amount;
            TextView tvActivityPayMastercardVisaAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayMastercardVisaAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_mastercard_visa_service;
            TextView tvActivityPayMastercardVisaService = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayMastercardVisaService == null) {
                break missingId;
            }

            id = R.id.tv_activity_pay_mastercard_visa_type;
            TextView tvActivityPayMastercardVisaType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPayMastercardVisaType == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; argument order must match the
            // constructor's parameters.
            return new ActivityPayMastercardVisaBinding((ScrollView) rootView, btnActivityPayMastercardVisaSure,
                    cbActivityPayMastercardVisaService, imgActivityPayMastercardVisaIcon,
                    imgActivityPayMastercardVisaIconNotice, tvActivityPayMastercardVisaAmount,
                    tvActivityPayMastercardVisaService, tvActivityPayMastercardVisaType);
        }
        // For example, if the checkbox were missing, id would still be
        // R.id.cb_activity_pay_mastercard_visa_service and its resource name would appear in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
