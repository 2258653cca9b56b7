/*
 * Shows up to six characters typed into one EditText, one character per box in a row of six
 * TextViews. The password field keeps the trimmed text. focusableFlag records the index of the
 * last filled box, which is the only enabled box and acts as the cursor. afterTextChanged redraws
 * all the boxes from the text. The delete-key listener first truncates password at focusableFlag
 * and redraws, then lets the EditText handle the key as usual.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.StringUtil;

public class ChangeTradePasswordFragment extends BaseFragment {
    View homeView;

    /**
     * The six display boxes. Index i shows the character at position i of the password.
     */
    TextView[] et_code = new TextView[6];
    String password = "";
    /**
     * Index of the last filled box. Both listeners set it while redrawing, and the delete handler
     * uses it to cut the password.
     */
    int focusableFlag = 0;
    TextView tv_notice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.fragment_change_trade_password, null);

            et_code[0] = homeView.findViewById(R.id.tv_fragment_change_trade_password_0);
            et_code[1] = homeView.findViewById(R.id.tv_fragment_change_trade_password_1);
            et_code[2] = homeView.findViewById(R.id.tv_fragment_change_trade_password_2);
            et_code[3] = homeView.findViewById(R.id.tv_fragment_change_trade_password_3);
            et_code[4] = homeView.findViewById(R.id.tv_fragment_change_trade_password_4);
            et_code[5] = homeView.findViewById(R.id.tv_fragment_change_trade_password_5);

            EditText et_input = (EditText) homeView.findViewById(R.id.et_fragment_change_trade_password_input);
            addTextChange(et_input);

            tv_notice = homeView.findViewById(R.id.tv_fragment_change_trade_password_notice);

        }

        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }

        return homeView;
    }

    private void addTextChange(EditText editText) {
        setKeyDownListener(editText);

        // Returning true consumes the long press, so the EditText's default long-press handling
        // does not run.
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {

                return true;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // With no text, every box is cleared and disabled, and then box 0 is enabled again
                // so it shows as the cursor.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    password = "";

                    for (TextView editText : et_code) {
                        editText.setText("");
                        editText.setEnabled(false);
                    }
                    //补上光标
                    et_code[0].setEnabled(true);

                } else {
                    // password keeps the whole trimmed text, even past six characters, but only
                    // the first six characters are drawn.
                    password = s.toString().trim();

                    for (TextView editText : et_code) {
                        editText.setText("");
                    }

                    // Each pass disables every box and enables box i, so once the loop ends only
                    // the last filled box is enabled. For "123" that is box 2, and focusableFlag
                    // ends at 2.
                    for (int i = 0; i < s.toString().trim().length(); i++) {
                        if (i <= 5) {

                            focusableFlag = i;

                            for (TextView editText : et_code) {
                                editText.setEnabled(false);
                            }
                            et_code[i].setEnabled(true);
                            et_code[i].setText(s.toString().trim().substring(i, i + 1));


                        }
                    }
                }


            }
        });
    }

    private void setKeyDownListener(EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs only on key-down of delete and only when password is not empty.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!StringUtil.isEmpty(password)) {
                        // Works only when at least two characters are shown. With one character,
                        // focusableFlag is 0, and the EditText's own deletion plus
                        // afterTextChanged reset the boxes.
                        if (focusableFlag > 0) {//监听删除点
                            // Keeps the characters before the last filled box. For example, "1234"
                            // with focusableFlag 3 becomes "123".
                            password = password.substring(0, focusableFlag);
                            for (TextView editText : et_code) {
                                editText.setText("");
                            }

                            // Redraws the shortened password the same way afterTextChanged does,
                            // which leaves focusableFlag one lower, at 2 in the example.
                            for (int i = 0; i < password.toString().trim().length(); i++) {
                                if (i <= 5) {
                                    for (TextView editText : et_code) {
                                        editText.setEnabled(false);
                                    }
                                    focusableFlag = i;
                                    et_code[i].setEnabled(true);
                                    et_code[i].setText(password.substring(i, i + 1));
                                }
                            }
                        }
                    }
                }
                // Returning false does not consume the key, so the EditText still deletes its
                // character and afterTextChanged runs after this handler.
                return false;
            }
        });
    }

}
