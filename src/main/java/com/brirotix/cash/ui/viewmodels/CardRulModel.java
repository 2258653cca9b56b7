/*
 * Stores two map lists chosen by an int type, using the same rule for set and get.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

public class CardRulModel extends ViewModel {
    List<Map> mPersonList;
    List<Map> mPublicList;

    public void setList(int type, List<Map> list) {
        // Type 1 selects mPersonList, and every other value, including 0 or negatives, selects
        // mPublicList.
        if (type == 1) {
            mPersonList = list;
        } else {
            mPublicList = list;
        }
    }

    public List<Map> getList(int type) {
        if (type == 1) {
            return mPersonList;
        } else {
            return mPublicList;
        }
    }
}
