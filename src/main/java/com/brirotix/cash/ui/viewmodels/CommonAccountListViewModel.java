/*
 * Keeps a list of maps, a selected index and a check flag for the screen that owns this ViewModel.
 * setList casts whatever Map list it gets to List<Map>.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

public class CommonAccountListViewModel extends ViewModel {
    List<Map> mPersonList;
    int itemSelect;
    boolean isCheck = false;

    public Map getSelectItem() {
        // Needs setList to have stored a list and setItemSelect an index inside it; otherwise this
        // throws.
        return mPersonList.get(itemSelect);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setItemSelect(int itemSelect) {
        this.itemSelect = itemSelect;
    }

    public void setList(List<? extends Map> list) {
        mPersonList = (List<Map>) list;
    }

    public List<Map> getList() {
        return mPersonList;
    }
}
