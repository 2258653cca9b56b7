// Stand-in API server: a booked operation on an account (a trade record).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * type uses the codes of the app's utils/SignUtil: incoming 100, 120, 122 (shown "+"); outgoing
 * 110, 121, 123, 127, 129, 151, 500 (shown "-"); 200 and 300 without sign.
 */
public class Trade {
    public long id;
    /** The app's own trade id / order number, if it sent one. */
    public String orderNo = "";
    public long userId;
    public String accountNum = "";
    public String currency = "EUR";
    public int type;
    /** Always positive; the sign follows from type. */
    public BigDecimal amount = BigDecimal.ZERO.setScale(2);
    public BigDecimal fee = BigDecimal.ZERO.setScale(2);
    public BigDecimal balanceAfter = BigDecimal.ZERO.setScale(2);
    /** "1" done, "0" pending, "2" failed or refused. */
    public String status = "1";
    public String counterName = "";
    public String counterNumber = "";
    public String remark = "";
    public long time = System.currentTimeMillis();
    public final Map<String, Object> extra = new LinkedHashMap<>();
}
