// Stand-in API server: the card paths: cards issued per application, activation, binding, PINs, freeze and replacement, card orders, money between account and card, fees and rules.
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.map;
import static com.brirotix.cash.stub.Endpoint.ok;
import static com.brirotix.cash.stub.SettingsApi.checkTradePassword;

public class CardApi {

    /** The keys the app decrypts card data with: MastercardFragment (cvv, ACS), MastercardLookPasswordActivity (PIN, ACS), MastercardBindingCompleteActivity (PIN). */
    static final String CARD_KEY = "DES_KEY_PLACEHOLDER";
    static final String PIN_KEY = "CHANGEME";
    static final String BIND_KEY = "YOUR_KEY";
    static final int PIN_TRIES = 3;
    /** Citizens of these countries activate a virtual card with the billing address alone; others also give a residence permit or a selfie. */
    static final List<String> EEA = Arrays.asList("AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IS,IE,IT,LV,LI,LT,LU,MT,NL,NO,PL,PT,RO,SK,SI,ES,SE,CH".split(","));
    static final String[] COURIER = {"hold", "ship", "deliver"};

    static void register(ApiServer s) {
        CardStore store = CardStore.of(s);
        stock(s.state(), store, "3");
        stock(s.state(), store, "3");
        stock(s.state(), store, "2");

        // ---- the card tab ----

        // MASTERCARD_GET_LIST_URL: the user's cards, oldest first, as MainCardFragment and MastercardListActivity read them;
        // paged from start when pageSize is sent (MastercardListActivity), else all of them
        s.register("/api/passport/getmcardlist.html", r -> {
            User user = r.user();
            List<CardStore.Card> cards = cards(store, user);
            int start = integer(r.field("start"), 0), size = integer(r.field("pageSize"), cards.size());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = start; i < cards.size() && i < start + size; i++) {
                list.add(cardRow(r, cards.get(i)));
            }
            return ok("accountList", list, "total", "" + cards.size());
        });

        // CARD_CHECK_ADDRESS_URL: the billing address shown under the card
        s.register("/api/passport/checkuseraddress.html", r -> {
            User user = r.user();
            Map<String, String> address = address(store, user);
            Geo.City city = Geo.city(address.get("receiveTown"));
            return ok("mobile", address.get("receiveMobile"), "countryCode", address.get("receiveCountry"),
                    "town", city == null ? address.get("receiveTown") : city.name, "address", address.get("receiveAddress"),
                    "postCode", address.get("receivePostcode"));
        });

        // CARD_APPLY_CHECK_POSITION_URL: cards are not offered to residents of the blocked countries
        s.register("/api/passport/checkuserposition.html", r -> {
            User user = r.user();
            if (Arrays.asList(r.settings().get("api.card.blockedCountries", "KP,IR,SY,CU").split(",")).contains(user.residenceCountry)) {
                throw new ApiException(State.CODE_FAILED, "Cards are not available in your country of residence.");
            }
            return ok();
        });

        // CARD_CHECK_EXPIRED_URL: a notice when one of the user's active cards expires within 60 days
        s.register("/api/passport/cardexpiredremind.html", r -> {
            User user = r.user();
            for (CardStore.Card card : cards(store, user)) {
                if ("5".equals(card.status) && !"0".equals(expiredStatus(card))) {
                    return ok("title", "Card expires soon", "content", "Your card ending in " + last4(card.number) + " expires " + card.expiry
                            + ". Order a replacement card.", "expireStatus", "1");
                }
            }
            return ok("title", "", "content", "", "expireStatus", "0");
        });

        // MASTERCARD_BINDING_GOOGLE_URL: a wallet provisioning secret for the card (the wallet provider is outside)
        s.register("/api/passport/generateMeaWalletSecret.html", r -> {
            CardStore.Card card = card(store, r.user(), r.field("cardNo"));
            usable(card);
            String secret = r.state().randomHex(16);
            card.activation.put("walletSecret", secret);
            System.out.println("[WALLET] provisioning secret for card " + masked(card.number) + " issued");
            return ok("secret", secret);
        });

        // ---- apply for a card ----

        // MASTERCARD_GET_ADDRESS_URL: the address of the latest card application, else the user's own
        s.register("/api/passport/getuseraddress.html", r -> {
            User user = r.user();
            Map<String, Object> reply = ok();
            reply.putAll(address(store, user));
            return reply;
        });

        // CHECK_PREFERENTIAL_CODE: a card-fee coupon from the settings ("CODE=amount,..."), once per user
        s.register("/api/passport/checkcoupon.html", r -> {
            User user = r.user();
            return ok("amount", money(coupon(r, store, user, r.field("couponCode"))), "currency", "EUR");
        });

        // MASTERCARD_GET_FEE_URL: card fee and postage in hundredths; apiType 1 a new card (cardType "31"...), 2/3 a replacement of cardAsn
        s.register("/api/passport/getmasterfee.html", r -> {
            User user = r.user();
            BigDecimal[] fees;
            if ("1".equals(r.field("apiType"))) {
                fees = newCardFees(r, kind(r.field("cardType"))[1], r.field("countryCode"));
            } else {
                CardStore.Card card = card(store, user, r.field("cardAsn"));
                fees = replaceFees(r, card.cardType);
            }
            return ok("cardFee", cents(fees[0]), "expressFee", cents(fees[1]));
        });

