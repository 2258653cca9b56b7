// Stand-in API server: currency exchange and the rate table, P2P exchange orders, e-commerce settlement, top-up and withdrawal of the remaining balance.
package com.brirotix.cash.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import static com.brirotix.cash.stub.Endpoint.ok;
import static com.brirotix.cash.stub.SettingsApi.checkTradePassword;
import static com.brirotix.cash.stub.State.CODE_FAILED;
import static com.brirotix.cash.stub.State.CODE_INSUFFICIENT;

/**
 * Money moves through State.book: an exchange books 123 (out) and 122 (in); a P2P sale holds the
 * seller's amount and fee at once (123, pending) and pays the buyer (122) when the seller confirms
 * the receipt of the outside payment; a settlement is a 129 to the payout account; a withdrawal
 * is a pending 110 per account. Card top-ups are declined by the card network; a bank-transfer
 * top-up stays pending until {@link #credit} books it.
 */
public class ExchangeApi {

    /** P2P order states as the order screens read them. */
    static final int PUBLISHED = 3, CANCELLED = 5, TAKEN = 6, PAID = 7, DONE = 9;

    private static final Map<ApiServer, ExchangeApi> AREAS = new WeakHashMap<>();

    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, Object>> settlementAccounts = new ArrayList<>();
    public final List<Map<String, Object>> shops = new ArrayList<>();
    public final List<Settlement> settlements = new ArrayList<>();
    public final List<TopUp> topUps = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();

    /** A P2P order: a sell order (a seller posts, a buyer takes it) or a wanted order (a buyer posts, a seller fills it). */
    public static class Order {
        public long id;
        public String orderNo = "";
        public boolean wanted;
        public long sellerId;
        public long buyerId;
        /** What changes hands in the app (EUR, USD). */
        public String currency = "EUR";
        public BigDecimal amount = BigDecimal.ZERO;
        /** What the buyer pays the seller outside the app (CNY). */
        public String sellCurrency = "CNY";
        public BigDecimal sellAmount = BigDecimal.ZERO;
        public BigDecimal rate = BigDecimal.ZERO;
        public BigDecimal sellerFee = BigDecimal.ZERO;
        public BigDecimal buyerFee = BigDecimal.ZERO;
        /** The seller's payout account (a type-3 common account, as the list gives it) and the payee name the buyer must match. */
        public Map<String, Object> payout;
        public String payeeName = "";
        /** The seller's held amount, settled when the order ends. */
        public Trade hold;
        public int status = PUBLISHED;
        public long releaseTime = System.currentTimeMillis();
        public long dealTime;
        public long doneTime;
    }

    public static class Settlement {
        public String tradeId = "";
        public long userId;
        public String sendCurrency = "EUR";
        public String receiveCurrency = "CNY";
        public BigDecimal amount = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public BigDecimal rate = BigDecimal.ZERO;
        public BigDecimal exAmount = BigDecimal.ZERO;
        public String benId = "";
        public String shopId = "";
        public List<Map<String, Object>> goods;
        /** "0" submitted, "1" paid out. */
        public String status = "0";
        public Trade trade;
    }

    public static class TopUp {
        public String orderNo = "";
        public long userId;
        /** "card" or "bank". */
        public String method = "card";
        public String currency = "EUR";
        public BigDecimal amount = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public String card = "";
        /** "0" pending, "1" credited, "2" declined. */
        public String status = "0";
        public Trade trade;
    }

    public static class Refund {
        public String caseNo = "";
        public long userId;
        public String accountName = "";
        public String accountNum = "";
        public String remark = "";
        public final List<Trade> trades = new ArrayList<>();
    }

    public static ExchangeApi of(ApiServer server) {
        synchronized (AREAS) {
            return AREAS.get(server);
        }
    }

    // ---- rules shared by the endpoints ----

    /** The bank's exchange rate from -> to: the mid rate less the spread, 4 decimals in the bank's favour. */
    static BigDecimal exchangeRate(Request r, String from, String to) {
        if (from.equals(to)) {
            throw new ApiException(CODE_FAILED, "Please choose two different currencies.");
        }
        BigDecimal spread = r.settings().decimal("api.exchange.spread", "0.005");
        return r.state().rate(from, to).multiply(BigDecimal.ONE.subtract(spread)).setScale(4, RoundingMode.DOWN);
    }

