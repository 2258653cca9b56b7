/*
 * Checks the current trade password through one input field whose characters are drawn into six
 * display cells. The text watcher rebuilds every cell from the field's whole text on each change,
 * enables only the cell of the last character, and sends the password once a sixth character is
 * present. A key listener shortens the stored password on delete. onPostGet opens the new-password
 * screen when the server accepts the old one, and the action bar's right text opens an email-code
 * flow.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * Description:验证交易密码
 */

public class CheckTradePasswordActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener{

    /**
     * Display cells only; they take no input and each shows one character of the field's text.
     */
    TextView[] et_code = new TextView[6];
    TextView tv_notice;
    /**
     * Trimmed text of the input field, as last seen by the watcher or as shortened by the
     * delete-key listener.
     */
    String password = "";
    /**
     * Index of the cell holding the last character; the delete listener uses it as the new length.
     */
    int focusableFlag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_trade_password);
        setTitle(R.string.settings_str_change_trade_password);
        showActionLeft();
        showActionRightTv(R.string.change_password_str_right_forget_trade_password);

        et_code[0] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_0);
        et_code[1] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_1);
        et_code[2] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_2);
        et_code[3] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_3);
        et_code[4] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_4);
        et_code[5] = (TextView) findViewById(R.id.tv_fragment_change_trade_password_5);

        EditText et_input = (EditText) findViewById(R.id.et_fragment_change_trade_password_input);
        addTextChange(et_input);

        tv_notice = (TextView) findViewById(R.id.tv_fragment_change_trade_password_notice);
        tv_notice.setText(R.string.trade_password_str_old);
    }

    private void addTextChange(EditText et_input){

        // Long-press is consumed by returning true, so the field's own long-press handling does
        // not run.
        setKeyDownListener(et_input);
        et_input.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For empty input, every cell is cleared and disabled except the first, which is
                // enabled as the current position.
                if(StringUtil.isEmpty(s.toString().trim())) {
                    password = "";
                    for (TextView et : et_code) {
                        et.setText("");
                        et.setEnabled(false);
                    }
                    et_code[0].setEnabled(true);
                } else {
                    // The cells are cleared and redrawn from scratch, so the display matches the
                    // whole input rather than only the last edit.
                    password = s.toString().trim();
                    for (TextView et : et_code) {
                        et.setText("");
                    }
                    // Example: "123" fills cells 0 to 2, leaves only cell 2 enabled, and sets
                    // focusableFlag to 2. Characters past the sixth are not drawn.
                    for(int i = 0; i<s.toString().trim().length(); i ++) {
                        if(i <= 5) {
                            focusableFlag = i;
                            for (TextView et : et_code) {
                                et.setEnabled(false);
                            }
                            et_code[i].setEnabled(true);
                            et_code[i].setText(s.toString().trim().substring(i, i + 1));
                        }
                        // The request is sent while the sixth character is drawn, so it goes out
                        // on every change whose text has six or more characters.
                        if(i == 5) {
                            LoadingDialog.showDialog(CheckTradePasswordActivity.this);
                            // The reply is handled in onPostGet under 1024.
                            HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), password, CheckTradePasswordActivity.this, 1024);
                        }
                    }
                }

            }
        });
    }

    /**
     * A delete-key press with at least two characters (focusableFlag > 0) cuts password to its
     * first focusableFlag characters and redraws the cells. Example: "1234" with flag 3 becomes
     * "123", redrawn with flag 2. Returning false lets the field delete too, which runs the
     * watcher and redraws from the field's own text. With one character left the flag is 0, so
     * only the watcher's empty branch clears it.
     */
    private void setKeyDownListener(EditText et_input) {
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //监听软键盘的删除键
                if(KeyEvent.KEYCODE_DEL == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN && !StringUtil.isEmpty(password)
                        && focusableFlag > 0) {
                    password = password.substring(0, focusableFlag);
                    for (TextView et : et_code) {
                        et.setText("");
                    }
                    for(int j = 0; j< password.toString().trim().length(); j ++) {
                        if(j <= 5) {
                            for (TextView et : et_code) {
                                et.setEnabled(false);
                            }
                            focusableFlag = j;
                            et_code[j].setEnabled(true);
                            et_code[j].setText(password.substring(j, j + 1));
                        }
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        // Re-enables the right action text that onClick disabled, so it works again after
        // returning from the email-code screen.
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Disabled to block repeat taps until onResume enables the right action again.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_action_right:
                // Opens the email-code flow with type 7; this screen stays in the back stack.
                startActivity(new Intent().setClass(CheckTradePasswordActivity.this, OpenAccountEmailCodeActivity.class)
                        .putExtra("DATA_TYPE", 7));
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if(msg.getData() != null) {
                    if(200 == msg.getData().getInt("http_flag")) {
                        // A null map is shown as a connection error. Code "00" opens the
                        // new-password screen without finishing this one, and any other code shows
                        // the server's msg or the generic error.
                        Map<String, String> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if("00".equals(result.get("respCode"))) {
                            //密码一致，进入设置交易密码页面
                            startActivity(new Intent().setClass(this, SetTradePasswordActivity.class));
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty(result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : result.get("msg"));
                        }

                    } else if(405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if(404 == msg.getData().getInt("http_flag")) {
                        // Connect failures and timeouts get the network-error text; any other
                        // message is shown as received.
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {

        }
    }
}
