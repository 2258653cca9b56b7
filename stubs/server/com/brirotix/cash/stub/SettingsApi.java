// Stand-in API server: settings and security (profile changes, trade password, account deletion), invitations, error reports and push.
package com.brirotix.cash.stub;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import static com.brirotix.cash.stub.Endpoint.ok;

public class SettingsApi {

    /** Trade password wrong: TradePasswordActivity shows the text and lets the user type again. */
    public static final String CODE_WRONG_TRADE_PASSWORD = "55";
    /** User.extra key: when the user last proved who they are (old trade password, passport). */
    static final String SECURITY_CHECKED = "securityCheckedAt";

    private static final Map<ApiServer, SettingsApi> AREAS = new WeakHashMap<>();

    /** Device error reports (UpdateErrorService), oldest first. */
    public final List<Map<String, String>> errorReports = new ArrayList<>();
    /** Every push handed to the push service, oldest first. */
    public final List<Push> pushes = new ArrayList<>();
    /** Where pushes go: the push service (in tests, the XG push stand-in of the app); the log by default. */
    public volatile Consumer<Push> pushService = push -> System.out.println("[PUSH] " + push);

    /** A push to the app of one user: msgType and printMsg as the app's push handlers read them. */
    public static class Push {
        public long userId;
        /** The push account the device bound (XGRegisterService binds the user id). */
        public String account = "";
        public String title = "";
        public String content = "";
        public String msgType = "";
        public String printMsg = "";
        public long time = System.currentTimeMillis();

        /** The notification's open URI (XgReceiveActivity's intent filter). */
        public String activityUri() {
            return "brirotixcash://push?msgType=" + URLEncoder.encode(msgType, StandardCharsets.UTF_8)
                    + "&printMsg=" + URLEncoder.encode(printMsg, StandardCharsets.UTF_8);
        }

        /** The custom content MessageReceiver reads from a clicked notification. */
        public String customContent() {
            Map<String, String> content = new LinkedHashMap<>();
            content.put("msgType", msgType);
            content.put("printMsg", printMsg);
            return new Gson().toJson(content);
        }

        @Override
        public String toString() {
            return "to account " + account + ": " + title + " / " + content + " " + customContent();
        }
    }

    public static SettingsApi of(ApiServer server) {
        synchronized (AREAS) {
            return AREAS.get(server);
        }
    }

    /**
     * Sends a push to the user's bound push account and keeps it; null when the user has no push
     * registration ({@link #registerPush}).
     */
    public Push push(User user, String msgType, String printMsg, String title, String content) {
        String account = (String) user.extra.get("pushAccount");
        if (account == null) {
            return null;
        }
        Push push = new Push();
        push.userId = user.id;
        push.account = account;
        push.msgType = msgType;
        push.printMsg = printMsg == null ? "" : printMsg;
        push.title = title;
        push.content = content;
        pushes.add(push);
        pushService.accept(push);
        return push;
    }

    /** The push service reports that a device bound this user's account (the app binds its user id). */
    public static void registerPush(User user, String account) {
        user.extra.put("pushAccount", account);
    }

    /**
     * For any area: checks a trade password as the app sends it (Des text); throws "55" when it is
     * wrong and "01" when the user has none yet.
     */
    public static void checkTradePassword(User user, String password) {
        if (user.tradePassword.isEmpty()) {
            throw new ApiException(State.CODE_FAILED, "Please set your trade password first.");
        }
        if (!user.tradePassword.equals(password)) {
            throw new ApiException(CODE_WRONG_TRADE_PASSWORD, "Wrong trade password.");
        }
    }

