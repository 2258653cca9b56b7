// Stand-in API server: sign-in and registration (login, accounts and profile, SMS/e-mail codes, slide captcha, register, login passwords).
package com.brirotix.cash.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.brirotix.cash.stub.Endpoint.ok;

public class SignInApi {

    /** Login from a device the user has not used yet: the app asks for an SMS code (type 3) and logs in again with it. */
    public static final String CODE_NEW_DEVICE = "12";
    /** Slide captcha missing or not solved: the reply carries a new picture. */
    public static final String CODE_CAPTCHA = "66";
    /** Pixels the slid piece may lie beside its hole. */
    static final int CAPTCHA_TOLERANCE = 4;
    static final String DEVICES = "signin.devices";
    static final String RESET_ALLOWED = "signin.resetAllowedUntil";

    /** Slide captchas by mobile or e-mail: the hole's left edge. */
    final Map<String, Integer> captchas = new HashMap<>();
    /** Registrations in progress by mobile digits: the checked e-mail and the invitation code. */
    final Map<String, String[]> registrations = new HashMap<>();

    private static final Map<ApiServer, SignInApi> AREAS = new WeakHashMap<>();

    public static SignInApi of(ApiServer server) {
        synchronized (AREAS) {
            return AREAS.get(server);
        }
    }

    /** Where the current slide captcha of that mobile or e-mail has its gap (the piece's left edge), or null. */
    public Integer captchaGap(String target) {
        return captchas.get(State.target(target));
    }

    static void register(ApiServer s) {
        SignInApi area = new SignInApi();
        synchronized (AREAS) {
            AREAS.put(s, area);
        }
        // the agreements the register screens open in WebActivity
        s.state().files.put("/admin/protocol.html", page("Service agreement", "The terms of the account and its services."));
        s.state().files.put("/admin/privacyprotocol.html", page("Privacy policy", "How the bank keeps and uses your data."));

        // LOGIN_URL: mobile ("+49151..."), password (Des), validateCode (the SMS step's code), loginType "1" = fingerprint
        s.register("/api/passport/login.html", r -> {
            User user = r.state().userByMobile(r.field("mobile"));
            if (user == null) {
                throw new ApiException(State.CODE_FAILED, "This mobile number is not registered.");
            }
            if (!user.password.equals(r.field("password"))) {
                throw new ApiException(State.CODE_FAILED, "Wrong mobile number or password.");
            }
            Set<String> devices = devices(user);
            String device = device(r);
            if (!devices.isEmpty() && !devices.contains(device)) {
                if (!r.has("validateCode")) {
                    throw new ApiException(CODE_NEW_DEVICE, "Please confirm this device with the code sent to your mobile.");
                }
                r.state().checkCode(user.mobile, r.field("validateCode"));
            }
            devices.add(device);
            return profile(r, user, r.state().login(user));
        });

        // GET_ACCOUNT: the user's currency accounts grouped as GetAccountInfoService and getUserInfoResult read them
        s.register("/api/passport/getaccounts.html", r -> {
            User user = r.user();
            return ok("isHighRiskCountry", "0", "accountList", accountList(r, user));
        });

        // GET_USER_INFO: the screens hand it to getLoginResult (the login profile, same session key), or
        // getUserInfoResult (the accounts)
        s.register("/api/passport/getuserstatus.html", r -> {
            Map<String, Object> reply = profile(r, r.user(), r.key());
            reply.put("isHighRiskCountry", "0");
            reply.put("accountList", accountList(r, r.user()));
            return reply;
        });

        // GET_PICTURE_VERIFICATION_URL: a new slide captcha for that mobile or e-mail
        s.register("/api/passport/getSlidingCaptcha.html", r -> area.captcha(r, r.field("mobile"), ok()));

        // GET_SMS_CODE: sends a code by type; 11 = register e-mail (after the captcha), 1 = register mobile
        // (after the e-mail), 2 = forgot password, 3 = login on a new device, 6/10 = new mobile, others = the user's mobile
        s.register("/api/passport/getsmscode.html", r -> {
            int type = r.field("type").matches("[0-9]+") ? Integer.parseInt(r.field("type")) : 0;
            if (type == 11) {
                String email = r.field("email").trim().toLowerCase();
                Integer hole = area.captchas.remove(email);
                float slid = r.has("securityCode") ? Float.parseFloat(r.field("securityCode")) : -100;
                if (hole == null || Math.abs(slid - hole) > CAPTCHA_TOLERANCE) {
                    return area.captcha(r, email, Endpoint.fail(CODE_CAPTCHA, "Please slide the piece into the gap."));
                }
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ApiException(State.CODE_FAILED, "Please enter a valid e-mail address.");
                }
                if (r.state().userByEmail(email) != null) {
                    throw new ApiException(State.CODE_FAILED, "This e-mail address is already registered.");
                }
                return ok("uniqueId", r.state().sendCode(email, "11").uniqueId);
            }
            String mobile = State.digits(r.field("mobile"));
            User owner = r.state().userByMobile(mobile);
            if (type == 1) {
                State.Code email = r.state().code(r.field("uniqueId"));
                if (email == null || !email.verified || !"11".equals(email.type) || !email.target.equalsIgnoreCase(r.field("email").trim())) {
                    throw new ApiException(State.CODE_FAILED, "Please verify your e-mail address first.");
                }
                if (owner != null) {
                    throw new ApiException(State.CODE_FAILED, "This mobile number is already registered.");
                }
                String invite = r.field("inviteCode").trim();
                if (!invite.isEmpty() && !"999999".equals(invite) && inviter(r.state(), invite) == null) {
                    throw new ApiException(State.CODE_FAILED, "This invitation code does not exist.");
                }
                area.registrations.put(mobile, new String[]{email.target, "999999".equals(invite) ? "" : invite});
            } else if (type == 6 || type == 10) {
                if (type == 6 && owner != null) {
                    throw new ApiException(State.CODE_FAILED, "This mobile number is already registered.");
                }
            } else if (owner == null) {
                throw new ApiException(State.CODE_FAILED, "This mobile number is not registered.");
            }
            return ok("uniqueId", r.state().sendCode(mobile, "" + type).uniqueId);
        });

