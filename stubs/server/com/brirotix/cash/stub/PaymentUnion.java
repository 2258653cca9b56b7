// Stand-in API server: UnionPay (scan a merchant's code and pay, show a pay code at the till, small-amount password-free setting).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.ok;
import static com.brirotix.cash.stub.PaymentApi.hundredths;

/**
 * The user's UnionPay "cards" are their currency accounts (paymentType IBAN); a payment books a
 * card payment (type 151) on that account. A merchant code names its merchant, amount and
 * currency when it is an EMV code (tags 59, 54, 53), else the payer types the amount. The till
 * that reads a pay code is the outside party: {@link #till} is what it does. Settings:
 * api.union.merchant (name of a merchant whose code names none), api.union.smallLimit (50.00).
 */
public class PaymentUnion {

    static void register(ApiServer s, PaymentStore store) {
        // GET_UNION_PAY_CARD_LIST_URL
        s.register("/api/passport/getupicardlist.html", r -> ok("cardList", cards(r.state(), store, r.user())));

        // UNION_SCAN_PAY_URL: reads a scanned merchant code into an order under the app's orderNo (asked again, the same order)
        s.register("/api/passport/upiqr_mainsweep.html", r -> {
            User user = r.user();
            PaymentStore.Order order = store.orders.get(r.field("orderNo"));
            if (order == null || order.userId != user.id) {
                String code = r.field("qrCode").trim();
                if (!code.startsWith("00") && !code.startsWith("https://qr.95516.com") && !code.startsWith("PPOS")) {
                    throw new ApiException(State.CODE_FAILED, "This is not a UnionPay code.");
                }
                order = PaymentApi.newOrder(store, r.field("orderNo"), user, "scan", "EUR", BigDecimal.ZERO);
                order.merchant = r.settings().get("api.union.merchant", "UnionPay Merchant");
                Map<String, String> tags = code.startsWith("00") ? emv(code) : new LinkedHashMap<>();
                if (tags.containsKey("59")) {
                    order.merchant = tags.get("59");
                }
                if (tags.containsKey("53")) {
                    for (Currency currency : Currency.getAvailableCurrencies()) {
                        if (String.format("%03d", currency.getNumericCode()).equals(tags.get("53"))) {
                            order.currency = currency.getCurrencyCode();
                        }
                    }
                }
                if (tags.containsKey("54")) {
                    order.amount = new BigDecimal(tags.get("54"));
                    order.fixedAmount = true;
                }
            }
            return orderReply(r, store, user, order);
        });

        // JUMP_GET_ORDER_URL: an order opened from a push or a web link, by its number
        s.register("/api/passport/checkorderinfo.html", r -> {
            User user = r.user();
            return orderReply(r, store, user, PaymentApi.order(store, user, r.field("orderNo"), "scan"));
        });

        // CONFIRM_UNION_SCAN_PAY_URL: pays a scanned order from the chosen card (password, or "" after the fingerprint)
        s.register("/api/passport/sureupi_qrcodetrade.html", r -> {
            User user = r.user();
            PaymentStore.Order order = PaymentApi.order(store, user, r.field("orderNo"), "scan");
            Account account = card(store, user, r.field("token"));
            if (r.has("password")) {
                SettingsApi.checkTradePassword(user, r.field("password"));
            }
            BigDecimal amount = order.fixedAmount ? order.amount : r.cents("amount");
            if (amount.signum() <= 0) {
                throw new ApiException(State.CODE_FAILED, "Please enter an amount.");
            }
            order.amount = amount;
            order.tip = r.cents("tip");
            order.remark = PaymentApi.decoded(r.field("remark"));
            pay(r.state(), order, account);
            return resultReply(order);
        });

        // CONFIRM_SCAN_PAY_URL: a card of another bank; its issuer is not reachable from here, so the payment is declined
        s.register("/api/passport/payorder.html", r -> {
            PaymentApi.order(store, r.user(), r.field("orderNo"), "scan");
            throw new ApiException(State.CODE_FAILED, "The card issuer declined the payment.");
        });

        // GET_UNION_PAY_CODE_URL: a new pay code for the chosen card (or the first); earlier codes stop working
        s.register("/api/passport/upiqr_awaysweep.html", r -> {
            User user = r.user();
            List<Map<String, String>> cards = cards(r.state(), store, user);
            if (cards.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please add a card first.");
            }
            String token = store.cards.containsKey(r.field("cardToken")) ? r.field("cardToken") : cards.get(0).get("upiToken");
            Account account = card(store, user, token);
            for (PaymentStore.Order old : store.orders.values()) {
                if (old.userId == user.id && "code".equals(old.kind) && "2".equals(old.status)) {
                    old.done = true;
                    old.status = "3";
                    old.failure = "This code has expired.";
                }
            }
            PaymentStore.Order order = PaymentApi.newOrder(store, r.field("orderNo"), user, "code", account.currency, BigDecimal.ZERO);
            order.token = token;
            order.barcode = "62" + r.state().randomDigits(17);
            order.emv = PaymentApi.b64("UPI-CPQRC|" + order.barcode);
            System.out.println("[UNIONPAY] pay code " + order.barcode + " for order " + order.orderNo);
            return ok("token", token, "barcodeCpqrcPayload", order.barcode, "emvCpqrcPayload", order.emv,
                    "cardNo", mask(account.iban), "cardList", cards);
        });

        // GET_UNION_PAY_CODE_STATUS_URL: "2" waiting for a till, "4" the payer must confirm, "1" paid, "3" failed
        s.register("/api/passport/getupiqrcode_tradestatus.html", r -> {
            User user = r.user();
            PaymentStore.Order order = store.orders.get(r.field("orderNo"));
            if (order == null || order.userId != user.id || !"code".equals(order.kind)) {
                throw new ApiException(State.CODE_FAILED, "Order not found.");
            }
            Map<String, Object> reply = "1".equals(order.status) ? resultReply(order) : ok(
                    "txAmount", hundredths(order.amount), "merchantName", order.merchant, "currency", order.currency, "checkType", "2");
            reply.put("tradeStatus", order.status);
            if ("3".equals(order.status)) {
                reply.put("msg", order.failure);
            }
            return reply;
        });

        // CONFIRM_UNION_PAY_CODE_STATUS_URL: the payer confirms a till's charge above the password-free limit
        s.register("/api/passport/upi_addItIonalcheck.html", r -> {
            User user = r.user();
            PaymentStore.Order order = PaymentApi.order(store, user, r.field("orderNo"), "code");
            if (!"4".equals(order.status)) {
                throw new ApiException(State.CODE_FAILED, "There is nothing to confirm.");
            }
            if (r.has("password")) {
                SettingsApi.checkTradePassword(user, r.field("password"));
            }
            pay(r.state(), order, card(store, user, order.token));
            return ok();
        });

        // REGISTER_SCAN_CODE_INFO: a registration code handed out by the bank's onboarding desk; none are issued here
        s.register("/api/passport/scanqrcode.html", r -> {
            throw new ApiException(State.CODE_FAILED, "This QR code is not a valid registration code.");
        });

        // UNION_OPEN_SMALL_AMOUNT_URL: type "" asks, "1" switches small-amount password-free pay on, "2" off
        s.register("/api/passport/upi_setsmallamount.html", r -> {
            User user = r.user();
            if ("1".equals(r.field("type")) || "2".equals(r.field("type"))) {
                user.extra.put("unionSmallAmount", r.field("type"));
            }
            return ok("isSmallAmount", "1".equals(user.extra.get("unionSmallAmount")) ? "1" : "2");
        });
    }

