/*
 * Holds the signed-in user's profile, account flags, fee strings and onboarding state in one
 * process-wide instance. Every setter writes through to a preferences store under a key made of
 * "get" or "is" plus the property name, then updates the in-memory field. Every getter returns the
 * field, but first reloads it from the store when the field still looks unset and the login flag
 * read by isLogin is true; "unset" means empty for most Strings and a marker default for the ints
 * and a few Strings. getInfo builds the instance on demand and seeds four identity values; clean
 * drops only the instance, while clear also drops the login flag and the stored values. The
 * opening fee and the selected account item live in MutableLiveData so screens can observe them.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class UserInfo {
    /**
     * The single shared instance, null until getInfo first runs and again after clean or clear. A
     * reference kept elsewhere still points at the old object after either call, while getInfo
     * hands out a freshly seeded one.
     */
    private static UserInfo mInfo;
    /**
     * Starts as "" so getUserId treats it as unset, although getInfo replaces it straight away
     * with the stored user id.
     */
    private String user_ID="";
    private String md5Key="";
    /**
     * Has no initializer, so it is null until getInfo seeds it through setMobile.
     */
    String mobile;
    String countryCode="";
    /**
     * accountNum, name and email start as null; only getAccountNum turns a still-empty value into
     * "" before returning it.
     */
    private String accountNum;
    private String name;
    private String email;
    /**
     * "-1" is the marker getIsHighRiskCountry treats as not yet loaded, unlike most fields here,
     * where emptiness is the trigger.
     */
    String isHighRiskCountry="-1";
    String showWithdrawBalance="";
    String showFastRemittance="";
    /**
     * Kept only in memory: its setter writes nothing to the store, so the value is gone after
     * clean or clear.
     */
    String isExperienceAccount;

    /**
     * Private, so the only way to obtain an instance is getInfo, which also seeds the identity
     * fields.
     */
    private UserInfo() {}

    /**
     * Persists first and logs the new value, then updates the field, matching the write-through
     * order most setters here use.
     */
    public void setOddSteps(String oddSteps) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getOddSteps",oddSteps);
        LogUtil.log("setOddSteps="+oddSteps);
        this.oddSteps = oddSteps;
    }

    public String getOddSteps() {
        // Reads the store only when the field is empty and the login flag is set; the current
        // value is passed as the fallback, and once a non-empty value is loaded later calls skip
        // the store.
        if(StringUtil.isEmpty(oddSteps)&&isLogin()){
            oddSteps = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getOddSteps",oddSteps);
        }
        return oddSteps;
    }

    /**
     * The initializers from here down are what a fresh instance returns. A non-empty initializer
     * means the matching getter never consults the store until a setter replaces it with an empty
     * value.
     */
    String authChannel="";
    /**
     * Because "3" is not empty, getAccountLevel on a new instance returns "3" without looking at
     * the store.
     */
    String accountLevel="3";
    String isNotEEAUser="";
    String oddSteps="";
    /**
     * Memory-only list that the setter stores by reference; nothing here persists it, so it is
     * null again after clean.
     */
    List<Map> updateNotice=null;
    String upgradeTips="";
    String veriffType="";
    String veriffUrl="";
    String needFaceAuth="";
    /**
     * 7 is one of the three marker values (7, 0, -1) that make getLastStep reload from the store.
     */
    int lastStep=7;
    String refuseMsg="";
    String refuseMsgTips="";
    String businessCountry="";
    /**
     * Non-empty default, so getAllowSwift returns "0" without a store read until a setter changes
     * it.
     */
    String allowSwift="0";
    String isShowEscrow="";
    String isShowAddMsg="";
    String preferentialCode="";
    String jumpOver = "";
    String cropType="";
    String isCorp="";
    String qrType="";
    String invitationUrl="";
    String mcOrgUrl="";
    String address="";
    /**
     * 2 is one of the marker values (2, 0, -1) that make getSelectAccountType reload from the
     * store.
     */
    int selectAccountType=2;
    String currencyType="";
    String cardType="";
    String cardChannel="";
    /**
     * 7 is one of the marker values (7, 0, -1) that make getFengkongStatus reload from the store.
     */
    int fengkongStatus=7;
    private String userRange ="3";
    /**
     * Starts with no value, so getValue returns null until a set or post; getSelectAccountItem
     * uses that null to decide whether to read the store.
     */
    MutableLiveData<Integer> selectAccountItem = new MutableLiveData<>();
    String stepList="";
    /**
     * "-1" is the marker getStep treats as not yet loaded.
     */
    String step = "-1";
    String inviteCode="";
    String inviteSms="";
    String inviteUrl="";

    /**
     * No store write, unlike nearly every other setter here, so this flag survives only as long as
     * this instance does.
     */
    public void setIsExperienceAccount(String isExperienceAccount) {
        this.isExperienceAccount = isExperienceAccount;
    }

    /**
     * Persists under "getIsHighRiskCountry", the same key getIsHighRiskCountry reads.
     */
    public void setIsHighRiskCountry(String isHighRiskCountry) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsHighRiskCountry",isHighRiskCountry);
        this.isHighRiskCountry = isHighRiskCountry;
    }

    public String getIsHighRiskCountry() {
        // Reloads only while the field still holds "-1". Example: a new instance holds "-1", the
        // user is signed in and the store has "1", so the field becomes "1" and later calls skip
        // the store; if the lookup yields the "-1" fallback, the next call reads the store again.
        if("-1".equals(isHighRiskCountry)&&isLogin()){
            isHighRiskCountry = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsHighRiskCountry",isHighRiskCountry);
        }
        return isHighRiskCountry;
    }

    public String getShowWithdrawBalance() {
        // Same lazy pattern: an empty field plus a set login flag causes a single store read whose
        // result is kept in the field.
        if(StringUtil.isEmpty(showWithdrawBalance)&&isLogin()){
            showWithdrawBalance = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getShowWithdrawBalance",showWithdrawBalance);
        }
        return showWithdrawBalance;
    }

    public void setShowWithdrawBalance(String showWithdrawBalance) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getShowWithdrawBalance",showWithdrawBalance);
        this.showWithdrawBalance = showWithdrawBalance;
    }

    /**
     * Writes the store before the field, so a later instance sees this value through the getter's
     * reload.
     */
    public void setShowFastRemittance(String showFastRemittance) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getShowFastRemittance",showFastRemittance);
        this.showFastRemittance = showFastRemittance;
    }

    public String getShowFastRemittance() {
        // An empty field is refilled from the store only while logged in; when logged out the
        // empty value is returned as is.
        if(StringUtil.isEmpty(showFastRemittance)&&isLogin()){
            showFastRemittance = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getShowFastRemittance",showFastRemittance);
        }
        return showFastRemittance;
    }

    public String getIsExperienceAccount() {
        return isExperienceAccount;
    }

    /**
     * qrType follows the same write-through pair as the fields above, keyed "getQrType".
     */
    public void setQrType(String qrType) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getQrType",qrType);
        this.qrType = qrType;
    }

    public String getQrType() {
        // Empty plus signed in triggers the store read; the read value replaces the field even if
        // it is also empty, so the check repeats on each call.
        if(StringUtil.isEmpty(qrType)&&isLogin()){
            qrType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getQrType",qrType);
        }
        return qrType;
    }

    /**
     * Persists the card channel before updating the field.
     */
    public void setCardChannel(String cardChannel) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCardChannel",cardChannel);
        this.cardChannel = cardChannel;
    }

    public String getCardChannel() {
        // Lazy reload guarded by emptiness and the login flag.
        if(StringUtil.isEmpty(cardChannel)&&isLogin()){
            cardChannel = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCardChannel",cardChannel);
        }
        return cardChannel;
    }

    /**
     * Persists under "getAuthChannel", shared with getAuthChannel.
     */
    public void setAuthChannel(String authChannel) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAuthChannel",authChannel);
        this.authChannel = authChannel;
    }

    public String getAuthChannel() {
        // An empty field is reloaded from the store while signed in.
        if(StringUtil.isEmpty(authChannel)&&isLogin()){
            authChannel = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAuthChannel",authChannel);
        }
        return authChannel;
    }

    /**
     * Storing an empty value here is the only way the getter will later consult the store, since
     * the field otherwise keeps a non-empty value.
     */
    public void setAccountLevel(String accountLevel) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAccountLevel",accountLevel);
        this.accountLevel = accountLevel;
    }

    public String getAccountLevel() {
        // With the "3" default still in place this condition is false, so the store is not read.
        if(StringUtil.isEmpty(accountLevel)&&isLogin()){
            accountLevel = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAccountLevel",accountLevel);
        }
        return accountLevel;
    }

    /**
     * Stores the caller's list reference as is; nothing is written to the store.
     */
    public void setUpdateNotice(List<Map> updateNotice) {
        this.updateNotice = updateNotice;
    }

    public List<Map> getUpdateNotice() {
        return updateNotice;
    }

    /**
     * Persists the flag before updating memory.
     */
    public void setIsNotEEAUser(String isNotEEAUser) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsNotEEAUser",isNotEEAUser);
        this.isNotEEAUser = isNotEEAUser;
    }

    public String getIsNotEEAUser() {
        // An empty flag is reloaded from the store while signed in.
        if(StringUtil.isEmpty(isNotEEAUser)&&isLogin()){
            isNotEEAUser = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsNotEEAUser",isNotEEAUser);
        }
        return isNotEEAUser;
    }

    /**
     * Each fee field below starts with a non-empty amount such as "29.90", so its getter returns
     * that default until a setter replaces it; the store is read only after the field has been set
     * empty.
     */
    String visaAdCnCardFee="29.90";
    /**
     * Writes the fee under "getVisaAdCnCardFee" and then into the field.
     */
    public void setVisaAdCnCardFee(String visaAdCnCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaAdCnCardFee",visaAdCnCardFee);
        this.visaAdCnCardFee = visaAdCnCardFee;
    }

    public String getVisaAdCnCardFee() {
        // Skipped while the field holds its "29.90" default.
        if(StringUtil.isEmpty(visaAdCnCardFee)&&isLogin()){
            visaAdCnCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaAdCnCardFee",visaAdCnCardFee);
        }
        return visaAdCnCardFee;
    }

    /**
     * Default "29.90", read through the same lazy getter pattern.
     */
    String visaCardFee="29.90";

    /**
     * Persists, then updates the field.
     */
    public void setVisaCardFee(String visaCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaCardFee",visaCardFee);
        this.visaCardFee = visaCardFee;
    }

    public String getVisaCardFee() {
        // Reads the store only once the field has become empty.
        if(StringUtil.isEmpty(visaCardFee)&&isLogin()){
            visaCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaCardFee",visaCardFee);
        }
        return visaCardFee;
    }

    /**
     * Default "5.00" rather than "29.90"; same lazy pattern.
     */
    String visaVCardFee="5.00";

    public void setVisaVCardFee(String visaVCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaVCardFee",visaVCardFee);
        this.visaVCardFee = visaVCardFee;
    }

    public String getVisaVCardFee() {
        // An empty field while signed in is reloaded from "getVisaVCardFee".
        if(StringUtil.isEmpty(visaVCardFee)&&isLogin()){
            visaVCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVisaVCardFee",visaVCardFee);
        }
        return visaVCardFee;
    }

    /**
     * Default "29.90".
     */
    String discoverAdCnCardFee="29.90";

    public void setDiscoverAdCnCardFee(String discoverAdCnCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverAdCnCardFee",discoverAdCnCardFee);
        this.discoverAdCnCardFee = discoverAdCnCardFee;
    }

    public String getDiscoverAdCnCardFee() {
        // Store read only for an empty field with the login flag set.
        if(StringUtil.isEmpty(discoverAdCnCardFee)&&isLogin()){
            discoverAdCnCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverAdCnCardFee",discoverAdCnCardFee);
        }
        return discoverAdCnCardFee;
    }

    /**
     * Default "29.90".
     */
    String discoverCardFee="29.90";

    public void setDiscoverCardFee(String discoverCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverCardFee",discoverCardFee);
        this.discoverCardFee = discoverCardFee;
    }

    public String getDiscoverCardFee() {
        // Reload guarded the same way as the other fee getters.
        if(StringUtil.isEmpty(discoverCardFee)&&isLogin()){
            discoverCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverCardFee",discoverCardFee);
        }
        return discoverCardFee;
    }

    /**
     * Default "5.00".
     */
    String discoverVCardFee="5.00";

    public void setDiscoverVCardFee(String discoverVCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverVCardFee",discoverVCardFee);
        this.discoverVCardFee = discoverVCardFee;
    }

    public String getDiscoverVCardFee() {
        // Reload from "getDiscoverVCardFee" when empty and signed in.
        if(StringUtil.isEmpty(discoverVCardFee)&&isLogin()){
            discoverVCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getDiscoverVCardFee",discoverVCardFee);
        }
        return discoverVCardFee;
    }

    /**
     * Persists the face-auth flag before the field.
     */
    public void setNeedFaceAuth(String needFaceAuth) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getNeedFaceAuth",needFaceAuth);
        this.needFaceAuth = needFaceAuth;
    }

    /**
     * Persists the tips text before the field.
     */
    public void setUpgradeTips(String upgradeTips) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getUpgradeTips",upgradeTips);
        this.upgradeTips = upgradeTips;
    }

    public String getUpgradeTips() {
        // An empty tips text is reloaded from the store while signed in.
        if(StringUtil.isEmpty(upgradeTips)&&isLogin()){
            upgradeTips = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUpgradeTips",upgradeTips);
        }
        return upgradeTips;
    }

    public String getNeedFaceAuth() {
        // Empty flag plus login flag triggers a store read.
        if(StringUtil.isEmpty(needFaceAuth)&&isLogin()){
            needFaceAuth = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getNeedFaceAuth",needFaceAuth);
        }
        return needFaceAuth;
    }

    /**
     * Persists under "getVeriffType".
     */
    public void setVeriffType(String veriffType) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVeriffType",veriffType);
        this.veriffType = veriffType;
    }

    public String getVeriffType() {
        // Lazy reload of an empty type while signed in.
        if(StringUtil.isEmpty(veriffType)&&isLogin()){
            veriffType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVeriffType",veriffType);
        }
        return veriffType;
    }

    /**
     * Persists the URL before updating the field.
     */
    public void setVeriffUrl(String veriffUrl) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVeriffUrl",veriffUrl);
        this.veriffUrl = veriffUrl;
    }

    public String getVeriffUrl() {
        // Lazy reload of an empty URL while signed in.
        if(StringUtil.isEmpty(veriffUrl)&&isLogin()){
            veriffUrl = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVeriffUrl",veriffUrl);
        }
        return veriffUrl;
    }

    /**
     * Persists the tips text before the field.
     */
    public void setRefuseMsgTips(String refuseMsgTips) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getRefuseMsgTips",refuseMsgTips);
        this.refuseMsgTips = refuseMsgTips;
    }

    public String getRefuseMsgTips() {
        // Normalizes any value StringUtil.isEmpty reports as empty to "", so the store lookup
        // below gets "" as its fallback and a logged-out caller gets "".
        if(StringUtil.isEmpty(refuseMsgTips)){
            refuseMsgTips = "";
        }

        if(StringUtil.isEmpty(refuseMsgTips)&&isLogin()){
            // Runs only while signed in; with the normalization above, a missing entry leaves the
            // result as "".
            refuseMsgTips = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getRefuseMsgTips",refuseMsgTips);
        }
        return refuseMsgTips;
    }

    public void setRefuseMsg(String refuseMsg) {
        // Persists the message before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getRefuseMsg",refuseMsg);
        this.refuseMsg = refuseMsg;
    }

    public String getRefuseMsg() {
        // Same normalization as getRefuseMsgTips: empty becomes "" before the optional store read,
        // so callers get "" whenever nothing is stored or the user is logged out.
        if(StringUtil.isEmpty(refuseMsg)){
            refuseMsg = "";
        }
        if(StringUtil.isEmpty(refuseMsg)&&isLogin()){
            refuseMsg = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getRefuseMsg",refuseMsg);
        }
        return refuseMsg;
    }

    public void setLastStep(int lastStep) {
        // Ints go through putInt, under a key of the same shape as the Strings.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getLastStep",lastStep);
        this.lastStep = lastStep;
    }

    public int getLastStep() {
        // Reloads while the step is any of 7, 0 or -1. Example: a new instance has 7 and the store
        // has 4, so 4 is kept and later calls skip the store; after setLastStep(0) every call
        // re-reads the store, which holds 0, and returns 0.
        if((lastStep==7||lastStep==0||lastStep==-1)&&isLogin()){
            lastStep = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getLastStep",lastStep);
        }
        return lastStep;
    }

    public void setBusinessCountry(String businessCountry) {
        // Persists the business country before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getBusinessCountry",businessCountry);
        this.businessCountry = businessCountry;
    }

    public String getBusinessCountry() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(businessCountry)&&isLogin()){
            businessCountry = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getBusinessCountry",businessCountry);
        }
        return businessCountry;
    }

    public void setAllowSwift(String allowSwift) {
        // Persists the flag; storing "" is what lets the getter consult the store later.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAllowSwift",allowSwift);
        this.allowSwift = allowSwift;
    }

    public String getAllowSwift() {
        // False while the "0" default is in place.
        if(StringUtil.isEmpty(allowSwift)&&isLogin()){
            allowSwift = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAllowSwift",allowSwift);
        }
        return allowSwift;
    }

    public String getIsShowAddMsg() {
        // Empty plus signed in reloads from "getIsShowAddMsg".
        if(StringUtil.isEmpty(isShowAddMsg)&&isLogin()){
            isShowAddMsg = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsShowAddMsg",isShowAddMsg);
        }
        return isShowAddMsg;
    }

    public void setIsShowAddMsg(String isShowAddMsg) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsShowAddMsg",isShowAddMsg);
        this.isShowAddMsg = isShowAddMsg;
    }

    public String getIsShowEscrow() {
        // Empty plus signed in reloads from "getIsShowEscrow".
        if(StringUtil.isEmpty(isShowEscrow)&&isLogin()){
            isShowEscrow = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsShowEscrow",isShowEscrow);
        }
        return isShowEscrow;
    }

    public void setIsShowEscrow(String isShowEscrow) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsShowEscrow",isShowEscrow);
        this.isShowEscrow = isShowEscrow;
    }

    /**
     * Starts empty; getIsSharePage supplies "1" only in the signed-in branch.
     */
    String isSharePage="";

    public String getIsSharePage() {

        // When signed in and empty, the stored value is tried first; if that is also empty the
        // field becomes "1" and stays so. When logged out nothing changes and the empty value is
        // returned.
        if(StringUtil.isEmpty(isSharePage)&&isLogin()){
            isSharePage = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsSharePage",isSharePage);
            if(StringUtil.isEmpty(isSharePage)){
                isSharePage="1";
            }
        }
        return isSharePage;
    }

    public void setIsSharePage(String isSharePage) {
        // Persists before the field, so an explicit empty value makes the next signed-in get fall
        // back to "1".
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsSharePage",isSharePage);
        this.isSharePage = isSharePage;
    }

    public void setPreferentialCode(String preferentialCode) {
        // Persists the code before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getPreferentialCode",preferentialCode);
        this.preferentialCode = preferentialCode;
    }

    public String getPreferentialCode() {
        // Store read for an empty code while signed in.
        if(StringUtil.isEmpty(preferentialCode)&&isLogin()){
            preferentialCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getPreferentialCode",preferentialCode);
        }
        // Returns "" for a still-empty code but leaves the field untouched, so the store is tried
        // again on the next call.
        if(StringUtil.isEmpty(preferentialCode)){
            return "";
        }
        return preferentialCode;
    }

    /**
     * Sets a field declared further down; Java allows fields to be declared after the methods that
     * use them.
     */
    public void setExchangeCurrencySaleUserFeeRate(String exchangeCurrencySaleUserFeeRate) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencySaleUserFeeRate",exchangeCurrencySaleUserFeeRate);
        this.exchangeCurrencySaleUserFeeRate = exchangeCurrencySaleUserFeeRate;
    }

    public String getExchangeCurrencySaleUserFeeRate() {
        // The field's default is "0.00", so the store is read only after an empty value has been
        // set.
        if(StringUtil.isEmpty(exchangeCurrencySaleUserFeeRate)&&isLogin()){
            exchangeCurrencySaleUserFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencySaleUserFeeRate",exchangeCurrencySaleUserFeeRate);
        }
        return exchangeCurrencySaleUserFeeRate;
    }

    public void setStep(String step) {
        // Persists the step string before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getStep",step);
        this.step = step;
    }

    public String getStep() {
        // Reloads only while the field holds the "-1" marker; any other value, including "", is
        // returned without a store read.
        if("-1".equals(step)&&isLogin()){
            step = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getStep",step);
        }
        return step;
    }

    public void setJumpOver(String jumpOver) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getJumpOver",jumpOver);
        this.jumpOver = jumpOver;
    }

    public String getJumpOver() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(jumpOver)&&isLogin()){
            jumpOver = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getJumpOver",jumpOver);
        }
        return jumpOver;
    }

    public void setCardType(String cardType) {
        // Persists the card type before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCardType",cardType);
        this.cardType = cardType;
    }

    public String getCardType() {
        // Lazy reload of an empty card type while signed in.
        if(StringUtil.isEmpty(cardType)&&isLogin()){
            cardType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCardType",cardType);
        }
        return cardType;
    }

    /**
     * Default "29.90"; same lazy getter pattern as the other fees.
     */
    String cardFee="29.90";

    public void setCardFee(String cardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCardFee",cardFee);
        this.cardFee = cardFee;
    }

    public String getCardFee() {
        // Skipped while the default is present.
        if(StringUtil.isEmpty(cardFee)&&isLogin()){
            cardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCardFee",cardFee);
        }
        return cardFee;
    }


    /**
     * Default "29.90".
     */
    String unionCardFee ="29.90";

    public void setUnionCardFee(String unionCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getUnionCardFee",unionCardFee);
        this.unionCardFee = unionCardFee;
    }

    public String getUnionCardFee() {
        // Store read only for an empty field while signed in.
        if(StringUtil.isEmpty(unionCardFee)&&isLogin()){
            unionCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUnionCardFee",unionCardFee);
        }
        return unionCardFee;
    }

    /**
     * Default "2.00".
     */
    String unionVCardFee="2.00";

    public void setUnionVCardFee(String unionVCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getUnionVCardFee",unionVCardFee);
        this.unionVCardFee = unionVCardFee;
        // Logs after the field is updated, so the logged value is the one now in memory.
        LogUtil.log("unionVCardFee="+unionVCardFee);
    }

    public String getUnionVCardFee() {
        // Logs before and after the optional reload, showing whether the store changed the value.
        LogUtil.log("unionVCardFee1="+unionVCardFee);
        if(StringUtil.isEmpty(unionVCardFee)&&isLogin()){
            unionVCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUnionVCardFee",unionVCardFee);
        }
        LogUtil.log("unionVCardFee2="+unionVCardFee);
        return unionVCardFee;

    }

    /**
     * Default "29.90".
     */
    String adcnCardFee="29.90";

    public void setAdcnCardFee(String adcnCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAdcnCardFee",adcnCardFee);
        this.adcnCardFee = adcnCardFee;
        // Logs the value after the write-through.
        LogUtil.log("adcnCardFee="+adcnCardFee);
    }

    public String getAdcnCardFee() {
        // Logs the value before and after the lazy reload.
        LogUtil.log("adcnCardFee1="+adcnCardFee);
        if(StringUtil.isEmpty(adcnCardFee)&&isLogin()){
            adcnCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAdcnCardFee",adcnCardFee);
        }
        LogUtil.log("adcnCardFee2="+adcnCardFee);
        return adcnCardFee;
    }

    /**
     * Default "5.00".
     */
    String vCardFee="5.00";

    public void setVCardFee(String vCardFee) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getVCardFee",vCardFee);
        this.vCardFee = vCardFee;
    }

    public String getVCardFee() {
        // Reload guarded by emptiness and the login flag.
        if(StringUtil.isEmpty(vCardFee)&&isLogin()){
            vCardFee = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getVCardFee",vCardFee);
        }
        return vCardFee;
    }
    /**
     * Default "0.00"; the getter also restores "0.00" whenever the value ends up empty.
     */
    String mastercardRechargeFeeRate ="0.00";

    public void setMastercardRechargeFeeRate(String mastercardRechargeFeeRate) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMastercardRechargeFeeRate",mastercardRechargeFeeRate);
        this.mastercardRechargeFeeRate = mastercardRechargeFeeRate;
    }

    public String getMastercardRechargeFeeRate() {
        // Tries the store first for an empty rate while signed in.
        if(StringUtil.isEmpty(mastercardRechargeFeeRate)&&isLogin()){
            mastercardRechargeFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMastercardRechargeFeeRate",mastercardRechargeFeeRate);
        }
        // Falls back to "0.00" and writes it into the field, so later calls return "0.00" without
        // another store read even if the store gains a value.
        if(StringUtil.isEmpty(mastercardRechargeFeeRate)){
            mastercardRechargeFeeRate = "0.00";
        }
        return mastercardRechargeFeeRate;
    }

    /**
     * Default "0.00", with the same fallback as the recharge rate.
     */
    String mcTransFeeRate ="0.00";

    public void setMcTransFeeRate(String mcTransFeeRate) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMcTransFeeRate",mcTransFeeRate);
        this.mcTransFeeRate = mcTransFeeRate;
    }

    public String getMcTransFeeRate() {
        if(StringUtil.isEmpty(mcTransFeeRate)&&isLogin()){
            mcTransFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMcTransFeeRate",mcTransFeeRate);
        }
        // An empty result becomes "0.00" in the field.
        if(StringUtil.isEmpty(mcTransFeeRate)){
            mcTransFeeRate = "0.00";
        }
        return mcTransFeeRate;
    }

    /**
     * Default "0.00", with the same fallback.
     */
    String mcWithDrawFeeRate ="0.00";

    public void setMcWithDrawFeeRate(String mcWithDrawFeeRate) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMcWithDrawFeeRate",mcWithDrawFeeRate);
        this.mcWithDrawFeeRate = mcWithDrawFeeRate;
    }

    public String getMcWithDrawFeeRate() {
        if(StringUtil.isEmpty(mcWithDrawFeeRate)&&isLogin()){
            mcWithDrawFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMcWithDrawFeeRate",mcWithDrawFeeRate);
        }
        // An empty result becomes "0.00" in the field.
        if(StringUtil.isEmpty(mcWithDrawFeeRate)){
            mcWithDrawFeeRate = "0.00";
        }
        return mcWithDrawFeeRate;
    }

    public void setCropType(String cropType) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCropType",cropType);
        this.cropType = cropType;
    }

    public String getCropType() {
        // Lazy reload of an empty value while signed in.
        if(StringUtil.isEmpty(cropType)&&isLogin()){
            cropType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCropType",cropType);
        }
        return cropType;
    }

    public void setIsCorp(String isCorp) {
        // Persists the flag before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIsCorp",isCorp);
        this.isCorp = isCorp;
    }

    public String getIsCorp() {
        // Store read first when empty and signed in.
        if(StringUtil.isEmpty(isCorp)&&isLogin()){
            isCorp = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIsCorp",isCorp);
        }
        // Still empty after that (or logged out) means the field is set to "2" and kept, so the
        // store is not consulted again.
        if(StringUtil.isEmpty(isCorp)){
            isCorp = "2";
        }
        return isCorp;
    }

    /**
     * 可兑换的币种
     */
    public void setExchangeCurrencyList(String exchangeCurrencyList) {
        // Persists the currency list string before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencyList",exchangeCurrencyList);
        this.exchangeCurrencyList = exchangeCurrencyList;
    }

    /**
     * Both names start empty and use the same lazy pattern as the other profile fields.
     */
    String surname="";
    String givnames="";

    public void setGivnames(String givnames) {
        // Persists under "getGivnames".
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getGivnames",givnames);
        this.givnames = givnames;
    }

    public String getGivnames() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(givnames)&&isLogin()){
            givnames = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getGivnames",givnames);
        }
        return givnames;
    }

    public void setSurname(String surname) {
        // Persists under "getSurname".
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getSurname",surname);
        this.surname = surname;
    }

    public String getSurname() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(surname)&&isLogin()){
            surname = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getSurname",surname);
        }
        return surname;
    }

    /**
     * 可兑换的币种
     */
    public String getExchangeCurrencyList() {
        // The field starts as "EUR", so the store is read only after an empty list has been set.
        if(StringUtil.isEmpty(exchangeCurrencyList)&&isLogin()){
            exchangeCurrencyList = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencyList",exchangeCurrencyList);
        }
        return exchangeCurrencyList;
    }

    /**
     * Declared after the methods that use it; the "EUR" initializer still applies to every new
     * instance.
     */
    String exchangeCurrencyList="EUR";
    List<Map> serviceFeeList=null;//服务费list
    /**
     * Holds the opening fee as a String; getOpenFee treats a null value as not yet loaded.
     */
    MutableLiveData<String> openFee = new MutableLiveData<>();//开户费
    /**
     * Memory-only map set through setOpenFeeList; the getter returns it typed as Map<String,
     * String> without checking entries.
     */
    Map openFeeList = null;
    String nameCN="";//大陆身份证姓名
    String idno="";//大陆身份证身份证号
    String exchangeCurrencyBuyFeeRate="0.00";//汇率兑换时，购买时的汇率
    String exchangeCurrencySaleFeeRate="0.00";//汇率兑换时，出售时的汇率
    String exchangeCurrencySaleUserFeeRate="0.00";//用户出售的时候对应的费率

    /**
     * Persists the ID number before the field.
     */
    public void setIdno(String idno) {
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getIdno",idno);
        this.idno = idno;
    }

    public String getIdno() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(idno)&&isLogin()){
            idno = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getIdno",idno);
        }
        return idno;
    }

    public void setNameCN(String nameCN) {
        // Persists the name before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getNameCN",nameCN);
        this.nameCN = nameCN;
    }

    public String getNameCN() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(nameCN)&&isLogin()){
            nameCN = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getNameCN",nameCN);
        }
        return nameCN;
    }

    public void setOpenFee(String fee) {
        // Persists first, so a getOpenFee on a new instance can reload this fee.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getOpenFee",fee);
        // setValue updates synchronously, so the log below shows the new fee; LiveData only
        // accepts setValue on the main thread, which makes this method and the reload in
        // getOpenFee main-thread only.
        openFee.setValue(fee);
        // Also queues a main-thread post of the same fee, so observers can be notified a second
        // time with it.
        openFee.postValue(fee);
        LogUtil.log("openFee="+openFee.getValue());
    }

    public void postOpenFee(String fee) {
        // Variant for any thread: it only posts, so it skips the setValue step of setOpenFee.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getOpenFee",fee);
        openFee.postValue(fee);
        // The post is asynchronous, so the value logged here may still be the previous fee.
        LogUtil.log("openFee="+openFee.getValue());
    }

    public String getOpenFee() {

        // A null value is the not-yet-loaded state; a stored "" is not null, so after one reload
        // the store is not read again for this instance.
        if(openFee.getValue()==null){
            if(isLogin()){
                // Goes through setOpenFee, which rewrites the same stored value and sets the
                // LiveData synchronously so the next line sees it.
                setOpenFee(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getOpenFee",""));
                return openFee.getValue();
            }
            // Logged out with no value yields "" without touching the LiveData.
            return "";
        }
        // Any exception while reading the current value is turned into "".
        try {
            return openFee.getValue();
        }catch (Exception e){
            return "";
        }
    }

    public void setOpenFeeList(Map openFeeList) {
        // Keeps the caller's map reference; nothing is persisted.
        this.openFeeList = openFeeList;
    }

    public Map<String, String> getOpenFeeList() {
        return openFeeList;
    }

    public void setMcOrgUrl(String mcOrgUrl) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMcOrgUrl",mcOrgUrl);
        this.mcOrgUrl = mcOrgUrl;
    }

    public String getMcOrgUrl() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(mcOrgUrl)&&isLogin()){
            mcOrgUrl = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMcOrgUrl",mcOrgUrl);
        }
        return mcOrgUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getInvitationUrl",invitationUrl);
        this.invitationUrl = invitationUrl;
    }

    public String getInvitationUrl() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(invitationUrl)&&isLogin()){
            invitationUrl = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getInvitationUrl",invitationUrl);
        }
        return invitationUrl;
    }

    public void setSelectAccountItem(int item) {
        // Writes the store before posting, so if a get runs before the post lands and still sees
        // null, a signed-in reload returns this same item.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getSelectAccountItem",item);
        selectAccountItem.postValue(item);
    }

    /**
     * Returns the live value when present; otherwise loads the stored item (default 0) while
     * signed in, and yields 0 in every other case.
     */
    public int getSelectAccountItem() {
        if(selectAccountItem!=null&&selectAccountItem.getValue()!=null){
            return selectAccountItem.getValue();
        }
        if(isLogin()){
            // setValue makes the stored value visible at once to the check below, and limits this
            // path to the main thread.
            selectAccountItem.setValue(PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getSelectAccountItem",0));
        }
        if(selectAccountItem!=null&&selectAccountItem.getValue()!=null){
            return selectAccountItem.getValue();
        }
        return 0;
    }

    public void setNationalityCode(String nationalityCode) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getNationalityCode",nationalityCode);
        this.nationalityCode = nationalityCode;
    }

    public String getNationalityCode() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(nationalityCode)&&isLogin()){
            nationalityCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getNationalityCode",nationalityCode);
        }
        return nationalityCode;
    }

    /**
     * Declared after its accessors; starts empty so the getter reloads it when signed in.
     */
    String nationalityCode="";

    /**
     * Returns the same LiveData that setOpenFee, postOpenFee and getOpenFee update, so observers
     * see all three.
     */
    public MutableLiveData<String> getOpenFeeLive() {
        return openFee;
    }
    /**
     * Returns the same LiveData used by setSelectAccountItem and getSelectAccountItem.
     */
    public MutableLiveData<Integer> getSelectAccountItemLive() {
        return selectAccountItem;
    }

    public void setAddress(String address) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAddress",address);
        this.address = address;
    }

    public String getAddress() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(address)&&isLogin()){
            address = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAddress",address);
        }
        return address;
    }

    public void setSelectAccountType(int selectAccountType) {

        // Persists the int before updating the field.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getSelectAccountType",selectAccountType);
        this.selectAccountType = selectAccountType;
    }
    public void setCurrencyType(String currencyType) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCurrencyType",currencyType);
        this.currencyType = currencyType;
    }

    public String getCurrencyType() {
        if(StringUtil.isEmpty(currencyType)&&isLogin()){
            // After reloading the currency type it also calls setRecordsRefresh(true) on
            // XgPushInfo, which happens only on this reload path and not when the field already
            // has a value.
            currencyType = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCurrencyType",currencyType);
            XgPushInfo.getInfo().setRecordsRefresh(true);
        }
        return currencyType;
    }

    public void setUserRange(String userRange) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getUserRange",userRange);
        this.userRange = userRange;
    }

    public String getUserRange() {
        // False while the "3" default is in place, so a new instance returns "3".
        if(StringUtil.isEmpty(userRange)&&isLogin()){
            userRange = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUserRange",userRange);
        }
        return userRange;
    }

    String countryFlag = "";

    public String getCountryFlag() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(countryFlag)&&isLogin()){
            countryFlag = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCountryFlag",countryFlag);
        }
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCountryFlag",countryFlag);
        this.countryFlag = countryFlag;
    }

    public int getSelectAccountType() {
        // Reloads while the value is 2, 0 or -1. Example: new instance holds 2 and the store holds
        // 1, so 1 is kept; if the store holds nothing for the key, the fallback 2 is passed and
        // the check repeats next call.
        if((selectAccountType==2||selectAccountType==0||selectAccountType==-1)&&isLogin()){
            selectAccountType = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getSelectAccountType",selectAccountType);
        }
        return selectAccountType;
    }
    public void setStepList(String stepList) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getStepList",stepList);
        this.stepList = stepList;
    }

    public String getStepList() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(stepList)&&isLogin()){
            stepList = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getStepList",stepList);
        }
        return stepList;
    }
    public void setStatus(int status) {
        // Persists the int before the field.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getStatus",status);
        this.status = status;
    }

    public int getStatus() {
        // Reloads while the status is 3, 0 or -1; any other stored value is loaded once and kept.
        if((status==3||status==0||status==-1)&&isLogin()){
            status = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getStatus",status);
        }
        return status;
    }

    /**
     * Starts at 3, one of getStatus's marker values, so the first signed-in call reads the store.
     */
    int status=3;

    public void setInviteCode(String inviteCode) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteCode",inviteCode);
        this.inviteCode = inviteCode;
    }

    public void setInviteUrl(String inviteUrl) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteUrl",inviteUrl);
        this.inviteUrl = inviteUrl;
    }

    public String getInviteUrl() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(inviteUrl)&&isLogin()){
            inviteUrl = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteUrl",inviteUrl);
        }
        return inviteUrl;
    }

    public void setInviteSms(String inviteSms) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteSms",inviteSms);
        this.inviteSms = inviteSms;
    }

    public String getInviteSms() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(inviteSms)&&isLogin()){
            inviteSms = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteSms",inviteSms);
        }
        return inviteSms;
    }

    public String getInviteCode() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(inviteCode)&&isLogin()){
            inviteCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getInviteCode",inviteCode);
        }
        return inviteCode;
    }

    public void setCountryCode(String countryCode) {
        // Assigns the field before persisting, the reverse of most setters; the stored and
        // in-memory values end up the same either way.
        this.countryCode = countryCode;
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getCountryCode",countryCode);
    }

    public String getCountryCode() {
        // Empty plus signed in triggers a store read; getMobileWithCountryCode reaches the store
        // through here.
        if(StringUtil.isEmpty(countryCode)&&isLogin()){
            countryCode = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCountryCode",countryCode);
        }
        return countryCode;
    }

    /**
     * Drops only the shared instance; the store and the login flag are kept, so the next getInfo
     * rebuilds the same user from the store.
     */
    public static void clean(){
        mInfo = null;
    }

    public void setTradeLimit(int tradeLimit) {
        // Persists the int before the field.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getTradeLimit",tradeLimit);
        this.tradeLimit = tradeLimit;
    }

    /**
     * 交易限额
     */
    public int getTradeLimit() {
        // Reloads while the limit is 100000, 0 or -1; as a result a real limit of exactly 100000
        // re-reads the store on each signed-in call, returning the same value.
        if((tradeLimit==100000||tradeLimit==0||tradeLimit==-1)&&isLogin()){
            tradeLimit = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getTradeLimit",tradeLimit);
        }
        return tradeLimit;
    }

    /**
     * Starts at 100000, one of the marker values, so the first signed-in getTradeLimit reads the
     * store.
     */
    int tradeLimit = 100000;



    public void setMobile(String mobile) {
        // Persists before the field; getInfo calls this to seed the mobile number.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMobile",mobile);
        this.mobile = mobile;
    }

    /**
     * Built from the two lazy getters, so each may trigger a store read. Example: country code
     * "49" and mobile "1511234567" give "+491511234567"; a null from either is concatenated as the
     * text "null".
     */
    public String getMobileWithCountryCode(){
        return "+"+getCountryCode()+getMobile();
    }

    public String getMobile() {
        // The reload also sets the records-refresh flag on XgPushInfo.
        if(StringUtil.isEmpty(mobile)&&isLogin()){
            mobile = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMobile",mobile);
            XgPushInfo.getInfo().setRecordsRefresh(true);
        }
        return mobile;
    }

    public void setAccountTotalList(List<? extends Map> accountTotalList) {
        // Keeps the caller's list by reference through an unchecked cast; nothing is persisted.
        this.accountTotalList = (List<Map>) accountTotalList;
    }

    public void setExchangeCurrencyBuyFeeRate(String exchangeCurrencyBuyFeeRate) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencyBuyFeeRate",exchangeCurrencyBuyFeeRate);
        this.exchangeCurrencyBuyFeeRate = exchangeCurrencyBuyFeeRate;
    }

    public String getExchangeCurrencyBuyFeeRate() {
        // The "0.00" default keeps this false until an empty rate is set.
        if(StringUtil.isEmpty(exchangeCurrencyBuyFeeRate)&&isLogin()){
            exchangeCurrencyBuyFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencyBuyFeeRate",exchangeCurrencyBuyFeeRate);
        }
        return exchangeCurrencyBuyFeeRate;
    }

    public void setExchangeCurrencySaleFeeRate(String exchangeCurrencySaleFeeRate) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencySaleFeeRate",exchangeCurrencySaleFeeRate);
        this.exchangeCurrencySaleFeeRate = exchangeCurrencySaleFeeRate;
    }

    public String getExchangeCurrencySaleFeeRate() {
        // The "0.00" default keeps this false until an empty rate is set.
        if(StringUtil.isEmpty(exchangeCurrencySaleFeeRate)&&isLogin()){
            exchangeCurrencySaleFeeRate = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getExchangeCurrencySaleFeeRate",exchangeCurrencySaleFeeRate);
        }
        return exchangeCurrencySaleFeeRate;
    }

    public List<Map> getAccountTotalList() {

        return accountTotalList;
    }

    public void setAccountList(List<? extends Map> accountList) {
        // Keeps the caller's list by reference; like accountTotalList it is memory-only and null
        // on a new instance.
        this.accountList = (List<Map>) accountList;
    }

    public List<Map> getAccountList() {
        return accountList;
    }

    /**
     * Both lists are memory-only and start null; only their setters fill them.
     */
    private List<Map> accountList;
    private List<Map> accountTotalList;


    public void setEmail(String email) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getEmail",email);
        this.email = email;
    }

    public String getEmail() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(email)&&isLogin()){
            email = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getEmail",email);
        }
        return email;
    }

    public String getName() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(name)&&isLogin()){
            name = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getName",name);
        }
        return name;
    }

    public void setName(String name) {

        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getName",name);
        this.name = name;
    }

    public String getAccountNum() {
        // The reload also sets the records-refresh flag on XgPushInfo.
        if(StringUtil.isEmpty(accountNum)&&isLogin()){
            accountNum = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getAccountNum",accountNum);
            XgPushInfo.getInfo().setRecordsRefresh(true);
        }
        // Still empty after the optional reload means "" is written into the field, so callers get
        // "" rather than null.
        if(StringUtil.isEmpty(accountNum)){
            accountNum = "";
        }
        return accountNum;
    }

    public void setAccountNum(String accountNum) {

        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getAccountNum",accountNum);
        this.accountNum = accountNum;
    }

    public int getFengkongStatus() {
        // Reloads while the status is 7, 0 or -1, like getLastStep.
        if((fengkongStatus==7||fengkongStatus==0||fengkongStatus==-1)&&isLogin()){
            fengkongStatus = PreferencesUtils.getInt(MyApplication.getInstance().getApplicationContext(), 2,"getFengkongStatus",fengkongStatus);
        }
        return fengkongStatus;
    }

    public void setFengkongStatus(int fengkongStatus) {
        // Persists the int before the field.
        PreferencesUtils.putInt(MyApplication.getInstance().getApplicationContext(), 2,"getFengkongStatus",fengkongStatus);
        this.fengkongStatus = fengkongStatus;
    }

    /**
     * False doubles as the not-loaded state, so only false triggers a store read in isHasPayPass.
     */
    boolean hasPayPass=false;

    public void setHasPayPass(boolean hasPayPass) {
        // Uses the key "isHasPayPass", the boolean counterpart of the "get" keys above.
        PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(), 2,"isHasPayPass",hasPayPass);
        this.hasPayPass = hasPayPass;
    }

    public boolean isHasPayPass() {
        // A false value reloads from the store and logs on each signed-in call, since false cannot
        // tell "not loaded" from "no pay password"; once true is loaded the store is skipped.
        if(!hasPayPass&&isLogin()){
            LogUtil.log("isHasPayPass","PreferencesUtils");
            hasPayPass = PreferencesUtils.getBoolean(MyApplication.getInstance().getApplicationContext(), 2,"isHasPayPass",hasPayPass);
        }
        return hasPayPass;
    }
    /**
     * Starts null; the getter's emptiness check decides the reload.
     */
    private String listDesc;

    public void setListDesc(String listDesc) {
        // Persists before the field.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getListDesc",listDesc);
        this.listDesc = listDesc;
    }

    public String getListDesc() {
        // Empty plus signed in triggers a store read.
        if(StringUtil.isEmpty(listDesc)&&isLogin()){
            listDesc = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getListDesc",listDesc);
        }
        return listDesc;
    }
    public void setUserId(String userId) {
        // Persists the id under "getUserId" before the field; getInfo uses this to seed the id.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getUserId",userId);
        this.user_ID = userId;
    }

    public String getUserId() {
        // The reload also sets the records-refresh flag on XgPushInfo.
        if(StringUtil.isEmpty(user_ID)&&isLogin()){
            user_ID = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUserId",user_ID);
            XgPushInfo.getInfo().setRecordsRefresh(true);
        }
        return user_ID;
    }

    /**
     * Gates every lazy reload above. It reads "LOGIN_USER_FLAG" through the overload without the 2
     * argument, the same call clear uses to write it false.
     */
    private boolean isLogin(){
        return PreferencesUtils.getBoolean(MyApplication.getInstance().getApplicationContext(),"LOGIN_USER_FLAG",false);
    }

    public String getMd5Key() {
        // The reload also sets the records-refresh flag on XgPushInfo.
        if(StringUtil.isEmpty(md5Key)&&isLogin()){
            md5Key = PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMd5Key",md5Key);
            XgPushInfo.getInfo().setRecordsRefresh(true);
        }
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        // Persists before the field; getInfo calls this to seed the key.
        PreferencesUtils.putString(MyApplication.getInstance().getApplicationContext(), 2,"getMd5Key",md5Key);
        this.md5Key = md5Key;
    }


    /**
     *
     * 实例化单例对象
     * @return 实例化好的对象
     */
    public static UserInfo getInfo() {
        // Lazy creation on first use or after clean or clear; the four stored identity values are
        // read and passed through their setters, which write the same values back to the store.
        if (mInfo == null) {
            mInfo = new UserInfo();
            // Seeding here means the user id, key, mobile and country code are loaded even when
            // the login flag is false, unlike every other property, which the getters reload only
            // while signed in.
            mInfo.setUserId(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getUserId",""));
            mInfo.setMd5Key(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMd5Key",""));
            mInfo.setMobile(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getMobile",""));
            mInfo.setCountryCode(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(), 2,"getCountryCode",""));
        }
        return mInfo;
    }

    public static void clear(){
        // Drops the instance first, then sets the login flag false so no getter on any kept
        // instance reloads, then calls PreferencesUtils.clean with the same 2 used for every
        // property read and write here.
        mInfo = null;
        PreferencesUtils.putBoolean(MyApplication.getInstance().getApplicationContext(),"LOGIN_USER_FLAG",false);
        PreferencesUtils.clean(MyApplication.getInstance().getApplicationContext(), 2);
    }


}
