/*
 * A personal PEP information page that only sets its layout, title and back action; it has no
 * input handling of its own.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;

import com.brirotix.cash.R;

/**
 * 个人pep信息页
 */
public class OpenAccountKycPepActivity extends BaseOpenAccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_pep);
        setTitle(R.string.kyc_str_person_pep);
        showActionLeft();

    }
}
