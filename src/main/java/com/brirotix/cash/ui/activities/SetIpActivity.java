/*
 * Lets the user edit the HTTP base URL held by HttpConnectURL: the field opens with the current
 * value, and the confirm button stores the trimmed text and closes the screen.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brirotix.cash.R;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.utils.StringUtil;

public class SetIpActivity extends BaseActivity {
    EditText et_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_ip);

        et_ip = findViewById(R.id.et_activity_set_ip);
        et_ip.setText(HttpConnectURL.getHttpURL());

        findViewById(R.id.btn_activity_set_ip_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_set_ip_sure:
                // Input that is blank after trimming, such as "  ", is ignored, so the screen
                // stays open and the stored URL is unchanged.
                if(!StringUtil.isEmpty(et_ip.getText().toString().trim())) {
                    HttpConnectURL.setHttpURL(et_ip.getText().toString().trim());
                    finish();
                }
                return;
        }
        super.onClick(view);
    }
}
