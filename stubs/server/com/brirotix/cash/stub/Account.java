// Stand-in API server: one currency account of a user.
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class Account {
    public long userId;
    /** The user's wallet number; with the currency it names this account. */
    public String accountNum = "";
    public String currency = "EUR";
    public BigDecimal balance = BigDecimal.ZERO.setScale(2);
    public String iban = "";
    public String bic = "";
    public int accountType = 1;
    public String status = "1";
    public final Map<String, Object> extra = new LinkedHashMap<>();
}
