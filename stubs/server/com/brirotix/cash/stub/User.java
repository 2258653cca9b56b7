// Stand-in API server: a registered user of the bank.
package com.brirotix.cash.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain data; areas keep their own extra fields in {@link #extra}. Passwords are stored as the
 * app sends them (Des text of the plain password, deterministic), so equal text means equal password.
 */
public class User {
    public long id;
    /** Digits only, country code first: "491511234567". */
    public String mobile = "";
    /** Dialling code without "+": "49". */
    public String countryCode = "";
    public String localMobile = "";
    public String email = "";
    public String password = "";
    /** "" until the trade (payment) password is set. */
    public String tradePassword = "";
    public String givenNames = "";
    public String surname = "";
    public String address = "";
    /** ISO alpha-2 codes. */
    public String residenceCountry = "";
    public String citizenship = "";
    public String cityCode = "";
    public String zip = "";
    /** Wallet number shared by the user's currency accounts. */
    public String accountNum = "";
    /** Onboarding step reached (login reply "status"). */
    public int status = 0;
    /** Risk state (login reply "fengkongStatus"); 9 = refused. */
    public int fengkongStatus = 0;
    public int lastStep = 1;
    public String accountLevel = "1";
    public String isCorp = "0";
    public String inviteCode = "";
    public String invitedBy = "";
    public boolean deleted;
    public long createdAt = System.currentTimeMillis();
    public final Map<String, Object> extra = new LinkedHashMap<>();

    public String enName() {
        return (givenNames + " " + surname).trim();
    }

    public String mobileWithPlus() {
        return "+" + mobile;
    }
}
