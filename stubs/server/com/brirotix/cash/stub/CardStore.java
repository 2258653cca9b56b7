// Stand-in API server: the card area's own state (cards with their balance and PIN, card orders, the stock of unbound physical cards).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** One per server; endpoints reach it through the server, under the state's lock like the rest. */
public class CardStore {

    private static final Map<ApiServer, CardStore> STORES = new WeakHashMap<>();

    public final List<Card> cards = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Coupon codes a user has used (userId + ":" + code). */
    public final List<String> usedCoupons = new ArrayList<>();
    /** orderNo -> a transfer from a card that was checked and waits for the trade password. */
    public final Map<String, Transfer> transfers = new LinkedHashMap<>();
    /** userId -> the delivery / billing address of the user's latest card application. */
    public final Map<Long, Map<String, String>> addresses = new LinkedHashMap<>();

    public static synchronized CardStore of(ApiServer server) {
        return STORES.computeIfAbsent(server, s -> new CardStore());
    }

    /**
     * A card. status: "4" issued, not activated; "5" active; "6" reported lost (frozen by the
     * holder); "9" replaced by a new card. cardType "1" virtual, "2" physical; channel "2"
     * UnionPay, "3" Mastercard, "4" Visa, "5" Discover.
     */
    public static class Card {
        /** 0 while the card is in the bank's stock (not bound to anyone). */
        public long userId;
        public String number = "";
        /** "yyyy-MM" */
        public String expiry = "";
        public String cvv = "";
        public String acs = "";
        /** "" until the holder sets it. */
        public String pin = "";
        public int pinTries;
        public boolean pinLocked;
        public String cardType = "1";
        public String channel = "3";
        public String status = "4";
        public String holderName = "";
        public String holderMobile = "";
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public long updated = System.currentTimeMillis();
        /** Activation steps: billing address given, residence permit given. */
        public boolean addressGiven;
        public final Map<String, String> activation = new LinkedHashMap<>();
    }

    /** A card order (new card or replacement). status "3" being made, "4" sent, "5" received. */
    public static class Order {
        public String orderNo = "";
        public long userId;
        public String cardType = "1";
        public String channel = "3";
        public String cardAsn = "";
        public String oldCardAsn = "";
        public BigDecimal fee = BigDecimal.ZERO.setScale(2);
        public String status = "3";
        public String contactName = "";
        public String contactPhone = "";
        public String addrLine = "";
        public String logisticsCompany = "";
        public String logisticsNo = "";
        public long time = System.currentTimeMillis();
        /** Courier events, oldest first: {time, desc}. */
        public final List<Map<String, String>> trace = new ArrayList<>();
    }

    public static class Transfer {
        public String orderNo = "";
        public long userId;
        public String cardAsn = "";
        public BigDecimal amount = BigDecimal.ZERO.setScale(2);
        public String benAccountNum = "";
    }
}
