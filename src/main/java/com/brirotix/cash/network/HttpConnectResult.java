/*
 * Turns raw server responses into JSONObject, Map and model objects, and copies successful login
 * and user-info responses into the UserInfo and OpenAccountInfo singletons. getResult and
 * getResultString read a Bundle whose "http_flag" holds the status and whose "http_message" holds
 * the body. Their map can then go to getLoginResult or getUserInfoResult, which write state only
 * when respCode is "00". Failures become maps with respCode "404" and a localized msg, so callers
 * branch on respCode. Gson parses untyped JSON numbers as Double, hence the Double casts narrowed
 * with intValue.
 */
package com.brirotix.cash.network;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.classes.News;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.classes.TransferCity;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络数据转换类
 * 
 */
public class HttpConnectResult {

    /**
     * Returns null only for empty input or if the replacement also fails to parse. Text that is
     * not a JSON object yields an object with respCode "404" and the format-error message.
     */
    public static JSONObject getJSONObject(String result) {
        if (StringUtil.isEmpty(result)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            String jsonStr = "{\"respCode\":\"" + "404" + "\",\"msg\":\"" + MyApplication.getInstance().getResources().getString(R.string.http_connect_str_format_error) + "\"}";
            try {
                json = new JSONObject(jsonStr);
            } catch (Exception eje) {
                eje.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Gson turns objects into nested maps, arrays into lists and every number into a Double.
     * Malformed JSON throws inside Gson and is replaced by the "404" format-error map. Gson
     * returns null for null or empty input, and getResult later turns that null into a
     * connect-error map.
     */
    public static Map getResultMap(String result) {
        Map map;
        Gson gson = new Gson();
        Type type = new TypeToken<Map>() {
        }.getType();
        try {
            map = gson.fromJson(result, type);
        } catch (Exception e) {
            String jsonStr = "{\"respCode\":\"" + "404" + "\",\"msg\":\"" + MyApplication.getInstance().getResources().getString(R.string.http_connect_str_format_error) + "\"}";
            map = gson.fromJson(jsonStr, type);
        }
        return map;
    }

    /**
     * Like getResultMap but with String values: Gson reads JSON numbers and booleans as their
     * text. A nested object or array fails the parse and produces the "404" format-error map.
     */
    public static Map<String, String> getResultMapString(String result) {
        Map<String, String> map;
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        try {
            map = gson.fromJson(result, type);
        } catch (Exception e) {
            String jsonStr = "{\"respCode\":\"" + "404" + "\",\"msg\":\"" + MyApplication.getInstance().getResources().getString(R.string.http_connect_str_format_error) + "\"}";
            map = gson.fromJson(jsonStr, type);
        }
        return map;
    }

    public static String toJson(Map map) {
        String jsonStr;
        Gson gson = new Gson();
        Type type = new TypeToken<Map>() {
        }.getType();
        jsonStr = gson.toJson(map, type);
        return jsonStr;
    }

    /**
     * Re-serializes an already parsed map and lets Gson bind its keys to the class's fields by
     * name; keys with no matching field are ignored. toCity, toTrade and toNews work the same way.
     */
    public static TransferCity toTransferCity(Map map) {
        return new Gson().fromJson(toJson(map), TransferCity.class);
    }

    public static City toCity(Map map) {
        return new Gson().fromJson(toJson(map), City.class);
    }

    public static Trade toTrade(Map map) {
        return new Gson().fromJson(toJson(map), Trade.class);
    }

    public static News toNews(Map map) {
        return new Gson().fromJson(toJson(map), News.class);
    }

    /**
     * A null or empty map is first replaced by a "404" connect-error map. Only respCode "00"
     * writes account data into UserInfo; other maps pass through untouched. The map is returned
     * either way, so the caller can still read respCode and msg.
     */
    public static Map getUserInfoResult(Map map) {
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        }
        if ("00".equals(map.get("respCode"))) {
            // isHighRiskCountry becomes "-1" when it is absent or empty. It must be a JSON string,
            // because it is cast to String.
            UserInfo.getInfo().setIsHighRiskCountry(map.get("isHighRiskCountry") != null && !StringUtil.isEmpty((String) map.get("isHighRiskCountry")) ? (String) map.get("isHighRiskCountry") : "-1");
            //账户
            if (((List) map.get("accountList")) != null && ((List) map.get("accountList")).size() > 0) {
                UserInfo.getInfo().setAccountTotalList((List) map.get("accountList"));
                for (Map accountItem : UserInfo.getInfo().getAccountTotalList()) {

                    // The loop uses only the first entry whose "info" list is non-empty, then
                    // breaks. Example: [{info: []}, {accountType: 2.0, info: [{currency: "EUR"}]}]
                    // skips the first entry and selects the second. That gives selectAccountType
                    // 2, currency "EUR" from info's first element, and selected item 0. If no
                    // entry qualifies, the earlier selection in UserInfo stays as it was.
                    if (accountItem != null && ((List) accountItem.get("info")) != null && ((List) accountItem.get("info")).size() > 0) {
                        UserInfo.getInfo().setAccountList((List) accountItem.get("info"));
                        // accountType must be present and numeric. Gson delivers it as a Double,
                        // and a missing value fails on unboxing.
                        UserInfo.getInfo().setSelectAccountType(((Double) accountItem.get("accountType")).intValue());
                        UserInfo.getInfo().setName(Util.decodeSpecialStr((String) accountItem.get("enAccountName")));
                        UserInfo.getInfo().setAccountNum((String) accountItem.get("accountNum"));
                        UserInfo.getInfo().setCardType((String) accountItem.get("cardType"));
                        // cardChannel defaults to "-1" when absent; cardType and accountNum have
                        // no default and may be stored as null.
                        UserInfo.getInfo().setCardChannel(accountItem.get("cardChannel") != null ? (String) accountItem.get("cardChannel") : "-1");
                        //账户币种类型
                        UserInfo.getInfo().setCurrencyType((String) UserInfo.getInfo().getAccountList().get(0).get("currency"));
                        UserInfo.getInfo().setSelectAccountItem(0);
                        break;
                    }
                }
            }
        }

        return map;
    }


    /**
     * Normalizes a login response like getUserInfoResult. On respCode "00" it copies the login
     * fields into UserInfo, plus a few into OpenAccountInfo and HttpConnectURL. Values read as
     * strings are cast directly, so a JSON number there throws ClassCastException; hasPayPass must
     * likewise be a JSON boolean. Most defaults apply only when a key is absent. A few fields,
     * such as the exchange rates, also treat an empty string as missing.
     */
    public static Map getLoginResult(Map map) {
        LogUtil.log("getLoginResult=" + map);
        if (map == null || map.isEmpty()) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        }
        // Anything but "00", including the "404" map built above, is returned without touching any
        // state.
        if ("00".equals(map.get("respCode"))) {
            //动态ip
            HttpConnectURL.setHttpURL((String) map.get("ipAddress"));
            //汇率
            if (map.get("exRateList") != null && !((Map) map.get("exRateList")).isEmpty()) {
                // Each of the three rates falls back to "0.00" when its key is missing or empty.
                Map rateList = (Map) map.get("exRateList");
                UserInfo.getInfo().setExchangeCurrencyBuyFeeRate(rateList.get("1205") != null && !StringUtil.isEmpty((String) rateList.get("1205")) ? (String) rateList.get("1205") : "0.00");
                UserInfo.getInfo().setExchangeCurrencySaleFeeRate(rateList.get("1215") != null && !StringUtil.isEmpty((String) rateList.get("1215")) ? (String) rateList.get("1215") : "0.00");
                UserInfo.getInfo().setExchangeCurrencySaleUserFeeRate(rateList.get("9999") != null && !StringUtil.isEmpty((String) rateList.get("9999")) ? (String) rateList.get("9999") : "0.00");
            }
            //证件类型
            if (map.get("veriffMap") != null && !((Map) map.get("veriffMap")).isEmpty()) {
                Map veriffMap = (Map) map.get("veriffMap");
                UserInfo.getInfo().setVeriffType(veriffMap.get("idType") != null && !StringUtil.isEmpty((String) veriffMap.get("idType")) ? (String) veriffMap.get("idType") : "");
                UserInfo.getInfo().setVeriffUrl(veriffMap.get("url") != null && !StringUtil.isEmpty((String) veriffMap.get("url")) ? (String) veriffMap.get("url") : "");
            }

            // Built by string concatenation rather than a cast, so any JSON type is accepted. A
            // JSON number 1 arrives from Gson as Double 1.0 and is stored as "1.0".
            UserInfo.getInfo().setShowWithdrawBalance(map.get("showWithdrawBalance") == null ? "" : ("" + map.get("showWithdrawBalance")));

            UserInfo.getInfo().setAuthChannel(map.get("authChannel") == null ? "" : (String) map.get("authChannel"));
            UserInfo.getInfo().setShowFastRemittance(map.get("showFastRemittance") == null ? "" : (String) map.get("showFastRemittance"));
            //是否需要人脸识别
            UserInfo.getInfo().setNeedFaceAuth(map.get("needFaceAuth") == null ? "1" : (String) map.get("needFaceAuth"));
            //是不是EEA国家国籍的客户
            UserInfo.getInfo().setIsNotEEAUser(map.get("isNotEEAUser") == null ? "1" : (String) map.get("isNotEEAUser"));
            //当前用户的certLevel
            UserInfo.getInfo().setAccountLevel(map.get("accountLevel") == null ? "3" : (String) map.get("accountLevel"));
            //当前用户的allowCurrency
            UserInfo.getInfo().setExchangeCurrencyList(map.get("allowCurrency") == null ? "EUR" : (String) map.get("allowCurrency"));
            //优惠码
            UserInfo.getInfo().setPreferentialCode(map.get("couponCode") == null ? "" : (String) map.get("couponCode"));
            //体验账户
            UserInfo.getInfo().setIsExperienceAccount(map.get("isExperienceAccount") == null ? "1" : (String) map.get("isExperienceAccount"));
            //MD5 key
            UserInfo.getInfo().setMd5Key((String) map.get("key"));
            //邀请注册邮件链接
            UserInfo.getInfo().setInvitationUrl(map.get("invitationUrl") != null ? (String) map.get("invitationUrl") : "");
            //银行的地址
            UserInfo.getInfo().setMcOrgUrl(map.get("mcOrgUrl") != null ? (String) map.get("mcOrgUrl") : "");
            UserInfo.getInfo().setUserRange(map.get("userRange") != null ? (String) map.get("userRange") : "");
            //国籍
            UserInfo.getInfo().setNationalityCode((String) map.get("citizenshipCntrCode"));
            //账户
            if (map.get("accountNum") != null && !StringUtil.isEmpty((String) map.get("accountNum"))) {
                // accountNum is overwritten only when present and non-empty, so an earlier value
                // survives a response without it.
                UserInfo.getInfo().setAccountNum((String) map.get("accountNum"));
            }

            // Gson's Double is narrowed to int and then turned into text, so 12345.0 becomes
            // "12345". Values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and a
            // missing userId stores "".
            UserInfo.getInfo().setUserId(map.get("userId") == null ? "" : ("" + ((Double) map.get("userId")).intValue()));//用户id
            if (map.get("fengkongStatus") != null) {
                UserInfo.getInfo().setFengkongStatus(((Double) map.get("fengkongStatus")).intValue());//风控状态
            }
            UserInfo.getInfo().setOddSteps(map.get("oddSteps") != null ? (String) map.get("oddSteps") : "");
            // status defaults to 3 when absent; otherwise the Double is narrowed, e.g. 2.0 gives
            // 2.
            UserInfo.getInfo().setStatus(map.get("status") == null ? 3 : ((Double) map.get("status")).intValue());//目前账户进行到几步了
            // countryCode goes into OpenAccountInfo, not UserInfo, and is stored as null when the
            // key is missing.
            OpenAccountInfo.getInfo().setCountryCode((String) map.get("countryCode"));//国家代码
            // The decoded English name is written to both singletons only when present and
            // non-empty, so an absent name keeps the earlier values.
            if (map.get("enName") != null && !StringUtil.isEmpty((String) map.get("enName"))) {//英文名
                UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enName")));
                OpenAccountInfo.getInfo().setName(Util.decodeSpecialStr((String) map.get("enName")));
            }
            UserInfo.getInfo().setEmail((String) map.get("email"));//邮箱
            UserInfo.getInfo().setAddress(Util.decodeSpecialStr((String) map.get("enAddress")));//英文地址
            //隐藏模块
            UserInfo.getInfo().setListDesc(map.get("hideModule") != null && !StringUtil.isEmpty((String) map.get("hideModule")) ? (String) map.get("hideModule") : "");
            //是否设置交易密码
            UserInfo.getInfo().setHasPayPass(map.get("hasPayPass") == null ? false : (Boolean) map.get("hasPayPass"));
            //评分是否有错误数据
            UserInfo.getInfo().setStepList((String) map.get("errStepList"));
            //是否是企业账户
            UserInfo.getInfo().setIsCorp(map.get("isCorp") == null ? "" : (String) map.get("isCorp"));
            //是不是Escrow或者 Card holder
            UserInfo.getInfo().setIsShowEscrow(map.get("isShowEscrow") == null ? "" : (String) map.get("isShowEscrow"));
            //是否显示未阅读的公告
            UserInfo.getInfo().setIsShowAddMsg(map.get("isShowAddMsg") == null ? "" : (String) map.get("isShowAddMsg"));
            //tips浮窗
            UserInfo.getInfo().setUpgradeTips(map.get("tips") == null ? "" : (String) map.get("tips"));
            // upgradeList stays null rather than becoming an empty list when absent, so readers of
            // it must handle null.
            UserInfo.getInfo().setUpdateNotice(map.get("upgradeList") == null ? null : (List) map.get("upgradeList"));

            //评分企业类型
            UserInfo.getInfo().setCropType(map.get("corpType") == null ? "" : (String) map.get("corpType"));
            //姓
            UserInfo.getInfo().setSurname(map.get("surname") == null ? "" : (String) map.get("surname"));
            //是否显示分享页
            UserInfo.getInfo().setIsSharePage(map.get("isSharePage") == null ? "1" : (String) map.get("isSharePage"));
            //是否支持swift
            UserInfo.getInfo().setAllowSwift(map.get("allowSwift") == null ? "0" : (String) map.get("allowSwift"));
            //业务国家
            UserInfo.getInfo().setBusinessCountry(map.get("businessCountry") == null ? "" : (String) map.get("businessCountry"));
            //名
            UserInfo.getInfo().setGivnames(map.get("givnames") == null ? "" : (String) map.get("givnames"));


            //master费率
            UserInfo.getInfo().setMastercardRechargeFeeRate(map.get("mcFeeRate") == null ? "0.00" : (String) map.get("mcFeeRate"));
            // Fees default to fixed amounts written as strings when their key is absent. An empty
            // string from the server is stored as it is.
            UserInfo.getInfo().setMcTransFeeRate(map.get("mcTransFeeRate") == null ? "0.00" : (String) map.get("mcTransFeeRate"));
            UserInfo.getInfo().setMcWithDrawFeeRate(map.get("mcWithDrawFeeRate") != null ? (String) map.get("mcWithDrawFeeRate") : "0.00");
            UserInfo.getInfo().setCardFee(map.get("cardFee") == null ? "29.90" : (String) map.get("cardFee"));
            UserInfo.getInfo().setVCardFee(map.get("vcardFee") == null ? "5.00" : (String) map.get("vcardFee"));
            UserInfo.getInfo().setUnionCardFee(map.get("unionCardFee") == null ? "29.90" : (String) map.get("unionCardFee"));
            UserInfo.getInfo().setUnionVCardFee(map.get("unionVCardFee") == null ? "5.00" : (String) map.get("unionVCardFee"));
            UserInfo.getInfo().setAdcnCardFee(map.get("adcnCardFee") == null ? "98.00" : (String) map.get("adcnCardFee"));
            UserInfo.getInfo().setVisaCardFee(map.get("visaCardFee") == null ? "29.90" : (String) map.get("visaCardFee"));
            UserInfo.getInfo().setVisaVCardFee(map.get("visaVCardFee") == null ? "5.00" : (String) map.get("visaVCardFee"));
            UserInfo.getInfo().setVisaAdCnCardFee(map.get("visaAdcnCardFee") == null ? "98.00" : (String) map.get("visaAdcnCardFee"));
            UserInfo.getInfo().setDiscoverCardFee(map.get("discoverCardFee") != null ? (String) map.get("discoverCardFee") : "29.90");
            UserInfo.getInfo().setDiscoverVCardFee(map.get("discoverVCardFee") != null ? (String) map.get("discoverVCardFee") : "5.00");
            UserInfo.getInfo().setDiscoverAdCnCardFee(map.get("discoverAdcnCardFee") != null ? (String) map.get("discoverAdcnCardFee") : "98.00");

            //跳过步骤
            UserInfo.getInfo().setJumpOver(map.get("jumpOverSteps") == null ? "" : (String) map.get("jumpOverSteps"));

            //是否开通Open, "1"为开通
            UserInfo.getInfo().setOpenFee((String) map.get("openFee"));
            // The extra open-fee fields are written only when openFee is "1". For any other value,
            // including null, openFeeList, nameCN and idno keep whatever UserInfo held before.
            if ("1".equals(UserInfo.getInfo().getOpenFee())) {
                UserInfo.getInfo().setOpenFeeList((Map) map.get("openFeeList"));
                UserInfo.getInfo().setNameCN((String) map.get("nameCN"));
                UserInfo.getInfo().setIdno((String) map.get("idno"));
            }

            //半异步开户中断的步骤
            UserInfo.getInfo().setLastStep(map.get("lastStep") == null ? 0 : ((Double) map.get("lastStep")).intValue());
            UserInfo.getInfo().setRefuseMsg(map.get("refuseMsg") == null ? "" : (String) map.get("refuseMsg"));
            UserInfo.getInfo().setRefuseMsgTips(map.get("refuseMsgTips") != null ? (String) map.get("refuseMsgTips") : "");
        }
        return map;
    }

    /**
     * A null bundle or http_flag 405 gives a "404" connect-error map, and 200 parses http_message.
     * 404 keeps the error text, or swaps in the network-error string when the text mentions
     * "Failed to connect" or "Time_out". Values come from getResultMap unchecked, so numbers may
     * still be Double at runtime.
     */
    public static Map<String, String> getResultString(Bundle bundle) {
        // Any http_flag other than 200, 405 or 404 returns this empty map with no respCode. That
        // includes 0, which getInt gives when the key is missing.
        Map<String, String> map = new HashMap();
        if (bundle == null) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        } else if (200 == (bundle.getInt("http_flag"))) {
            map = getResultMap(bundle.getString("http_message"));
            // Gson yields null for an empty body, and that becomes a connect-error map here.
            if (map == null) {
                map = new HashMap();
                map.put("respCode", "404");
                map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
            } else {
                // Codes "00", "98" and "99" keep their msg as sent. Any other code with an empty
                // msg gets the connect-error text, e.g. {"respCode":"12"} ends with msg set to
                // that string.
                if (!("00").equals(map.get("respCode")) && !("98").equals(map.get("respCode")) && !("99").equals(map.get("respCode")) && StringUtil.isEmpty(map.get("msg"))) {
                    map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
                }
            }
        } else if (405 == (bundle.getInt("http_flag"))) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        } else if (404 == (bundle.getInt("http_flag"))) {
            String message = bundle.getString("http_message");
            map = new HashMap();
            // An empty message is copied into msg as it is, so the map carries respCode "404" with
            // an empty or null msg.
            if (StringUtil.isEmpty(message)) {
                map.put("respCode", "404");
                map.put("msg", message);
            } else if (message.contains("Failed to connect") || message.contains("Time_out")) {
                map.put("respCode", "404");
                map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_net_error));
            } else {
                map.put("respCode", "404");
                map.put("msg", message);
            }
        }
        return map;
    }

    /**
     * Returns the same map object, only typed as Map<String, String> through an unchecked
     * conversion; nothing is copied or checked.
     */
    public static Map<String, String> getMap(Map map) {

        return map;
    }

    /**
     * Same branches as getResultString but returns a raw Map. Values keep their parsed types
     * (Double for numbers, List and Map for nested data) for getLoginResult and getUserInfoResult
     * to cast.
     */
    public static Map getResult(Bundle bundle) {
        Map map = new HashMap();
        if (bundle == null) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        } else if (200 == (bundle.getInt("http_flag"))) {
            map = getResultMap(bundle.getString("http_message"));
            if (map == null) {
                map = new HashMap();
                map.put("respCode", "404");
                map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
            } else {
                // msg is cast to String here, so in a response without an exempt code, a msg that
                // is not a JSON string throws ClassCastException.
                if (!("00").equals(map.get("respCode")) && !("98").equals(map.get("respCode")) && !("99").equals(map.get("respCode")) && StringUtil.isEmpty((String) map.get("msg"))) {
                    map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
                }
            }
        } else if (405 == (bundle.getInt("http_flag"))) {
            map = new HashMap();
            map.put("respCode", "404");
            map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_connect_error));
        } else if (404 == (bundle.getInt("http_flag"))) {
            String message = bundle.getString("http_message");
            map = new HashMap();
            if (StringUtil.isEmpty(message)) {
                map.put("respCode", "404");
                map.put("msg", message);
            } else if (message.contains("Failed to connect") || message.contains("Time_out")) {
                map.put("respCode", "404");
                map.put("msg", MyApplication.getInstance().getResources().getString(R.string.http_connect_str_net_error));
            } else {
                map.put("respCode", "404");
                map.put("msg", message);
            }
        }
        return map;
    }
}
