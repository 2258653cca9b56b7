/*
 * Keeps four trade lists chosen by a type code, with the same mapping for set and get. 121 selects
 * mTradeOutList and 120 mTradeInList, 122 and 123 share mExchangeCurrencyList, and any other code
 * uses mTotalList.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.brirotix.cash.classes.Trade;

import java.util.List;

public class TradeListViewModel extends ViewModel {
    List<Trade> mTradeInList;
    List<Trade> mTradeOutList;
    List<Trade> mExchangeCurrencyList;
    List<Trade> mTotalList;

    public void setList(int type, List<Trade> list) {
        if (type == 121) {
            mTradeOutList = list;
        } else if (type == 120) {
            mTradeInList = list;
        } else if (type == 122 || type == 123) {
            mExchangeCurrencyList = list;
        } else {
            mTotalList = list;
        }
    }

    public List<Trade> getList(int type) {
        if (type == 121) {
            return mTradeOutList;
        } else if (type == 120) {
            return mTradeInList;
        } else if (type == 122 || type == 123) {
            return mExchangeCurrencyList;
        } else {
            return mTotalList;
        }
    }
}
