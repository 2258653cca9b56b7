// Stand-in API server: home, accounts, records and messages (trade list and detail, statements, e-receipts, refunds, survey orders, account proof, receiving accounts, messages, banner).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.brirotix.cash.stub.Endpoint.map;
import static com.brirotix.cash.stub.Endpoint.ok;

/**
 * Areas' shared data it reads and adds to: Trade.extra "transferOrder" (survey state: "2" waiting
 * for the user, "3" under review, "4" refused, "5" done; outgoing transfers to outside the bank of
 * api.surveyAmount or more get "2"), "refunded", and any String extra of a trade (sepaMode,
 * exchangeRate, relatedAmount, relatedCurrency, bankName, tips...) goes into its detail; User.extra
 * "receipt.CUR" (receiving-account application: "pictures", "pending", "approved"); messages with
 * userId 0 are public notices (tab 2), others personal (tab 1).
 */
public class HomeApi {

    static final String[] BANNERS = {"ad/banner1.png", "ad/banner2.png"};
    static final Set<String> SEPA_OUTSIDE = Set.of("US", "CN", "HK");

    static void register(ApiServer s) {
        s.state().publish(BANNERS[0], Png.box(750, 300, 0x0D47A1, 0xFFC107), "image/png");
        s.state().publish(BANNERS[1], Png.box(750, 300, 0x1B5E20, 0xFFFFFF), "image/png");

        // GET_ADS_PICTURES_URL: MainHomeBannerFragment shows adList imgUrl, a tap opens webUrl
        s.register("/api/passport/getadinfo.html", r -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (int i = 0; i < BANNERS.length; i++) {
                ads.add(map("imgUrl", r.baseUrl() + "/files/" + BANNERS[i], "webUrl", r.settings().get("api.adWebUrl." + (i + 1), "")));
            }
            return ok("adList", ads);
        });

        // GET_TRADE_LIST: the home, records, survey-order and card screens page through the user's trades
        s.register("/api/passport/gettradelist.html", r -> tradeList(r, "tradeList", r.field("accountNum")));
        // MASTERCARD_RECORDS_URL: the older card-records list, the same rows as dataList
        s.register("/api/passport/getmcardtradelist.html", r -> tradeList(r, "dataList", r.field("accountNum")));

        // GET_TRADE_DETAIL (tradeId) and MASTERCARD_RECORDS_DETAIL_URL (id): one trade's detail rows
        Endpoint detail = r -> {
            User user = r.user();
            review(r, user);
            return tradeDetail(r, trade(r, user, r.has("tradeId") ? r.field("tradeId") : r.field("id")));
        };
        s.register("/api/passport/gettradedetail.html", detail);
        s.register("/api/passport/getmcardtradedetail.html", detail);

        // GET_BILL_PATH / GET_CARD_BILL_PATH: a statement PDF of one account (or card) between two dates
        s.register("/api/passport/gettradebilladdr.html", r -> statement(r, r.field("accountNum")));
        s.register("/api/passport/exportcardtradelist.html", r -> statement(r, r.field("cardAsn")));

        // GET_BANK_SLIP_URL: the e-receipt of a trade, a picture (SVG) RecordsBankSlipActivity shows
        s.register("/api/passport/downloadtradereceipt.html", r -> {
            Trade trade = trade(r, r.user(), r.field("tradeId"));
            return ok("filePath", r.baseUrl() + r.state().publish("receipts/receipt-" + trade.id + ".svg", receipt(r, trade), "image/svg+xml"));
        });

        // SEND_BANK_SLIP_URL: e-mails the e-receipt (written to the log)
        s.register("/api/passport/applytradereceipt.html", r -> {
            Trade trade = trade(r, r.user(), r.field("tradeId"));
            String email = r.field("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiException(State.CODE_FAILED, "Please enter a valid e-mail address.");
            }
            String path = r.state().publish("receipts/receipt-" + trade.id + ".svg", receipt(r, trade), "image/svg+xml");
            System.out.println("[E-MAIL] to " + email + ": e-receipt of trade " + trade.id + " " + r.baseUrl() + path);
            return ok("msg", "The e-receipt was sent to " + email + ".");
        });

