// Stand-in API server: payments (payees, SEPA/SWIFT transfers between users or out, pay by mobile and payment requests, monthly fee plan).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.ok;
import static com.brirotix.cash.stub.SettingsApi.checkTradePassword;

/**
 * Amounts arrive in hundredths and go back as plain decimals ("12.50"). A payee number that is the
 * IBAN or wallet number of a user here is paid inside the bank (the payee's account in the
 * transfer currency is credited); any other number leaves the bank: SEPA for EUR to an IBAN of a
 * SEPA country, else SWIFT. Settings: api.fee.sepa (0.50), api.fee.swift (15.00),
 * api.pay.smsAbove (EUR value from which an SMS code is needed, 1000), api.bankName.
 */
public class PaymentApi {

    private static final List<String> SEPA = Arrays.asList(("AT BE BG HR CY CZ DK EE FI FR DE GR HU IS IE IT LV LI LT LU MT MC NL NO PL PT RO"
            + " SM SK SI ES SE CH GB AD VA GI").split(" "));

    static void register(ApiServer s) {
        PaymentStore store = PaymentStore.of(s);

        // GET_COMMON_ACCOUNT_LIST: saved payees of one type ("" transfers, "3" exchange, "5" global fast), optionally per currency/country
        s.register("/api/passport/getcomaccountlist.html", r -> {
            User user = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (PaymentStore.Payee payee : store.payees) {
                if (payee.userId == user.id && payee.type.equals(r.field("type"))
                        && (!r.has("currency") || payee.currency.equals(r.field("currency")))
                        && (!r.has("countryCode") || payee.countryCode.equals(r.field("countryCode")))) {
                    list.add(payeeMap(payee));
                }
            }
            return ok("accountList", list);
        });

        // ADD_COMMON_ACCOUNT_TO_LIST: saves a payee; the same id, or the same type and number, updates it
        s.register("/api/passport/savecomaccount.html", r -> {
            User user = r.user();
            if (!r.has("name") || !r.has("number")) {
                throw new ApiException(State.CODE_FAILED, "Please enter the name and the account number.");
            }
            PaymentStore.Payee payee = r.field("id").matches("\\d+") ? store.payee(user.id, Long.parseLong(r.field("id"))) : null;
            if (payee == null) {
                payee = savePayee(r.state(), store, user, r.field("type"), r.field("number"));
            }
            payee.number = r.field("number").trim();
            payee.name = r.field("name").trim();
            payee.bankName = r.field("bankName", payee.bankName).trim();
            payee.bankCode = r.field("bankCode", payee.bankCode);
            payee.swift = r.field("swift", payee.swift).trim().toUpperCase();
            payee.currency = r.field("currency", payee.currency);
            payee.mobile = r.field("benMobile", payee.mobile);
            for (String name : new String[]{"accType", "idNo", "businessType", "kinshipType", "address"}) {
                if (r.has(name)) {
                    payee.extra.put(name, r.field(name));
                }
            }
            if ("5".equals(payee.type) && payee.countryCode.isEmpty()) {
                payee.countryCode = "CN";
            }
            return ok("id", payee.id);
        });

        // DELETE_COMMON_ACCOUNT_FROM_LIST
        s.register("/api/passport/deletecommonacc.html", r -> {
            User user = r.user();
            PaymentStore.Payee payee = r.field("id").matches("\\d+") ? store.payee(user.id, Long.parseLong(r.field("id"))) : null;
            if (payee == null) {
                throw new ApiException(State.CODE_FAILED, "This account is not in your list.");
            }
            store.payees.remove(payee);
            return ok();
        });

        // CHECK_MOBILE: is the mobile a user of the bank? Then the account to pay, else an invitation text
        s.register("/api/passport/checkmobile.html", r -> {
            User user = r.user();
            User target = r.state().userByMobile(r.field("targetMobile"));
            if (target == user) {
                throw new ApiException(State.CODE_FAILED, "This is your own mobile number.");
            }
            if (target == null) {
                return ok("hasAccount", false, "enSmsMsg", b64(invitation(r, user)));
            }
            Account account = r.state().accounts(target).isEmpty() ? r.state().openAccount(target, "EUR") : r.state().accounts(target).get(0);
            return ok("hasAccount", true, "enAccName", b64(target.enName()), "accountNum", account.iban, "currency", account.currency,
                    "enBankName", b64(bankName(r)), "swiftCode", account.bic);
        });

        // SEPA_TRANSFER_CHECK: prices a transfer (or a payment to a scanned collection code) and holds it as an order under tradeId
        s.register("/api/passport/transfersepacheck.html", r -> {
            User user = r.user();
            State state = r.state();
            BigDecimal amount = r.amount("amount");
            Account from = ownAccount(state, user, r.field("currency"));
            PaymentStore.Order order = newOrder(store, r.field("tradeId"), user, "transfer", from.currency, amount);
            order.number = r.field("number").replace(" ", "").toUpperCase();
            if (order.number.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please enter the account number.");
            }
            order.remark = r.field("remark");
            order.target = internal(state, order.number, from.currency);
            if (order.target != null) {
                if (order.target.userId == user.id) {
                    throw new ApiException(State.CODE_FAILED, "You cannot pay to your own account.");
                }
                order.name = state.userById(order.target.userId).enName();
                order.number = order.target.iban;
                order.swift = order.target.bic;
                order.bankName = bankName(r);
            } else {
                if (order.number.matches("[A-Z]{2}\\d{2}[A-Z0-9]+")) {
                    if (!validIban(order.number)) {
                        throw new ApiException(State.CODE_FAILED, "The IBAN is not valid.");
                    }
                    order.swiftTrade = !("EUR".equals(from.currency) && SEPA.contains(order.number.substring(0, 2)));
                } else {
                    order.swiftTrade = true;
                }
                order.name = r.field("name").trim();
                order.fee = r.settings().decimal(order.swiftTrade ? "api.fee.swift" : "api.fee.sepa", order.swiftTrade ? "15.00" : "0.50");
            }
            affordable(from, order.amount.add(order.fee));
            order.needSms = needSms(r, order);
            Map<String, Object> reply = transferReply(r, order);
            reply.put("tradeId", order.orderNo);
            reply.put("isSwiftTrade", order.swiftTrade ? "1" : "0");
            reply.put("transferType", order.target != null ? "1" : order.swiftTrade ? "3" : "2");
            reply.put("accGrade", "0");
            reply.put("needPayerAddress", "0");
            if (order.swiftTrade) {
                reply.put("bankCountryCode", order.number.matches("[A-Z]{2}\\d{2}.*") ? order.number.substring(0, 2) : "");
                reply.put("payPurpose", purposes());
            }
            return reply;
        });

        // SWIFT_TRANSFER_CHECK_URL: the beneficiary bank details of a SWIFT order (GBP to an 8-digit GB account number: a sort code for the SWIFT)
        s.register("/api/passport/checkswiftmsg.html", r -> {
            User user = r.user();
            PaymentStore.Order order = order(store, user, r.field("tradeId"), "transfer");
            String swift = r.field("swift").trim().toUpperCase();
            if (!swift.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?") && !(swift.matches("\\d{6}") && "GBP".equals(r.field("currency"))
                    && "GB".equals(r.field("countryCode")) && r.field("number").matches("\\d{8}"))) {
                throw new ApiException(State.CODE_FAILED, "The SWIFT code is not valid.");
            }
            if (!r.has("countryCode") || !r.has("address")) {
                throw new ApiException(State.CODE_FAILED, "Please enter the beneficiary's country and address.");
            }
            order.swift = swift;
            order.bankName = r.field("bankName");
            if (r.has("name")) {
                order.name = r.field("name").trim();
            }
            Map<String, Object> reply = transferReply(r, order);
            reply.put("transBankSwift", r.field("middleSwift").trim().toUpperCase());
            reply.put("transBank", "");
            return reply;
        });

