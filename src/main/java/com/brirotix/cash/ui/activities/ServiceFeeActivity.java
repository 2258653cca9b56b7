/*
 * Shows two ServiceFeeFragment pages in a ViewPager, the first created with DATA_TYPE 0 and the
 * second with DATA_TYPE 1, under two header rows that switch between them. Page 0 is tied to the
 * IBAN-labelled row and page 1 to the card-labelled row. setView keeps the header text styling and
 * underlines in step with the current page, whether the page changes by a row click or by a swipe.
 * Message 1046, received through onChange, closes the screen.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.fragments.ServiceFeeFragment;
import com.brirotix.cash.utils.LogUtil;

import java.util.ArrayList;

public class ServiceFeeActivity extends BaseActivity {
    ViewPager vp_pager;

    LinearLayout layout_business;//企业
    LinearLayout layout_person;//个人

    TextView tv_business;
    TextView tv_person;

    TextView tv_iban_line;
    TextView tv_card_line;

    Fragment view1;
    Fragment view2;
    private ArrayList<Fragment> views;//滑动的页面集合
    private GuideFragmentAdapter vpAdapter;

    int type = 0;//0-默认显示第一页   1-显示第二页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_card);
        setTitle(R.string.service_fee_str_title);
        showActionLeft();

        layout_business = findViewById(R.id.layout_activity_account_business);
        layout_business.setOnClickListener(this);
        layout_person = findViewById(R.id.layout_activity_account_person);
        layout_person.setOnClickListener(this);
        tv_business = findViewById(R.id.tv_activity_account_business);
        tv_person = findViewById(R.id.tv_activity_account_person);
        tv_business.setText(R.string.fee_limit_card);
        tv_person.setText(R.string.fee_limit_iban);

        tv_iban_line = findViewById(R.id.tv_activity_account_iban_line);
        tv_card_line = findViewById(R.id.tv_activity_account_card_line);

        vp_pager = findViewById(R.id.vp_activity_account_select);

        initData();
    }

    @Override
    public void onChange(Message msg) {
        // When type is 0 the screen finishes without a result; when it is 1 the caller receives
        // RESULT_OK.
        if (msg.what == 1046) {
            if(type==0) {
                finish();
            }else{
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onChange(msg);
        }
    }

    private void initData() {
        views = new ArrayList<>();
        // Both pages use the same fragment class, so the DATA_TYPE argument is the only thing that
        // tells them apart.
        view1 = new ServiceFeeFragment();//IBAN
        Bundle args = new Bundle();
        args.putInt("DATA_TYPE", 0);
        view1.setArguments(args);
        views.add(view1);
        view2 = new ServiceFeeFragment();
        Bundle args1 = new Bundle();
        args1.putInt("DATA_TYPE", 1);
        view2.setArguments(args1);
        views.add(view2);

        layout_person.setVisibility(View.VISIBLE);
        layout_business.setVisibility(View.VISIBLE);

        vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);
        // The listener is attached before the adapter and the initial setCurrentItem, so every
        // later swipe restyles the header through setView.
        vp_pager.setOnPageChangeListener(new MyOnPageChangeListener());
        vp_pager.setAdapter(vpAdapter);

        //初始化进入，默认显示 PERSON
        LogUtil.log("getSelectAccountType()=" + UserInfo.getInfo().getSelectAccountType());
        LogUtil.log("views=" + views.size());
        // A request for the second page falls back to page 0 when fewer than two fragments exist.
        // With the two added above, it opens page 1.
        if (type == 1) {
            if(views.size()>1){
                vp_pager.setCurrentItem(1);
                setView(1);
            }else{
                vp_pager.setCurrentItem(0);
                setView(0);
            }
        } else {
            vp_pager.setCurrentItem(0);
            setView(0);
        }
    }

    /**
     * Index 0 selects the IBAN underline and styles tv_person at 16 sp in bold, with tv_business
     * at 14 sp in regular weight. Index 1 reverses this and selects the card underline.
     */
    private void setView(int i) {
        tv_iban_line.setSelected(i == 0 ? true : false);
        tv_card_line.setSelected(i == 1 ? true : false);
        if (i==0) {
            tv_person.setTextSize(16);
            tv_person.getPaint().setFakeBoldText(true);
            tv_business.setTextSize(14);
            tv_business.getPaint().setFakeBoldText(false);
        } else {
            tv_business.setTextSize(16);
            tv_business.getPaint().setFakeBoldText(true);
            tv_person.setTextSize(14);
            tv_person.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_activity_account_person://IBAN
                // setView is called directly as well, so the header is restyled even when the
                // tapped page is already current and the pager reports no page change.
                vp_pager.setCurrentItem(0);
                setView(0);
                return;
            case R.id.layout_activity_account_business://CARD
                vp_pager.setCurrentItem(1);
                setView(1);
                return;

        }
        super.onClick(view);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only indices 0 and 1 exist in this adapter, so any other index is ignored.
            switch (i) {
                case 0:
                    setView(0);
                    break;
                case 1:
                    setView(1);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
