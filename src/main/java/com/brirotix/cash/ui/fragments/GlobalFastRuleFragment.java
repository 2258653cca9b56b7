package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.databinding.ActivityGlobalFastRuleBinding;
import com.brirotix.cash.databinding.ItemGlobalFastRuleItemBinding;
import com.brirotix.cash.databinding.ItemGlobalFastRuleValueBinding;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.LanguageUtil;

import java.util.List;
import java.util.Map;

/**
 * One tab of GlobalFastRuleWithTabActivity. The arguments hold the whole getGlobalFastRule reply;
 * DATA_TYPE_1 0 shows its limitList, 1 its walletLimitList: one section per rule with one row per
 * country (maximum single amount and fee), as GlobalFastRuleActivity draws them.
 */
public class GlobalFastRuleFragment extends BaseFragment {
    View passportView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (passportView == null) {
            ActivityGlobalFastRuleBinding binding = ActivityGlobalFastRuleBinding.inflate(inflater, container, false);
            passportView = binding.getRoot();
            Map map = HttpConnectResult.getResult(getArguments());
            List<Map> ruleList = (List<Map>) map.get(1 == getArguments().getInt("DATA_TYPE_1", 0) ? "walletLimitList" : "limitList");
            if (ruleList != null) {
                for (Map rule : ruleList) {
                    ItemGlobalFastRuleItemBinding item = ItemGlobalFastRuleItemBinding.inflate(inflater, binding.layoutGlobalFastRuleContain, true);
                    item.tvItemGlobalFastRuleItemName.setText((String) rule.get("name"));
                    List<Map> details = (List<Map>) rule.get("limitDetailList");
                    if (details != null) {
                        for (Map detail : details) {
                            ItemGlobalFastRuleValueBinding value = ItemGlobalFastRuleValueBinding.inflate(inflater, item.layoutItemGlobalFastRuleItemContain, true);
                            Country country = CityAndCountryList.getList(getContext()).getCountry((String) detail.get("countryCode"));
                            value.tvItemGlobalFastRuleValueCountry.setText(LanguageUtil.isChinese(getContext()) ? country.getText() : country.getEnglish());
                            value.tvItemGlobalFastRuleValueAmount.setText((String) detail.get("maxSingleAmount"));
                            value.tvItemGlobalFastRuleValueFee.setText((String) detail.get("fee"));
                        }
                    }
                }
            }
        }
        // The cached view is detached from its previous tab container before it is returned again.
        ViewGroup parent = (ViewGroup) passportView.getParent();
        if (parent != null) {
            parent.removeView(passportView);
        }
        return passportView;
    }
}
