// Stand-in API server: its in-memory state (users, accounts, trades, messages, codes, sessions, uploads, files).
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server runs every endpoint while holding this object's lock, so areas may read and change
 * several parts in one go without further locking.
 */
public class State {

    public static final String CODE_FAILED = "01";
    public static final String CODE_INSUFFICIENT = "11";
    public static final String CODE_WRONG_CODE = "13";

    private final Settings settings;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000);

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Upload> uploads = new ArrayList<>();
    public final List<Code> codes = new ArrayList<>();
    /** session key -> session; replaced sessions stay so that their key answers "99". */
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** path under /files/ -> file served by GET. */
    public final Map<String, FileEntry> files = new LinkedHashMap<>();

    public State(Settings settings) {
        this.settings = settings;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    public String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, raw));
    }

    // ---- users ----

    /** Digits only, so "+49151..." and "49151..." name the same mobile. */
    public static String digits(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
    }

    public User addUser(String countryCode, String localMobile) {
        User user = new User();
        user.id = nextId();
        user.countryCode = digits(countryCode);
        user.localMobile = digits(localMobile);
        user.mobile = user.countryCode + user.localMobile;
        user.accountNum = "8" + randomDigits(11);
        user.inviteCode = randomHex(3).toUpperCase();
        users.put(user.id, user);
        return user;
    }

    public User userById(long id) {
        User user = users.get(id);
        return user == null || user.deleted ? null : user;
    }

    public User userByMobile(String mobile) {
        String wanted = digits(mobile);
        for (User user : users.values()) {
            if (!user.deleted && !wanted.isEmpty() && (user.mobile.equals(wanted) || user.localMobile.equals(wanted))) {
                return user;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User user : users.values()) {
            if (!user.deleted && !user.email.isEmpty() && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    // ---- sessions ----

    public static class Session {
        public String key;
        public long userId;
        public long time = System.currentTimeMillis();
        /** Set when a newer login of the same user took over. */
        public boolean replaced;
    }

    /** Starts a session and returns its key; the user's earlier sessions answer "99" from now on. */
    public String login(User user) {
        for (Session session : sessions.values()) {
            if (session.userId == user.id) {
                session.replaced = true;
            }
        }
        Session session = new Session();
        session.key = randomHex(16).toUpperCase();
        session.userId = user.id;
        sessions.put(session.key, session);
        return session.key;
    }

    public void logout(String key) {
        sessions.remove(key);
    }

    /** The user of a session key; ApiException "98" when there is none, "99" when a newer login replaced it. */
    public User sessionUser(String key) {
        Session session = key == null ? null : sessions.get(key);
        User user = session == null ? null : userById(session.userId);
        if (user == null) {
            throw new ApiException("98", "Please log in again.");
        }
        if (session.replaced) {
            throw new ApiException("99", "Your account has been logged in on another device.");
        }
        return user;
    }

    // ---- accounts and money ----

    public Account account(User user, String currency) {
        for (Account account : accounts) {
            if (account.userId == user.id && account.currency.equals(currency)) {
                return account;
            }
        }
        return null;
    }

    public List<Account> accounts(User user) {
        List<Account> list = new ArrayList<>();
        for (Account account : accounts) {
            if (account.userId == user.id) {
                list.add(account);
            }
        }
        return list;
    }

    /** The user's account in that currency, opened (balance 0, own IBAN) if there is none yet. */
    public Account openAccount(User user, String currency) {
        Account account = account(user, currency);
        if (account == null) {
            account = new Account();
            account.userId = user.id;
            account.accountNum = user.accountNum;
            account.currency = currency;
            account.iban = iban(settings.get("api.ibanCountry", "LT"), settings.get("api.bankCode", "30500"), randomDigits(11));
            account.bic = settings.get("api.bic", "STUBLT21XXX");
            accounts.add(account);
        }
        return account;
    }

    /** A valid IBAN (mod-97 check digits) for country + bank code + account digits. */
    public static String iban(String country, String bankCode, String account) {
        String bban = bankCode + account;
        StringBuilder numeric = new StringBuilder();
        for (char c : (bban + country + "00").toCharArray()) {
            numeric.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        int check = 98 - new BigInteger(numeric.toString()).mod(BigInteger.valueOf(97)).intValue();
        return country + (check < 10 ? "0" : "") + check + bban;
    }

    /** Units of to per 1 unit of from, from the settings' rate table (8 decimals). */
    public BigDecimal rate(String from, String to) {
        Map<String, BigDecimal> rates = settings.rates();
        if (!rates.containsKey(from) || !rates.containsKey(to)) {
            throw new ApiException(CODE_FAILED, "Currency not supported: " + (rates.containsKey(from) ? to : from));
        }
        return rates.get(to).divide(rates.get(from), 8, RoundingMode.HALF_UP);
    }

    /**
     * Books one operation: moves the balance by amount + fee (out) or amount - fee (in) and
     * records the trade. An outgoing amount above the balance fails with "11".
     */
    public Trade book(Account account, int type, boolean incoming, BigDecimal amount, BigDecimal fee, String orderNo,
                      String counterName, String counterNumber, String remark) {
        BigDecimal delta = incoming ? amount.subtract(fee) : amount.add(fee).negate();
        if (account.balance.add(delta).signum() < 0) {
            throw new ApiException(CODE_INSUFFICIENT, "Insufficient balance.");
        }
        account.balance = account.balance.add(delta).setScale(2, RoundingMode.HALF_UP);
        Trade trade = new Trade();
        trade.id = nextId();
        trade.orderNo = orderNo == null ? "" : orderNo;
        trade.userId = account.userId;
        trade.accountNum = account.accountNum;
        trade.currency = account.currency;
        trade.type = type;
        trade.amount = amount.setScale(2, RoundingMode.HALF_UP);
        trade.fee = fee.setScale(2, RoundingMode.HALF_UP);
        trade.balanceAfter = account.balance;
        trade.counterName = counterName == null ? "" : counterName;
        trade.counterNumber = counterNumber == null ? "" : counterNumber;
        trade.remark = remark == null ? "" : remark;
        trades.add(trade);
        return trade;
    }

    public List<Trade> trades(User user) {
        List<Trade> list = new ArrayList<>();
        for (int i = trades.size() - 1; i >= 0; i--) {
            if (trades.get(i).userId == user.id) {
                list.add(trades.get(i));
            }
        }
        return list;
    }

    public Trade trade(User user, long id) {
        for (Trade trade : trades) {
            if (trade.id == id && trade.userId == user.id) {
                return trade;
            }
        }
        return null;
    }

    // ---- messages ----

    public Message addMessage(long userId, int type, String title, String content) {
        Message message = new Message();
        message.id = nextId();
        message.userId = userId;
        message.type = type;
        message.title = title;
        message.content = content;
        messages.add(message);
        return message;
    }

    /** Newest first; type 0 = all types. */
    public List<Message> messages(User user, int type) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (!message.deleted && (message.userId == 0 || message.userId == user.id) && (type == 0 || message.type == type)) {
                list.add(message);
            }
        }
        return list;
    }

    // ---- SMS and e-mail codes ----

    public static class Code {
        /** Digits-only mobile or lower-case e-mail the code was sent to. */
        public String target;
        public String type;
        public String code;
        public String uniqueId;
        public long expires;
        /** Set by checkCode; lets a later step accept the uniqueId alone. */
        public boolean verified;
    }

    static String target(String mobileOrEmail) {
        return mobileOrEmail != null && mobileOrEmail.contains("@") ? mobileOrEmail.trim().toLowerCase() : digits(mobileOrEmail);
    }

    /** "Sends" a new random 6-digit code (written to the log) and returns it. */
    public Code sendCode(String mobileOrEmail, String type) {
        Code code = new Code();
        code.target = target(mobileOrEmail);
        code.type = type == null ? "" : type;
        code.code = randomDigits(6);
        code.uniqueId = randomHex(8);
        code.expires = System.currentTimeMillis() + settings.codeTtlSeconds() * 1000L;
        codes.add(code);
        System.out.println((code.target.contains("@") ? "[E-MAIL] to " + code.target : "[SMS] to +" + code.target)
                + ": your verification code is " + code.code + " (type " + code.type + ", id " + code.uniqueId + ")");
        return code;
    }

    /** The newest unexpired code sent to that target, if it matches; else ApiException "13". */
    public Code checkCode(String mobileOrEmail, String code) {
        String wanted = target(mobileOrEmail);
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code sent = codes.get(i);
            if (sent.target.equals(wanted)) {
                if (sent.expires < System.currentTimeMillis()) {
                    throw new ApiException(CODE_WRONG_CODE, "The verification code has expired.");
                }
                if (!sent.code.equals(code == null ? "" : code.trim())) {
                    throw new ApiException(CODE_WRONG_CODE, "Wrong verification code.");
                }
                sent.verified = true;
                return sent;
            }
        }
        throw new ApiException(CODE_WRONG_CODE, "Please get a verification code first.");
    }

    /** A code found by the uniqueId the app got back; null if unknown or expired. */
    public Code code(String uniqueId) {
        for (Code code : codes) {
            if (code.uniqueId.equals(uniqueId) && code.expires >= System.currentTimeMillis()) {
                return code;
            }
        }
        return null;
    }

    /** Refuses ("13") a typed code that is not the one sent under that uniqueId. */
    public void checkCodeById(String uniqueId, String typed) {
        Code sent = code(uniqueId);
        if (sent == null || !sent.code.equals(typed.trim())) {
            throw new ApiException(CODE_WRONG_CODE, "Wrong verification code.");
        }
    }

    // ---- uploads and files ----

    public Upload store(User user, Upload upload) {
        upload.userId = user.id;
        uploads.add(upload);
        return upload;
    }

    public List<Upload> uploads(User user) {
        List<Upload> list = new ArrayList<>();
        for (Upload upload : uploads) {
            if (upload.userId == user.id) {
                list.add(upload);
            }
        }
        return list;
    }

    public static class FileEntry {
        public final byte[] bytes;
        public final String contentType;

        public FileEntry(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Serves bytes by GET at /files/ + name; returns that path (prefix Request.baseUrl() for a full URL). */
    public String publish(String name, byte[] bytes, String contentType) {
        String path = "/files/" + name;
        files.put(path, new FileEntry(bytes, contentType));
        return path;
    }
}
