/*
 * Binds a card-type selection dialog laid out as a LinearLayout root with a close image, two
 * selectable option rows, a title and a middle text view. inflate builds the tree and passes its
 * root to bind. bind resolves the five children in a fixed order and throws with the resource name
 * of the first missing one. Otherwise it stores them in final fields that stay fixed for the life
 * of the instance.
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

public final class DialogActivationCardTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Close control of the dialog, declared as an ImageView, so the view with this id must be an
     * ImageView.
     */
    @NonNull
    public final ImageView imgDialogApplyCardTypeClose;

    /**
     * This row and the one below are the two option rows; both are LinearLayouts and both must
     * exist for bind to succeed.
     */
    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeMastercardVirtual;

    @NonNull
    public final LinearLayout layoutDialogApplyCardTypeUnionPayVirtual;

    @NonNull
    public final TextView tvDialogApplyCardTypeTitle;

    @NonNull
    public final TextView tvItemSelectMasterUnionMiddle;

    private DialogActivationCardTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDialogApplyCardTypeClose,
            @NonNull LinearLayout layoutDialogApplyCardTypeMastercardVirtual,
            @NonNull LinearLayout layoutDialogApplyCardTypeUnionPayVirtual,
            @NonNull TextView tvDialogApplyCardTypeTitle,
            @NonNull TextView tvItemSelectMasterUnionMiddle) {
        this.rootView = rootView;
        this.imgDialogApplyCardTypeClose = imgDialogApplyCardTypeClose;
        this.layoutDialogApplyCardTypeMastercardVirtual = layoutDialogApplyCardTypeMastercardVirtual;
        this.layoutDialogApplyCardTypeUnionPayVirtual = layoutDialogApplyCardTypeUnionPayVirtual;
        this.tvDialogApplyCardTypeTitle = tvDialogApplyCardTypeTitle;
        this.tvItemSelectMasterUnionMiddle = tvItemSelectMasterUnionMiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivationCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivationCardTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params; attachment, if requested, is done explicitly
        // after inflation so that bind always sees the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_activation_card_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivationCardTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups go close image, first option row, second option row, title, then middle text.
        // The first null leaves the block with id naming that view; for example, a missing title
        // means the middle text is never looked up.
        missingId: {
            id = R.id.img_dialog_apply_card_type_close;
            ImageView imgDialogApplyCardTypeClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogApplyCardTypeClose == null) {
                break missingId;
            }

            // The result of the generic lookup is cast on assignment, so a view with this id that
            // is not a LinearLayout fails with ClassCastException rather than returning null.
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

            id = R.id.tv_dialog_apply_card_type_title;
            TextView tvDialogApplyCardTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogApplyCardTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_select_master_union_middle;
            TextView tvItemSelectMasterUnionMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSelectMasterUnionMiddle == null) {
                break missingId;
            }

            // Reached only after all five children are non-null; the root itself must be a
            // LinearLayout for the cast.
            return new DialogActivationCardTypeBinding((LinearLayout) rootView, imgDialogApplyCardTypeClose,
                    layoutDialogApplyCardTypeMastercardVirtual,
                    layoutDialogApplyCardTypeUnionPayVirtual, tvDialogApplyCardTypeTitle,
                    tvItemSelectMasterUnionMiddle);
        }
        // Converts the last id tried into its resource name so the failure message points at the
        // exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
