/*
 * Pops up a menu of up to three options at the top-left of the given view's window and dims the
 * host activity while it is open. A choice goes to an OnDialogListener as message code 1049 with
 * DIALOG_FLAG 1, 2 or 3, and then the menu closes. Every dismissal restores full window alpha and
 * sends another 1049 message with no data. The third option appears only when UserInfo's range is
 * "2" and the constructor's flag is not 2. Otherwise that option and its divider are hidden.
 */
package com.brirotix.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;

public class ScanIdCardPopWindow {
    FragmentActivity mContext;
    PopupWindow mPopupWindow;
    private OnDialogListener mCloseListener;

    /**
     * Used only to suppress the third option when it equals 2.
     */
    int flag;

    public ScanIdCardPopWindow(FragmentActivity mContext, int flag, OnDialogListener closeListener) {
        this.mContext = mContext;
        this.mCloseListener = closeListener;
        this.flag = flag;
    }

    // 显示选择菜单
    public void showPopupWindow(View view) {
        // 若菜单已显示则先关闭
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            // Dismissing the open menu runs its dismiss listener first, which restores alpha and
            // sends the closing 1049 message before the replacement is built.
            mPopupWindow.dismiss();
        }
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_scan_id_card_menu, null);

        // The final true makes the popup focusable, so it takes input while shown.
        mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        LinearLayout layout_photo = root.findViewById(R.id.tv_dialog_scan_id_card_menu_photo);
        LinearLayout layout_camera = root.findViewById(R.id.tv_dialog_scan_id_card_menu_camera);
        LinearLayout layout_jump = root.findViewById(R.id.tv_dialog_scan_id_card_menu_jump);
        layout_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 1);
                    message.setData(bundle);
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }
                // Each option reports and then dismisses, so the receiver sees the DIALOG_FLAG
                // message followed by the flag-less closing message.
                mPopupWindow.dismiss();
            }
        });
        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 2);
                    message.setData(bundle);
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }
                mPopupWindow.dismiss();
            }
        });
        // Both conditions must hold. For example, range "2" with flag 1 shows the option, while
        // range "2" with flag 2 hides it.
        if ("2".equals(UserInfo.getInfo().getUserRange()) && flag != 2) {
            layout_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCloseListener != null) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", 3);
                        message.setData(bundle);
                        message.what = 1049;
                        mCloseListener.onDialog(message);
                    }
                    mPopupWindow.dismiss();
                }
            });
        } else {
            // The divider is hidden together with the option so no stray line remains under the
            // second choice.
            TextView tv_dialog_scan_id_card_menu_jump_line = root.findViewById(R.id.tv_dialog_scan_id_card_menu_jump_line);
            tv_dialog_scan_id_card_menu_jump_line.setVisibility(View.GONE);
            layout_jump.setVisibility(View.GONE);
        }
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity window alpha lowered in showPopupWindow, whichever way the
                // menu was closed.
                backgroundAlpha(1f);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }
            }
        });
        try {
            // LEFT|TOP with offsets 0,0 places the popup at the window's top-left corner; the
            // anchor view only identifies the window. Dimming happens only after showAtLocation
            // returns, so a failed show leaves the activity undimmed.
            mPopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, 0, 0);
            backgroundAlpha(0.5f);
        } catch (Exception e) {
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha on the whole host activity window, not on the popup: 0.5f dims it while the
        // menu is up, and 1f restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

}
