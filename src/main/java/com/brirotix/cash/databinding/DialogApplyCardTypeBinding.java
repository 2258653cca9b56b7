/*
 * Binds the full card-type selection dialog: a LinearLayout root holding a close control, seven
 * option rows and a title text view, all exposed as typed final fields. The inflate overloads
 * create the tree and pass the root to bind, which checks the nine children one by one in
 * declaration order. A missing child stops binding with a NullPointerException naming that child.
 * Otherwise the private constructor stores every view once, so the fields never change afterwards.
 * The close id here is shared with the smaller selection dialog binding, but it is typed
 * differently.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogApplyCardTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Although named like an image, this close control is declared as a TextView. bind therefore
     * requires the view with id img_dialog_apply_card_type_close in this layout to be a TextView.
     */
    @NonNull
    public final TextView imgDialogApplyCardTypeClose;

    /**
     * This field and the six below are the option rows, each a LinearLayout; callers attach click
     * handling to these containers rather than to inner views.
     */
    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeDiscoverEntity;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeDiscoverVirtual;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeMastercardEntity;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeMastercardVirtual;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeUnionPayVirtual;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeVisaEntity;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeVisaVirtual;

    @NonNull
    public final TextView tvDialogApplyCardTypeTitle;

    /**
     * Argument order matches the order of the lookups in bind; only bind invokes this constructor.
     */
    private DialogApplyCardTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView imgDialogApplyCardTypeClose,
            @NonNull LinearLayout layoutDialogApplyCardTypeDiscoverEntity,
            @NonNull LinearLayout layoutDialogApplyCardTypeDiscoverVirtual,
            @NonNull LinearLayout layoutDialogApplyCardTypeMastercardEntity,
            @NonNull LinearLayout layoutDialogApplyCardTypeMastercardVirtual,
            @NonNull LinearLayout layoutDialogApplyCardTypeUnionPayVirtual,
            @NonNull LinearLayout layoutDialogApplyCardTypeVisaEntity,
            @NonNull LinearLayout layoutDialogApplyCardTypeVisaVirtual,
            @NonNull TextView tvDialogApplyCardTypeTitle) {
        this.rootView = rootView;
        this.imgDialogApplyCardTypeClose = imgDialogApplyCardTypeClose;
        this.layoutDialogApplyCardTypeDiscoverEntity = layoutDialogApplyCardTypeDiscoverEntity;
        this.layoutDialogApplyCardTypeDiscoverVirtual = layoutDialogApplyCardTypeDiscoverVirtual;
        this.layoutDialogApplyCardTypeMastercardEntity = layoutDialogApplyCardTypeMastercardEntity;
        this.layoutDialogApplyCardTypeMastercardVirtual = layoutDialogApplyCardTypeMastercardVirtual;
        this.layoutDialogApplyCardTypeUnionPayVirtual = layoutDialogApplyCardTypeUnionPayVirtual;
        this.layoutDialogApplyCardTypeVisaEntity = layoutDialogApplyCardTypeVisaEntity;
        this.layoutDialogApplyCardTypeVisaVirtual = layoutDialogApplyCardTypeVisaVirtual;
        this.tvDialogApplyCardTypeTitle = tvDialogApplyCardTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyCardTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's root because attachToRoot is false. The parent, if
        // any, is used for layout params and is joined only by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_apply_card_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyCardTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Nine lookups run in sequence. Any null breaks out with id set to the view just tried,
        // and later ids are skipped; for instance, if only the last option row is absent, seven
        // lookups succeed and the message names layout_dialog_apply_card_type_visa_virtual.
        missingId: {
            // The lookup result is cast to TextView on assignment, so a view of an incompatible
            // type under this id throws ClassCastException instead of reaching the null check.
            id = R.id.img_dialog_apply_card_type_close;
            TextView imgDialogApplyCardTypeClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogApplyCardTypeClose == null) {
                break missingId;
            }

            // Each option row is resolved by its own id; the same pattern repeats for all seven
            // rows, so adding a row means adding a field, a constructor parameter and a lookup
            // here in the same position.
            id = R.id.layout_dialog_apply_card_type_discover_entity;
            LinearLayout layoutDialogApplyCardTypeDiscoverEntity = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeDiscoverEntity == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_discover_virtual;
            LinearLayout layoutDialogApplyCardTypeDiscoverVirtual = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeDiscoverVirtual == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_mastercard_entity;
            LinearLayout layoutDialogApplyCardTypeMastercardEntity = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeMastercardEntity == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_mastercard_virtual;
            LinearLayout layoutDialogApplyCardTypeMastercardVirtual = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeMastercardVirtual == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_union_pay_virtual;
            LinearLayout layoutDialogApplyCardTypeUnionPayVirtual = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeUnionPayVirtual == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_visa_entity;
            LinearLayout layoutDialogApplyCardTypeVisaEntity = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeVisaEntity == null) {
                break missingId;
            }

            id = R.id.layout_dialog_apply_card_type_visa_virtual;
            LinearLayout layoutDialogApplyCardTypeVisaVirtual = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogApplyCardTypeVisaVirtual == null) {
                break missingId;
            }

            id = R.id.tv_dialog_apply_card_type_title;
            TextView tvDialogApplyCardTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogApplyCardTypeTitle == null) {
                break missingId;
            }

            // Only reached when every one of the nine lookups returned a view; the root must be a
            // LinearLayout or this cast throws.
            return new DialogApplyCardTypeBinding((LinearLayout) rootView, imgDialogApplyCardTypeClose,
                    layoutDialogApplyCardTypeDiscoverEntity, layoutDialogApplyCardTypeDiscoverVirtual,
                    layoutDialogApplyCardTypeMastercardEntity, layoutDialogApplyCardTypeMastercardVirtual,
                    layoutDialogApplyCardTypeUnionPayVirtual, layoutDialogApplyCardTypeVisaEntity,
                    layoutDialogApplyCardTypeVisaVirtual, tvDialogApplyCardTypeTitle);
        }
        // The id left by the failing lookup is resolved to its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