        // REFUND_GOODS_URL: canRefund "1" pays an in-bank payment back to its payer, "2" returns a refused transfer
        s.register("/api/passport/refundgoods.html", r -> {
            User user = r.user();
            Trade trade = trade(r, user, r.field("tradeId"));
            if (user.tradePassword.isEmpty() || !user.tradePassword.equals(r.field("password"))) {
                throw new ApiException("55", "Wrong trade password.");
            }
            String canRefund = canRefund(r.state(), trade);
            if (canRefund.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "This transaction cannot be refunded.");
            }
            Account account = r.state().account(user, trade.currency);
            if ("1".equals(canRefund)) {
                if (r.cents("amount").compareTo(trade.amount) != 0) {
                    throw new ApiException(State.CODE_FAILED, "The refund amount must be the payment amount.");
                }
                User payer = inBankUser(r.state(), trade.counterNumber);
                r.state().book(account, 121, false, trade.amount, BigDecimal.ZERO, "", payer.enName(), payer.accountNum, "Refund of trade " + trade.id);
                r.state().book(r.state().openAccount(payer, trade.currency), 120, true, trade.amount, BigDecimal.ZERO, "",
                        user.enName(), user.accountNum, "Refund of trade " + trade.id);
                r.state().addMessage(payer.id, 1, "Refund received", user.enName() + " refunded " + trade.amount + " " + trade.currency + " to you.");
            } else {
                r.state().book(account, 120, true, trade.amount.add(trade.fee), BigDecimal.ZERO, "", trade.counterName, trade.counterNumber,
                        "Refund of transfer " + trade.id);
            }
            trade.extra.put("refunded", "1");
            return ok("tips", "");
        });

        // SURVEY_ORDER_FUND_SOURCE_URL: the fund sources a survey answer picks from
        s.register("/api/passport/getfundsourcelist.html", r -> {
            r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String source : r.settings().get("api.fundSources", "Salary,Savings,Business income,Investments,Sale of property,Inheritance").split(",")) {
                list.add(map("code", source.trim().toUpperCase().replace(' ', '_'), "name", source.trim(), "english", source.trim()));
            }
            return ok("dataList", list);
        });

        // SURVEY_ORDER_UPDATE_INFO_URL: the answers of a survey order ("key-value|key-value")
        s.register("/api/passport/uploadtransorderinfo.html", r -> {
            User user = r.user();
            Trade trade = surveyOrder(r, user, r.field("tradeId"));
            Map<String, String> answers = new LinkedHashMap<>();
            for (String pair : r.field("data").split("\\|")) {
                int dash = pair.indexOf('-');
                if (dash > 0 && !pair.substring(dash + 1).trim().isEmpty()) {
                    answers.put(pair.substring(0, dash), pair.substring(dash + 1).trim());
                }
            }
            if (!answers.keySet().containsAll(surveyQuestions(r).keySet())) {
                throw new ApiException(State.CODE_FAILED, "Please answer every question.");
            }
            trade.extra.put("surveyAnswers", answers);
            submitted(trade);
            return ok();
        });

        // SURVEY_ORDER_UPDATE_PHOTO_URL: one proof file of a survey order (Base64 "file"), or, without a file, the promise to e-mail them
        s.register("/api/passport/uploadTransferOrderPhoto.html", r -> {
            User user = r.user();
            Trade trade = surveyOrder(r, user, r.field("tradeId"));
            Upload file = r.upload("file");
            if (file != null) {
                file.name = "survey-" + trade.id + "-" + r.field("fileBatchNo") + "-" + r.field("fileSequence") + "." + r.field("fileIndex", "jpg");
                r.state().store(user, file);
                trade.extra.put("surveyFiles", ((Integer) trade.extra.getOrDefault("surveyFiles", 0)) + 1);
            } else {
                System.out.println("[SURVEY] trade " + trade.id + ": the files of batch " + r.field("fileBatchNo") + " will come by e-mail");
                trade.extra.put("surveyFiles", ((Integer) trade.extra.getOrDefault("surveyFiles", 0)) + 1);
            }
            submitted(trade);
            return ok();
        });

        // GET_MESSAGE_LIST: type 1 personal, 2 public notices, 3 the unread of both (the home ticker)
        s.register("/api/passport/getnews.html", r -> {
            User user = r.user();
            int type = integer(r.field("type"), 0);
            List<Map<String, Object>> list = new ArrayList<>();
            boolean hasNew = false;
            for (Message message : messages(r, user)) {
                boolean read = isRead(user, message);
                if (type == 1 && message.userId == 0 || type == 2 && message.userId != 0 || type == 3 && read) {
                    continue;
                }
                hasNew |= !read;
                list.add(map("id", message.id, "enTitle", b64(message.title), "enContent", b64(message.content),
                        "publishTime", time(message.time), "type", message.userId == 0 ? "2" : "1", "isRead", read ? "2" : "1"));
            }
            return ok("newList", list, "hasNew", hasNew);
        });

        // GET_NEWS_DETAIL: one message, now read; an empty id marks them all read
        s.register("/api/passport/getnewsdetail.html", r -> {
            User user = r.user();
            if (r.field("id").isEmpty()) {
                for (Message message : messages(r, user)) {
                    markRead(user, message);
                }
                return ok();
            }
            Message message = message(r, user, r.field("id"));
            markRead(user, message);
            return ok("newsDate", time(message.time), "enNewsTitle", b64(message.title), "enNewsContent", b64(message.content));
        });

        // DELETE_MESSAGE_LIST: a personal message is deleted, a public notice hidden for this user
        s.register("/api/passport/deletemsg.html", r -> {
            User user = r.user();
            Message message = message(r, user, r.field("id"));
            if (message.userId == 0) {
                set(user, "home.hiddenNotices").add(message.id);
            } else {
                message.deleted = true;
            }
            return ok();
        });

        // GET_ACCOUNT_PROOF_PATH: a PDF confirming the user's accounts
        s.register("/api/passport/applyaccountproof.html", r -> {
            User user = r.user();
            List<String> lines = new ArrayList<>();
            lines.add("Date: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            lines.add("");
            lines.add("We confirm that " + user.enName() + " holds the following accounts with " + bankName(r) + ".");
            lines.add("Address of the holder: " + user.address + ", " + user.zip + " " + user.residenceCountry);
            lines.add("Account number: " + user.accountNum);
            lines.add("");
            for (Account account : r.state().accounts(user)) {
                lines.add(account.currency + "  IBAN " + account.iban + "  BIC " + account.bic + "  balance " + account.balance.toPlainString());
            }
            lines.add("");
            lines.add(bankName(r) + ", " + r.settings().get("api.bankAddress", "Gedimino pr. 1, Vilnius, Lithuania"));
            return ok("filePath", r.baseUrl() + r.state().publish("proofs/account-proof-" + user.accountNum + "-" + r.state().nextId() + ".pdf",
                    HomePdf.text("Account confirmation", lines), "application/pdf"));
        });

        // GET_ALL_RECEIPT_DETAIL: the receiving details of the account AccountDetailWithCurrencyActivity shows
        s.register("/api/passport/getfundsaccountlist.html", r -> {
            User user = r.user();
            Account eur = r.state().openAccount(user, "EUR");
            boolean wallet = "Wallet".equals(eur.extra.get("cardType"));
            Map<String, Object> item = map("accountType", wallet ? "0" : "1", "accountName", user.enName(),
                    "accountNum", wallet ? user.accountNum : eur.iban, "bankName", bankName(r), "swiftCode", eur.bic,
                    "bankAddress", r.settings().get("api.bankAddress", "Gedimino pr. 1, Vilnius, Lithuania"),
                    "openDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.createdAt)),
                    "tips", b64("Payments in EUR from SEPA countries reach this account, usually within one business day."));
            return ok("dataList", List.of(item));
        });

        // GET_RECEIPT_INFO: EUR from a SEPA country gets the user's IBAN, other currencies a receiving account after application
        s.register("/api/passport/getreceivelist.html", r -> {
            User user = r.user();
            String currency = r.field("currency");
            r.state().rate(currency, "EUR");
            if (sepa(currency, r.field("countryCode"))) {
                return eurDetails(r, user);
            }
            String status = decided(r, user, currency);
            if ("approved".equals(status)) {
                return globalDetails(r, user, currency, "1");
            }
            return ok("isSepa", "0", "applyStatus", "pending".equals(status) ? "1" : "0",
                    "msg", "pending".equals(status) ? "Your application for a " + currency + " receiving account is under review." : "");
        });

        // APPLY_RECEIPT_INFO: applies for a receiving account; "03" asks for documents, "02" under review, "00" the details
        s.register("/api/passport/applyreceiveaccount.html", r -> {
            User user = r.user();
            String currency = r.field("currency");
            r.state().rate(currency, "EUR");
            if ("EUR".equals(currency)) {
                return eurDetails(r, user);
            }
            String key = "receipt." + currency;
            if (!user.extra.containsKey(key)) {
                user.extra.put(key, "pictures");
                user.extra.put(key + ".since", System.currentTimeMillis());
            }
            if ("pictures".equals(user.extra.get(key))) {
                long since = (Long) user.extra.get(key + ".since");
                if (r.state().uploads(user).stream().noneMatch(u -> u.time >= since)) {
                    Map<String, Object> reply = Endpoint.fail("03", "Please upload your documents.");
                    reply.put("needList", List.of(map("title", "Proof of address", "content", "A utility bill or bank statement of the last 3 months.",
                            "countStart", r.settings().get("api.receiptFileNumber", "80"))));
                    return reply;
                }
                user.extra.put(key, "pending");
                r.state().addMessage(user.id, 1, currency + " receiving account", "Your application for a " + currency + " receiving account is under review.");
            }
            String status = decided(r, user, currency);
            if ("approved".equals(status)) {
                return globalDetails(r, user, currency, "1");
            }
            String msg = "Your application for a " + currency + " receiving account is under review.";
            return "1".equals(r.field("type")) ? Endpoint.fail("02", msg) : globalDetails(r, user, currency, "2");
        });
    }

    // ---- trades ----

    static Map<String, Object> tradeList(Request r, String listName, String accountNum) {
        User user = r.user();
        review(r, user);
        List<Trade> list = new ArrayList<>();
        String from = r.field("startDate"), to = r.field("endDate"), type = r.field("type"), order = r.field("transferOrder");
        for (Trade trade : r.state().trades(user)) {
            String day = day(trade.time);
            if (!accountNum.isEmpty() && !accountNum.equals(trade.accountNum) || !r.field("currency").isEmpty() && !r.field("currency").equals(trade.currency)
                    || !type.isEmpty() && !type.equals("" + trade.type) || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0
                    || !order.isEmpty() && !("2".equals(order) ? pending(trade) : order.equals(transferOrder(trade)))) {
                continue;
            }
            list.add(trade);
        }
        int start = integer(r.field("start"), 0), size = integer(r.field("pageSize"), 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < list.size() && i < start + size; i++) {
            rows.add(row(list.get(i)));
        }
        BigDecimal income = BigDecimal.ZERO.setScale(2), expenditure = BigDecimal.ZERO.setScale(2);
        String month = day(System.currentTimeMillis()).substring(0, 7);
        for (Trade trade : list) {
            if (from.isEmpty() && to.isEmpty() && !day(trade.time).startsWith(month)) {
                continue;
            }
            if ("+".equals(sign(trade.type))) {
                income = income.add(trade.amount);
            } else if ("-".equals(sign(trade.type))) {
                expenditure = expenditure.add(trade.amount).add(trade.fee);
            }
        }
        long surveys = r.state().trades(user).stream().filter(HomeApi::pending).count();
        return ok(listName, rows, "total", "" + list.size(), "transOrderNum", "" + surveys,
                "title", from.isEmpty() && to.isEmpty() ? "This month" : from + " - " + to,
                "income", income.toPlainString(), "expenditure", expenditure.toPlainString());
    }

    static Map<String, Object> row(Trade trade) {
        return map("id", trade.id, "tradeType", trade.type, "prefix", sign(trade.type), "amount", trade.amount.toPlainString(),
                "currency", trade.currency, "benNameStr", b64(trade.counterName), "createDate", time(trade.time),
                "dealStatus", "0".equals(trade.status) ? "1" : "0", "tradeStatus", trade.extra.containsKey("refunded") ? "5" : "",
                "transferOrder", transferOrder(trade));
    }

    static Map<String, Object> tradeDetail(Request r, Trade trade) {
        Map<String, Object> reply = ok();
        for (Map.Entry<String, Object> extra : trade.extra.entrySet()) {
            if (extra.getValue() instanceof String) {
                reply.put(extra.getKey(), extra.getValue());
            }
        }
        boolean in = "+".equals(sign(trade.type));
        reply.putAll(map("tradeId", "" + trade.id, "tradeTypeTxt", typeText(trade.type), "amount", trade.amount.toPlainString(),
                "currency", trade.currency, "txAmount", trade.amount.toPlainString(), "fee", trade.fee.signum() == 0 ? "" : trade.fee.toPlainString(),
                "createTime", time(trade.time), "tradeStatusTxt", trade.extra.containsKey("refunded") ? "Refunded"
                        : "0".equals(trade.status) ? "Pending" : "2".equals(trade.status) ? "Failed" : "Completed",
                "remarkStr", b64(trade.remark), "benNameStr", in ? "" : b64(trade.counterName), "benAccNum", in ? "" : trade.counterNumber,
                "enPayAccountName", in ? b64(trade.counterName) : "", "benBankNameStr", b64(String.valueOf(trade.extra.getOrDefault("bankName", ""))),
                "enPayBankName", in ? b64(String.valueOf(trade.extra.getOrDefault("bankName", ""))) : "",
                "showReceipt", "1", "canRefund", canRefund(r.state(), trade), "transferOrder", transferOrder(trade)));
        if (!transferOrder(trade).isEmpty()) {
            Map<String, String> answers = answers(trade);
            StringBuilder questions = new StringBuilder();
            for (Map.Entry<String, String> question : surveyQuestions(r).entrySet()) {
                questions.append(questions.length() == 0 ? "" : "|").append(question.getKey()).append('-').append(question.getValue());
            }
            reply.putAll(map("infoMap", questions.toString(), "uploadInfoMap", answers, "needFile", "1",
                    "needFace", r.settings().get("api.surveyNeedFace", "0"), "fileTitle", bankName(r),
                    "email", r.settings().get("api.supportEmail", "compliance@bank.example"),
                    "fileInfoTips", List.of(map("title", "Proof of the payment purpose", "type", "1",
                            "fileInfo", "An invoice or contract for this payment. You can also send it to "
                                    + r.settings().get("api.supportEmail", "compliance@bank.example") + ".")),
                    "tips", "4".equals(transferOrder(trade)) ? "The transfer was refused after review." : ""));
        }
        return reply;
    }

    /** "1" an in-bank payment received, "2" a refused transfer; "" none. */
    static String canRefund(State state, Trade trade) {
        if (trade.extra.containsKey("refunded") || !"1".equals(trade.status)) {
            return "";
        }
        if (trade.type == 120 && !trade.remark.startsWith("Refund of") && inBankUser(state, trade.counterNumber) != null) {
            return "1";
        }
        return "4".equals(transferOrder(trade)) ? "2" : "";
    }

    static Trade trade(Request r, User user, String id) {
        Trade trade = r.state().trade(user, integer(id, -1L));
        if (trade == null) {
            throw new ApiException(State.CODE_FAILED, "No such transaction.");
        }
        return trade;
    }

    static Map<String, Object> statement(Request r, String accountNum) {
        User user = r.user();
        String from = r.field("startDate"), to = r.field("endDate");
        if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) {
            throw new ApiException(State.CODE_FAILED, "Please choose a start date before the end date.");
        }
        List<String> lines = new ArrayList<>();
        lines.add(user.enName() + ", account " + accountNum + (r.field("currency").isEmpty() ? "" : ", " + r.field("currency")));
        lines.add("Period: " + from + " to " + to);
        lines.add("");
        List<Trade> trades = r.state().trades(user);
        int count = 0;
        for (int i = trades.size() - 1; i >= 0; i--) {
            Trade trade = trades.get(i);
            String day = day(trade.time);
            if (trade.accountNum.equals(accountNum) && (r.field("currency").isEmpty() || r.field("currency").equals(trade.currency))
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                lines.add(time(trade.time) + "  " + typeText(trade.type) + "  " + trade.counterName + "  " + sign(trade.type) + trade.amount.toPlainString()
                        + " " + trade.currency + (trade.fee.signum() == 0 ? "" : "  fee " + trade.fee.toPlainString()) + "  balance " + trade.balanceAfter.toPlainString());
                count++;
            }
        }
        if (count == 0) {
            lines.add("No transactions in this period.");
        }
        return ok("filePath", r.baseUrl() + r.state().publish("statements/statement-" + accountNum + "-" + r.state().nextId() + ".pdf",
                HomePdf.text("Account statement", lines), "application/pdf"));
    }

    static byte[] receipt(Request r, Trade trade) {
        List<String> lines = List.of(bankName(r), "E-receipt", "Transaction " + trade.id, typeText(trade.type),
                sign(trade.type) + trade.amount.toPlainString() + " " + trade.currency, "Fee " + trade.fee.toPlainString() + " " + trade.currency,
                "Counterparty " + trade.counterName, trade.counterNumber, "Date " + time(trade.time), trade.remark);
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"" + (40 + 30 * lines.size())
                + "\"><rect width=\"100%\" height=\"100%\" fill=\"#ffffff\"/>");
        for (int i = 0; i < lines.size(); i++) {
            svg.append("<text x=\"20\" y=\"").append(40 + 30 * i).append("\" font-family=\"sans-serif\" font-size=\"").append(i == 0 ? 20 : 15)
                    .append("\" fill=\"#212121\">").append(lines.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</text>");
        }
        return svg.append("</svg>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- survey orders ----

    static String transferOrder(Trade trade) {
        return String.valueOf(trade.extra.getOrDefault("transferOrder", ""));
    }

    /** A survey order the user still sees under "now": waiting, under review or refused. */
    static boolean pending(Trade trade) {
        return Set.of("2", "3", "4").contains(transferOrder(trade));
    }

    /** Flags new outgoing transfers to outside the bank from api.surveyAmount on; decides reviewed orders by api.reviewDecision. */
    static void review(Request r, User user) {
        BigDecimal limit = r.settings().decimal("api.surveyAmount", "5000.00");
        for (Trade trade : r.state().trades(user)) {
            if (!trade.extra.containsKey("transferOrder") && (trade.type == 121 || trade.type == 127) && trade.amount.compareTo(limit) >= 0
                    && inBankUser(r.state(), trade.counterNumber) == null) {
                trade.extra.put("transferOrder", "2");
                r.state().addMessage(user.id, 1, "Survey order", "Please answer a few questions about your transfer of "
                        + trade.amount.toPlainString() + " " + trade.currency + " to " + trade.counterName + ".");
            } else if ("3".equals(transferOrder(trade)) && !"review".equals(r.settings().reviewDecision())) {
                boolean approved = "approve".equals(r.settings().reviewDecision());
                trade.extra.put("transferOrder", approved ? "5" : "4");
                r.state().addMessage(user.id, 1, "Survey order", "The review of your transfer of " + trade.amount.toPlainString() + " "
                        + trade.currency + " is " + (approved ? "complete." : "refused."));
            }
        }
    }

    static Trade surveyOrder(Request r, User user, String id) {
        Trade trade = trade(r, user, id);
        if (!pending(trade)) {
            throw new ApiException(State.CODE_FAILED, "This transaction needs no survey.");
        }
        return trade;
    }

    /** Answers and at least one file in: the order goes under review. */
    static void submitted(Trade trade) {
        if (!answers(trade).isEmpty() && trade.extra.containsKey("surveyFiles")) {
            trade.extra.put("transferOrder", "3");
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> answers(Trade trade) {
        return (Map<String, String>) trade.extra.getOrDefault("surveyAnswers", new LinkedHashMap<>());
    }

    static Map<String, String> surveyQuestions(Request r) {
        Map<String, String> questions = new LinkedHashMap<>();
        for (String question : r.settings().get("api.surveyQuestions", "purpose-Purpose of the transfer|relation-Relationship with the payee|source-Source of funds").split("\\|")) {
            questions.put(question.substring(0, question.indexOf('-')), question.substring(question.indexOf('-') + 1));
        }
        return questions;
    }

    // ---- messages ----

    static List<Message> messages(Request r, User user) {
        List<Message> list = new ArrayList<>();
        for (Message message : r.state().messages(user, 0)) {
            if (!set(user, "home.hiddenNotices").contains(message.id)) {
                list.add(message);
            }
        }
        return list;
    }

    static Message message(Request r, User user, String id) {
        for (Message message : messages(r, user)) {
            if (("" + message.id).equals(id)) {
                return message;
            }
        }
        throw new ApiException(State.CODE_FAILED, "No such message.");
    }

    static boolean isRead(User user, Message message) {
        return message.userId == 0 ? set(user, "home.readNotices").contains(message.id) : message.read;
    }

    static void markRead(User user, Message message) {
        if (message.userId == 0) {
            set(user, "home.readNotices").add(message.id);
        } else {
            message.read = true;
        }
    }

    @SuppressWarnings("unchecked")
    static Set<Long> set(User user, String name) {
        return (Set<Long>) user.extra.computeIfAbsent(name, k -> new LinkedHashSet<Long>());
    }

    // ---- receiving accounts ----

    static boolean sepa(String currency, String countryCode) {
        return "EUR".equals(currency) && !SEPA_OUTSIDE.contains(countryCode);
    }

    /** The application status of a currency's receiving account, a pending one decided by api.reviewDecision. */
    static String decided(Request r, User user, String currency) {
        String key = "receipt." + currency;
        if ("pending".equals(user.extra.get(key)) && !"review".equals(r.settings().reviewDecision())) {
            boolean approved = "approve".equals(r.settings().reviewDecision());
            if (approved) {
                r.state().openAccount(user, currency);
                user.extra.put(key, "approved");
            } else {
                user.extra.remove(key);
            }
            r.state().addMessage(user.id, 1, currency + " receiving account", "Your application for a " + currency + " receiving account was "
                    + (approved ? "approved." : "refused."));
        }
        return String.valueOf(user.extra.getOrDefault(key, ""));
    }

    static Map<String, Object> eurDetails(Request r, User user) {
        Account eur = r.state().openAccount(user, "EUR");
        return ok("isSepa", "Wallet".equals(eur.extra.get("cardType")) ? "3" : "1", "accountName", user.enName(), "accountNum", eur.iban,
                "bankName", bankName(r), "swiftCode", eur.bic, "swiftLabel", "BIC",
                "bankAddress", r.settings().get("api.bankAddress", "Gedimino pr. 1, Vilnius, Lithuania"),
                "remark", List.of(map("title", b64("SEPA"), "content", b64("EUR payments from SEPA countries"))),
                "tips", b64("Give your name and this IBAN to the payer."));
    }

    /** status "1" ready, "2" under review. */
    static Map<String, Object> globalDetails(Request r, User user, String currency, String status) {
        String number = String.valueOf(user.extra.computeIfAbsent("receipt." + currency + ".number",
                k -> State.iban("GB", "STUB040075", r.state().randomDigits(8))));
        String bank = r.settings().get("api.globalBankName", "Stand-in Global Payments Ltd");
        String address = r.settings().get("api.globalBankAddress", "1 King William Street, London, United Kingdom");
        String swift = r.settings().get("api.globalBankSwift", "STUBGB2LXXX");
        return ok("isSepa", "2", "accStatus", status, "usAccStatus", status, "accType", "1", "accountName", user.enName(), "accountNum", number,
                "bankName", bank, "swiftCode", swift, "swiftLabel", "SWIFT", "bankCountryCode", r.settings().get("api.globalBankCountry", "GB"),
                "referenceCode", user.accountNum, "bankAddress", address,
                "transBank", r.settings().get("api.transBankName", "Stand-in Correspondent Bank"),
                "transBankSwift", r.settings().get("api.transBankSwift", "STUBUS33XXX"),
                "transBankAddress", r.settings().get("api.transBankAddress", "200 Park Avenue, New York, United States"),
                "remark", List.of(map("title", b64(currency + " payments"), "content", b64("Payments in " + currency + " by SWIFT|Give the reference code"))),
                "tips", b64("Give the payer your name, this account number and the reference code " + user.accountNum + "."),
                "ukAccType", "GBP".equals(currency) ? "1" : "", "ukAccountName", user.enName(), "ukAccountNum", "GBP".equals(currency) ? number : "",
                "ukBankName", bank, "ukSwiftCode", swift, "ukSortCode", "GBP".equals(currency) ? "04-00-75" : "", "ukSwiftLabel", "GBP".equals(currency) ? "Sort code" : "",
                "ukBankAddress", address,
                "ukAccStatus", status, "hasUsAcc", "USD".equals(currency) ? "1" : "0", "usAccountName", user.enName(),
                "usAccountNum", "USD".equals(currency) ? number : "", "usBankName", bank, "usaAch", "USD".equals(currency) ? "026073150" : "",
                "usaWire", "USD".equals(currency) ? "026073008" : "", "usBankAddress", address);
    }

    // ---- helpers ----

    static User inBankUser(State state, String number) {
        for (User user : state.users.values()) {
            if (!user.deleted && !number.isEmpty() && (number.equals(user.accountNum) || State.digits(number).equals(user.mobile))) {
                return user;
            }
        }
        for (Account account : state.accounts) {
            if (account.iban.equals(number.replace(" ", ""))) {
                return state.userById(account.userId);
            }
        }
        return null;
    }

    static String sign(int type) {
        return Set.of(100, 120, 122).contains(type) ? "+" : Set.of(110, 121, 123, 127, 129, 151, 500).contains(type) ? "-" : "";
    }

    static String typeText(int type) {
        switch (type) {
            case 100: return "Deposit";
            case 110: return "Withdrawal";
            case 120: return "Transfer in";
            case 121: return "Transfer out";
            case 122: return "Exchange in";
            case 123: return "Exchange out";
            case 127: return "Global transfer";
            case 129: return "Global transfer to China";
            case 150: return "Card refund";
            case 151: return "Card payment";
            case 200: return "Settlement adjustment";
            case 300: return "Balance adjustment";
            case 500: return "Fee";
            default: return "Transaction";
        }
    }

    static String bankName(Request r) {
        return r.settings().get("api.bankName", "Stand-in Bank UAB");
    }

    /** The screens pass names, titles and texts through Util.decodeSpecialStr, which reads Base64. */
    static String b64(String text) {
        return text == null || text.isEmpty() ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static int integer(String text, int defaultValue) {
        return (int) integer(text, (long) defaultValue);
    }

    static long integer(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