        // MASTERCARD_APPLY_PAY_URL: an application; paymentType 1 pays from the EUR balance (trade password in "pin"), others go to an outside gateway, which declines
        s.register("/api/passport/applymcard.html", r -> {
            User user = r.user();
            String[] kind = kind(r.field("cardType"));
            for (String name : new String[]{"receiveName", "receiveCountry", "receiveTown", "receiveAddress"}) {
                if (r.field(name).trim().isEmpty()) {
                    throw new ApiException(State.CODE_FAILED, "Please complete the delivery address.");
                }
            }
            CardStore.Order order = newOrder(r, store, user, kind[1], kind[0]);
            BigDecimal[] fees = newCardFees(r, kind[1], r.field("receiveCountry"));
            BigDecimal fee = fees[0].add(fees[1]).subtract(coupon(r, store, user, r.field("couponCode"))).max(BigDecimal.ZERO);
            pay(r, user, order, fee, "Card fee", "1".equals(r.field("paymentType")));
            if (!r.field("couponCode").isEmpty()) {
                store.usedCoupons.add(user.id + ":" + r.field("couponCode").trim().toUpperCase());
            }
            CardStore.Card card = issue(r.state(), store, user, kind[1], kind[0], r.field("cardHolderName").trim().isEmpty()
                    ? user.enName() : r.field("cardHolderName").trim());
            card.holderMobile = r.field("receiveMobile");
            order.cardAsn = card.number;
            ownPayee(r, user, card);
            saveAddress(r, store, user);
            store.orders.add(order);
            return ok("tips", "1".equals(card.cardType) ? "Your virtual card is ready. Activate it on the card page."
                    : "Your card is being made and will be sent to the address given.");
        });

        // MASTERCARD_ADD_PAY_URL: an additional card paid from the balance; the same as an application paid by trade password
        s.register("/api/passport/patchmcard.html", r -> {
            User user = r.user();
            String[] kind = kind(r.field("cardType").length() == 1 ? "3" + r.field("cardType") : r.field("cardType"));
            CardStore.Order order = newOrder(r, store, user, kind[1], kind[0]);
            BigDecimal[] fees = newCardFees(r, kind[1], r.field("receiveCountry"));
            pay(r, user, order, fees[0].add(fees[1]), "Card fee", true);
            CardStore.Card card = issue(r.state(), store, user, kind[1], kind[0], user.enName());
            order.cardAsn = card.number;
            ownPayee(r, user, card);
            store.orders.add(order);
            return ok();
        });

        // ---- card orders ----