    /** Names the app shows through Util.decodeSpecialStr travel as Base64. */
    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    static String today() {
        return date(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Moves amount + fee out of the user's account in that currency ("11" when it does not hold enough). */
    static Trade pay(State state, User user, String currency, int type, BigDecimal amount, BigDecimal fee, String orderNo,
                     String counterName, String counterNumber, String remark) {
        Account account = state.account(user, currency);
        if (account == null) {
            throw new ApiException(CODE_INSUFFICIENT, "Insufficient balance.");
        }
        return state.book(account, type, false, amount, fee, orderNo, counterName, counterNumber, remark);
    }

    /** The rows of the user that pass the filter, without the server's own keys (those starting with "_"). */
    static List<Map<String, Object>> rows(List<Map<String, Object>> list, User user, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : list) {
            if (Long.valueOf(user.id).equals(row.get("_user")) && filter.test(row)) {
                Map<String, Object> copy = new LinkedHashMap<>(row);
                copy.keySet().removeIf(key -> key.startsWith("_"));
                rows.add(copy);
            }
        }
        return rows;
    }

    static Map<String, Object> row(List<Map<String, Object>> list, User user, String id) {
        for (Map<String, Object> row : list) {
            if (Long.valueOf(user.id).equals(row.get("_user")) && String.valueOf(row.get("_id")).equals(id)) {
                return row;
            }
        }
        return null;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Request r) {
        int start = Math.min(rows.size(), Math.max(0, Integer.parseInt(r.field("start", "0").isEmpty() ? "0" : r.field("start"))));
        int size = Integer.parseInt(r.field("pageSize", "10").isEmpty() ? "10" : r.field("pageSize"));
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + size)));
    }

    // ---- P2P orders ----

    Order order(String id) {
        for (Order order : orders) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw new ApiException(CODE_FAILED, "Order not found.");
    }

    static String statusText(int status) {
        switch (status) {
            case PUBLISHED:
                return "Published";
            case TAKEN:
                return "Waiting for payment";
            case PAID:
                return "Paid, waiting for confirmation";
            case DONE:
                return "Completed";
            default:
                return "Cancelled";
        }
    }

    /** The order as a list row or detail; fee and settlement amount are the viewer's side. */
    Map<String, Object> orderRow(State state, Order order, User viewer) {
        boolean seller = viewer.id == order.sellerId;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(order.id));
        row.put("orderNo", order.orderNo);
        row.put("currency", order.currency);
        row.put("amount", money(order.amount));
        row.put("sellCurrency", order.sellCurrency);
        row.put("sellAmount", money(order.sellAmount));
        row.put("exRate", order.rate.toPlainString());
        row.put("rate", order.rate.toPlainString());
        row.put("fee", money(seller ? order.sellerFee : order.buyerFee));
        row.put("settlementAmount", money(seller ? order.amount.add(order.sellerFee) : order.amount.subtract(order.buyerFee)));
        row.put("orderStatus", String.valueOf(order.status));
        row.put("orderStatusText", statusText(order.status));
        row.put("releaseDate", date(order.releaseTime, "yyyy-MM-dd HH:mm:ss"));
        row.put("dealDate", order.dealTime == 0 ? "" : date(order.dealTime, "yyyy-MM-dd HH:mm:ss"));
        row.put("doneDate", order.doneTime == 0 ? "" : date(order.doneTime, "yyyy-MM-dd HH:mm:ss"));
        User buyer = state.userById(order.buyerId);
        row.put("enBuyAccountName", buyer == null ? "" : b64(buyer.enName()));
        if (order.payout != null) {
            row.put("enAccountName", order.payout.get("enAccountName"));
            row.put("enBankName", order.payout.get("enBankName"));
            row.put("sellAccountNum", order.payout.get("accountNum"));
        }
        row.put("postscript", order.orderNo);
        return row;
    }

    /** Ends a held sale: back to the seller (cancelled) or on to the buyer (done). */
    void settle(State state, Order order, boolean toBuyer) {
        User seller = state.userById(order.sellerId);
        if (toBuyer) {
            order.hold.status = "1";
            state.book(state.openAccount(state.userById(order.buyerId), order.currency), 122, true, order.amount, order.buyerFee,
                    order.orderNo, seller.enName(), seller.accountNum, "P2P purchase " + order.orderNo);
            order.status = DONE;
            order.doneTime = System.currentTimeMillis();
        } else {
            order.hold.status = "2";
            state.book(state.openAccount(seller, order.currency), 122, true, order.amount.add(order.sellerFee), BigDecimal.ZERO,
                    order.orderNo, "", "", "P2P order cancelled " + order.orderNo);
            order.status = CANCELLED;
        }
    }

    List<Map<String, Object>> orderRows(State state, User user, Predicate<Order> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (filter.test(orders.get(i))) {
                rows.add(orderRow(state, orders.get(i), user));
            }
        }
        return rows;
    }

    static boolean matchesAmount(Request r, Order order) {
        return !r.has("orderNo") || r.cents("orderNo").compareTo(order.amount) == 0;
    }

    static boolean inStatusGroup(String group, Order order) {
        return "2".equals(group) ? order.status == DONE || order.status == CANCELLED : order.status != DONE && order.status != CANCELLED;
    }

    // ---- settlement ----

    Settlement settlement(User user, String tradeId) {
        for (Settlement settlement : settlements) {
            if (settlement.userId == user.id && settlement.tradeId.equals(tradeId)) {
                return settlement;
            }
        }
        throw new ApiException(CODE_FAILED, "Settlement order not found.");
    }

    // ---- top-up by bank transfer: the bank's back office ----

    /** An incoming bank transfer to the user's account: recorded at once, pending until {@link #credit}. */
    public TopUp bankTransferIn(State state, User user, String currency, BigDecimal amount, String payerName, String payerIban) {
        Account account = state.openAccount(user, currency);
        TopUp topUp = new TopUp();
        topUp.orderNo = "TU" + state.nextId();
        topUp.userId = user.id;
        topUp.method = "bank";
        topUp.currency = currency;
        topUp.amount = amount;
        Trade trade = new Trade();
        trade.id = state.nextId();
        trade.orderNo = topUp.orderNo;
        trade.userId = user.id;
        trade.accountNum = account.accountNum;
        trade.currency = currency;
        trade.type = 100;
        trade.amount = amount.setScale(2, RoundingMode.HALF_UP);
        trade.balanceAfter = account.balance;
        trade.status = "0";
        trade.counterName = payerName;
        trade.counterNumber = payerIban;
        trade.remark = "Bank transfer top-up";
        state.trades.add(trade);
        topUp.trade = trade;
        topUps.add(topUp);
        return topUp;
    }

    /** Books a pending bank-transfer top-up: the balance moves and the record is done. */
    public void credit(State state, TopUp topUp) {
        if (!"0".equals(topUp.status) || topUp.trade == null) {
            throw new ApiException(CODE_FAILED, "Top-up " + topUp.orderNo + " is not pending.");
        }
        Account account = state.openAccount(state.userById(topUp.userId), topUp.currency);
        account.balance = account.balance.add(topUp.amount).setScale(2, RoundingMode.HALF_UP);
        topUp.trade.balanceAfter = account.balance;
        topUp.trade.status = "1";
        topUp.status = "1";
    }

    /**
     * The user's type-3 (P2P payout) common account with that id, as the common-account list
     * answers it (whichever area keeps the payees); null if there is none.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> payout(Request r, String id) throws Exception {
        String path = "/api/passport/getcomaccountlist.html";
        byte[] query = ("key=" + r.key() + "&type=3").getBytes(StandardCharsets.UTF_8);
        Map<String, Object> list = r.server().endpoint(path).handle(new Request(r.server(), "POST", path, null, null, null, query));
        for (Map<String, Object> account : (List<Map<String, Object>>) list.get("accountList")) {
            if (String.valueOf(account.get("id")).equals(id)) {
                return account;
            }
        }
        return null;
    }

    static void register(ApiServer s) {
        ExchangeApi area = new ExchangeApi();
        synchronized (AREAS) {
            AREAS.put(s, area);
        }

        // ---- exchange between own currency accounts, the rate table ----

        // GET_CURRENCY_EXCHANGE_LIST: per other currency, units per 1 of the chosen currency when buying (buyPrice) and selling (sellPrice)
        s.register("/api/passport/getconversionratelist.html", r -> {
            r.user();
            String base = r.field("currency").isEmpty() ? "EUR" : r.field("currency");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String currency : r.settings().rates().keySet()) {
                if (!currency.equals(base)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("buyCurrency", currency);
                    row.put("buyPrice", exchangeRate(r, base, currency).toPlainString());
                    row.put("sellPrice", BigDecimal.ONE.divide(exchangeRate(r, currency, base), 4, RoundingMode.UP).toPlainString());
                    row.put("updateTime", date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                    rows.add(row);
                }
            }
            return ok("total", String.valueOf(rows.size()), "rateList", page(rows, r));
        });

        // GET_CURRENCY_EXCHANGE_RATE: the quote for an amount on the sell ("sell") or buy ("buy") side
        s.register("/api/passport/getexchangerate.html", r -> {
            r.user();
            return quote(r);
        });

        // CURRENCY_EXCHANGE: trade password, then out of the sale account and into the buy account at the current rate
        s.register("/api/passport/currencyexchange.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("password"));
            Map<String, Object> quote = quote(r);
            String sell = r.field("sellCurrency");
            String buy = r.field("buyCurrency");
            String remark = "Exchange " + sell + " to " + buy + " at " + quote.get("rate");
            pay(r.state(), user, sell, 123, new BigDecimal((String) quote.get("sellAmount")), BigDecimal.ZERO, r.field("tradeId"),
                    user.enName(), buy, remark);
            r.state().book(r.state().openAccount(user, buy), 122, true, new BigDecimal((String) quote.get("buyAmount")), BigDecimal.ZERO,
                    r.field("tradeId"), user.enName(), sell, remark);
            return quote;
        });

        // ---- P2P exchange ----

        // EXCHANGE_CURRENCY_GET_ORDER_LIST: type 4 = others' wanted orders to fill (search by amount), 1 = my sales, 3 = my purchases; status 1 = open, 2 = ended
        s.register("/api/passport/queryorderlist.html", r -> {
            User user = r.user();
            String type = r.field("type");
            List<Map<String, Object>> rows = area.orderRows(r.state(), user, order -> "4".equals(type)
                    ? order.wanted && order.status == PUBLISHED && order.buyerId != user.id && matchesAmount(r, order)
                    : ("1".equals(type) ? order.sellerId : order.buyerId) == user.id && inStatusGroup(r.field("status"), order));
            return ok("total", String.valueOf(rows.size()), "orderList", page(rows, r));
        });

        // EXCHANGE_CURRENCY_GET_PUSH_ORDER_LIST: others' published sell orders (search by amount)
        s.register("/api/passport/getpushlist.html", r -> {
            User user = r.user();
            List<Map<String, Object>> rows = area.orderRows(r.state(), user,
                    order -> !order.wanted && order.status == PUBLISHED && order.sellerId != user.id && matchesAmount(r, order));
            return ok("total", String.valueOf(rows.size()), "orderList", rows);
        });

        // EXCHANGE_CURRENCY_ORDER_DETAIL: a published order for anyone, else for its seller or buyer
        s.register("/api/passport/queryorderdetail.html", r -> {
            User user = r.user();
            Order order = area.order(r.field("orderNo"));
            if (order.status != PUBLISHED && order.sellerId != user.id && order.buyerId != user.id) {
                throw new ApiException(CODE_FAILED, "Order not found.");
            }
            Map<String, Object> reply = ok();
            reply.putAll(area.orderRow(r.state(), order, user));
            return reply;
        });

        // EXCHANGE_CURRENCY_SALE_EUR: uuid = currency sold, currency = currency received outside, swiftCode = payout account id,
        // receiveOpenid = payee name; weChatPrePayId = the wanted order filled, else a new sell order. Amount and fee are held.
        s.register("/api/passport/sellgoods.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("password"));
            Map<String, Object> payout = payout(r, r.field("swiftCode"));
            if (payout == null) {
                throw new ApiException(CODE_FAILED, "Please choose the account that receives the payment.");
            }
            Order order;
            if (r.has("weChatPrePayId")) {
                order = area.order(r.field("weChatPrePayId"));
                if (!order.wanted || order.status != PUBLISHED || order.buyerId == user.id) {
                    throw new ApiException(CODE_FAILED, "This order can no longer be sold to.");
                }
                order.dealTime = System.currentTimeMillis();
            } else {
                order = new Order();
                order.orderNo = r.field("orderNo");
                order.currency = r.field("uuid");
                order.amount = r.amount("amount");
                order.sellCurrency = r.field("currency");
                order.rate = r.state().rate(order.currency, order.sellCurrency).setScale(4, RoundingMode.HALF_UP);
                order.sellAmount = order.amount.multiply(order.rate).setScale(2, RoundingMode.HALF_UP);
            }
            order.sellerId = user.id;
            order.payout = payout;
            order.payeeName = r.field("receiveOpenid").trim();
            order.sellerFee = order.amount.multiply(r.settings().decimal(order.payeeName.length() > 1 ? "api.fee.exchangeSaleUser"
                    : "api.fee.exchangeSale", order.payeeName.length() > 1 ? "0.003" : "0.005")).setScale(2, RoundingMode.HALF_UP);
            order.hold = pay(r.state(), user, order.currency, 123, order.amount, order.sellerFee, order.orderNo, "", "", "P2P sale " + order.orderNo);
            order.hold.status = "0";
            if (order.wanted) {
                order.status = TAKEN;
            } else {
                order.id = r.state().nextId();
                area.orders.add(order);
            }
            return ok("orderId", String.valueOf(order.id), "settlementDate", today());
        });

        // EXCHANGE_CURRENCY_ADD_BUY_ORDER: a wanted order; sellCurrency = currency wanted, buyCurrency = currency paid outside
        s.register("/api/passport/addpurchase.html", r -> {
            User user = r.user();
            Order order = new Order();
            order.id = r.state().nextId();
            order.orderNo = r.field("tradeId");
            order.wanted = true;
            order.buyerId = user.id;
            order.currency = r.field("sellCurrency");
            order.amount = r.amount("amount");
            order.sellCurrency = r.field("buyCurrency");
            order.rate = r.state().rate(order.currency, order.sellCurrency).setScale(4, RoundingMode.HALF_UP);
            order.sellAmount = order.amount.multiply(order.rate).setScale(2, RoundingMode.HALF_UP);
            order.buyerFee = order.amount.multiply(r.settings().decimal("api.fee.exchangeBuy", "0.005")).setScale(2, RoundingMode.HALF_UP);
            area.orders.add(order);
            return ok("orderId", String.valueOf(order.id));
        });

        // EXCHANGE_CURRENCY_BUY_EUR: take a published sell order (orderNo = its id); the buyer then pays outside
        s.register("/api/passport/buygoods.html", r -> {
            User user = r.user();
            Order order = area.order(r.field("orderNo"));
            if (order.wanted || order.status != PUBLISHED || order.sellerId == user.id) {
                throw new ApiException(CODE_FAILED, "This order has already been taken.");
            }
            order.buyerId = user.id;
            order.buyerFee = order.amount.multiply(r.settings().decimal("api.fee.exchangeBuy", "0.005")).setScale(2, RoundingMode.HALF_UP);
            order.status = TAKEN;
            order.dealTime = System.currentTimeMillis();
            return ok("orderId", String.valueOf(order.id));
        });

        // EXCHANGE_CURRENCY_BUY_EUR_CONFIRM: the buyer has paid outside
        s.register("/api/passport/confirmremitted.html", r -> {
            Order order = area.order(r.field("orderNo"));
            if (order.buyerId != r.user().id || order.status != TAKEN) {
                throw new ApiException(CODE_FAILED, "This order is not waiting for your payment.");
            }
            order.status = PAID;
            return ok();
        });

        // EXCHANGE_CURRENCY_BUY_EUR_CHARGE_BACK: the buyer steps back before paying; a sell order goes back to the market, a filled wanted order ends
        s.register("/api/passport/chargebackpurchase.html", r -> {
            Order order = area.order(r.field("orderNo"));
            if (order.buyerId != r.user().id || order.status != TAKEN) {
                throw new ApiException(CODE_FAILED, "This order can no longer be cancelled.");
            }
            if (order.wanted) {
                area.settle(r.state(), order, false);
            } else {
                order.buyerId = 0;
                order.buyerFee = BigDecimal.ZERO;
                order.dealTime = 0;
                order.status = PUBLISHED;
            }
            return ok();
        });

        // EXCHANGE_CURRENCY_DELETE_BUY_ORDER: the buyer withdraws a wanted order nobody has filled
        s.register("/api/passport/deletepurchase.html", r -> {
            Order order = area.order(r.field("orderNo"));
            if (!order.wanted || order.buyerId != r.user().id || order.status != PUBLISHED) {
                throw new ApiException(CODE_FAILED, "This order can no longer be withdrawn.");
            }
            order.status = CANCELLED;
            return ok();
        });

        // EXCHANGE_CURRENCY_ORDER_CANCEL: the seller revokes a sell order nobody has taken; the held amount and fee come back
        s.register("/api/passport/revokeorder.html", r -> {
            Order order = area.order(r.field("orderNo"));
            if (order.sellerId != r.user().id || order.status != PUBLISHED) {
                throw new ApiException(CODE_FAILED, "This order can no longer be cancelled.");
            }
            area.settle(r.state(), order, false);
            return ok();
        });

        // EXCHANGE_CURRENCY_ORDER_CONFIRM: the seller has received the outside payment; the buyer gets the amount less the buyer fee
        s.register("/api/passport/confirmreceipt.html", r -> {
            Order order = area.order(r.field("orderNo"));
            if (order.sellerId != r.user().id || order.status != PAID) {
                throw new ApiException(CODE_FAILED, "The buyer has not reported the payment yet.");
            }
            area.settle(r.state(), order, true);
            return ok();
        });

        // ---- e-commerce settlement ----

        // SETTLEMENT_GET_RATE_URL: sendCurrency -> settlement currency, fee rate with its bounds
        s.register("/api/passport/settlement/ec/getSettlementRate.html", r -> {
            r.user();
            return ok("rate", exchangeRate(r, r.field("sendCurrency"), r.settings().get("api.settlement.currency", "CNY")).toPlainString(),
                    "feeRate", r.settings().get("api.settlement.feeRate", "0.01"),
                    "minFee", r.settings().get("api.settlement.minFee", "1.00"),
                    "maxFee", r.settings().get("api.settlement.maxFee", "50.00"));
        });

        // SETTLEMENT_UPDATE_ORDER_URL: the settlement amount at the current rate and fee, checked against the balance
        s.register("/api/passport/settlement/ec/submitSettlementInfo.html", r -> {
            User user = r.user();
            Settlement settlement = new Settlement();
            settlement.tradeId = r.field("tradeId");
            settlement.userId = user.id;
            settlement.sendCurrency = r.field("sendCurrency");
            settlement.receiveCurrency = r.settings().get("api.settlement.currency", "CNY");
            settlement.amount = r.amount("amount");
            settlement.rate = exchangeRate(r, settlement.sendCurrency, settlement.receiveCurrency);
            settlement.exAmount = settlement.amount.multiply(settlement.rate).setScale(2, RoundingMode.DOWN);
            BigDecimal fee = settlement.amount.multiply(r.settings().decimal("api.settlement.feeRate", "0.01"));
            fee = fee.max(r.settings().decimal("api.settlement.minFee", "1.00")).min(r.settings().decimal("api.settlement.maxFee", "50.00"));
            settlement.fee = fee.setScale(2, RoundingMode.HALF_UP);
            Account account = r.state().account(user, settlement.sendCurrency);
            if (account == null || account.balance.compareTo(settlement.amount.add(settlement.fee)) < 0) {
                throw new ApiException(CODE_INSUFFICIENT, "Insufficient balance.");
            }
            area.settlements.add(settlement);
            return ok("uniqueId", "", "currency", settlement.sendCurrency, "payAccountNo", user.accountNum,
                    "fee", money(settlement.fee), "amount", money(settlement.amount), "settlementDate", today(),
                    "needSMS", Boolean.parseBoolean(r.settings().get("api.settlement.needSms", "false")),
                    "exAmount", money(settlement.exAmount), "rate", settlement.rate.toPlainString(), "exCurrency", settlement.receiveCurrency);
        });

        // SETTLEMENT_HAS_ACCOUNT_URL / SETTLEMENT_HAS_SHOP_URL
        s.register("/api/passport/settlement/ec/hasSettlementAccount.html",
                r -> ok("hasAccount", rows(area.settlementAccounts, r.user(), row -> true).isEmpty() ? "0" : "1"));
        s.register("/api/passport/settlement/ec/hasShop.html",
                r -> ok("hasShop", rows(area.shops, r.user(), row -> true).isEmpty() ? "0" : "1"));

        // SETTLEMENT_GET_COMMON_ACCOUNT_URL / SETTLEMENT_ADD_COMMON_ACCOUNT_URL / SETTLEMENT_DELETE_COMMON_ACCOUNT_URL: payout accounts
        s.register("/api/passport/settlement/ec/listSettlementAccounts.html",
                r -> ok("accountList", rows(area.settlementAccounts, r.user(), row -> true)));
        s.register("/api/passport/settlement/ec/saveSettlementAccount.html", r -> {
            User user = r.user();
            if (r.field("name").trim().isEmpty() || r.field("number").trim().isEmpty() || !r.has("bankCode")) {
                throw new ApiException(CODE_FAILED, "Please enter the account name, bank and number.");
            }
            String id = String.valueOf(r.state().nextId());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_user", user.id);
            row.put("_id", id);
            row.put("id", id);
            row.put("name", b64(r.field("name").trim()));
            row.put("accountNum", r.field("number").trim());
            row.put("bankCode", r.field("bankCode"));
            row.put("enBankName", b64(r.field("bankCode")));
            row.put("currency", r.settings().get("api.settlement.currency", "CNY"));
            row.put("telephone", r.field("benMobile"));
            row.put("idNo", r.field("idNo"));
            area.settlementAccounts.add(row);
            return ok("accountId", id);
        });
        s.register("/api/passport/settlement/ec/delSettlementAccount.html", r -> {
            if (!area.settlementAccounts.remove(row(area.settlementAccounts, r.user(), r.field("id")))) {
                throw new ApiException(CODE_FAILED, "Account not found.");
            }
            return ok();
        });

        // SETTLEMENT_GET_SHOP_PLAT_URL: the platforms a shop can sell on
        s.register("/api/passport/settlement/ec/listPlatforms.html", r -> {
            r.user();
            List<Map<String, Object>> platforms = new ArrayList<>();
            for (String name : r.settings().get("api.settlement.platforms", "Amazon,eBay,AliExpress,Shopee,Other").split(",")) {
                Map<String, Object> platform = new LinkedHashMap<>();
                platform.put("id", name.trim().toLowerCase());
                platform.put("name", name.trim());
                platform.put("nameEng", name.trim());
                platforms.add(platform);
            }
            return ok("platformList", platforms);
        });

        // SETTLEMENT_GET_SHOP_LIST_URL / SETTLEMENT_ADD_SHOP_TO_LIST_URL / SETTLEMENT_DELETE_SHOP_FROM_LIST_URL
        s.register("/api/passport/settlement/ec/listShops.html", r -> ok("shopList", rows(area.shops, r.user(), row -> true)));
        s.register("/api/passport/settlement/ec/saveShop.html", r -> {
            User user = r.user();
            if (r.field("name").trim().isEmpty() || !r.has("platformCode") || !r.has("countryCode")) {
                throw new ApiException(CODE_FAILED, "Please enter the shop name, platform and country.");
            }
            String id = String.valueOf(r.state().nextId());
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("_user", user.id);
            shop.put("_id", id);
            shop.put("id", id);
            shop.put("shopName", r.field("name").trim());
            shop.put("platformCode", r.field("platformCode"));
            shop.put("platformName", r.field("platformCode").substring(0, 1).toUpperCase() + r.field("platformCode").substring(1));
            shop.put("url", r.field("url"));
            shop.put("countryCode", r.field("countryCode"));
            shop.put("enAccountName", b64(r.field("accountName")));
            shop.put("accountNum", r.field("number"));
            shop.put("benId", r.field("benId"));
            area.shops.add(shop);
            return ok("shopId", id);
        });
        s.register("/api/passport/settlement/ec/delShop.html", r -> {
            if (!area.shops.remove(row(area.shops, r.user(), r.field("id")))) {
                throw new ApiException(CODE_FAILED, "Shop not found.");
            }
            return ok();
        });

        // SETTLEMENT_UPDATE_GOODS_URL: the goods sold (Base64 JSON rows goodsName/currency/price/num) for a settlement, shop and payout account
        s.register("/api/passport/settlement/ec/submitGoodsOrder.html", r -> {
            User user = r.user();
            Settlement settlement = area.settlement(user, r.field("tradeId"));
            if (row(area.shops, user, r.field("shopId")) == null || row(area.settlementAccounts, user, r.field("benId")) == null) {
                throw new ApiException(CODE_FAILED, "Please choose your shop and payout account.");
            }
            List<Map<String, Object>> goods = new Gson().fromJson(new String(Base64.getMimeDecoder().decode(r.field("goods")), StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (goods == null || goods.isEmpty()) {
                throw new ApiException(CODE_FAILED, "Please add the goods sold.");
            }
            settlement.goods = goods;
            settlement.shopId = r.field("shopId");
            settlement.benId = r.field("benId");
            return ok();
        });

        // SETTLEMENT_CONFIRM_ORDER_URL: trade password (and the SMS code when asked), then amount + fee out to the payout account
        s.register("/api/passport/settlement/ec/confirmSettlementTrade.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("password"));
            Settlement settlement = area.settlement(user, r.field("tradeId"));
            if (settlement.goods == null || !"0".equals(settlement.status)) {
                throw new ApiException(CODE_FAILED, settlement.goods == null ? "Please add the goods sold." : "This settlement has already been paid.");
            }
            if (Boolean.parseBoolean(r.settings().get("api.settlement.needSms", "false"))) {
                r.state().checkCodeById(r.field("uniqueId"), r.field("validateCode"));
            }
            Map<String, Object> payout = row(area.settlementAccounts, user, settlement.benId);
            settlement.trade = pay(r.state(), user, settlement.sendCurrency, 129, settlement.amount, settlement.fee, settlement.tradeId,
                    new String(Base64.getDecoder().decode((String) payout.get("name")), StandardCharsets.UTF_8), (String) payout.get("accountNum"),
                    "Settlement " + money(settlement.exAmount) + " " + settlement.receiveCurrency);
            settlement.status = "1";
            return ok("settlementDate", today());
        });

        // ---- top-up ----

        // MASTERCARD_RECHARGE_RATE_URL, type 2: the fee of a top-up by an outside card (else the card recharge fee rate)
        s.register("/api/passport/getchargefeerate.html", r -> {
            r.user();
            if (!"2".equals(r.field("type"))) {
                return ok("feeRate", r.settings().get("api.fee.mcRecharge", "0.00"), "freeBalance", "0.00", "feeTips", "");
            }
            BigDecimal fee = r.amount("amount").multiply(r.settings().decimal("api.topup.cardFeeRate", "0.02"));
            return ok("fee", money(fee), "showCardHolderName", false);
        });

        // GET_TOP_UP_FEE_RATE_URL: feeRate in 1/10000 of the amount, minimumFee in hundredths
        s.register("/api/passport/topup/getFeeRate.html", r -> {
            r.user();
            return ok("feeRate", r.settings().get("api.topup.feeRate", "150"), "minimumFee", r.settings().get("api.topup.minFee", "100"));
        });

        // GET_TOP_UP_LIMIT_URL: amount + fee within the top-up limit
        s.register("/api/passport/topup/getLimit.html", r -> {
            r.user();
            BigDecimal limit = r.settings().decimal("api.topup.limit", "5000.00");
            if (r.amount("amount").add(r.cents("fee")).compareTo(limit) > 0) {
                throw new ApiException(CODE_FAILED, "A top-up can be at most " + money(limit) + " " + r.field("currency", "EUR") + ".");
            }
            return ok();
        });

        // RECHARGE_UNION_PAY_URL: the top-up order goes to the card network, which declines it; nothing is booked
        s.register("/api/passport/union_sendpay.html", r -> {
            User user = r.user();
            if (r.has("uniqueId")) {
                r.state().checkCodeById(r.field("uniqueId"), r.field("validateCode"));
            }
            TopUp topUp = new TopUp();
            topUp.orderNo = r.field("orderNo");
            topUp.userId = user.id;
            topUp.currency = r.field("currency", "EUR");
            topUp.amount = r.amount("amount");
            topUp.fee = r.cents("fee");
            String pan = r.field("pan").replaceAll("\\s", "");
            topUp.card = pan.length() > 4 ? "**** " + pan.substring(pan.length() - 4) : pan;
            topUp.status = "2";
            area.topUps.add(topUp);
            System.out.println("[CARD NETWORK] top-up " + topUp.orderNo + " of " + money(topUp.amount) + " " + topUp.currency + " by card " + topUp.card + ": declined");
            throw new ApiException(CODE_FAILED, "The card payment was declined by the card issuer. Nothing has been charged.");
        });

        // ---- withdraw the remaining balance ----

        // RETURN_GET_URL: the user's refund request, if any (uniqueId "" when there is none)
        s.register("/api/passport/queryselfrefund.html", r -> {
            User user = r.user();
            for (Refund refund : area.refunds) {
                if (refund.userId == user.id) {
                    return ok("uniqueId", refund.caseNo, "accountName", b64(refund.accountName), "accountNum", refund.accountNum);
                }
            }
            return ok("uniqueId", "");
        });

        // RETURN_UPLOAD_URL: every positive balance goes out to the given account (pending bank transfers)
        s.register("/api/passport/uploadselfrefund.html", r -> {
            User user = r.user();
            for (Refund refund : area.refunds) {
                if (refund.userId == user.id) {
                    throw new ApiException(CODE_FAILED, "Your refund request " + refund.caseNo + " is already being processed.");
                }
            }
            if (r.field("name").trim().isEmpty() || r.field("number").trim().isEmpty()) {
                throw new ApiException(CODE_FAILED, "Please enter the account name and number.");
            }
            Refund refund = new Refund();
            refund.caseNo = "DR" + r.state().nextId();
            refund.userId = user.id;
            refund.accountName = r.field("name").trim();
            refund.accountNum = r.field("number").trim().replace(" ", "");
            refund.remark = r.field("remark");
            for (Account account : r.state().accounts(user)) {
                if (account.balance.signum() > 0) {
                    Trade trade = r.state().book(account, 110, false, account.balance, BigDecimal.ZERO, refund.caseNo,
                            refund.accountName, refund.accountNum, "Refund of the remaining balance");
                    trade.status = "0";
                    refund.trades.add(trade);
                }
            }
            if (refund.trades.isEmpty()) {
                throw new ApiException(CODE_FAILED, "There is no balance to withdraw.");
            }
            area.refunds.add(refund);
            return ok("uniqueId", refund.caseNo);
        });
    }

    /** The quote for sellCurrency/buyCurrency/type/amount at the bank's rate. */
    static Map<String, Object> quote(Request r) {
        String sell = r.field("sellCurrency");
        String buy = r.field("buyCurrency");
        BigDecimal rate = exchangeRate(r, sell, buy);
        BigDecimal amount = r.amount("amount");
        BigDecimal sellAmount = "buy".equals(r.field("type")) ? amount.divide(rate, 2, RoundingMode.UP) : amount;
        BigDecimal buyAmount = "buy".equals(r.field("type")) ? amount : amount.multiply(rate).setScale(2, RoundingMode.DOWN);
        return ok("rate", rate.toPlainString(), "fee", "0.00", "sellCurrency", sell, "sellAmount", money(sellAmount),
                "buyCurrency", buy, "buyAmount", money(buyAmount), "settlementDate", today());
    }
}
