// Stand-in API server: the payment area's own state (payees, transfer orders, payment requests, UnionPay cards and orders).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** One per server; endpoints reach it through the server, like the rest of the state under its lock. */
public class PaymentStore {

    private static final Map<ApiServer, PaymentStore> STORES = new WeakHashMap<>();

    public final List<Payee> payees = new ArrayList<>();
    /** tradeId / orderNo -> order (transfers, global fast, UnionPay scan and pay-code orders). */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<PayRequest> requests = new ArrayList<>();
    /** upiToken -> the user's account it pays from. */
    public final Map<String, Account> cards = new LinkedHashMap<>();

    public static synchronized PaymentStore of(ApiServer server) {
        return STORES.computeIfAbsent(server, s -> new PaymentStore());
    }

    /** A saved beneficiary ("common account"); type "" = transfer payee, "3" exchange, "5" global fast. */
    public static class Payee {
        public long id;
        public long userId;
        public String type = "";
        public String name = "";
        public String number = "";
        public String bankName = "";
        public String bankCode = "";
        public String swift = "";
        public String currency = "";
        public String countryCode = "";
        public String mobile = "";
        public final Map<String, String> extra = new LinkedHashMap<>();
    }

    public static class Order {
        public String orderNo;
        public long userId;
        /** "transfer", "global", "scan", "code". */
        public String kind;
        public String currency = "EUR";
        public BigDecimal amount = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public BigDecimal tip = BigDecimal.ZERO;
        public String name = "";
        public String number = "";
        public String swift = "";
        public String bankName = "";
        public String remark = "";
        /** Account the money goes to when the payee is a user of this bank. */
        public Account target;
        public boolean swiftTrade;
        public boolean needSms;
        public String uniqueId = "";
        /** Global fast: receiving currency and amount, country. */
        public String receiveCurrency = "";
        public BigDecimal receiveAmount = BigDecimal.ZERO;
        public String countryCode = "";
        /** UnionPay: card token, merchant, whether the amount is fixed by the merchant. */
        public String token = "";
        public String merchant = "";
        public boolean fixedAmount;
        public String barcode = "";
        public String emv = "";
        /** UnionPay status: "2" waiting, "4" waiting for the payer's confirmation, "1" paid, "3" failed. */
        public String status = "2";
        public String failure = "";
        public String reference = "";
        public long time = System.currentTimeMillis();
        public boolean done;
    }

    public static class PayRequest {
        public long id;
        public long requesterId;
        public long payerId;
        public BigDecimal amount;
        public String currency;
        /** 0 open, 1 paid, 2 declined or withdrawn. */
        public int status;
        public long time = System.currentTimeMillis();
    }

    public Payee payee(long userId, long id) {
        for (Payee payee : payees) {
            if (payee.userId == userId && payee.id == id) {
                return payee;
            }
        }
        return null;
    }
}