    /**
     * The merchant's till reads a pay code (its bar code or QR payload) and charges amount: paid at
     * once within the small-amount limit when the payer switched that on, else waiting for the
     * payer's confirmation. Returns the order's status, or null when no open code matches.
     */
    public static String till(ApiServer server, String code, BigDecimal amount, String merchant) {
        State state = server.state();
        synchronized (state) {
            for (PaymentStore.Order order : PaymentStore.of(server).orders.values()) {
                if ("code".equals(order.kind) && "2".equals(order.status) && (code.equals(order.barcode) || code.equals(order.emv))) {
                    User user = state.userById(order.userId);
                    order.amount = amount;
                    order.merchant = merchant;
                    order.status = "4";
                    BigDecimal limit = server.settings().decimal("api.union.smallLimit", "50.00");
                    if ("1".equals(user.extra.get("unionSmallAmount")) && amount.compareTo(limit) <= 0) {
                        try {
                            pay(state, order, PaymentStore.of(server).cards.get(order.token));
                        } catch (ApiException e) {
                            order.status = "3";
                            order.failure = e.getMessage();
                            order.done = true;
                        }
                    }
                    return order.status;
                }
            }
            return null;
        }
    }

    /** Books amount + tip (in the order's currency, converted to the card's) as a card payment. */
    private static void pay(State state, PaymentStore.Order order, Account account) {
        BigDecimal debit = order.amount.add(order.tip).multiply(state.rate(order.currency, account.currency));
        state.book(account, 151, false, debit, BigDecimal.ZERO, order.orderNo, order.merchant, "", order.remark);
        order.reference = state.randomDigits(12);
        order.status = "1";
        order.done = true;
    }