    static void register(ApiServer s) {
        SettingsApi area = new SettingsApi();
        synchronized (AREAS) {
            AREAS.put(s, area);
        }

        // GET_NEED_MSG_URL: "1" = verify by a code (type 1 change mobile: e-mail code; type 3 forgot
        // trade password: SMS code), else by a face check; type 1 needs an e-mail to send to
        s.register("/api/passport/getneedmsg.html", r -> {
            User user = r.user();
            boolean code = !"1".equals(r.field("type")) || !user.email.isEmpty();
            return ok("needMsg", code && !"face".equals(r.settings().get("api.verifyBy", "code")) ? "1" : "0");
        });

        // CHECK_OLD_PASSWORD_URL: the 6-digit step; a right password also allows changing it
        s.register("/api/passport/verifyoldtradepwd.html", r -> {
            User user = r.user();
            checkTradePassword(user, r.field("password"));
            user.extra.put(SECURITY_CHECKED, System.currentTimeMillis());
            return ok();
        });

        // CHANGE_TRADE_PASSWORD_URL: set (first time) or change after the old one, a code or the passport
        s.register("/api/passport/modifytradepwd.html", r -> {
            User user = r.user();
            String password = Des.decrypt(r.field("password"), Des.PASSWORD_KEY);
            if (!password.matches("[0-9]{6}")) {
                throw new ApiException(State.CODE_FAILED, "The trade password must be 6 digits.");
            }
            if (!user.tradePassword.isEmpty()) {
                if (r.has("validateCode")) {
                    r.state().checkCode(user.mobile, r.field("validateCode"));
                } else if (r.has("passport")) {
                    checkPassport(user, r.field("passport"));
                } else if (!recentlyChecked(r, user)) {
                    throw new ApiException(State.CODE_FAILED, "Please verify your identity first.");
                }
            }
            user.tradePassword = r.field("password");
            user.extra.remove(SECURITY_CHECKED);
            return ok();
        });

        // VERIFY_PASSPORT_URL: the number of the identity document given in KYC
        s.register("/api/passport/checkpassport.html", r -> {
            User user = r.user();
            checkPassport(user, r.field("passport"));
            user.extra.put(SECURITY_CHECKED, System.currentTimeMillis());
            return ok();
        });

        // SEND_EMAIL_URL: e-mail code before a change; type 1 forgot trade password, 2 mobile,
        // 3 address, 4 new e-mail (sent to the new address; KycApi's CHECK_EMAIL_URL then sets it)
        s.register("/api/passport/premodifymobile.html", r -> {
            User user = r.user();
            String email = user.email;
            if ("4".equals(r.field("type"))) {
                if (!recentlyChecked(r, user)) {
                    throw new ApiException(State.CODE_FAILED, "Please verify your identity first.");
                }
                email = r.field("email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ApiException(State.CODE_FAILED, "Please enter a valid e-mail address.");
                }
                User owner = r.state().userByEmail(email);
                if (owner != null && owner != user) {
                    throw new ApiException(State.CODE_FAILED, "This e-mail address is already in use.");
                }
            }
            if (email.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "No e-mail address is registered for this account.");
            }
            return ok("uniqueId", r.state().sendCode(email, r.field("type")).uniqueId);
        });

        // CHANGE_MOBILE_URL: after the passport, or after the user's own check (e-mail code) and an
        // SMS code checked on the new number
        s.register("/api/passport/modifymobile.html", r -> {
            User user = r.user();
            String mobile = State.digits(r.field("newMobile"));
            if (r.has("passport")) {
                checkPassport(user, r.field("passport"));
            } else if (!recentlyChecked(r, user)) {
                throw new ApiException(State.CODE_FAILED, "Please verify your identity first.");
            } else if (!verifiedCode(r.state(), mobile)) {
                throw new ApiException(State.CODE_WRONG_CODE, "Please verify the new mobile number first.");
            }
            User owner = r.state().userByMobile(mobile);
            if (owner != null && owner != user) {
                throw new ApiException(State.CODE_FAILED, "This mobile number is already registered.");
            }
            user.countryCode = callingCode(mobile, user.countryCode);
            user.localMobile = mobile.substring(user.countryCode.length());
            user.mobile = mobile;
            return ok();
        });

        // CHANGE_RESIDENT_ADDRESS: country and city from the server's lists
        s.register("/api/passport/modifyaddress.html", r -> {
            User user = r.user();
            Geo.City city = Geo.city(r.field("cityCode"));
            if (!Geo.COUNTRIES.containsKey(r.field("countryCode")) || city == null || !city.countryCode.equals(r.field("countryCode"))) {
                throw new ApiException(State.CODE_FAILED, "Please choose a country and a city.");
            }
            if (r.field("address").trim().isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please enter the address.");
            }
            user.residenceCountry = r.field("countryCode");
            user.cityCode = city.code;
            user.zip = r.field("zip").trim();
            user.address = r.field("address").trim();
            return ok();
        });

