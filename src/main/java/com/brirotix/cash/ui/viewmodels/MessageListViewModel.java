/*
 * Holds two news lists plus a remembered selection made of a type and an index, so the chosen item
 * can be read back after a configuration change.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.brirotix.cash.classes.News;

import java.util.List;

public class MessageListViewModel extends ViewModel {
    List<News> mPersonList;
    List<News> mPublicList;
    int itemSelect;
    int selectType;

    public News getSelectItem() {
        // Only selectType 2 reads mPublicList and any other type reads mPersonList, while setList
        // and getList route only type 1 to mPersonList.
        if (selectType == 2) {
            return mPublicList.get(itemSelect);
        } else {
            return mPersonList.get(itemSelect);
        }

    }

    public void setItemSelect(int type, int itemSelect) {
        this.selectType = type;
        this.itemSelect = itemSelect;
    }

    public void setList(int type, List<News> list) {
        if (type == 1) {
            mPersonList = list;
        } else {
            mPublicList = list;
        }
    }

    public List<News> getList(int type) {
        if (type == 1) {
            return mPersonList;
        } else {
            return mPublicList;
        }
    }
}
