/*
 * Binds the account-update dialog layout, a RelativeLayout root with two buttons, a header image
 * and a message text view, to typed final fields. Callers inflate through either overload or bind
 * an existing tree directly. bind checks the four children in the order of its lookups and fails
 * fast on the first one absent, so a returned instance never holds a null field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogAccountUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnDialogNoticeCancel;

    @NonNull
    public final AppCompatButton btnDialogNoticeSure;

    @NonNull
    public final ImageView imgDialogNoticeHead;

    @NonNull
    public final TextView tvDialogNoticeMsg;

    /**
     * Only bind calls this constructor, after all four lookups have returned non-null views.
     */
    private DialogAccountUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnDialogNoticeCancel,
            @NonNull AppCompatButton btnDialogNoticeSure, @NonNull ImageView imgDialogNoticeHead,
            @NonNull TextView tvDialogNoticeMsg) {
        this.rootView = rootView;
        this.btnDialogNoticeCancel = btnDialogNoticeCancel;
        this.btnDialogNoticeSure = btnDialogNoticeSure;
        this.imgDialogNoticeHead = imgDialogNoticeHead;
        this.tvDialogNoticeMsg = tvDialogNoticeMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Creates the dialog's view tree; the parent, when given, shapes the root's layout params
        // but is not attached to by the inflater itself.
        View root = inflater.inflate(R.layout.dialog_account_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountUpdateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookups run cancel button, confirm button, header image, then message text. Because
        // the first null breaks out, a layout missing both buttons reports only
        // btn_dialog_notice_cancel.
        missingId: {
            id = R.id.btn_dialog_notice_cancel;
            AppCompatButton btnDialogNoticeCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNoticeCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_notice_sure;
            AppCompatButton btnDialogNoticeSure = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNoticeSure == null) {
                break missingId;
            }

            id = R.id.img_dialog_notice_head;
            ImageView imgDialogNoticeHead = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogNoticeHead == null) {
                break missingId;
            }

            id = R.id.tv_dialog_notice_msg;
            TextView tvDialogNoticeMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNoticeMsg == null) {
                break missingId;
            }

            // The buttons are looked up as AppCompatButton, so the views with those ids must be of
            // that type for the assignments above to succeed.
            return new DialogAccountUpdateBinding((RelativeLayout) rootView, btnDialogNoticeCancel,
                    btnDialogNoticeSure, imgDialogNoticeHead, tvDialogNoticeMsg);
        }
        // Reached only through a break, with id naming the child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