        // CHECK_VALIDATE_CODE_URL: the code sent to the mobile (e-mail for type 11); a type 2 code allows the password reset
        s.register("/api/passport/checkvalidatecode.html", r -> {
            State.Code code = r.state().checkCode(r.field("mobile"), r.field("validateCode"));
            User user = r.state().userByMobile(r.field("mobile"));
            if ("2".equals(r.field("type")) && user != null) {
                user.extra.put(RESET_ALLOWED, code.expires);
            }
            return ok("uniqueId", code.uniqueId, "verificationCodeId", code.uniqueId,
                    "needFace", user != null && "2".equals(r.field("type")) && user.fengkongStatus == 1 ? "1" : "0");
        });

        // VERIFY_VALIDATE_CODE_URL: the code sent to the logged-in user's mobile
        s.register("/api/passport/verifyvalidatecode.html", r -> {
            User user = r.user();
            return ok("uniqueId", r.state().checkCode(user.mobile, r.field("validateCode")).uniqueId);
        });

        // REGISTER_URL: the checked mobile of a registration in progress, with its checked e-mail, gets a user and a session
        s.register("/api/passport/register.html", r -> {
            String mobile = State.digits(r.field("mobile"));
            String[] registration = area.registrations.get(mobile);
            if (registration == null || !verified(r.state(), mobile, "1")) {
                throw new ApiException(State.CODE_FAILED, "Please verify your mobile number first.");
            }
            if (r.state().userByMobile(mobile) != null || r.state().userByEmail(registration[0]) != null) {
                throw new ApiException(State.CODE_FAILED, "This account is already registered.");
            }
            checkNewPassword(r.field("password"));
            String local = State.digits(r.field("localMobile"));
            User user = r.state().addUser(mobile.substring(0, mobile.length() - local.length()), local);
            user.password = r.field("password");
            user.email = registration[0];
            User inviter = registration[1].isEmpty() ? null : inviter(r.state(), registration[1]);
            user.invitedBy = inviter == null ? "" : "" + inviter.id;
            devices(user).add(device(r));
            area.registrations.remove(mobile);
            return ok("userId", user.id, "md5Key", r.state().login(user), "ipAddress", r.baseUrl());
        });

        // FORGET_GET_USER_STATUS_URL: whether the number is registered, its e-mail for the code and its KYC state
        s.register("/api/passport/getcurrentaccountstatus.html", r -> {
            User user = registered(r);
            return ok("email", user.email, "kycApproved", user.fengkongStatus == 1 ? "1" : "0");
        });

        // FORGET_SEND_EMAIL_CODE_URL: a code to the account's own e-mail
        s.register("/api/passport/sendverifyemail.html", r -> {
            User user = registered(r);
            if (user.email.isEmpty() || !user.email.equalsIgnoreCase(r.field("email").trim())) {
                throw new ApiException(State.CODE_FAILED, "This e-mail address does not belong to the account.");
            }
            return ok("uniqueId", r.state().sendCode(user.email, "5").uniqueId);
        });

