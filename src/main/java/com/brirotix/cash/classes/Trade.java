package com.brirotix.cash.classes;

import com.brirotix.cash.utils.Util;

/**
 * Holds one trade record for reading only: there is no constructor with arguments and no setter,
 * so the fields are filled from inside the package or by other means. The beneficiary name is
 * decoded on read, and every other value is returned as stored.
 */
public class Trade {

    long id;
    int tradeType;
    String prefix;
    String amount;
    String currency;
    String benNameStr;
    String createDate;
    String dealStatus;
    String tradeStatus;
    String transferOrder;

    public String getDealStatus() {
        return dealStatus;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTransferOrder() {
        return transferOrder;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getBenName(){
        // The decoding runs on each call, and benNameStr itself is never changed.
        return Util.decodeSpecialStr(benNameStr);
    }

    public String getCurrency(){
        return currency;
    }

    public long getId(){
        return id;
    }

    public String getAmount(){
        return amount;
    }

    public String getTradeDate(){
        // This returns createDate, so "trade date" here means the time the record was created.
        return createDate;
    }

    public int getTradeType(){
        return tradeType;
    }
}
