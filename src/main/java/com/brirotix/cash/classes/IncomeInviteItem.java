package com.brirotix.cash.classes;

/**
 * Pairs a ContactUser with a check flag. Both are public and can be changed after construction.
 */
public class IncomeInviteItem {
    public ContactUser mUser;
    public boolean check;

    public IncomeInviteItem(ContactUser user, boolean check) {
        this.mUser = user;
        this.check = check;
    }
}
