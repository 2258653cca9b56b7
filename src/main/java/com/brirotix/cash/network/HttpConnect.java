package com.brirotix.cash.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求类
 * Every call POSTs its form fields (application/x-www-form-urlencoded, UTF-8) to
 * HttpConnectURL.getHttpURL() + the path, on a worker thread, and hands the reply to the listener on
 * the main thread: msg.what = what, Bundle "http_flag" 200 (body in "http_message"), 404 (transport
 * failure, the error text in "http_message") or 405 (any other failure, such as a non-200 status).
 * Each request also carries "key" (the session key from the login reply), "language" and "mobileInfo".
 * Field names follow the callers' variable names; the Map calls post the map's entries (nested
 * lists and maps as JSON). Amounts go as the callers pass them (mostly hundredths from
 * Util.getLongWithString); passwords go DES-encrypted (see secret).
 */
public class HttpConnect {

    static final int CONNECT_TIMEOUT = 15000;
    static final int READ_TIMEOUT = 60000;

    static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpConnect");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void post(String path, OnHttpConnectListener listener, int what, String... keyValues) {
        postMap(path, null, listener, what, keyValues);
    }

    private static void postMap(String path, Map<String, ?> map, OnHttpConnectListener listener, int what, String... keyValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                fields.put(entry.getKey(), value == null ? "" : value instanceof String || value instanceof Number || value instanceof Boolean
                        ? String.valueOf(value) : new Gson().toJson(value));
            }
        }
        fields.put("key", UserInfo.getInfo().getMd5Key() == null ? "" : UserInfo.getInfo().getMd5Key());
        fields.put("language", language());
        fields.put("mobileInfo", Util.getMobileInfo());
        String url = HttpConnectURL.getHttpURL() + path;
        WORKERS.execute(() -> request(url, fields, listener, what));
    }

    /**
     * Passwords go out DES-encrypted with the same key the callers use for the passwords they put
     * into their own field maps ("pin", "password"), so the server sees one form.
     */
    private static String secret(String password) {
        return StringUtil.isEmpty(password) ? password : DES.encryptDES(password, "11111111");
    }

    private static String language() {
        String language = PreferencesUtils.getString(MyApplication.getInstance(), "APP_LANGUAGE", "");
        return StringUtil.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    private static void request(String url, Map<String, String> fields, OnHttpConnectListener listener, int what) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestProperty("Accept-Language", fields.get("language"));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                deliver(listener, what, 405, "HTTP " + status + " " + url);
                return;
            }
            String reply;
            try (InputStream in = connection.getInputStream()) {
                reply = new String(readAll(in), "UTF-8");
            }
            LogUtil.log("HttpConnect", url + " -> " + reply);
            deliver(listener, what, 200, reply);
        } catch (IOException e) {
            deliver(listener, what, 404, transportError(url, e));
        } catch (Exception e) {
            deliver(listener, what, 405, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Callers test the 404 text for "Failed to connect" and "Time_out".
     */
    static String transportError(String url, IOException e) {
        if (e instanceof SocketTimeoutException) {
            return "Time_out " + url;
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof NoRouteToHostException) {
            return "Failed to connect to " + url + ": " + e.getMessage();
        }
        return e.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    static void deliver(OnHttpConnectListener listener, int what, int flag, String message) {
        if (listener == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        Bundle bundle = new Bundle();
        bundle.putInt("http_flag", flag);
        bundle.putString("http_message", message);
        msg.setData(bundle);
        MAIN.post(() -> listener.onPostGet(msg));
    }

    // ---- start, version, dictionaries ----

    public static void getAPPVersion(OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_AAPP_VERSION, listener, what);
    }

    public static void getAdPicture(String eventCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_AD_PICTURE_URL, listener, what, "eventCode", eventCode);
    }

    public static void getAdsPictures(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_ADS_PICTURES_URL, listener, what, "mobile", mobile);
    }

    public static void getCountryList(String mobile, String type, String version, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_COUNTRY_LIST, listener, what, "mobile", mobile, "type", type, "version", version);
    }

    public static void getCityList(String mobile, String countryCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CITY_LIST, listener, what, "mobile", mobile, "countryCode", countryCode);
    }

    public static void getDictionary(String mobile, String dictType, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_DICTIONARY, listener, what, "mobile", mobile, "dictType", dictType);
    }

    public static void getCurrencyList(String mobile, String currency, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_LIST, listener, what, "mobile", mobile, "currency", currency);
    }

    public static void getCurrencyList(String mobile, String currency, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_LIST, listener, what, "mobile", mobile, "currency", currency, "type", type);
    }

    public static void getFeeServiceShow(OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FEE_SERVICE_SHOW_URL, listener, what);
    }

    public static void sendBranchInfo(String mobile, String branchCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEND_BRANCH_INFO_URL, listener, what, "mobile", mobile, "branchCode", branchCode);
    }

    public static void updateError(String mobile, String type, String msg, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_ERROR_URL, listener, what, "mobile", mobile, "type", type, "msg", msg);
    }

    // ---- sign in, register, passwords, codes ----

    public static void login(String mobile, String password, OnHttpConnectListener listener, int what, String localMobile) {
        post(HttpConnectURL.LOGIN_URL, listener, what, "mobile", mobile, "password", secret(password), "localMobile", localMobile);
    }

    public static void login(String mobile, String validateCode, String password, OnHttpConnectListener listener, int what, String localMobile) {
        post(HttpConnectURL.LOGIN_URL, listener, what, "mobile", mobile, "validateCode", validateCode, "password", secret(password), "localMobile", localMobile);
    }

    public static void login(String mobile, String validateCode, String loginType, String password, OnHttpConnectListener listener, int what, String localMobile) {
        post(HttpConnectURL.LOGIN_URL, listener, what, "mobile", mobile, "validateCode", validateCode, "loginType", loginType,
                "password", secret(password), "localMobile", localMobile);
    }

    public static void openAccountRegister(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.REGISTER_URL, map, listener, what, "mobile", mobile);
    }

    public static void getPictureVerification(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_PICTURE_VERIFICATION_URL, listener, what, "mobile", mobile);
    }

    public static void getVerificationCode(String mobile, String userId, int type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_SMS_CODE, listener, what, "mobile", mobile, "userId", userId, "type", "" + type);
    }

    public static void getVerificationCode(String mobile, String userId, int type, String uniqueId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_SMS_CODE, listener, what, "mobile", mobile, "userId", userId, "type", "" + type, "uniqueId", uniqueId);
    }

    public static void getVerificationCode(String email, String userId, String inviteCode, int type, String securityCode, String positionY,
                                           OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_SMS_CODE, listener, what, "email", email, "userId", userId, "inviteCode", inviteCode, "type", "" + type,
                "securityCode", securityCode, "positionY", positionY);
    }

    public static void getVerificationCode(String mobile, String userId, String inviteCode, int type, String securityCode, String positionY,
                                           String email, String uniqueId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_SMS_CODE, listener, what, "mobile", mobile, "userId", userId, "inviteCode", inviteCode, "type", "" + type,
                "securityCode", securityCode, "positionY", positionY, "email", email, "uniqueId", uniqueId);
    }

    public static void checkValidateCode(String mobile, String validateCode, int type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_VALIDATE_CODE_URL, listener, what, "mobile", mobile, "validateCode", validateCode, "type", "" + type);
    }

    public static void checkValidateCode(String mobile, String validateCode, String tradeId, int type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_VALIDATE_CODE_URL, listener, what, "mobile", mobile, "validateCode", validateCode, "tradeId", tradeId, "type", "" + type);
    }

    public static void verifyValidateCode(String mobile, String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.VERIFY_VALIDATE_CODE_URL, listener, what, "mobile", mobile, "validateCode", validateCode);
    }

    public static void sendEmail(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEND_EMAIL_URL, listener, what, "mobile", mobile, "type", type);
    }

    public static void sendEmail(String mobile, String email, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEND_EMAIL_URL, listener, what, "mobile", mobile, "email", email, "type", type);
    }

    public static void checkEmail(String mobile, String uniqueId, String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_EMAIL_URL, listener, what, "mobile", mobile, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void checkEmail(String mobile, String email, String uniqueId, String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_EMAIL_URL, listener, what, "mobile", mobile, "email", email, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void forgetGetUserStatus(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FORGET_GET_USER_STATUS_URL, listener, what, "mobile", mobile);
    }

    public static void forgetSendEmail(String mobile, String email, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FORGET_SEND_EMAIL_CODE_URL, listener, what, "mobile", mobile, "email", email, "type", type);
    }

    public static void forgetVerifyEmail(String mobile, String email, String uniqueId, String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FORGET_VERIFY_EMAIL_CODE_URL, listener, what, "mobile", mobile, "email", email, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void forgetPassword(String mobile, String password, String passport, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FORGET_PASSWORD, listener, what, "mobile", mobile, "password", secret(password), "passport", passport);
    }

    public static void changePassword(String mobile, int type, String oldPassword, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHANGE_PASSWORD, listener, what, "mobile", mobile, "type", "" + type, "oldPassword", secret(oldPassword), "password", secret(password));
    }

    public static void checkOldPassword(String mobile, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_OLD_PASSWORD_URL, listener, what, "mobile", mobile, "password", secret(password));
    }

    public static void changeTradePassword(String mobile, String validateCode, String passport, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHANGE_TRADE_PASSWORD_URL, listener, what, "mobile", mobile, "validateCode", validateCode, "passport", passport, "password", secret(password));
    }

    public static void getNeedMsg(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_NEED_MSG_URL, listener, what, "mobile", mobile, "type", type);
    }

    public static void verifyPassport(String mobile, String passport, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.VERIFY_PASSPORT_URL, listener, what, "mobile", mobile, "passport", passport);
    }

    public static void changeMobile(String mobile, String newMobile, String uniqueId, String passport, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHANGE_MOBILE_URL, listener, what, "mobile", mobile, "newMobile", newMobile, "uniqueId", uniqueId, "passport", passport);
    }

    public static void changeResidentAddress(String mobile, String countryCode, String cityCode, String zip, String address, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHANGE_RESIDENT_ADDRESS, listener, what, "mobile", mobile, "countryCode", countryCode, "cityCode", cityCode, "zip", zip, "address", address);
    }

    public static void submitDeleteAccount(String mobile, String reason, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.DELETE_ACCOUNT_URL, listener, what, "mobile", mobile, "reason", reason);
    }

    // ---- face and identity checks ----

    public static void getFaceId(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_FACE_SAFE_ID_URL, listener, what, "mobile", mobile, "type", type);
    }

    public static void getFaceId(String mobile, String type, String step, String tradeId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_FACE_SAFE_ID_URL, listener, what, "mobile", mobile, "type", type, "step", step, "tradeId", tradeId);
    }

    public static void getFaceType(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_FACE_TYPE, listener, what, "mobile", mobile);
    }

    public static void checkFaceSafe(String mobile, String faceId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_FACE_SAFE_URL, listener, what, "mobile", mobile, "faceId", faceId);
    }

    public static void checkFaceSafe(String mobile, String faceId, String content, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_FACE_SAFE_URL, listener, what, "mobile", mobile, "faceId", faceId, "content", content);
    }

    public static void updatePhotosToken(String mobile, String token, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_FACE_TOKEN, listener, what, "mobile", mobile, "token", token);
    }

    // ---- open account, KYC, uploads ----

    public static void openAccount(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.OPEN_ACCOUNT, map, listener, what, "mobile", mobile);
    }

    public static void openAccountBusiness(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.OPEN_ACCOUNT_BUSINESS, map, listener, what, "mobile", mobile);
    }

    public static void submitPersonKyc(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_PERSON_SUBMIT_URL, map, listener, what, "mobile", mobile);
    }

    public static void submitBusinessKyc(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_BUSINESS_SUBMIT_URL, map, listener, what, "mobile", mobile);
    }

    public static void submitBusinessKycPartner(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_BUSINESS_PARTNER_SUBMIT_URL, map, listener, what, "mobile", mobile);
    }

    public static void submitBusinessKycShareholder(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_BUSINESS_SHARE_HOLDER_SUBMIT_URL, map, listener, what, "mobile", mobile);
    }

    public static void submitShareholderInfo(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_BUSINESS_SHARE_HOLDER_SUBMIT_INFO_URL, map, listener, what, "mobile", mobile);
    }

    public static void submitManagerInfo(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.KYC_BUSINESS_MANAGER_SUBMIT_INFO_URL, map, listener, what, "mobile", mobile);
    }

    public static void openCompany(String mobile, int type, String socialCode, String registrationDate, String filePath, String registerAddress,
                                   String companyName, String businessNumber, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.OPEN_COMPANY_URL, listener, what, "mobile", mobile, "type", "" + type, "socialCode", socialCode,
                "registrationDate", registrationDate, "filePath", filePath, "registerAddress", registerAddress, "companyName", companyName,
                "businessNumber", businessNumber);
    }

    public static void searchBusiness(String mobile, String keyword, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEARCH_business_URL, listener, what, "mobile", mobile, "keyword", keyword);
    }

    public static void getPersonKycPurpose(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_PERSON_KYC_PURPOSE, listener, what, "mobile", mobile);
    }

    public static void getEEATips(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_EEA_TIPS_URL, listener, what, "mobile", mobile);
    }

    public static void getUserInfo(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_USER_INFO, listener, what, "mobile", mobile);
    }

    public static void getAliYunInfo(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_ALIYUN_INFO, listener, what, "mobile", mobile);
    }

    public static void getVeriffWithType(String mobile, String idType, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_VERIFF_TYPE_URL, listener, what, "mobile", mobile, "idType", idType);
    }

    public static void getVeriffWithType(String mobile, String idType, String faceId, String tradeId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_VERIFF_TYPE_URL, listener, what, "mobile", mobile, "idType", idType, "faceId", faceId, "tradeId", tradeId);
    }

    public static void updateVeriffResult(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.VERIFF_UPDATE_RESULT_URL, listener, what, "mobile", mobile);
    }

    public static void updateVeriffResult(String mobile, String idType, String id, String applicantId, String faceId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.VERIFF_UPDATE_RESULT_URL, listener, what, "mobile", mobile, "idType", idType, "id", id, "applicantId", applicantId, "faceId", faceId);
    }

    public static void updateExpiredResult(String mobile, String type, String id, String applicantId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_EXPIRED_RESULT_URL, listener, what, "mobile", mobile, "type", type, "id", id, "applicantId", applicantId);
    }

    public static void getDocumentsExpired(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CERTIFICATE_EXPIRE_URL, listener, what, "mobile", mobile);
    }

    public static void updatePhotosTypes(String mobile, String fileType, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_TYPES, listener, what, "mobile", mobile, "fileType", fileType);
    }

    public static void updatePhotosTypes(String mobile, String fileType, String extensionName, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_TYPES, listener, what, "mobile", mobile, "fileType", fileType, "extensionName", extensionName);
    }

    public static void updatePhotosTypes(String mobile, String fileType, String extensionName, String gbFileType, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_TYPES, listener, what, "mobile", mobile, "fileType", fileType, "extensionName", extensionName, "gbFileType", gbFileType);
    }

    public static void updatePhotosTypes(String mobile, String fileType, String extensionName, String gbFileType, String tradeId,
                                         OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_TYPES, listener, what, "mobile", mobile, "fileType", fileType, "extensionName", extensionName,
                "gbFileType", gbFileType, "tradeId", tradeId);
    }

    public static void updatePhotosTypes(String mobile, String fileType, String extensionName, String gbFileType, String tradeId, String fileBatchNo,
                                         OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_TYPES, listener, what, "mobile", mobile, "fileType", fileType, "extensionName", extensionName,
                "gbFileType", gbFileType, "tradeId", tradeId, "fileBatchNo", fileBatchNo);
    }

    /** file is the Base64 text of the picture. */
    public static void updatePhotosOrFile(String fileType, String fileName, String file, String tradeId, String statusCode,
                                          OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_DATA_URL, listener, what, "fileType", fileType, "fileName", fileName, "file", file,
                "tradeId", tradeId, "statusCode", statusCode);
    }

    public static void updatePhotosOrFile(String fileType, String fileName, String fileSequence, String fileBatchNo, String file, String tradeId,
                                          String statusCode, String faceId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_DATA_URL, listener, what, "fileType", fileType, "fileName", fileName, "fileSequence", fileSequence,
                "fileBatchNo", fileBatchNo, "file", file, "tradeId", tradeId, "statusCode", statusCode, "faceId", faceId);
    }

    public static void updatePhotosOrFileOffLine(String fileType, String fileName, String file, String tradeId, String statusCode, String faceId,
                                                 OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_PHOTO_DATA_URL, listener, what, "fileType", fileType, "fileName", fileName, "file", file,
                "tradeId", tradeId, "statusCode", statusCode, "faceId", faceId);
    }

    public static void getUpLoadPictureItem(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_UPLOAD_PICTURES_ITEM_URL, listener, what, "mobile", mobile);
    }

    public static void upLoadPictureTypes(String mobile, String data, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPLOAD_PICTURE_TYPES_URL, listener, what, "mobile", mobile, "data", data, "type", type);
    }

    // ---- account level and opening fee ----

    public static void updateLevel(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_LEVE_URL, listener, what, "mobile", mobile);
    }

    public static void getFeePayList(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_UPDATE_FEE_LIST, listener, what, "mobile", mobile);
    }

    public static void getPayServiceFeePayParas(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_PAY_SERVICE_PAY_PARAS, listener, what, "mobile", mobile);
    }

    public static void getPayServiceFeeVisaPay(String mobile, String tradeId, String amount, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACCOUNT_UPDATE_VISA_PAY, listener, what, "mobile", mobile, "tradeId", tradeId, "amount", amount);
    }

    public static void getPayServiceFeeWeChatPayParas(String mobile, String tradeId, String amount, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_PAY_SERVICE_WE_CHAT_PAY_PARAS, listener, what, "mobile", mobile, "tradeId", tradeId, "amount", amount);
    }

    public static void payServiceFee(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.SERVICE_FEE_PAY_URL, map, listener, what, "mobile", mobile);
    }

    public static void payOpenFeeByMastercard(String userId, String cardHolderName, String payType, String orderNo, String pan, String expiredDate,
                                              String cvv, String mobile, String amount, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACCOUNT_UPDATE_VISA_PAY, listener, what, "userId", userId, "cardHolderName", cardHolderName, "payType", payType,
                "orderNo", orderNo, "pan", pan, "expiredDate", expiredDate, "cvv", cvv, "mobile", mobile, "amount", amount);
    }

    public static void getQuickPayCode(String userId, String orderNo, String pan, String expiredDate, String cvv, String cardHolderName,
                                       String mobile, String amount, String idNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_QUICK_PAY_CODE, listener, what, "userId", userId, "orderNo", orderNo, "pan", pan, "expiredDate", expiredDate,
                "cvv", cvv, "cardHolderName", cardHolderName, "mobile", mobile, "amount", amount, "idNo", idNo);
    }

    public static void quickPay(String userId, String orderNo, String pan, String expiredDate, String cvv, String mobile, String amount,
                                String uniqueId, String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.QUICK_PAY_URL, listener, what, "userId", userId, "orderNo", orderNo, "pan", pan, "expiredDate", expiredDate,
                "cvv", cvv, "mobile", mobile, "amount", amount, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void loanPayOpenFee(String mobile, String tradeId, String amount, String repayAccountNo, String password,
                                      OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UPDATE_USER_PAY_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "amount", amount,
                "repayAccountNo", repayAccountNo, "password", secret(password));
    }

    public static void getServiceFee(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_SERVICE_FEE, listener, what, "mobile", mobile);
    }

    public static void setMonthFee(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GIVE_MONTH_FEE_URL, listener, what, "mobile", mobile, "type", type);
    }

    // ---- home: accounts, records, messages ----

    public static void getAccount(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_ACCOUNT, listener, what, "mobile", mobile);
    }

    public static void getAccountProofPath(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_ACCOUNT_PROOF_PATH, listener, what, "mobile", mobile);
    }

    public static void getAllReceiptInfo(String mobile, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_ALL_RECEIPT_DETAIL, listener, what, "mobile", mobile, "accountNum", accountNum);
    }

    public static void getReceiptInfo(String mobile, String countryCode, String currency, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_RECEIPT_INFO, listener, what, "mobile", mobile, "countryCode", countryCode, "currency", currency, "accountNum", accountNum);
    }

    public static void applyReceiptInfo(String mobile, String accountNum, String currency, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.APPLY_RECEIPT_INFO, listener, what, "mobile", mobile, "accountNum", accountNum, "currency", currency, "type", type);
    }

    public static void getTradeList(String mobile, String type, String currency, String accountNum, String startDate, String endDate, String start,
                                    String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TRADE_LIST, listener, what, "mobile", mobile, "type", type, "currency", currency, "accountNum", accountNum,
                "startDate", startDate, "endDate", endDate, "start", start, "pageSize", pageSize);
    }

    public static void getTradeList(String mobile, String type, String currency, String accountNum, String startDate, String endDate, String start,
                                    String flag, String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TRADE_LIST, listener, what, "mobile", mobile, "type", type, "currency", currency, "accountNum", accountNum,
                "startDate", startDate, "endDate", endDate, "start", start, "flag", flag, "pageSize", pageSize);
    }

    public static void getTradeList(String mobile, String firstFlag, String type, String currency, String accountNum, String startDate, String endDate,
                                    String start, String flag, String transferOrder, String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TRADE_LIST, listener, what, "mobile", mobile, "firstFlag", firstFlag, "type", type, "currency", currency,
                "accountNum", accountNum, "startDate", startDate, "endDate", endDate, "start", start, "flag", flag,
                "transferOrder", transferOrder, "pageSize", pageSize);
    }

    public static void getTradeDetail(String mobile, String tradeId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TRADE_DETAIL, listener, what, "mobile", mobile, "tradeId", tradeId);
    }

    public static void getBillPath(String mobile, String startDate, String endDate, String accountNum, String type, String currency,
                                   OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_BILL_PATH, listener, what, "mobile", mobile, "startDate", startDate, "endDate", endDate,
                "accountNum", accountNum, "type", type, "currency", currency);
    }

    public static void getCardBillPath(String mobile, String startDate, String endDate, String cardAsn, String type, String currency,
                                       OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CARD_BILL_PATH, listener, what, "mobile", mobile, "startDate", startDate, "endDate", endDate,
                "cardAsn", cardAsn, "type", type, "currency", currency);
    }

    public static void getRecordBankSlip(String mobile, String tradeId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_BANK_SLIP_URL, listener, what, "mobile", mobile, "tradeId", tradeId);
    }

    public static void sendRecordBankSlip(String mobile, String tradeId, String email, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEND_BANK_SLIP_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "email", email);
    }

    public static void surveyOrderUpdate(String mobile, String tradeId, String data, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SURVEY_ORDER_UPDATE_INFO_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "data", data);
    }

    public static void surveyOrderUpdatePicture(String tradeId, String fileBatchNo, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SURVEY_ORDER_UPDATE_PHOTO_URL, listener, what, "tradeId", tradeId, "fileBatchNo", fileBatchNo, "type", type);
    }

    public static void surveyOrderUpdatePicture(String fileType, String fileIndex, String fileSequence, String file, String tradeId, String fileBatchNo,
                                                OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SURVEY_ORDER_UPDATE_PHOTO_URL, listener, what, "fileType", fileType, "fileIndex", fileIndex, "fileSequence", fileSequence,
                "file", file, "tradeId", tradeId, "fileBatchNo", fileBatchNo);
    }

    public static void getFundSourceList(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SURVEY_ORDER_FUND_SOURCE_URL, listener, what, "mobile", mobile);
    }

    public static void refundGoods(String mobile, String amount, String tradeId, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.REFUND_GOODS_URL, listener, what, "mobile", mobile, "amount", amount, "tradeId", tradeId, "password", secret(password));
    }

    public static void getMessageList(String mobile, int type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_MESSAGE_LIST, listener, what, "mobile", mobile, "type", "" + type);
    }

    public static void getNewsDetail(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_NEWS_DETAIL, listener, what, "mobile", mobile, "id", id);
    }

    public static void deleteMessageToList(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.DELETE_MESSAGE_LIST, listener, what, "mobile", mobile, "id", id);
    }

    public static void getInviteIncome(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_INVITE_INCOME, listener, what, "mobile", mobile);
    }

    public static void getReturnUpload(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.RETURN_GET_URL, listener, what, "mobile", mobile);
    }

    public static void returnUpload(String mobile, String number, String name, String remark, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.RETURN_UPLOAD_URL, listener, what, "mobile", mobile, "number", number, "name", name, "remark", remark);
    }

    // ---- payments: payees, transfers, requests, QR ----

    public static void getCommonAccountList(String mobile, String type, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_COMMON_ACCOUNT_LIST, listener, what, "mobile", mobile, "type", type, "accountNum", accountNum);
    }

    public static void getCommonAccountList(String mobile, String type, String currency, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_COMMON_ACCOUNT_LIST, listener, what, "mobile", mobile, "type", type, "currency", currency, "accountNum", accountNum);
    }

    public static void getCommonAccountList(String mobile, String type, String countryCode, String currency, String accountNum,
                                            OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_COMMON_ACCOUNT_LIST, listener, what, "mobile", mobile, "type", type, "countryCode", countryCode,
                "currency", currency, "accountNum", accountNum);
    }

    public static void addCommonAccountToList(String mobile, String accountNum, String name, String number, String bankName, String swift,
                                              OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ADD_COMMON_ACCOUNT_TO_LIST, listener, what, "mobile", mobile, "accountNum", accountNum, "name", name,
                "number", number, "bankName", bankName, "swift", swift);
    }

    public static void addCommonAccountToList(String mobile, String accountNum, String id, String name, String number, String bankName, String bankCode,
                                              String benMobile, String type, String currency, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ADD_COMMON_ACCOUNT_TO_LIST, listener, what, "mobile", mobile, "accountNum", accountNum, "id", id, "name", name,
                "number", number, "bankName", bankName, "bankCode", bankCode, "benMobile", benMobile, "type", type, "currency", currency);
    }

    public static void addCommonAccountToList(String mobile, String accountNum, String id, String name, String number, String bankName, String bankCode,
                                              String accType, String idNo, String benMobile, String type, String currency,
                                              OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ADD_COMMON_ACCOUNT_TO_LIST, listener, what, "mobile", mobile, "accountNum", accountNum, "id", id, "name", name,
                "number", number, "bankName", bankName, "bankCode", bankCode, "accType", accType, "idNo", idNo, "benMobile", benMobile,
                "type", type, "currency", currency);
    }

    public static void addCommonAccountToList(String mobile, String accountNum, String id, String name, String number, String bankName, String bankCode,
                                              String accType, String idNo, String benMobile, String type, String currency, String businessType,
                                              String kinshipType, String address, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ADD_COMMON_ACCOUNT_TO_LIST, listener, what, "mobile", mobile, "accountNum", accountNum, "id", id, "name", name,
                "number", number, "bankName", bankName, "bankCode", bankCode, "accType", accType, "idNo", idNo, "benMobile", benMobile,
                "type", type, "currency", currency, "businessType", businessType, "kinshipType", kinshipType, "address", address);
    }

    public static void deleteCommonAccountToList(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.DELETE_COMMON_ACCOUNT_FROM_LIST, listener, what, "mobile", mobile, "id", id);
    }

    public static void checkMobile(String mobile, String targetMobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_MOBILE, listener, what, "mobile", mobile, "targetMobile", targetMobile);
    }

    public static void sepaTransferCheck(String mobile, String tradeId, String accountNum, String currency, String amount, String name, String number,
                                         String payeeId, String remark, String scanFlag, String extra, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEPA_TRANSFER_CHECK, listener, what, "mobile", mobile, "tradeId", tradeId, "accountNum", accountNum,
                "currency", currency, "amount", amount, "name", name, "number", number, "payeeId", payeeId, "remark", remark,
                "scanFlag", scanFlag, "extra", extra);
    }

    public static void sepaTransfer(String mobile, String orderNo, String accountNum, String currency, String amount, String name, String number,
                                    String uuid, String password, String swift, String uniqueId, String validateCode, String remark,
                                    OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SEPA_TRANSFER, listener, what, "mobile", mobile, "orderNo", orderNo, "accountNum", accountNum, "currency", currency,
                "amount", amount, "name", name, "number", number, "uuid", uuid, "password", secret(password), "swift", swift,
                "uniqueId", uniqueId, "validateCode", validateCode, "remark", remark);
    }

    public static void swiftTransferCheck(String mobile, String tradeId, String currency, String amount, String name, String number, String benType,
                                          String swift, String countryCode, String provinceCode, String cityCode, String cityName, String address,
                                          String bankCode, String bankName, String zip, String feePayType, String middleSwift, String purposeCode,
                                          OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SWIFT_TRANSFER_CHECK_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "currency", currency,
                "amount", amount, "name", name, "number", number, "benType", benType, "swift", swift, "countryCode", countryCode,
                "provinceCode", provinceCode, "cityCode", cityCode, "cityName", cityName, "address", address, "bankCode", bankCode,
                "bankName", bankName, "zip", zip, "feePayType", feePayType, "middleSwift", middleSwift, "purposeCode", purposeCode);
    }

    public static void swiftTransferCheck(String mobile, String tradeId, String currency, String amount, String name, String number, String benType,
                                          String swift, String countryCode, String provinceCode, String cityCode, String cityName, String address,
                                          String bankCode, String bankName, String zip, String feePayType, String payerCountryCode,
                                          String payerProvince, String payerZip, String payerAddress, String middleSwift, String remark,
                                          OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SWIFT_TRANSFER_CHECK_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "currency", currency,
                "amount", amount, "name", name, "number", number, "benType", benType, "swift", swift, "countryCode", countryCode,
                "provinceCode", provinceCode, "cityCode", cityCode, "cityName", cityName, "address", address, "bankCode", bankCode,
                "bankName", bankName, "zip", zip, "feePayType", feePayType, "payerCountryCode", payerCountryCode,
                "payerProvince", payerProvince, "payerZip", payerZip, "payerAddress", payerAddress, "middleSwift", middleSwift,
                "remark", remark);
    }

    public static void createPayRequest(String mobile, String targetMobile, String targetName, String amount, String currency,
                                        OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CREATE_PAY_REQUEST, listener, what, "mobile", mobile, "targetMobile", targetMobile, "targetName", targetName,
                "amount", amount, "currency", currency);
    }

    public static void getPaymentList(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_PAYMENT_LIST, listener, what, "mobile", mobile, "type", type);
    }

    public static void handlerRequestPay(String mobile, String operation, String password, String validateCode, String requestId,
                                         OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.HANDLER_PAY_REQUEST, listener, what, "mobile", mobile, "operation", operation, "password", secret(password),
                "validateCode", validateCode, "requestId", requestId);
    }

    public static void getRegisterScanCodeInfo(String mobile, String scanCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.REGISTER_SCAN_CODE_INFO, listener, what, "mobile", mobile, "scanCode", scanCode);
    }

    public static void getJumpOrderInfo(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.JUMP_GET_ORDER_URL, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    // ---- UnionPay ----

    public static void unionPayScan(String mobile, String qrCode, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UNION_SCAN_PAY_URL, listener, what, "mobile", mobile, "qrCode", qrCode, "orderNo", orderNo);
    }

    public static void unionPayScanConfirm(String mobile, String token, String amount, String tip, String merchant, String password, String orderNo,
                                           String remark, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CONFIRM_UNION_SCAN_PAY_URL, listener, what, "mobile", mobile, "token", token, "amount", amount, "tip", tip,
                "merchant", merchant, "password", secret(password), "orderNo", orderNo, "remark", remark);
    }

    public static void scanPayOtherCard(String mobile, String token, String amount, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CONFIRM_SCAN_PAY_URL, listener, what, "mobile", mobile, "token", token, "amount", amount, "orderNo", orderNo);
    }

    public static void searchUnionPayCardList(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_UNION_PAY_CARD_LIST_URL, listener, what, "mobile", mobile);
    }

    public static void getUnionPayCode(String mobile, String cardToken, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_UNION_PAY_CODE_URL, listener, what, "mobile", mobile, "cardToken", cardToken, "orderNo", orderNo);
    }

    public static void getUnionPayCodeStatus(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_UNION_PAY_CODE_STATUS_URL, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void unionPayCodeConfirm(String mobile, String token, String password, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CONFIRM_UNION_PAY_CODE_STATUS_URL, listener, what, "mobile", mobile, "token", token, "password", secret(password), "orderNo", orderNo);
    }

    public static void openSmallAmount(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.UNION_OPEN_SMALL_AMOUNT_URL, listener, what, "mobile", mobile, "type", type);
    }

    public static void unionRecharge(String userId, String orderNo, String pan, String expiredDate, String cvv, String mobile, String currency,
                                     String amount, String fee, String accountNum, String uniqueId, String validateCode,
                                     OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.RECHARGE_UNION_PAY_URL, listener, what, "userId", userId, "orderNo", orderNo, "pan", pan, "expiredDate", expiredDate,
                "cvv", cvv, "mobile", mobile, "currency", currency, "amount", amount, "fee", fee, "accountNum", accountNum,
                "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void unionRecharge(String userId, String payType, String orderNo, String pan, String expiredDate, String cvv, String mobile,
                                     String currency, String amount, String fee, String accountNum, String uniqueId, String validateCode,
                                     OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.RECHARGE_UNION_PAY_URL, listener, what, "userId", userId, "payType", payType, "orderNo", orderNo, "pan", pan,
                "expiredDate", expiredDate, "cvv", cvv, "mobile", mobile, "currency", currency, "amount", amount, "fee", fee,
                "accountNum", accountNum, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    public static void unionRecharge(String userId, String cardHolderName, String payType, String orderNo, String pan, String expiredDate, String cvv,
                                     String mobile, String currency, String amount, String fee, String accountNum, String uniqueId,
                                     String validateCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.RECHARGE_UNION_PAY_URL, listener, what, "userId", userId, "cardHolderName", cardHolderName, "payType", payType,
                "orderNo", orderNo, "pan", pan, "expiredDate", expiredDate, "cvv", cvv, "mobile", mobile, "currency", currency,
                "amount", amount, "fee", fee, "accountNum", accountNum, "uniqueId", uniqueId, "validateCode", validateCode);
    }

    // ---- top up ----

    public static void getTopUpFeeRate(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TOP_UP_FEE_RATE_URL, listener, what, "mobile", mobile);
    }

    public static void getTopUpLimit(String mobile, String amount, String fee, String currency, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_TOP_UP_LIMIT_URL, listener, what, "mobile", mobile, "amount", amount, "fee", fee, "currency", currency, "type", type);
    }

    // ---- exchange, global fast transfer, settlement ----

    public static void getCurrencyExchangeList(String mobile, String currency, String start, String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_EXCHANGE_LIST, listener, what, "mobile", mobile, "currency", currency, "start", start, "pageSize", pageSize);
    }

    public static void getCurrencyExchangeRate(String mobile, String accountNum, String sellCurrency, String buyCurrency, String type, String amount,
                                               OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_EXCHANGE_RATE, listener, what, "mobile", mobile, "accountNum", accountNum, "sellCurrency", sellCurrency,
                "buyCurrency", buyCurrency, "type", type, "amount", amount);
    }

    public static void currencyExchange(String mobile, String accountNum, String sellCurrency, String buyCurrency, String type, String amount,
                                        String tradeId, String password, String rate, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CURRENCY_EXCHANGE, listener, what, "mobile", mobile, "accountNum", accountNum, "sellCurrency", sellCurrency,
                "buyCurrency", buyCurrency, "type", type, "amount", amount, "tradeId", tradeId, "password", secret(password), "rate", rate);
    }

    public static void getCurrencyRate(String mobile, String sellCurrency, String buyCurrency, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_RATE, listener, what, "mobile", mobile, "sellCurrency", sellCurrency, "buyCurrency", buyCurrency);
    }

    public static void getCurrencyRate(String mobile, String countryCode, String sellCurrency, String buyCurrency, String type,
                                       OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CURRENCY_RATE, listener, what, "mobile", mobile, "countryCode", countryCode, "sellCurrency", sellCurrency,
                "buyCurrency", buyCurrency, "type", type);
    }

    public static void exchangeCurrencyAddBuyOrder(String mobile, String accountNum, String sellCurrency, String buyCurrency, String amount,
                                                   String tradeId, String price, String rate, String fee, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_ADD_BUY_ORDER, listener, what, "mobile", mobile, "accountNum", accountNum, "sellCurrency", sellCurrency,
                "buyCurrency", buyCurrency, "amount", amount, "tradeId", tradeId, "price", price, "rate", rate, "fee", fee);
    }

    public static void exchangeCurrencyBuyEur(String mobile, String orderNo, String fee, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_BUY_EUR, listener, what, "mobile", mobile, "orderNo", orderNo, "fee", fee, "accountNum", accountNum);
    }

    public static void exchangeCurrencySaleEur(String mobile, String accountNum, String uuid, String currency, String amount, String orderNo,
                                               String weChatPrePayId, String password, String receiveOpenid, String salePrice, String totalAmount,
                                               String validateCode, String swiftCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_SALE_EUR, listener, what, "mobile", mobile, "accountNum", accountNum, "uuid", uuid,
                "currency", currency, "amount", amount, "orderNo", orderNo, "weChatPrePayId", weChatPrePayId, "password", secret(password),
                "receiveOpenid", receiveOpenid, "salePrice", salePrice, "totalAmount", totalAmount, "validateCode", validateCode,
                "swiftCode", swiftCode);
    }

    public static void getExchangeCurrencyOrderList(String mobile, String type, String status, String accountNum, String orderNo, String start,
                                                    String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_GET_ORDER_LIST, listener, what, "mobile", mobile, "type", type, "status", status,
                "accountNum", accountNum, "orderNo", orderNo, "start", start, "pageSize", pageSize);
    }

    public static void getExchangeCurrencyPushOrderList(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_GET_PUSH_ORDER_LIST, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void getExchangeCurrencyOrderDetail(String mobile, String orderNo, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_ORDER_DETAIL, listener, what, "mobile", mobile, "orderNo", orderNo, "type", type);
    }

    public static void exchangeCurrencyCancelOrder(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_ORDER_CANCEL, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void exchangeCurrencyOrderConfirmReceipt(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_ORDER_CONFIRM, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void exchangeCurrencyOrderBuyCancel(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_BUY_EUR_CHARGE_BACK, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void exchangeCurrencyOrderBuyConfirm(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_BUY_EUR_CONFIRM, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void deleteBuyOrderFromList(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.EXCHANGE_CURRENCY_DELETE_BUY_ORDER, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void getCountryAndCurrency(String mobile, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_GLOBAL_FAST_COUNTRY_AND_CURRENCY_URL, listener, what, "mobile", mobile, "type", type);
    }

    public static void getAddParameter(String mobile, String countryCode, String currency, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_GLOBAL_FAST_PARAMETER, listener, what, "mobile", mobile, "countryCode", countryCode, "currency", currency);
    }

    public static void globalFastAddAccount(String mobile, String countryCode, String currency, String accountNum, String data,
                                            OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GLOBAL_FAST_ADD_ACCOUNT_URL, listener, what, "mobile", mobile, "countryCode", countryCode, "currency", currency,
                "accountNum", accountNum, "data", data);
    }

    public static void getGlobalFastRule(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_GLOBAL_FAST_RULE_URL, listener, what, "mobile", mobile);
    }

    public static void getGlobalFast(String mobile, String accountNum, String countryCode, String sendCurrency, String receiveCurrency, String amount,
                                     String tradeId, String rate, String receiveAmount, String fee, String postscript, String feeExchangeRate,
                                     OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GLOBAL_FAST_SET_ORDER, listener, what, "mobile", mobile, "accountNum", accountNum, "countryCode", countryCode,
                "sendCurrency", sendCurrency, "receiveCurrency", receiveCurrency, "amount", amount, "tradeId", tradeId, "rate", rate,
                "receiveAmount", receiveAmount, "fee", fee, "postscript", postscript, "feeExchangeRate", feeExchangeRate);
    }

    public static void getGlobalFastPay(String mobile, String accountNum, String sendCurrency, String receiveCurrency, String totalAmount,
                                        String tradeId, String rate, String amount, String name, String number, String uniqueId,
                                        String validateCode, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GLOBAL_FAST_SET_ORDER_PAY, listener, what, "mobile", mobile, "accountNum", accountNum, "sendCurrency", sendCurrency,
                "receiveCurrency", receiveCurrency, "totalAmount", totalAmount, "tradeId", tradeId, "rate", rate, "amount", amount,
                "name", name, "number", number, "uniqueId", uniqueId, "validateCode", validateCode, "password", secret(password));
    }

    public static void settlementHasShop(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_HAS_SHOP_URL, listener, what, "mobile", mobile);
    }

    public static void settlementHasAccount(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_HAS_ACCOUNT_URL, listener, what, "mobile", mobile);
    }

    public static void settlementGetShopPlat(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_GET_SHOP_PLAT_URL, listener, what, "mobile", mobile);
    }

    public static void getSettlementShopList(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_GET_SHOP_LIST_URL, listener, what, "mobile", mobile);
    }

    public static void settlementAddShopToList(String mobile, String benId, String platformCode, String name, String url, String countryCode,
                                               String accountName, String number, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_ADD_SHOP_TO_LIST_URL, listener, what, "mobile", mobile, "benId", benId, "platformCode", platformCode,
                "name", name, "url", url, "countryCode", countryCode, "accountName", accountName, "number", number);
    }

    public static void settlementDeleteShopFromList(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_DELETE_SHOP_FROM_LIST_URL, listener, what, "mobile", mobile, "id", id);
    }

    public static void getSettlementCommonAccountList(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_GET_COMMON_ACCOUNT_URL, listener, what, "mobile", mobile);
    }

    public static void addSettlementCommonAccountToList(String mobile, String name, String number, String bankCode, String idNo, String benMobile,
                                                        OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_ADD_COMMON_ACCOUNT_URL, listener, what, "mobile", mobile, "name", name, "number", number,
                "bankCode", bankCode, "idNo", idNo, "benMobile", benMobile);
    }

    public static void deleteSettlementCommonAccountToList(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_DELETE_COMMON_ACCOUNT_URL, listener, what, "mobile", mobile, "id", id);
    }

    public static void getSettlementRate(String mobile, String sendCurrency, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_GET_RATE_URL, listener, what, "mobile", mobile, "sendCurrency", sendCurrency);
    }

    public static void settlementUpdateOrder(String mobile, String tradeId, String accountNum, String amount, String fee, String receiveAmount,
                                             String sendCurrency, String rate, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_UPDATE_ORDER_URL, listener, what, "mobile", mobile, "tradeId", tradeId, "accountNum", accountNum,
                "amount", amount, "fee", fee, "receiveAmount", receiveAmount, "sendCurrency", sendCurrency, "rate", rate);
    }

    public static void settlementUpdateGoods(String mobile, String benId, String shopId, String tradeId, String exchangeAmount, String goods,
                                             OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_UPDATE_GOODS_URL, listener, what, "mobile", mobile, "benId", benId, "shopId", shopId, "tradeId", tradeId,
                "exchangeAmount", exchangeAmount, "goods", goods);
    }

    public static void settlementPay(String mobile, String accountNum, String sendCurrency, String receiveCurrency, String amount, String tradeId,
                                     String rate, String exchangeAmount, String name, String number, String benId, String uniqueId,
                                     String validateCode, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.SETTLEMENT_CONFIRM_ORDER_URL, listener, what, "mobile", mobile, "accountNum", accountNum, "sendCurrency", sendCurrency,
                "receiveCurrency", receiveCurrency, "amount", amount, "tradeId", tradeId, "rate", rate, "exchangeAmount", exchangeAmount,
                "name", name, "number", number, "benId", benId, "uniqueId", uniqueId, "validateCode", validateCode, "password", secret(password));
    }

    // ---- cards ----

    public static void getMastercardList(String mobile, String accountNum, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_LIST_URL, listener, what, "mobile", mobile, "accountNum", accountNum);
    }

    public static void getMastercardList(String mobile, String accountNum, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_LIST_URL, listener, what, "mobile", mobile, "accountNum", accountNum, "type", type);
    }

    public static void getMastercardList(String mobile, String accountNum, String start, String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_LIST_URL, listener, what, "mobile", mobile, "accountNum", accountNum, "start", start, "pageSize", pageSize);
    }

    public static void getMastercardTradeList(String mobile, String accountNum, String type, String startDate, String endDate, String start,
                                              String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_RECORDS_URL, listener, what, "mobile", mobile, "accountNum", accountNum, "type", type,
                "startDate", startDate, "endDate", endDate, "start", start, "pageSize", pageSize);
    }

    public static void getMastercardTradeDetail(String mobile, String id, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_RECORDS_DETAIL_URL, listener, what, "mobile", mobile, "id", id);
    }

    public static void getMastercardRule(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_RULE_URL, listener, what, "mobile", mobile);
    }

    public static void getCardServiceFee(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.FEE_LIMIT_CARD_URL, listener, what, "mobile", mobile);
    }

    public static void cardCheckAddress(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CARD_CHECK_ADDRESS_URL, listener, what, "mobile", mobile);
    }

    public static void cardCheckExpired(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CARD_CHECK_EXPIRED_URL, listener, what, "mobile", mobile);
    }

    public static void cardCheckPosition(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CARD_APPLY_CHECK_POSITION_URL, listener, what, "mobile", mobile);
    }

    public static void getMastercardAddress(String mobile, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_ADDRESS_URL, listener, what, "mobile", mobile);
    }

    public static void checkPreferentialCode(String mobile, String couponCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CHECK_PREFERENTIAL_CODE, listener, what, "mobile", mobile, "couponCode", couponCode);
    }

    public static void mastercardGetFee(String mobile, String cardAsn, String apiType, String countryCode, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_FEE_URL, listener, what, "mobile", mobile, "cardAsn", cardAsn, "apiType", apiType, "countryCode", countryCode);
    }

    public static void mastercardGetFee(String mobile, String cardAsn, String apiType, String cardType, String countryCode,
                                        OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_GET_FEE_URL, listener, what, "mobile", mobile, "cardAsn", cardAsn, "apiType", apiType,
                "cardType", cardType, "countryCode", countryCode);
    }

    public static void mastercardApplyPay(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_APPLY_PAY_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardAddPay(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_ADD_PAY_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardCreateOrder(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_CREATE_ORDER_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardRecharge(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_RECHARGE_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardTransfer(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_TRANSFER_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardCash(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_CASH_URL, map, listener, what, "mobile", mobile);
    }

    public static void mastercardReplace(String mobile, Map<String, ?> map, OnHttpConnectListener listener, int what) {
        postMap(HttpConnectURL.MASTERCARD_REPLACE_URL, map, listener, what, "mobile", mobile);
    }

    public static void getMastercardOrderList(String mobile, String start, String pageSize, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_MASTERCARD_ORDER, listener, what, "mobile", mobile, "start", start, "pageSize", pageSize);
    }

    public static void getMastercardOrderDetail(String mobile, String orderNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_MASTERCARD_ORDER_DETAIL, listener, what, "mobile", mobile, "orderNo", orderNo);
    }

    public static void getCardOrderMail(String mobile, String mailId, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.GET_CARD_ORDER_MAIL_DETAIL, listener, what, "mobile", mobile, "mailId", mailId);
    }

    public static void activationMasterCard(String mobile, String cardNo, String cardChannel, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACTIVATION_MASTER_CARD, listener, what, "mobile", mobile, "cardNo", cardNo, "cardChannel", cardChannel);
    }

    public static void activationMasterCard(String mobile, String cardNo, String cvv, String expiredDate, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACTIVATION_MASTER_CARD, listener, what, "mobile", mobile, "cardNo", cardNo, "cvv", cvv, "expiredDate", expiredDate);
    }

    public static void activationMasterCard4Address(String mobile, String cardNo, String receiveName, String receiveMobile, String receiveCountry,
                                                    String receiveTown, String receivePostcode, String receiveAddress,
                                                    OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACTIVATION_MASTER_CARD_ADDRESS, listener, what, "mobile", mobile, "cardNo", cardNo, "receiveName", receiveName,
                "receiveMobile", receiveMobile, "receiveCountry", receiveCountry, "receiveTown", receiveTown,
                "receivePostcode", receivePostcode, "receiveAddress", receiveAddress);
    }

    public static void activationMasterCard4ResidentPermit(String mobile, String cardNo, String permitNo, String issueDate, String expiredDate,
                                                           OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.ACTIVATION_MASTER_CARD_RESIDENT_PERMIT, listener, what, "mobile", mobile, "cardNo", cardNo, "permitNo", permitNo,
                "issueDate", issueDate, "expiredDate", expiredDate);
    }

    public static void mastercardBinding(String mobile, String accountNum, String name, String firstName, String cardNo, String cvv, String bindIban,
                                         OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_BINDING_URL, listener, what, "mobile", mobile, "accountNum", accountNum, "name", name,
                "firstName", firstName, "cardNo", cardNo, "cvv", cvv, "bindIban", bindIban);
    }

    public static void getCardId(String mobile, String cardNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_BINDING_GOOGLE_URL, listener, what, "mobile", mobile, "cardNo", cardNo);
    }

    public static void getMastercardRechargeRate(String mobile, String cardAsn, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_RECHARGE_RATE_URL, listener, what, "mobile", mobile, "cardAsn", cardAsn);
    }

    public static void getMastercardRechargeRate(String mobile, String amount, String cardNo, String type, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_RECHARGE_RATE_URL, listener, what, "mobile", mobile, "amount", amount, "cardNo", cardNo, "type", type);
    }

    public static void lookMastercardPassword(String mobile, String cardAsn, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.LOOK_MASTERCARD_PASSWORD, listener, what, "mobile", mobile, "cardAsn", cardAsn);
    }

    public static void checkMastercardPassword(String mobile, String cardAsn, String pin, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_CHECK_OLD_PASSWORD_URL, listener, what, "mobile", mobile, "cardAsn", cardAsn, "pin", pin);
    }

    public static void changeMastercardPassword(String mobile, String type, String cardAsn, String oldPin, String pin,
                                                OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_CHANGE_PASSWORD_URL, listener, what, "mobile", mobile, "type", type, "cardAsn", cardAsn,
                "oldPin", oldPin, "pin", pin);
    }

    public static void mastercardLost(String mobile, String status, String cardAsn, String password, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.MASTERCARD_LOST_URL, listener, what, "mobile", mobile, "status", status, "cardAsn", cardAsn, "password", secret(password));
    }

    public static void changeCardMobile(String newMobile, String cardNo, OnHttpConnectListener listener, int what) {
        post(HttpConnectURL.CARD_CHANGE_MOBILE_URL, listener, what, "newMobile", newMobile, "cardNo", cardNo);
    }
}
