/*
 * Hosts two tabs of MessageRecordsListFragment in a FragmentTabHost: tag "0" for personal messages
 * with DATA_TYPE 1, and tag "1" for public messages with DATA_TYPE 2. The selected tab's label is
 * drawn at size 16 with fake bold and the other at 14. prepareTabView sets this styling first and
 * the tab-change listener keeps it. A DATA_TYPE argument of 1 opens the second tab.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.brirotix.cash.R;

public class MessageRecordsFragment extends BaseFragment {

    /**
     * It stays -1 when there are no arguments, which leaves the first tab selected.
     */
    int type = -1;//1表示显示第二个标签

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("DATA_TYPE", -1);
        }
        View homeView = inflater.inflate(R.layout.fragment_message_records, null);
        initTabHost(homeView);
        // initTabHost has already installed the change listener, so switching to tag "1" here also
        // restyles both labels.
        if (type == 1) {
            myTabhost.setCurrentTabByTag(String.valueOf(1));
        }
        return homeView;
    }

    FragmentTabHost myTabhost;
    boolean isFirstShow;
    boolean isSecondShow;

    private void initTabHost(View view) {
        myTabhost = view.findViewById(android.R.id.tabhost);
        // setup must run before addTab. Child tabs are managed by the child fragment manager and
        // placed in android.R.id.tabcontent.
        myTabhost.setup(getContext(), getChildFragmentManager(), android.R.id.tabcontent);
        TabHost.TabSpec[] tabSpecs = new TabHost.TabSpec[4];
        tabSpecs[0] = myTabhost.newTabSpec(String.valueOf(0));
        View indicatorView = prepareTabView(getContext(), R.string.message_str_person_message, 0);
        tabSpecs[0].setIndicator(indicatorView);
        Bundle args = new Bundle();
        args.putInt("DATA_TYPE", 1);
        myTabhost.addTab(tabSpecs[0],
                MessageRecordsListFragment.class, args);
        tabSpecs[1] = myTabhost.newTabSpec(String.valueOf(1));
        indicatorView = prepareTabView(getContext(), R.string.message_str_public_message, 1);
        tabSpecs[1].setIndicator(indicatorView);
        Bundle args1 = new Bundle();
        args1.putInt("DATA_TYPE", 2);
        myTabhost.addTab(tabSpecs[1],
                MessageRecordsListFragment.class, args1);

        myTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < myTabhost.getTabWidget().getChildCount(); i++) {
                    TextView tv = myTabhost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_tab_message_records_label_name);
                    // Tags "0" and "1" were added in order, so the parsed tag equals the child
                    // index. A non-numeric tag would throw NumberFormatException.
                    if (i == Integer.valueOf(tabId)) {
                        tv.setTextSize(16);
                        tv.getPaint().setFakeBoldText(true);
                    } else {
                        tv.setTextSize(14);
                        tv.getPaint().setFakeBoldText(false);
                    }
                }
            }
        });
    }

    private View prepareTabView(Context context, int text, int selected) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_message_records_label, null);
        TextView tv = view.findViewById(R.id.tv_tab_message_records_label_name);
        tv.setText(text);
        // Only index 0 starts highlighted, which matches the first tab added being the one shown
        // first.
        if (selected == 0) {
            tv.setTextSize(16);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(false);
        }
        return view;
    }
}