        // SEPA_TRANSFER: carries out a checked transfer after the trade password (and the SMS code when the check asked for one)
        s.register("/api/passport/transfersepa.html", r -> {
            User user = r.user();
            State state = r.state();
            PaymentStore.Order order = order(store, user, r.field("orderNo"), "transfer");
            checkTradePassword(user, r.field("password"));
            if (order.needSms) {
                state.checkCode(user.mobile, r.field("validateCode"));
            }
            Account from = ownAccount(state, user, order.currency);
            Trade out = state.book(from, 121, false, order.amount, order.fee, order.orderNo, order.name, order.number, order.remark);
            if (order.target != null) {
                state.book(order.target, 120, true, order.amount, BigDecimal.ZERO, order.orderNo, user.enName(), from.iban, order.remark);
            } else {
                out.status = "0";
            }
            order.done = true;
            PaymentStore.Payee payee = savePayee(state, store, user, "", order.number);
            payee.name = order.name;
            payee.swift = order.swift;
            payee.bankName = order.bankName;
            payee.currency = order.currency;
            payee.mobile = order.target == null ? "" : state.userById(order.target.userId).mobileWithPlus();
            Map<String, Object> reply = transferReply(r, order);
            reply.put("txAmount", money(order.amount));
            reply.put("enBenAccName", b64(order.name));
            reply.put("balance", money(from.balance));
            reply.put("msg", order.target != null ? "The money has been paid to " + order.name + "." : "Your transfer has been sent.");
            return reply;
        });