    private static Map<String, Object> orderReply(Request r, PaymentStore store, User user, PaymentStore.Order order) {
        return ok("orderNo", order.orderNo, "currency", order.currency, "cardList", cards(r.state(), store, user), "checkType", "2",
                "merchantName", order.merchant, "amount", order.fixedAmount ? hundredths(order.amount) : "", "tipFeeType", "4");
    }

    private static Map<String, Object> resultReply(PaymentStore.Order order) {
        return ok("txAmount", hundredths(order.amount), "totalAmount", hundredths(order.amount.add(order.tip)),
                "merchantName", order.merchant, "txDate", PaymentApi.time(System.currentTimeMillis()),
                "retrievalReferenceNumber", order.reference, "currency", order.currency,
                "tipFeeType", "4", "tipFeePercen", "", "tipFee", hundredths(order.tip));
    }

    /** One IBAN card per currency account, each with a token that stays the same. */
    private static List<Map<String, String>> cards(State state, PaymentStore store, User user) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Account account : state.accounts(user)) {
            String token = null;
            for (Map.Entry<String, Account> card : store.cards.entrySet()) {
                if (card.getValue() == account) {
                    token = card.getKey();
                }
            }
            if (token == null) {
                token = state.randomHex(16);
                store.cards.put(token, account);
            }
            Map<String, String> item = new LinkedHashMap<>();
            item.put("cardType", "1");
            item.put("paymentType", "IBAN");
            item.put("upiToken", token);
            item.put("cardNo", mask(account.iban));
            item.put("balance", hundredths(account.balance));
            item.put("currency", account.currency);
            list.add(item);
        }
        return list;
    }

    private static Account card(PaymentStore store, User user, String token) {
        Account account = store.cards.get(token);
        if (account == null || account.userId != user.id) {
            throw new ApiException(State.CODE_FAILED, "Please choose a card.");
        }
        return account;
    }

    private static String mask(String iban) {
        return iban.length() < 8 ? iban : iban.substring(0, 4) + " **** " + iban.substring(iban.length() - 4);
    }

    /** Top-level tags of an EMV merchant code: two-digit tag, two-digit length, value. */
    static Map<String, String> emv(String code) {
        Map<String, String> tags = new LinkedHashMap<>();
        int i = 0;
        while (i + 4 <= code.length() && code.substring(i, i + 4).matches("\\d{4}")) {
            int length = Integer.parseInt(code.substring(i + 2, i + 4));
            if (i + 4 + length > code.length()) {
                break;
            }
            tags.put(code.substring(i, i + 2), code.substring(i + 4, i + 4 + length));
            i += 4 + length;
        }
        return tags;
    }
}