        // FORGET_VERIFY_EMAIL_CODE_URL: the e-mail code of that uniqueId allows the password reset
        s.register("/api/passport/verifyemailvalidcode.html", r -> {
            User user = registered(r);
            State.Code sent = r.state().checkCode(user.email, r.field("validateCode"));
            if (!sent.uniqueId.equals(r.field("uniqueId"))) {
                throw new ApiException(State.CODE_WRONG_CODE, "Please get a verification code first.");
            }
            user.extra.put(RESET_ALLOWED, sent.expires);
            return ok();
        });

        // FORGET_PASSWORD: a new login password after a checked code (or the identity document's number)
        s.register("/api/passport/forgetpassword.html", r -> {
            User user = registered(r);
            Object until = user.extra.get(RESET_ALLOWED);
            boolean passport = r.has("passport") && r.field("passport").trim().equalsIgnoreCase(String.valueOf(user.extra.get("passport")));
            if (!passport && !(until instanceof Long && (Long) until >= System.currentTimeMillis())) {
                throw new ApiException(State.CODE_FAILED, "Please verify your identity first.");
            }
            checkNewPassword(r.field("password"));
            user.password = r.field("password");
            user.extra.remove(RESET_ALLOWED);
            r.state().sessions.values().removeIf(session -> session.userId == user.id);
            return ok();
        });

