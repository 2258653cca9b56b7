// Stand-in API server: sign-in and registration (login, accounts and profile, SMS/e-mail codes, slide captcha, register, passwords, mobile).
package com.brirotix.cash.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.ok;

public class SignInApi {

    static void register(ApiServer s) {
        // LOGIN_URL: mobile ("+49151..."), password (Des), optional validateCode (the SMS step's code), loginType "1" = fingerprint
        s.register("/api/passport/login.html", r -> {
            User user = r.state().userByMobile(r.field("mobile"));
            if (user == null) {
                throw new ApiException(State.CODE_FAILED, "This mobile number is not registered.");
            }
            if (!user.password.equals(r.field("password"))) {
                throw new ApiException(State.CODE_FAILED, "Wrong mobile number or password.");
            }
            if (r.has("validateCode")) {
                r.state().checkCode(user.mobile, r.field("validateCode"));
            }
            return profile(r, user, r.state().login(user));
        });

        // GET_ACCOUNT: the user's currency accounts grouped as GetAccountInfoService and getUserInfoResult read them
        s.register("/api/passport/getaccounts.html", r -> {
            User user = r.user();
            return ok("isHighRiskCountry", "0", "accountList", accountList(r, user));
        });

        // GET_USER_INFO: the screens hand it to getLoginResult, so it carries the login profile (same session key)
        s.register("/api/passport/getuserstatus.html", r -> profile(r, r.user(), r.key()));
    }

    /**
     * The login reply: every field HttpConnectResult.getLoginResult and the login screens read.
     * Other areas override a field by putting "login.<field>" into User.extra.
     */
    public static Map<String, Object> profile(Request r, User user, String key) {
        Settings settings = r.settings();
        Map<String, Object> rates = new LinkedHashMap<>();
        rates.put("1205", settings.get("api.fee.exchangeBuy", "0.50"));
        rates.put("1215", settings.get("api.fee.exchangeSale", "0.50"));
        rates.put("9999", settings.get("api.fee.exchangeSaleUser", "0.30"));
        Map<String, Object> reply = ok(
                "key", key,
                "ipAddress", r.baseUrl(),
                "userId", user.id,
                "accountNum", user.accountNum,
                "countryCode", user.residenceCountry,
                "citizenshipCntrCode", user.citizenship,
                "enName", user.enName(),
                "givnames", user.givenNames,
                "surname", user.surname,
                "email", user.email,
                "enAddress", user.address,
                "status", user.status,
                "fengkongStatus", user.fengkongStatus,
                "lastStep", user.lastStep,
                "isExperienceAccount", user.lastStep >= 7 ? "1" : "2",
                "accountLevel", user.accountLevel,
                "isCorp", user.isCorp,
                "hasPayPass", !user.tradePassword.isEmpty(),
                "remoteLogin", "0",
                "needFaceAuth", "0",
                "isNotEEAUser", "0",
                "allowCurrency", String.join(",", settings.rates().keySet()),
                "allowSwift", "1",
                "authChannel", settings.get("api.authChannel", "Sumsub"),
                "showFastRemittance", "1",
                "showWithdrawBalance", "0",
                "isSharePage", "1",
                "openFee", "0",
                "exRateList", rates,
                "mcFeeRate", settings.get("api.fee.mcRecharge", "0.00"),
                "invitationUrl", r.baseUrl() + "/invite/" + user.inviteCode,
                "refuseMsg", "1".equals(String.valueOf(user.extra.get("refused"))) ? "Your application was refused." : "");
        for (Map.Entry<String, Object> extra : user.extra.entrySet()) {
            if (extra.getKey().startsWith("login.")) {
                reply.put(extra.getKey().substring(6), extra.getValue());
            }
        }
        return reply;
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
                g.put("enAccountName", user.enName());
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