        // GIVE_MONTH_FEE_URL: joins the monthly fee plan offered with a transfer
        s.register("/api/passport/setuserfee.html", r -> {
            User user = r.user();
            user.extra.put("monthFee", r.field("type"));
            return ok();
        });

        // CREATE_PAY_REQUEST: asks a user (by mobile) for money; a mobile without an account gets an invitation text to send
        s.register("/api/passport/createpayrequest.html", r -> {
            User user = r.user();
            BigDecimal amount = r.amount("amount");
            User payer = r.state().userByMobile(r.field("targetMobile"));
            if (payer == null) {
                return ok("smsMsg", invitation(r, user));
            }
            if (payer == user) {
                throw new ApiException(State.CODE_FAILED, "This is your own mobile number.");
            }
            PaymentStore.PayRequest request = new PaymentStore.PayRequest();
            request.id = r.state().nextId();
            request.requesterId = user.id;
            request.payerId = payer.id;
            request.amount = amount;
            request.currency = r.field("currency", "EUR");
            store.requests.add(request);
            r.state().addMessage(payer.id, 1, "Payment request", user.enName() + " asks you to pay " + money(amount) + " " + request.currency + ".");
            return ok("reqId", String.valueOf(request.id));
        });

        // GET_PAYMENT_LIST: open requests the user sent or has to answer, newest first
        s.register("/api/passport/getpayrequest.html", r -> {
            User user = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = store.requests.size() - 1; i >= 0; i--) {
                PaymentStore.PayRequest request = store.requests.get(i);
                if (request.status == 0 && (request.payerId == user.id || request.requesterId == user.id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", request.id);
                    item.put("payUserId", request.payerId);
                    item.put("payUserName", r.state().users.get(request.payerId).enName());
                    item.put("rUserName", r.state().users.get(request.requesterId).enName());
                    item.put("amount", request.amount.doubleValue());
                    item.put("currency", request.currency);
                    item.put("createDate", time(request.time));
                    list.add(item);
                }
            }
            return ok("payList", list);
        });

        // HANDLER_PAY_REQUEST: operation "1" pays (trade password and SMS code), "2" declines or withdraws the request
        s.register("/api/passport/handlepayrequest.html", r -> {
            User user = r.user();
            State state = r.state();
            PaymentStore.PayRequest request = null;
            for (PaymentStore.PayRequest each : store.requests) {
                if (String.valueOf(each.id).equals(r.field("requestId")) && (each.payerId == user.id || each.requesterId == user.id)) {
                    request = each;
                }
            }
            if (request == null || request.status != 0) {
                throw new ApiException(State.CODE_FAILED, "This payment request is no longer open.");
            }
            if (!"1".equals(r.field("operation"))) {
                request.status = 2;
                return ok();
            }
            if (request.payerId != user.id) {
                throw new ApiException(State.CODE_FAILED, "Only the payer can pay this request.");
            }
            checkTradePassword(user, r.field("password"));
            state.checkCode(user.mobile, r.field("validateCode"));
            User requester = state.userById(request.requesterId);
            Account from = ownAccount(state, user, request.currency);
            Account to = state.openAccount(requester, request.currency);
            String orderNo = "PR" + request.id;
            state.book(from, 121, false, request.amount, BigDecimal.ZERO, orderNo, requester.enName(), to.iban, "Payment request");
            state.book(to, 120, true, request.amount, BigDecimal.ZERO, orderNo, user.enName(), from.iban, "Payment request");
            request.status = 1;
            return ok("balance", money(from.balance));
        });

