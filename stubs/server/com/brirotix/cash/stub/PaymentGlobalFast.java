// Stand-in API server: global fast transfer (express remittance abroad: countries, rate and fee, beneficiaries, order and payment).
package com.brirotix.cash.stub;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.ok;
import static com.brirotix.cash.stub.PaymentApi.money;

/**
 * The fee follows the rule the app shows: above freeQuota (hundredths) fixFee + amount * feeRate,
 * else feeBySingle (hundredths). Settings: api.globalFast.countries ("CN:CNY,HK:HKD,US:USD,GB:GBP"),
 * api.globalFast.feeRate (0.005), api.globalFast.fixFee (2.00), api.globalFast.feeBySingle (300),
 * api.globalFast.freeQuota (100000), api.globalFast.maxSingle (50000.00, in the sent currency).
 */
public class PaymentGlobalFast {

    static void register(ApiServer s, PaymentStore store) {
        // GET_GLOBAL_FAST_COUNTRY_AND_CURRENCY_URL
        s.register("/api/passport/expresscountry.html", r -> {
            r.user();
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] pair : countries(r)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("country", pair[0]);
                item.put("currency", pair[1]);
                list.add(item);
            }
            return ok("countryList", list);
        });

        // GET_CURRENCY_RATE: units of buyCurrency per sellCurrency at the server's table; type "1" adds the global fast fee rule
        s.register("/api/passport/getcurrencyrate.html", r -> {
            r.user();
            Map<String, Object> reply = ok("currencyRate", rate(r, r.field("sellCurrency"), r.field("buyCurrency")).toPlainString());
            if ("1".equals(r.field("type"))) {
                reply.put("feeRate", feeRate(r).toPlainString());
                reply.put("fixFee", money(fixFee(r)));
                reply.put("feeBySingle", r.settings().get("api.globalFast.feeBySingle", "300"));
                reply.put("freeQuota", r.settings().get("api.globalFast.freeQuota", "100000"));
                reply.put("feeExchangeRate", rate(r, r.field("sellCurrency"), "EUR").toPlainString());
                reply.put("businessType", "1");
                reply.put("remark", "");
            }
            return reply;
        });

        // GET_GLOBAL_FAST_RULE_URL: per-country single limit and fee, for bank accounts and (China) wallets
        s.register("/api/passport/expressLimitList.html", r -> {
            r.user();
            String fee = "≤" + money(new BigDecimal(r.settings().get("api.globalFast.freeQuota", "100000")).movePointLeft(2)) + ": "
                    + money(new BigDecimal(r.settings().get("api.globalFast.feeBySingle", "300")).movePointLeft(2)) + "; above: "
                    + money(fixFee(r)) + " + " + feeRate(r).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
            List<Map<String, String>> banks = new ArrayList<>();
            List<Map<String, String>> wallets = new ArrayList<>();
            for (String[] pair : countries(r)) {
                Map<String, String> detail = new LinkedHashMap<>();
                detail.put("countryCode", pair[0]);
                detail.put("maxSingleAmount", money(maxSingle(r)));
                detail.put("fee", fee);
                banks.add(detail);
                if ("CN".equals(pair[0])) {
                    wallets.add(detail);
                }
            }
            return ok("limitList", Arrays.asList(rule("Bank account", banks)), "walletLimitList", Arrays.asList(rule("Wallet", wallets)));
        });

        // GET_GLOBAL_FAST_PARAMETER: the fields of a beneficiary form for a country and currency
        s.register("/api/passport/expressCusData.html", r -> {
            r.user();
            String[] pair = country(r, r.field("countryCode"), r.field("currency"));
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("receivingPubParams", Arrays.asList("lastname", "firstname"));
            params.put("receivingKycParams", Arrays.asList(Arrays.asList("address")));
            params.put("receivingAccParams", Arrays.asList(Arrays.asList("bank_account_number")));
            Map<String, String> bank = new LinkedHashMap<>();
            bank.put("id", "1001");
            bank.put("name", "Bank transfer (" + pair[0] + ")");
            bank.put("receivingKycParamsIndex", "0");
            bank.put("receivingAccParamsIndex", "0");
            params.put("bankList", Arrays.asList(bank));
            params.put("walletList", new ArrayList<>());
            params.put("idTypeList", Arrays.asList(item("1", "Passport"), item("2", "ID card")));
            params.put("accountTypeList", Arrays.asList(item("1", "Savings"), item("2", "Current")));
            params.put("defaultBankId", "1001");
            return ok("paramsMap", params);
        });

        // GLOBAL_FAST_ADD_ACCOUNT_URL: saves the filled form (JSON in data) as a global fast beneficiary
        s.register("/api/passport/expressSaveCusData.html", r -> {
            User user = r.user();
            String[] pair = country(r, r.field("countryCode"), r.field("currency"));
            Map<String, Object> data = new Gson().fromJson(r.field("data", "{}"), Map.class);
            String name = (text(data, "firstname") + " " + text(data, "lastname")).trim();
            String number = text(data, "bank_account_number") + text(data, "ali_account");
            if (number.isEmpty()) {
                number = text(data, "msisdn");
            }
            if (name.isEmpty() || number.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please enter the beneficiary's name and account.");
            }
            PaymentStore.Payee payee = new PaymentStore.Payee();
            payee.id = r.state().nextId();
            payee.userId = user.id;
            payee.type = "5";
            payee.name = name;
            payee.number = number;
            payee.currency = pair[1];
            payee.countryCode = pair[0];
            payee.bankCode = text(data, "bank_id");
            store.payees.add(payee);
            return ok("accountName", PaymentApi.b64(name), "accountNumber", number, "id", payee.id);
        });

        // GLOBAL_FAST_SET_ORDER: prices an order at the server's rate and fee and holds it under tradeId
        s.register("/api/passport/expresscheck.html", r -> {
            User user = r.user();
            String[] pair = country(r, r.field("countryCode"), r.field("receiveCurrency"));
            BigDecimal amount = r.amount("amount");
            if (amount.compareTo(maxSingle(r)) > 0) {
                throw new ApiException(State.CODE_FAILED, "The amount is above the single transfer limit of " + money(maxSingle(r)) + ".");
            }
            Account from = PaymentApi.ownAccount(r.state(), user, r.field("sendCurrency"));
            PaymentStore.Order order = PaymentApi.newOrder(store, r.field("tradeId"), user, "global", from.currency, amount);
            order.fee = fee(r, amount);
            order.countryCode = pair[0];
            order.receiveCurrency = pair[1];
            order.receiveAmount = amount.multiply(rate(r, from.currency, pair[1])).setScale(2, RoundingMode.HALF_UP);
            order.remark = r.field("postscript");
            PaymentApi.affordable(from, amount.add(order.fee));
            order.needSms = PaymentApi.needSms(r, order);
            return ok("uniqueId", order.uniqueId, "currency", from.currency, "payAccountNo", user.accountNum, "fee", money(order.fee),
                    "amount", money(amount), "accGrade", "0", "settlementDate", PaymentApi.date(System.currentTimeMillis() + 86400000L),
                    "needSMS", order.needSms, "exAmount", money(order.receiveAmount), "rate", rate(r, from.currency, pair[1]).toPlainString(),
                    "exCurrency", pair[1]);
        });

        // GLOBAL_FAST_SET_ORDER_PAY: pays a checked order to the chosen beneficiary (trade password, SMS code when asked for)
        s.register("/api/passport/expresstrade.html", r -> {
            User user = r.user();
            PaymentStore.Order order = PaymentApi.order(store, user, r.field("tradeId"), "global");
            SettingsApi.checkTradePassword(user, r.field("password"));
            if (order.needSms) {
                r.state().checkCode(user.mobile, r.field("validateCode"));
            }
            if (!r.has("name") || !r.has("number")) {
                throw new ApiException(State.CODE_FAILED, "Please choose a beneficiary.");
            }
            Account from = PaymentApi.ownAccount(r.state(), user, order.currency);
            Trade trade = r.state().book(from, "CN".equals(order.countryCode) ? 129 : 127, false, order.amount, order.fee, order.orderNo,
                    r.field("name"), r.field("number"), order.remark);
            trade.status = "0";
            trade.extra.put("receiveAmount", money(order.receiveAmount));
            trade.extra.put("receiveCurrency", order.receiveCurrency);
            order.done = true;
            String date = PaymentApi.date(System.currentTimeMillis() + 86400000L);
            return ok("settlementDate", date, "balance", money(from.balance),
                    "msg", money(order.receiveAmount) + " " + order.receiveCurrency + " are on their way to " + r.field("name") + ".");
        });
    }

    private static List<String[]> countries(Request r) {
        List<String[]> list = new ArrayList<>();
        for (String pair : r.settings().get("api.globalFast.countries", "CN:CNY,HK:HKD,US:USD,GB:GBP").split(",")) {
            list.add(pair.trim().split(":"));
        }
        return list;
    }

    /** The offered [country, currency]; "01" for a country or currency not offered. */
    private static String[] country(Request r, String countryCode, String currency) {
        for (String[] pair : countries(r)) {
            if (pair[0].equals(countryCode) && (currency.isEmpty() || pair[1].equals(currency))) {
                return pair;
            }
        }
        throw new ApiException(State.CODE_FAILED, "Global fast transfers to " + countryCode + " in " + currency + " are not offered.");
    }

    private static BigDecimal rate(Request r, String from, String to) {
        return r.state().rate(from, to).setScale(4, RoundingMode.HALF_UP);
    }

    private static BigDecimal feeRate(Request r) {
        return r.settings().decimal("api.globalFast.feeRate", "0.005");
    }

    private static BigDecimal fixFee(Request r) {
        return r.settings().decimal("api.globalFast.fixFee", "2.00");
    }

    private static BigDecimal maxSingle(Request r) {
        return r.settings().decimal("api.globalFast.maxSingle", "50000.00");
    }

    static BigDecimal fee(Request r, BigDecimal amount) {
        if (amount.movePointRight(2).compareTo(r.settings().decimal("api.globalFast.freeQuota", "100000")) > 0) {
            return fixFee(r).add(amount.multiply(feeRate(r))).setScale(2, RoundingMode.HALF_UP);
        }
        return r.settings().decimal("api.globalFast.feeBySingle", "300").movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    private static Map<String, Object> rule(String name, List<Map<String, String>> details) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("name", name);
        rule.put("limitDetailList", details);
        return rule;
    }

    private static Map<String, String> item(String id, String name) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    private static String text(Map<String, Object> data, String name) {
        Object value = data.get(name);
        return value == null ? "" : String.valueOf(value).trim();
    }
}