        // DELETE_ACCOUNT_URL: the account is closed at once; its sessions end and it can no longer log in
        s.register("/api/passport/cancellationaccount.html", r -> {
            User user = r.user();
            user.deleted = true;
            user.extra.put("deleteReason", r.field("reason"));
            r.state().sessions.values().removeIf(session -> session.userId == user.id);
            return ok();
        });

        // GET_INVITE_INCOME: users registered with this user's code (invitedBy = the inviter's id), the reward for them and the SMS text
        s.register("/api/passport/getinvitationrevenue.html", r -> {
            User user = r.user();
            int count = 0;
            for (User other : r.state().users.values()) {
                if (other.invitedBy.equals("" + user.id)) {
                    count++;
                }
            }
            BigDecimal reward = r.settings().decimal("api.inviteReward", "5.00");
            String shareUrl = SignInApi.inviteUrl(r, user);
            return ok("userCount", "" + count,
                    "revenue", reward.multiply(BigDecimal.valueOf(count)).setScale(2).toPlainString(),
                    "content", r.settings().get("api.inviteRule", "Invite friends: each friend who registers with your code and opens an account earns you EUR " + reward + "."),
                    "tips", r.settings().get("api.inviteTask", "Share your invitation code or link with your friends."),
                    "earningSMS", "Join me on Brirotix Cash: register with my invitation code " + user.inviteCode + " " + shareUrl,
                    "shareUrl", shareUrl);
        });

        // UPDATE_ERROR_URL: UpdateErrorService reports what went wrong on the device
        s.register("/api/passport/abnormal_data_submit.html", r -> {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("mobile", r.field("mobile"));
            report.put("type", r.field("type"));
            report.put("msg", r.field("msg"));
            area.errorReports.add(report);
            System.out.println("[APP ERROR] " + r.field("mobile") + " type " + r.field("type") + ": " + r.field("msg"));
            return ok();
        });
    }

    private static boolean recentlyChecked(Request r, User user) {
        long since = System.currentTimeMillis() - r.settings().codeTtlSeconds() * 1000L;
        Object checked = user.extra.get(SECURITY_CHECKED);
        if (checked instanceof Long && (Long) checked >= since) {
            return true;
        }
        return verifiedCode(r.state(), user.mobile) || verifiedCode(r.state(), user.email.toLowerCase());
    }

    /** A code sent to target (digits or lower-case e-mail) has been checked and is still valid. */
    private static boolean verifiedCode(State state, String target) {
        for (State.Code code : state.codes) {
            if (code.verified && code.expires >= System.currentTimeMillis() && !target.isEmpty() && code.target.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** The number of the identity document given in KYC (open-account step 6 passport, or step 5 identity card). */
    private static void checkPassport(User user, String passport) {
        Object kyc = user.extra.get("kyc");
        boolean match = false;
        for (String[] field : new String[][]{{"openaccount.6", "passportCode"}, {"openaccount.5", "idno"}}) {
            Map<String, String> form = kyc instanceof KycApi.Application ? ((KycApi.Application) kyc).forms.get(field[0]) : null;
            match |= form != null && !passport.trim().isEmpty() && passport.trim().equalsIgnoreCase(form.getOrDefault(field[1], "").trim());
        }
        if (!match) {
            throw new ApiException(State.CODE_FAILED, "The document number does not match.");
        }
    }

    /** Dialling codes of the server's countries (Geo), longest first where one starts another. */
    private static final String[] CALLING_CODES = {"359", "385", "357", "420", "372", "358", "354", "353", "371", "423", "370",
            "352", "356", "351", "421", "386", "852", "43", "32", "45", "33", "49", "30", "36", "39", "31", "47", "48", "40", "34",
            "46", "41", "44", "86", "1"};

    private static String callingCode(String mobile, String current) {
        if (!current.isEmpty() && mobile.startsWith(current)) {
            return current;
        }
        for (String code : CALLING_CODES) {
            if (mobile.startsWith(code)) {
                return code;
            }
        }
        return current;
    }
}