        PaymentUnion.register(s, store);
        PaymentGlobalFast.register(s, store);
    }

    // ---- shared by the payment endpoints ----

    static Account ownAccount(State state, User user, String currency) {
        Account account = state.account(user, currency);
        if (account == null) {
            throw new ApiException(State.CODE_FAILED, "You have no " + currency + " account.");
        }
        return account;
    }

    /** "11" before anything is booked when the balance does not cover total. */
    static void affordable(Account account, BigDecimal total) {
        if (account.balance.compareTo(total) < 0) {
            throw new ApiException(State.CODE_INSUFFICIENT, "Insufficient balance.");
        }
    }

    /** The account of the user behind an IBAN or wallet number, in that currency; null if none is ours. */
    static Account internal(State state, String number, String currency) {
        User owner = null;
        for (Account account : state.accounts) {
            if (account.iban.equals(number) || account.accountNum.equals(number)) {
                owner = state.userById(account.userId);
            }
        }
        return owner == null ? null : state.openAccount(owner, currency);
    }

    static PaymentStore.Order newOrder(PaymentStore store, String orderNo, User user, String kind, String currency, BigDecimal amount) {
        if (orderNo.isEmpty()) {
            throw new ApiException(State.CODE_FAILED, "Missing order number.");
        }
        PaymentStore.Order order = new PaymentStore.Order();
        order.orderNo = orderNo;
        order.userId = user.id;
        order.kind = kind;
        order.currency = currency;
        order.amount = amount;
        store.orders.put(orderNo, order);
        return order;
    }

    /** An open order of this user and kind. */
    static PaymentStore.Order order(PaymentStore store, User user, String orderNo, String kind) {
        PaymentStore.Order order = store.orders.get(orderNo);
        if (order == null || order.userId != user.id || !order.kind.equals(kind)) {
            throw new ApiException(State.CODE_FAILED, "Order not found.");
        }
        if (order.done) {
            throw new ApiException(State.CODE_FAILED, "This order has already been paid.");
        }
        return order;
    }

    static boolean needSms(Request r, PaymentStore.Order order) {
        BigDecimal eur = order.amount.multiply(r.state().rate(order.currency, "EUR"));
        order.uniqueId = r.state().randomHex(8);
        return eur.compareTo(r.settings().decimal("api.pay.smsAbove", "1000")) >= 0;
    }

    private static Map<String, Object> transferReply(Request r, PaymentStore.Order order) {
        Map<String, Object> reply = ok(
                "amount", money(order.amount.add(order.fee)),
                "fee", money(order.fee),
                "benAccountName", order.name,
                "enBenAccountName", b64(order.name),
                "benAccountNum", order.number,
                "swiftCode", order.swift,
                "enBankName", b64(order.bankName),
                "settlementDate", order.target != null ? "" : date(System.currentTimeMillis() + (order.swiftTrade ? 2 : 1) * 86400000L),
                "needSMS", order.needSms,
                "uniqueId", order.uniqueId);
        if (!"EUR".equals(order.currency)) {
            reply.put("eurFee", money(order.fee.multiply(r.state().rate(order.currency, "EUR"))));
            reply.put("rate", r.state().rate(order.currency, "EUR").setScale(4, RoundingMode.HALF_UP).toPlainString());
        }
        return reply;
    }

    private static PaymentStore.Payee savePayee(State state, PaymentStore store, User user, String type, String number) {
        for (PaymentStore.Payee payee : store.payees) {
            if (payee.userId == user.id && payee.type.equals(type) && payee.number.equalsIgnoreCase(number.trim())) {
                return payee;
            }
        }
        PaymentStore.Payee payee = new PaymentStore.Payee();
        payee.id = state.nextId();
        payee.userId = user.id;
        payee.type = type;
        payee.number = number.trim();
        store.payees.add(payee);
        return payee;
    }

    /** A payee as the list screens read it (id, enAccountName, accountNum, swiftCode, enBankName, bankCode, currency, ...); other areas use it too. */
    public static Map<String, Object> payeeMap(PaymentStore.Payee payee) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", payee.id);
        item.put("enAccountName", b64(payee.name));
        item.put("accountNum", payee.number);
        item.put("swiftCode", payee.swift);
        item.put("enBankName", b64(payee.bankName));
        item.put("bankCode", payee.bankCode);
        item.put("currency", payee.currency);
        item.put("countryCode", payee.countryCode);
        item.put("mobile", payee.mobile);
        item.put("telephone", payee.mobile);
        item.putAll(payee.extra);
        return item;
    }

    private static List<Map<String, String>> purposes() {
        List<Map<String, String>> list = new ArrayList<>();
        String[][] rows = {{"01", "家庭赡养", "Family support"}, {"02", "货物贸易", "Trade in goods"}, {"03", "服务贸易", "Trade in services"},
                {"04", "投资", "Investment"}};
        for (String[] row : rows) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("code", row[0]);
            item.put("text", row[1]);
            item.put("english", row[2]);
            list.add(item);
        }
        return list;
    }

    private static String invitation(Request r, User user) {
        return user.enName() + " invites you to " + bankName(r) + ": sign up with invitation code " + user.inviteCode + ".";
    }

    static String bankName(Request r) {
        return r.settings().get("api.bankName", "Stand-in Bank");
    }

    static boolean validIban(String iban) {
        if (iban.length() < 15 || iban.length() > 34) {
            return false;
        }
        StringBuilder numeric = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            numeric.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        return new BigInteger(numeric.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Hundredths as the UnionPay screens read them: 12.50 -> "1250". */
    static String hundredths(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 text the app sends (remarks, addresses) as plain text. */
    static String decoded(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
