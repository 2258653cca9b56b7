package com.brirotix.cash.ui.activities;

import android.os.Message;
import android.view.WindowManager;

import com.brirotix.cash.listeners.OnDialogListener;

/**
 * Base for the currency-exchange (order and chat) screens. It is their dialog listener; the
 * subclasses handle the dialog results and pass every message on to onDialog here.
 */
public class BaseChatActivity extends BaseActivity implements OnDialogListener {

    /**
     * Keeps the screen on while this screen is shown (true) or lets it turn off again (false).
     */
    public void setWindowFlag(boolean flag) {
        if (flag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDialog(Message msg) {

    }
}