        // GET_MASTERCARD_ORDER: the user's card orders, newest first, paged
        s.register("/api/passport/getmasterorderlist.html", r -> {
            User user = r.user();
            List<CardStore.Order> orders = orders(r, store, user);
            int start = integer(r.field("start"), 0), size = integer(r.field("pageSize"), 10);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = start; i < orders.size() && i < start + size; i++) {
                CardStore.Order order = orders.get(i);
                rows.add(map("id", order.orderNo, "orderNo", order.orderNo, "createDate", time(order.time), "orderStatus", order.status,
                        "cardChannel", order.channel, "cardType", order.cardType));
            }
            return ok("orderList", rows, "total", "" + orders.size());
        });

        // GET_MASTERCARD_ORDER_DETAIL: one order (the list's id is its order number)
        s.register("/api/passport/getmasterorderdetail.html", r -> {
            CardStore.Order order = order(r, store, r.user(), r.field("orderNo"));
            return ok("orderNo", order.orderNo, "orderStatus", order.status, "cardType", order.cardType, "cardChannel", order.channel,
                    "cardAsn", order.oldCardAsn.isEmpty() ? order.cardAsn : "", "oldCardAsn", order.oldCardAsn,
                    "newCardAsn", order.oldCardAsn.isEmpty() ? "" : order.cardAsn, "cardFee", "€" + money(order.fee),
                    "contactName", order.contactName, "contactPhone", order.contactPhone, "addrLine", order.addrLine,
                    "logisticsCompany", order.logisticsCompany, "logisticsNo", order.logisticsNo,
                    "showExpress", order.logisticsNo.isEmpty() ? "0" : "1", "tips", "");
        });

        // GET_CARD_ORDER_MAIL_DETAIL: the courier's trace of an order, newest event first
        s.register("/api/passport/queryorderexpress.html", r -> {
            CardStore.Order order = order(r, store, r.user(), r.field("mailId"));
            if (order.logisticsNo.isEmpty()) {
                return ok("showExpress", "0", "tips", "The card has not been sent yet.");
            }
            List<Map<String, String>> trace = new ArrayList<>(order.trace);
            java.util.Collections.reverse(trace);
            return ok("showExpress", "1", "fullTraceDetail", trace, "tips", "");
        });

        // ---- activation ----

        // ACTIVATION_MASTER_CARD: with cvv and expiredDate ("MMYY") a physical card; else a virtual card step by step:
        // cardStatus "2" + userRange while steps are missing, "1" once active
        s.register("/api/passport/activevirtualcard.html", r -> {
            User user = r.user();
            CardStore.Card card = card(store, user, r.field("cardNo"));
            if (r.has("cvv")) {
                if (!"4".equals(card.status)) {
                    throw new ApiException(State.CODE_FAILED, "This card is already active.");
                }
                String expiry = card.expiry.substring(5) + card.expiry.substring(2, 4);
                if (!card.cvv.equals(r.field("cvv").trim()) || !expiry.equals(r.field("expiredDate").trim())) {
                    throw new ApiException(State.CODE_FAILED, "The expiry date or CVV does not match the card.");
                }
                activate(card);
                return ok();
            }
            if (!"4".equals(card.status)) {
                return ok("cardStatus", "1");
            }
            String range = EEA.contains(user.citizenship) ? "2" : "3";
            if (!card.addressGiven) {
                return ok("cardStatus", "2", "userRange", range);
            }
            if ("3".equals(range) && !card.activation.containsKey("permitNo") && !uploaded(r, user, "5")) {
                throw new ApiException(State.CODE_FAILED, "Please give your residence permit or a photo of yourself first.");
            }
            activate(card);
            return ok("cardStatus", "1");
        });

        // ACTIVATION_MASTER_CARD_ADDRESS: the billing address of a card being activated
        s.register("/api/passport/sendaddrforcard.html", r -> {
            User user = r.user();
            CardStore.Card card = card(store, user, r.field("cardNo"));
            for (String name : new String[]{"receiveCountry", "receiveTown", "receivePostcode", "receiveAddress"}) {
                if (r.field(name).trim().isEmpty()) {
                    throw new ApiException(State.CODE_FAILED, "Please complete the billing address.");
                }
            }
            for (String name : new String[]{"receiveName", "receiveMobile", "receiveCountry", "receiveTown", "receivePostcode", "receiveAddress"}) {
                card.activation.put(name, r.field(name).trim());
            }
            card.addressGiven = true;
            return ok("cardStatus", "4".equals(card.status) ? "2" : "1");
        });

        // ACTIVATION_MASTER_CARD_RESIDENT_PERMIT: the residence permit of the holder (number, issue and expiry dates)
        s.register("/api/passport/sendresidforcard.html", r -> {
            User user = r.user();
            CardStore.Card card = card(store, user, r.field("cardNo"));
            if (r.field("permitNo").trim().length() < 6 || !r.has("issueDate") || !r.has("expiredDate")) {
                throw new ApiException(State.CODE_FAILED, "Please enter the permit number and its dates.");
            }
            card.activation.put("permitNo", r.field("permitNo").trim());
            card.activation.put("permitIssued", r.field("issueDate"));
            card.activation.put("permitExpires", r.field("expiredDate"));
            return ok("cardStatus", "4".equals(card.status) ? "1" : "2");
        });

        // ---- bind a physical card from the bank's stock ----

        // MASTERCARD_BINDING_URL: number and CVV of an unbound card; the reply carries its PIN
        s.register("/api/passport/bindmcard.html", r -> {
            User user = r.user();
            CardStore.Card card = find(store, r.field("cardNo"));
            if (card == null || !card.cvv.equals(r.field("cvv").trim())) {
                throw new ApiException(State.CODE_FAILED, "The card number or CVV is wrong.");
            }
            if (card.userId != 0) {
                throw new ApiException(State.CODE_FAILED, "This card is already bound to an account.");
            }
            card.userId = user.id;
            card.holderName = (r.field("firstName").trim() + " " + r.field("name").trim()).trim();
            card.holderMobile = user.mobileWithPlus();
            activate(card);
            ownPayee(r, user, card);
            return ok("cardChannel", card.channel, "pin", Des.encrypt(card.pin, BIND_KEY));
        });

        // ---- recharge ----

        // MASTERCARD_RECHARGE_RATE_URL: ExchangeApi answers it (the card recharge fee rate, and type 2, a top-up by an outside card)

        // MASTERCARD_RECHARGE_URL: moves amount + fee out of the EUR account and amount onto the card
        s.register("/api/passport/chargemcard.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("pin"));
            CardStore.Card card = card(store, user, r.field("cardAsn"));
            usable(card);
            BigDecimal amount = r.amount("amount");
            if (card.balance.add(amount).compareTo(r.settings().decimal("api.card.maxBalance", "10000.00")) > 0) {
                throw new ApiException(State.CODE_FAILED, "A card can hold at most " + r.settings().get("api.card.maxBalance", "10000.00") + " EUR.");
            }
            BigDecimal fee = amount.multiply(r.settings().decimal("api.fee.mcRecharge", "0.00")).setScale(2, RoundingMode.HALF_UP);
            r.state().book(ownAccount(r, user, r.field("accountNum")), 121, false, amount, fee, r.field("orderNo"),
                    card.holderName, masked(card.number), "Card recharge");
            move(r.state(), card, amount, BigDecimal.ZERO, true, r.field("orderNo"), user.enName(), user.accountNum, "Recharge from account");
            return ok("balance", money(card.balance));
        });

        // ---- PIN ----

        // LOOK_MASTERCARD_PASSWORD: the card's PIN and ACS password (the app asks for the trade password first)
        s.register("/api/passport/getmastercardpin.html", r -> {
            CardStore.Card card = card(store, r.user(), r.field("cardAsn"));
            return ok("pin", card.pin.isEmpty() ? "" : Des.encrypt(card.pin, PIN_KEY),
                    "acsPassword", "2".equals(card.channel) ? "" : Des.encrypt(card.acs, PIN_KEY));
        });

        // MASTERCARD_CHECK_OLD_PASSWORD_URL: checks the PIN; the third wrong one locks it
        s.register("/api/passport/verifymcardpin.html", r -> {
            checkPin(card(store, r.user(), r.field("cardAsn")), r.field("pin"));
            return ok();
        });

        // MASTERCARD_CHANGE_PASSWORD_URL: type 2 with the old ACS password changes that 6-digit password; else the PIN: set (none yet) or change (oldPin right)
        s.register("/api/passport/setmcardpin.html", r -> {
            CardStore.Card card = card(store, r.user(), r.field("cardAsn"));
            String pin = r.field("pin").trim();
            if ("2".equals(r.field("type")) && card.acs.equals(r.field("oldPin").trim())) {
                if (!pin.matches("[0-9]{6}")) {
                    throw new ApiException(State.CODE_FAILED, "The password must be 6 digits.");
                }
                card.acs = pin;
                return ok();
            }
            int length = "2".equals(card.channel) ? 6 : 4;
            if (!pin.matches("[0-9]{" + length + "}")) {
                throw new ApiException(State.CODE_FAILED, "The PIN must be " + length + " digits.");
            }
            if (!card.pin.isEmpty()) {
                checkPin(card, r.field("oldPin"));
            }
            card.pin = pin;
            card.updated = System.currentTimeMillis();
            return ok();
        });

        // ---- freeze / unfreeze, replace ----

        // MASTERCARD_LOST_URL: status 1 reports the card lost (frozen), 2 unfreezes it and unlocks its PIN
        s.register("/api/passport/reportorfreemcard.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("password"));
            CardStore.Card card = card(store, user, r.field("cardAsn"));
            if ("1".equals(r.field("status"))) {
                if (!"5".equals(card.status)) {
                    throw new ApiException(State.CODE_FAILED, "Only an active card can be frozen.");
                }
                card.status = "6";
            } else if ("2".equals(r.field("status"))) {
                if (!"6".equals(card.status) && !card.pinLocked) {
                    throw new ApiException(State.CODE_FAILED, "This card is not frozen.");
                }
                card.status = "6".equals(card.status) ? "5" : card.status;
                card.pinLocked = false;
                card.pinTries = 0;
            } else {
                throw new ApiException(State.CODE_FAILED, "Unknown card operation.");
            }
            card.updated = System.currentTimeMillis();
            return ok();
        });

        // MASTERCARD_REPLACE_URL: a new card of the same kind with the old one's PIN and balance; the old card stops (status 9)
        s.register("/api/passport/changemaster.html", r -> {
            User user = r.user();
            CardStore.Card old = card(store, user, r.field("cardAsn"));
            if ("9".equals(old.status)) {
                throw new ApiException(State.CODE_FAILED, "This card has already been replaced.");
            }
            if ("2".equals(old.cardType) && r.field("receiveAddress").trim().isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please complete the delivery address.");
            }
            CardStore.Order order = newOrder(r, store, user, old.cardType, old.channel);
            BigDecimal[] fees = replaceFees(r, old.cardType);
            BigDecimal fee = fees[0].add(fees[1]).subtract(coupon(r, store, user, r.field("couponCode"))).max(BigDecimal.ZERO);
            pay(r, user, order, fee, "Card replacement fee", "1".equals(r.field("paymentType")));
            CardStore.Card card = issue(r.state(), store, user, old.cardType, old.channel, old.holderName);
            card.pin = old.pin;
            card.holderMobile = old.holderMobile;
            if (old.balance.signum() > 0) {
                BigDecimal balance = old.balance;
                move(r.state(), old, balance, BigDecimal.ZERO, false, order.orderNo, card.holderName, masked(card.number), "Balance to the replacement card");
                move(r.state(), card, balance, BigDecimal.ZERO, true, order.orderNo, old.holderName, masked(old.number), "Balance from the replaced card");
            }
            old.status = "9";
            old.updated = System.currentTimeMillis();
            order.cardAsn = card.number;
            order.oldCardAsn = old.number;
            store.orders.add(order);
            return ok("tips", "The new card replaces the card ending in " + last4(old.number) + ".");
        });

        // ---- card to account ----

        // MASTERCARD_CREATE_ORDER_URL: checks a transfer from the card before the trade password step
        s.register("/api/passport/createmcardorder.html", r -> {
            User user = r.user();
            CardStore.Card card = card(store, user, r.field("cardAsn"));
            usable(card);
            BigDecimal amount = r.amount("amount");
            BigDecimal fee = amount.multiply(r.settings().decimal("api.fee.mcTransfer", "0.00")).setScale(2, RoundingMode.HALF_UP);
            if (card.balance.compareTo(amount.add(fee)) < 0) {
                throw new ApiException(State.CODE_INSUFFICIENT, "The card balance is not enough.");
            }
            beneficiary(r, store, r.field("benAccountNum"));
            CardStore.Transfer transfer = new CardStore.Transfer();
            transfer.orderNo = r.field("orderNo");
            transfer.userId = user.id;
            transfer.cardAsn = card.number;
            transfer.amount = amount;
            transfer.benAccountNum = r.field("benAccountNum");
            store.transfers.put(transfer.orderNo, transfer);
            return ok("needSMS", Boolean.parseBoolean(r.settings().get("api.card.transferSms", "false")));
        });

        // MASTERCARD_TRANSFER_URL: the checked transfer: amount + fee off the card, amount to the account (or card) of the bank it names
        s.register("/api/passport/transfermcard.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("pin"));
            CardStore.Transfer transfer = store.transfers.get(r.field("orderNo"));
            CardStore.Card card = card(store, user, r.field("cardAsn"));
            BigDecimal amount = r.amount("amount");
            if (transfer == null || transfer.userId != user.id || !transfer.cardAsn.equals(card.number) || transfer.amount.compareTo(amount) != 0
                    || !transfer.benAccountNum.equals(r.field("benAccountNum"))) {
                throw new ApiException(State.CODE_FAILED, "Please start the transfer again.");
            }
            if (Boolean.parseBoolean(r.settings().get("api.card.transferSms", "false"))) {
                r.state().checkCodeById(r.field("uniqueId"), r.field("validateCode"));
            }
            usable(card);
            BigDecimal fee = amount.multiply(r.settings().decimal("api.fee.mcTransfer", "0.00")).setScale(2, RoundingMode.HALF_UP);
            Object to = beneficiary(r, store, r.field("benAccountNum"));
            String name = decode(r.field("benName"));
            move(r.state(), card, amount, fee, false, transfer.orderNo, name, transfer.benAccountNum, decode(r.field("remark")));
            credit(r.state(), to, amount, transfer.orderNo, card.holderName, masked(card.number), decode(r.field("remark")));
            store.transfers.remove(transfer.orderNo);
            payee(r, user, card.channel, name, transfer.benAccountNum.replace(" ", ""));
            return ok("txAmount", money(amount), "fee", money(fee), "amount", money(amount.add(fee)), "benAccountNum", r.field("benAccountNum"),
                    "settlementDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "enBenAccName", r.field("benName"));
        });

        // MASTERCARD_CASH_URL: cash-out: amount + fee off the card, amount into the holder's own account (or the saved payee's account at this bank)
        s.register("/api/passport/withdrawalmcard.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("pin"));
            CardStore.Card card = card(store, user, r.field("cardAsn"));
            usable(card);
            BigDecimal amount = r.amount("amount");
            BigDecimal fee = amount.multiply(r.settings().decimal("api.fee.mcWithdraw", "0.00")).setScale(2, RoundingMode.HALF_UP);
            Object to = r.field("accountNum").isEmpty() ? ownAccount(r, user, "") : beneficiary(r, store, r.field("accountNum"));
            if (!(to instanceof Account)) {
                throw new ApiException(State.CODE_FAILED, "Please choose an account of this bank.");
            }
            Account account = (Account) to;
            User owner = r.state().userById(account.userId);
            move(r.state(), card, amount, fee, false, r.field("orderNo"), owner.enName(), account.userId == user.id ? user.accountNum : account.iban, "Cash-out to account");
            r.state().book(account, 120, true, amount, BigDecimal.ZERO, r.field("orderNo"), card.holderName, masked(card.number), "Cash-out from card");
            return ok("balance", money(card.balance));
        });

        // CARD_CHANGE_MOBILE_URL: the card holder's mobile, after the SMS code sent to the new number was checked
        s.register("/api/passport/updatecardholder.html", r -> {
            User user = r.user();
            CardStore.Card card = card(store, user, r.field("cardNo"));
            if (!SignInApi.verified(r.state(), State.digits(r.field("newMobile")), "10")) {
                throw new ApiException(State.CODE_WRONG_CODE, "Please verify the new mobile number first.");
            }
            card.holderMobile = "+" + State.digits(r.field("newMobile"));
            address(store, user).put("receiveMobile", card.holderMobile);
            return ok();
        });

        // ---- fees, limits, rules ----

        // MASTERCARD_RULE_URL: one tab per card kind with its fees and limits
        s.register("/api/passport/getmcardtraderule.html", r -> {
            r.user();
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (String type : new String[]{"1", "2"}) {
                List<Map<String, Object>> rules = new ArrayList<>(feeRules(r, type));
                rules.addAll(limitRules(r, type));
                tabs.add(map("name", "1".equals(type) ? "Virtual card" : "Physical card", "tradeRuleList", rules));
            }
            return ok("tradeRuleList", tabs);
        });

        // FEE_LIMIT_CARD_URL: per card kind its fees (even entries) and then its limits (odd entries)
        s.register("/api/passport/getmcardtraderule_v1.html", r -> {
            r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String type : new String[]{"1", "2"}) {
                list.add(map("name", "1".equals(type) ? "Virtual card" : "Physical card", "tradeRuleList", feeRules(r, type)));
                list.add(map("name", "", "tradeRuleList", limitRules(r, type)));
            }
            return ok("tradeRuleList", list);
        });

        // GET_SERVICE_FEE: the account's fees (as the other areas charge them) and limits
        s.register("/api/passport/getservicefeelist.html", r -> {
            r.user();
            List<Map<String, Object>> fees = new ArrayList<>();
            fees.add(fee("Account opening", "€" + r.settings().get("api.fee.open", "9.90"), ""));
            fees.add(fee("SEPA transfer in", "€0.00", ""));
            fees.add(fee("SEPA transfer out", "€" + r.settings().get("api.fee.sepa", "0.50"), ""));
            fees.add(fee("SWIFT transfer out", "€" + r.settings().get("api.fee.swift", "15.00"), ""));
            fees.add(fee("Card recharge", percent(r.settings().get("api.fee.mcRecharge", "0.00")), ""));
            List<Map<String, Object>> limits = new ArrayList<>();
            limits.add(fee("Card balance", "€" + r.settings().get("api.card.maxBalance", "10000.00"), ""));
            return ok("serviceFeeList", List.of(map("feeList", fees)), "userLimitList", limits);
        });

        // FEE_SERVICE_SHOW_URL: six fees in the order the older fee page shows them: open, monthly, EUR in, EUR out, transfer in, transfer out
        s.register("/api/passport/getfeelist.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String fee : new String[]{r.settings().get("api.fee.open", "9.90"), "0.00", "0.00", r.settings().get("api.fee.sepa", "0.50"),
                    "0.00", r.settings().get("api.fee.swift", "15.00")}) {
                list.add(map("fee", "€" + fee));
            }
            return ok("feeList", list);
        });
    }

    // ---- cards ----

    /** A new card of the user: number, expiry in 3 years, CVV and ACS password; not active yet, no PIN. */
    static CardStore.Card issue(State state, CardStore store, User user, String cardType, String channel, String holder) {
        CardStore.Card card = new CardStore.Card();
        card.userId = user == null ? 0 : user.id;
        card.cardType = cardType;
        card.channel = channel;
        String prefix = "2".equals(channel) ? "62" : "4".equals(channel) ? "4" : "5".equals(channel) ? "6011" : "5";
        String number;
        do {
            number = luhn(prefix + state.randomDigits(15 - prefix.length()));
        } while (find(store, number) != null);
        card.number = number;
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 3);
        card.expiry = new SimpleDateFormat("yyyy-MM").format(expiry.getTime());
        card.cvv = state.randomDigits(3);
        card.acs = state.randomDigits(6);
        card.holderName = holder;
        card.holderMobile = user == null ? "" : user.mobileWithPlus();
        store.cards.add(card);
        System.out.println("[CARD] issued " + ("1".equals(cardType) ? "virtual" : "physical") + " card " + card.number + " exp " + card.expiry
                + " cvv " + card.cvv + (user == null ? " (stock)" : " to " + user.mobileWithPlus()));
        return card;
    }

    /** An unbound physical card in the bank's stock, with its PIN (6 digits for UnionPay). */
    static void stock(State state, CardStore store, String channel) {
        CardStore.Card card = issue(state, store, null, "2", channel, "");
        card.pin = state.randomDigits("2".equals(channel) ? 6 : 4);
    }

    static void activate(CardStore.Card card) {
        card.status = "5";
        card.updated = System.currentTimeMillis();
    }

    static String luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return digits + (10 - sum % 10) % 10;
    }

    static CardStore.Card find(CardStore store, String number) {
        String digits = State.digits(number);
        for (CardStore.Card card : store.cards) {
            if (!digits.isEmpty() && card.number.equals(digits)) {
                return card;
            }
        }
        return null;
    }

    static CardStore.Card card(CardStore store, User user, String number) {
        CardStore.Card card = find(store, number);
        if (card == null || card.userId != user.id) {
            throw new ApiException(State.CODE_FAILED, "No such card.");
        }
        return card;
    }

    static List<CardStore.Card> cards(CardStore store, User user) {
        List<CardStore.Card> list = new ArrayList<>();
        for (CardStore.Card card : store.cards) {
            if (card.userId == user.id) {
                list.add(card);
            }
        }
        return list;
    }

    /** Money moves only on an active card. */
    static void usable(CardStore.Card card) {
        if ("6".equals(card.status)) {
            throw new ApiException(State.CODE_FAILED, "This card is frozen.");
        }
        if ("4".equals(card.status)) {
            throw new ApiException(State.CODE_FAILED, "Please activate the card first.");
        }
        if (!"5".equals(card.status)) {
            throw new ApiException(State.CODE_FAILED, "This card can no longer be used.");
        }
    }

    static void checkPin(CardStore.Card card, String pin) {
        if (card.pinLocked) {
            throw new ApiException(State.CODE_FAILED, "The PIN is locked. Unlock the card first.");
        }
        if (card.pin.isEmpty() || !card.pin.equals(pin.trim())) {
            card.pinTries++;
            card.pinLocked = card.pinTries >= PIN_TRIES;
            card.updated = System.currentTimeMillis();
            throw new ApiException(State.CODE_FAILED, card.pinLocked ? "Wrong PIN. The PIN is now locked."
                    : "Wrong PIN. " + (PIN_TRIES - card.pinTries) + " tries left.");
        }
        card.pinTries = 0;
    }

    /** The card's balance moves by amount + fee (out) or amount (in), recorded as a trade on the card's number. */
    static Trade move(State state, CardStore.Card card, BigDecimal amount, BigDecimal fee, boolean incoming, String orderNo,
                      String counterName, String counterNumber, String remark) {
        BigDecimal delta = incoming ? amount : amount.add(fee).negate();
        if (card.balance.add(delta).signum() < 0) {
            throw new ApiException(State.CODE_INSUFFICIENT, "The card balance is not enough.");
        }
        card.balance = card.balance.add(delta).setScale(2, RoundingMode.HALF_UP);
        card.updated = System.currentTimeMillis();
        Trade trade = new Trade();
        trade.id = state.nextId();
        trade.orderNo = orderNo;
        trade.userId = card.userId;
        trade.accountNum = card.number;
        trade.type = incoming ? 120 : 121;
        trade.amount = amount.setScale(2, RoundingMode.HALF_UP);
        trade.fee = fee.setScale(2, RoundingMode.HALF_UP);
        trade.balanceAfter = card.balance;
        trade.counterName = counterName;
        trade.counterNumber = counterNumber;
        trade.remark = remark;
        state.trades.add(trade);
        return trade;
    }

    /**
     * Saves a payee of the card's channel in the payment area's list (type 4 Mastercard, 8 UnionPay,
     * 9 Visa, 10 Discover), which MastercardTransferFragment lists; an IBAN of this bank there is a cash-out.
     */
    static void payee(Request r, User user, String channel, String name, String number) {
        String type = "2".equals(channel) ? "8" : "4".equals(channel) ? "9" : "5".equals(channel) ? "10" : "4";
        PaymentStore payments = PaymentStore.of(r.server());
        for (PaymentStore.Payee payee : payments.payees) {
            if (payee.userId == user.id && payee.type.equals(type) && payee.number.equalsIgnoreCase(number)) {
                return;
            }
        }
        PaymentStore.Payee payee = new PaymentStore.Payee();
        payee.id = r.state().nextId();
        payee.userId = user.id;
        payee.type = type;
        payee.name = name;
        payee.number = number;
        payee.currency = "EUR";
        payments.payees.add(payee);
    }

    /** The holder's own EUR account is the card's cash-out payee. */
    static void ownPayee(Request r, User user, CardStore.Card card) {
        Account eur = r.state().account(user, "EUR");
        if (eur != null) {
            payee(r, user, card.channel, user.enName(), eur.iban);
        }
    }

    /** The user's EUR account that accountNum names (the wallet number or the IBAN). */
    static Account ownAccount(Request r, User user, String accountNum) {
        Account eur = r.state().account(user, "EUR");
        if (eur == null || !accountNum.isEmpty() && !accountNum.equals(eur.accountNum) && !accountNum.equalsIgnoreCase(eur.iban)) {
            throw new ApiException(State.CODE_FAILED, "Please choose your own EUR account.");
        }
        return eur;
    }

    /** The in-bank EUR account (by IBAN or wallet number) or active card a transfer goes to. */
    static Object beneficiary(Request r, CardStore store, String number) {
        String wanted = number.replace(" ", "");
        for (Account account : r.state().accounts) {
            User owner = r.state().userById(account.userId);
            if (owner != null && "EUR".equals(account.currency) && !wanted.isEmpty()
                    && (wanted.equalsIgnoreCase(account.iban) || wanted.equals(account.accountNum))) {
                return account;
            }
        }
        CardStore.Card card = find(store, wanted);
        if (card != null && card.userId != 0 && "5".equals(card.status)) {
            return card;
        }
        throw new ApiException(State.CODE_FAILED, "The account number does not belong to an account of this bank.");
    }

    static void credit(State state, Object to, BigDecimal amount, String orderNo, String name, String number, String remark) {
        if (to instanceof Account) {
            state.book((Account) to, 120, true, amount, BigDecimal.ZERO, orderNo, name, number, remark);
        } else {
            move(state, (CardStore.Card) to, amount, BigDecimal.ZERO, true, orderNo, name, number, remark);
        }
    }

    static Map<String, Object> cardRow(Request r, CardStore.Card card) {
        return map("cardNo", card.number.substring(0, 4) + " **** **** " + last4(card.number), "intactCardNo", card.number,
                "accountName", card.holderName, "expiredDate", card.expiry, "cvv", Des.encrypt(card.cvv, CARD_KEY),
                "encryptionAcs", "2".equals(card.channel) ? "" : Des.encrypt(card.acs, CARD_KEY), "pin", card.pin.isEmpty() ? "0" : "1",
                "pinLock", card.pinLocked ? "1" : "0", "cardType", card.cardType, "cardChannel", card.channel, "status", card.status,
                "expiredStatus", expiredStatus(card), "balance", money(card.balance), "currency", "EUR", "lastUpdateDate", "" + card.updated,
                "freeChargeAmount", "0.00", "affiliation", r.settings().get("api.bankName", "Stand-in Bank UAB"),
                "mobile", card.holderMobile);
    }

    /** "2" once the card's expiry month has passed, "1" when it expires within 60 days, else "0". */
    static String expiredStatus(CardStore.Card card) {
        String now = new SimpleDateFormat("yyyy-MM").format(new Date());
        String soon = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000));
        return card.expiry.compareTo(now) < 0 ? "2" : card.expiry.compareTo(soon) <= 0 ? "1" : "0";
    }

    // ---- orders, fees, payment ----

    /** [channel, cardType] of an apply code such as "31" (Mastercard virtual) or "52" (Discover physical). */
    static String[] kind(String code) {
        if (!code.matches("[2-5][12]")) {
            throw new ApiException(State.CODE_FAILED, "Please choose a card type.");
        }
        return new String[]{code.substring(0, 1), code.substring(1)};
    }

    /** [card fee, postage] of a new card; a physical card delivered to CN costs more. */
    static BigDecimal[] newCardFees(Request r, String cardType, String country) {
        if ("1".equals(cardType)) {
            return new BigDecimal[]{r.settings().decimal("api.card.fee.virtual", "5.00"), BigDecimal.ZERO};
        }
        return new BigDecimal[]{r.settings().decimal("CN".equals(country) ? "api.card.fee.physicalCN" : "api.card.fee.physical", "CN".equals(country) ? "98.00" : "29.90"),
                r.settings().decimal("api.card.fee.post", "0.00")};
    }

    static BigDecimal[] replaceFees(Request r, String cardType) {
        if ("1".equals(cardType)) {
            return new BigDecimal[]{r.settings().decimal("api.card.fee.replaceVirtual", "0.00"), BigDecimal.ZERO};
        }
        return new BigDecimal[]{r.settings().decimal("api.card.fee.replacePhysical", "15.00"), r.settings().decimal("api.card.fee.post", "0.00")};
    }

    /** The discount of a coupon code ("" = none); "01" when unknown or already used by this user. */
    static BigDecimal coupon(Request r, CardStore store, User user, String code) {
        String wanted = code.trim().toUpperCase();
        if (wanted.isEmpty()) {
            return BigDecimal.ZERO;
        }
        for (String pair : r.settings().get("api.card.coupons", "WELCOME5=5.00").split(",")) {
            String[] parts = pair.trim().split("=");
            if (parts.length == 2 && parts[0].trim().equalsIgnoreCase(wanted) && !store.usedCoupons.contains(user.id + ":" + wanted)) {
                return new BigDecimal(parts[1].trim()).setScale(2);
            }
        }
        throw new ApiException(State.CODE_FAILED, "This coupon code is not valid.");
    }

    static CardStore.Order newOrder(Request r, CardStore store, User user, String cardType, String channel) {
        String orderNo = r.field("orderNo").trim();
        for (CardStore.Order order : store.orders) {
            if (order.orderNo.equals(orderNo)) {
                throw new ApiException(State.CODE_FAILED, "This order was already submitted.");
            }
        }
        if (orderNo.isEmpty()) {
            throw new ApiException(State.CODE_FAILED, "The order number is missing.");
        }
        CardStore.Order order = new CardStore.Order();
        order.orderNo = orderNo;
        order.userId = user.id;
        order.cardType = cardType;
        order.channel = channel;
        order.status = "1".equals(cardType) ? "5" : "3";
        order.contactName = r.field("receiveName").trim();
        order.contactPhone = r.field("receiveMobile").trim();
        String street = decode(r.field("receiveAddress"));
        Geo.Country country = Geo.COUNTRIES.get(r.field("receiveCountry"));
        order.addrLine = street + ", " + r.field("receivePostcode").trim() + " " + r.field("receiveTown").trim() + ", "
                + (country == null ? r.field("receiveCountry") : country.name);
        return order;
    }

    /** Takes the fee from the EUR balance (trade password in "pin"); any other way of paying is an outside payment, which is declined. */
    static void pay(Request r, User user, CardStore.Order order, BigDecimal fee, String what, boolean fromBalance) {
        order.fee = fee.setScale(2, RoundingMode.HALF_UP);
        if (fee.signum() == 0) {
            return;
        }
        if (!fromBalance) {
            System.out.println("[PAYMENT] " + what + " " + money(fee) + " EUR of order " + order.orderNo + ": declined by the payment gateway");
            throw new ApiException(State.CODE_FAILED, "The payment was declined. The order is unpaid.");
        }
        checkTradePassword(user, r.field("pin"));
        r.state().book(ownAccount(r, user, r.field("accountNum")), 500, false, fee, BigDecimal.ZERO, order.orderNo,
                r.settings().get("api.bankName", "Stand-in Bank UAB"), "", what);
    }

    /** The user's orders, newest first; physical card orders move on as far as the courier setting allows. */
    static List<CardStore.Order> orders(Request r, CardStore store, User user) {
        int reach = Arrays.asList(COURIER).indexOf(r.settings().get("api.card.courier", "hold"));
        List<CardStore.Order> list = new ArrayList<>();
        for (CardStore.Order order : store.orders) {
            if (order.userId != user.id) {
                continue;
            }
            if ("2".equals(order.cardType) && reach >= 1 && "3".equals(order.status)) {
                order.status = "4";
                order.logisticsCompany = r.settings().get("api.card.courierName", "Stand-in Post");
                order.logisticsNo = "SP" + r.state().randomDigits(10);
                order.trace.add(map2("time", time(System.currentTimeMillis()), "desc", "Handed to " + order.logisticsCompany));
            }
            if ("2".equals(order.cardType) && reach >= 2 && "4".equals(order.status)) {
                order.status = "5";
                order.trace.add(map2("time", time(System.currentTimeMillis()), "desc", "Delivered to " + order.contactName));
            }
            list.add(0, order);
        }
        return list;
    }

    static CardStore.Order order(Request r, CardStore store, User user, String orderNo) {
        for (CardStore.Order order : orders(r, store, user)) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        throw new ApiException(State.CODE_FAILED, "No such order.");
    }

    /** Keeps the delivery address of an application for the next one. */
    static void saveAddress(Request r, CardStore store, User user) {
        Map<String, String> address = address(store, user);
        for (String name : new String[]{"receiveName", "receiveMobile", "receiveCountry", "receivePostcode"}) {
            address.put(name, r.field(name).trim());
        }
        address.put("receiveAddress", decode(r.field("receiveAddress")));
        String town = r.field("receiveTown").trim();
        for (Geo.City city : Geo.cities(r.field("receiveCountry"))) {
            if (city.name.equalsIgnoreCase(town) || city.chineseName.equals(town)) {
                town = city.code;
            }
        }
        address.put("receiveTown", town);
    }

    /** The saved card address, at first the user's own (town as its city code, which the address screen looks up). */
    static Map<String, String> address(CardStore store, User user) {
        return store.addresses.computeIfAbsent(user.id, id -> {
            Map<String, String> address = new LinkedHashMap<>();
            address.put("receiveName", user.enName());
            address.put("receiveMobile", user.mobileWithPlus());
            address.put("receiveCountry", user.residenceCountry);
            address.put("receiveTown", user.cityCode);
            address.put("receivePostcode", user.zip);
            address.put("receiveAddress", user.address);
            return address;
        });
    }

    /** Whether the user uploaded a file of that type (the upload area stores them as "type.ext"). */
    static boolean uploaded(Request r, User user, String fileType) {
        for (Upload upload : r.state().uploads(user)) {
            if (upload.name.startsWith(fileType + ".")) {
                return true;
            }
        }
        return false;
    }

    static List<Map<String, Object>> feeRules(Request r, String cardType) {
        BigDecimal[] fees = newCardFees(r, cardType, "");
        BigDecimal[] replace = replaceFees(r, cardType);
        List<Map<String, Object>> rules = new ArrayList<>();
        rules.add(map("name", "Card fee", "value", "€" + money(fees[0])));
        if ("2".equals(cardType)) {
            rules.add(map("name", "Card fee, delivery to China", "value", "€" + money(newCardFees(r, cardType, "CN")[0])));
            rules.add(map("name", "Postage", "value", "€" + money(fees[1])));
        }
        rules.add(map("name", "Replacement card", "value", "€" + money(replace[0].add(replace[1]))));
        rules.add(map("name", "Recharge", "value", percent(r.settings().get("api.fee.mcRecharge", "0.00"))));
        rules.add(map("name", "Transfer to an account", "value", percent(r.settings().get("api.fee.mcTransfer", "0.00"))));
        rules.add(map("name", "Cash-out to own account", "value", percent(r.settings().get("api.fee.mcWithdraw", "0.00"))));
        return rules;
    }

    static List<Map<String, Object>> limitRules(Request r, String cardType) {
        List<Map<String, Object>> rules = new ArrayList<>();
        rules.add(map("name", "Card balance", "value", "€" + r.settings().get("api.card.maxBalance", "10000.00")));
        rules.add(map("name", "Wrong PIN entries before the PIN locks", "value", "" + PIN_TRIES));
        rules.add(map("name", "Card validity", "value", "3 years"));
        return rules;
    }

    static Map<String, Object> fee(String name, String fee, String freeQuota) {
        return map("feeName", name, "fee", fee, "freeQuotaText", freeQuota);
    }

    // ---- small helpers ----

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String cents(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    static String percent(String rate) {
        return new BigDecimal(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    static String last4(String number) {
        return number.substring(number.length() - 4);
    }

    static String masked(String number) {
        return "**** " + last4(number);
    }

    /** Base64 text the app sends through Util.base64Encode; plain text stays as it is. */
    static String decode(String text) {
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
            return !text.trim().isEmpty() && Base64.getEncoder().encodeToString(decoded.getBytes(StandardCharsets.UTF_8)).equals(text.trim().replace("\n", ""))
                    ? decoded : text;
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    static int integer(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static Map<String, String> map2(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