        // CHANGE_PASSWORD: the old login password, then the new one
        s.register("/api/passport/updatepassword.html", r -> {
            User user = r.user();
            if (!user.password.equals(r.field("oldPassword"))) {
                throw new ApiException(State.CODE_FAILED, "The old password is wrong.");
            }
            checkNewPassword(r.field("password"));
            user.password = r.field("password");
            return ok();
        });
    }

    /** A new slide captcha for target (mobile digits or e-mail) added to reply: shadeImage, cutoutImage (Base64 PNG), Y. */
    Map<String, Object> captcha(Request r, String target, Map<String, Object> reply) throws IOException {
        Random random = new Random();
        int width = 300, height = 150, size = 50;
        int left = 60 + random.nextInt(width - size - 70), top = 10 + random.nextInt(height - size - 20);
        BufferedImage ground = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        BufferedImage piece = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int tint = random.nextInt(0x80);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = (x * 255 / width) << 16 | (y * 255 / height) << 8 | (0x60 + tint + ((x / 25 + y / 25) % 2) * 0x20);
                boolean hole = x >= left && x < left + size && y >= top && y < top + size;
                if (hole) {
                    piece.setRGB(x - left, y - top, rgb);
                }
                ground.setRGB(x, y, hole ? (rgb >> 1) & 0x7f7f7f : rgb);
            }
        }
        captchas.put(State.target(target), left);
        reply.put("shadeImage", base64Png(ground));
        reply.put("cutoutImage", base64Png(piece));
        reply.put("Y", "" + (top + size / 2));
        return reply;
    }

    private static State.FileEntry page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
        return new State.FileEntry(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The user's invitation page (served by GET); its address has a query, as Web1Activity adds "&local=<lang>". */
    static String inviteUrl(Request r, User user) {
        String path = "/invite/" + user.inviteCode;
        r.state().files.put(path, page("Invitation", "Invitation code: " + user.inviteCode + ". Register with it to open your own account;"
                + " the friend who invited you earns EUR " + r.settings().decimal("api.inviteReward", "5.00") + " once it is open."));
        return r.baseUrl() + path + "?code=" + user.inviteCode;
    }

    private static String base64Png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The user of the request's mobile; "01" when the number is not registered. */
    static User registered(Request r) {
        User user = r.state().userByMobile(r.field("mobile"));
        if (user == null) {
            throw new ApiException(State.CODE_FAILED, "This mobile number is not registered.");
        }
        return user;
    }

    /** Login passwords (Des text as the app sends them) have at least 8 characters with letters and digits. */
    static void checkNewPassword(String encrypted) {
        String password = Des.decrypt(encrypted, Des.PASSWORD_KEY);
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw new ApiException(State.CODE_FAILED, "The password needs at least 8 characters with letters and digits.");
        }
    }

    /** A code of that type sent to target was checked and is still valid. */
    static boolean verified(State state, String target, String type) {
        for (State.Code code : state.codes) {
            if (code.verified && code.target.equals(target) && code.type.equals(type) && code.expires >= System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    static User inviter(State state, String code) {
        for (User user : state.users.values()) {
            if (!user.deleted && (user.inviteCode.equalsIgnoreCase(code) || ("" + user.id).equals(code))) {
                return user;
            }
        }
        return null;
    }

    /** The devices the user has logged in from (mobileID of the request's mobileInfo). */
    @SuppressWarnings("unchecked")
    static Set<String> devices(User user) {
        return (Set<String>) user.extra.computeIfAbsent(DEVICES, k -> new HashSet<String>());
    }

    static String device(Request r) {
        Matcher id = Pattern.compile("mobileID:([^,}]*)").matcher(r.field("mobileInfo"));
        return id.find() ? id.group(1).trim() : "";
    }

    /**
     * The login reply: every field HttpConnectResult.getLoginResult and the login screens read.
     * Other areas override a field by putting "login.<field>" into User.extra.
     */
    public static Map<String, Object> profile(Request r, User user, String key) {
        Settings settings = r.settings();
        Map<String, Object> rates = new LinkedHashMap<>();
        rates.put("1205", settings.get("api.fee.exchangeBuy", "0.005"));
        rates.put("1215", settings.get("api.fee.exchangeSale", "0.005"));
        rates.put("9999", settings.get("api.fee.exchangeSaleUser", "0.003"));
        Map<String, Object> reply = ok(
                "key", key,
                "ipAddress", r.baseUrl(),
                "userId", user.id,
                "accountNum", user.accountNum,
                "countryCode", user.residenceCountry,
                "citizenshipCntrCode", user.citizenship,
                "enName", en(user.enName()),
                "givnames", user.givenNames,
                "surname", user.surname,
                "email", user.email,
                "enAddress", en(user.address),
                "status", user.status,
                "fengkongStatus", user.fengkongStatus,
                "lastStep", user.lastStep,
                "isExperienceAccount", user.lastStep == 7 ? "1" : "2",
                "accountLevel", user.accountLevel,
                "isCorp", user.isCorp,
                "hasPayPass", !user.tradePassword.isEmpty(),
                "remoteLogin", "0",
                "needFaceAuth", "0",
                "isNotEEAUser", "0",
                "allowCurrency", String.join(",", settings.rates().keySet()),
                "allowSwift", "1",
                "authChannel", settings.get("api.authChannel", "Sumsub"),
                "showFastRemittance", settings.get("api.fastRemittance", "CN"),
                "showWithdrawBalance", "0",
                "isSharePage", "1",
                "isShowAddMsg", KycApi.askSupplements(r, user),
                "openFee", "0",
                "exRateList", rates,
                "mcFeeRate", settings.get("api.fee.mcRecharge", "0.00"),
                "mcTransFeeRate", settings.get("api.fee.mcTransfer", "0.00"),
                "mcWithDrawFeeRate", settings.get("api.fee.mcWithdraw", "0.00"),
                "invitationUrl", inviteUrl(r, user));
        for (Map.Entry<String, Object> extra : user.extra.entrySet()) {
            if (extra.getKey().startsWith("login.")) {
                reply.put(extra.getKey().substring(6), extra.getValue());
            }
        }
        return reply;
    }

    /** The app reads every en* text Base64-encoded (Util.decodeSpecialStr). */
    static String en(String text) {
        return java.util.Base64.getEncoder().encodeToString((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * accountList as the app reads it: one entry per (accountType, accountNum) with the holder
     * name, cardType ("Iban" for the wallet's IBAN accounts) and an info list of its currencies.
     * An account's extra entries (cardType, cardChannel, cardNo...) go to its group and item.
     */
    public static List<Map<String, Object>> accountList(Request r, User user) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Account account : r.state().accounts(user)) {
            Map<String, Object> group = groups.computeIfAbsent(account.accountType + "/" + account.accountNum, k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("accountType", account.accountType);
                g.put("accountNum", account.accountNum);
                g.put("enAccountName", en(user.enName()));
                g.put("cardType", account.accountType == 1 ? "Iban" : "Master");
                g.put("cardChannel", "1");
                g.put("info", new ArrayList<Map<String, Object>>());
                return g;
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("currency", account.currency);
            item.put("balance", account.balance.toPlainString());
            item.put("accountNum", account.accountNum);
            item.put("accountName", user.enName());
            item.put("iban", account.iban);
            item.put("swiftCode", account.bic);
            item.put("bankName", r.settings().get("api.bankName", "Stand-in Bank UAB"));
            item.put("bankAddress", r.settings().get("api.bankAddress", "Gedimino pr. 1, Vilnius, Lithuania"));
            item.put("status", account.status);
            // MainAccountFragment, AccountFragment and AccountBalanceAdapter read these per currency item.
            item.put("enAccountName", group.get("enAccountName"));
            item.put("cardType", group.get("cardType"));
            item.put("cardChannel", group.get("cardChannel"));
            for (Map.Entry<String, Object> extra : account.extra.entrySet()) {
                item.put(extra.getKey(), extra.getValue());
                if (extra.getKey().startsWith("card")) {
                    group.put(extra.getKey(), extra.getValue());
                }
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> info = (List<Map<String, Object>>) group.get("info");
            info.add(item);
        }
        return new ArrayList<>(groups.values());
    }
}
