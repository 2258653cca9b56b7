/*
 * Shows one group of card trade rules in a list, taken from a JSON string passed in the arguments.
 * The view is inflated and filled only once and reused on later calls. DATA_TYPE chooses which
 * entry of the top-level "tradeRuleList" supplies the rows, and setText binds them.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.MastercardRuleAdapter;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardRuleFragment extends BaseFragment {
    View passportView;

    ListView listView;

    int type = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is cached in a field, so arguments are read and parsed only the first time;
        // later calls return the same filled view.
        if (passportView == null) {
            type = getArguments().getInt("DATA_TYPE", 0);

            String data = getArguments().getString("DATA_data", "");

            passportView = inflater.inflate(R.layout.activity_card_rule_list, null);

            listView = (ListView) passportView.findViewById(R.id.list_activity_list_container);

            // An empty string skips parsing and leaves the list unfilled.
            if (!StringUtil.isEmpty(data)) {
                try {
                    // Reads the outer "tradeRuleList", takes the element at index type, and uses
                    // that element's own "tradeRuleList" as rows. For example, type 1 with two
                    // outer entries uses the second entry's rules. Any failure, such as a bad
                    // index or a wrong cast, is swallowed and leaves the list empty.
                    Map<String, Object> map = HttpConnectResult.getResultMap(data);
                    List<Map> list = (List<Map>) map.get("tradeRuleList");
                    List<Map> mlist = (List<Map>) list.get(type).get("tradeRuleList");
                    setText(mlist);
                } catch (Exception e) {

                }
            }

        }

        // Detaches the cached view from its previous container so it can be attached again without
        // the "child already has a parent" error.
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if (parent != null) {
            parent.removeView(passportView);
        }

        return passportView;
    }

    public void setText(List<Map> list) {
        // A null or empty list leaves the ListView without an adapter and with its visibility
        // unchanged.
        if (list != null && list.size() > 0) {
            listView.setAdapter(new MastercardRuleAdapter(getActivity(), list));
            listView.setVisibility(View.VISIBLE);
        }
    }
}
