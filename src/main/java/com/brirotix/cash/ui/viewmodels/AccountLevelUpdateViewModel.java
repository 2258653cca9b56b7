/*
 * Holds a single click flag, true until setClickFlag changes it, and it lasts as long as the
 * ViewModel.
 */
package com.brirotix.cash.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public class AccountLevelUpdateViewModel extends ViewModel {
    boolean isClickFlag = true;

    public void setClickFlag(boolean isClickFlag) {
        this.isClickFlag = isClickFlag;
    }

    public boolean isClickFlag() {
        return isClickFlag;
    }
}
