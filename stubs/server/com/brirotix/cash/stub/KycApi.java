// Stand-in API server: account opening and KYC (open-account steps, documents, uploads and object storage, questionnaires, face checks, review, supplementary and expired documents, account level and opening fee).
package com.brirotix.cash.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.map;
import static com.brirotix.cash.stub.Endpoint.ok;

/**
 * Each user's application is an {@link Application} in User.extra "kyc": the forms as sent, the
 * files by type and the review. User.lastStep is the next open-account step (the codes of the
 * app's OpenAccountNextStepUtil), 7 once everything is submitted; the review then stays pending
 * (fengkongStatus 0) until the api.reviewDecision setting approves (1) or refuses it (2, with the
 * steps of api.kyc.refuseSteps to redo). accountLevel is "3" (pre-account) while opening, "1" once
 * approved and "2" after the upgrade (opening fee api.fee.open for companies and non-EEA residents).
 * Login fields of this area go to User.extra "login.*". Other settings: api.kyc.needFaceAuth,
 * api.kyc.corpType, api.kyc.refuseMsg, api.kyc.supplements, api.kyc.askSupplements, api.faceChannel, api.face.decision.
 */
public class KycApi {

    /** Residence countries that pay no opening fee (EEA); others and companies pay it. */
    static final List<String> EEA = Arrays.asList("AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IS,IE,IT,LV,LI,LT,LU,MT,NL,NO,PL,PT,RO,SK,SI,ES,SE".split(","));
    /** The key the app decrypts "uploadParam" with (utils.DES uses its first 8 bytes). */
    public static final String UPLOAD_KEY = "DES_KEY_PLACEHOLDER";
    static final String BUCKET = "kyc-files";
    private static final Gson GSON = new Gson();

    public static class Application {
        /** Form name -> fields as sent: "openaccount.1", "email", "kycperson", "corpinfo", "shareholding", ... */
        public final Map<String, Map<String, String>> forms = new LinkedHashMap<>();
        /** fileType -> the uploads of that type, oldest first. */
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        /** fileTypes the app confirmed, with "upload" or "email" (sent by e-mail instead). */
        public final Map<String, String> confirmed = new LinkedHashMap<>();
        /** "" while filling in, then "pending", "approved" or "refused". */
        public String review = "";
        /** Step codes the refusal sent back and not yet redone. */
        public final List<String> redo = new ArrayList<>();
        public String pendingEmail = "";
        public String feeOrder = "";
        public boolean feePaid;
        /** Supplementary items asked for (getaddmsglist): countStart -> "0" open, "3" sent. */
        public final Map<String, String> supplements = new LinkedHashMap<>();
    }

    /** A face security check (getfaceauthid ... checkfaceauth). */
    static class FaceCheck {
        long userId;
        String type = "";
        String tradeId = "";
        boolean pictured;
    }

    static void register(ApiServer s) {
        Map<String, FaceCheck> faces = new HashMap<>();
        Map<String, Long> sdkSessions = new HashMap<>();

        // OPEN_ACCOUNT: the numbered steps of the personal (and representative's) data
        s.register("/api/passport/openaccount2.html", r -> {
            User user = r.user();
            Application app = application(user);
            String steps = r.field("steps");
            app.forms.put("openaccount." + steps, form(r));
            switch (steps) {
                case "1":
                    user.surname = decoded(r.field("surname"));
                    user.givenNames = decoded(r.field("givnames"));
                    user.citizenship = r.field("citizenshipCntrCode");
                    user.residenceCountry = r.field("countryCode");
                    user.cityCode = r.field("town");
                    user.address = (decoded(r.field("address")) + " " + r.field("houseNumber")).trim();
                    user.zip = r.field("postCode");
                    user.accountLevel = app.review.isEmpty() ? "3" : user.accountLevel;
                    if (r.has("email")) {
                        app.pendingEmail = r.field("email");
                    }
                    if (!"1".equals(user.isCorp)) {
                        // "1": Chinese identity card rules (18-digit number, card photos); "3": the international flow
                        login(user, "userRange", "CN".equals(user.citizenship) ? "1" : "3");
                        login(user, "isNotEEAUser", EEA.contains(user.residenceCountry) ? "0" : "1");
                        login(user, "openFee", feeDue(user) && !app.feePaid ? "1" : "0");
                        login(user, "needFaceAuth", r.settings().get("api.kyc.needFaceAuth", "1"));
                    }
                    step(r, user, 2, "2", "14");
                    break;
                case "2":
                    if (!r.has("newEmail")) {
                        throw new ApiException(State.CODE_FAILED, "Please enter your e-mail address.");
                    }
                    app.pendingEmail = r.field("newEmail").trim();
                    if (app.forms.containsKey("email") && app.pendingEmail.equalsIgnoreCase(user.email)) {
                        return ok("emailStatus", "1");
                    }
                    return ok("emailStatus", "0", "uniqueId", r.state().sendCode(app.pendingEmail, "openaccount").uniqueId);
                case "5":
                    if (!r.has("idno")) {
                        throw new ApiException(State.CODE_FAILED, "Please enter the document number.");
                    }
                    step(r, user, 6, "5");
                    break;
                case "6":
                    if (!r.has("passportCode") && !r.has("jumpOver")) {
                        throw new ApiException(State.CODE_FAILED, "Please enter the passport number.");
                    }
                    step(r, user, 61, "5", "6");
                    break;
                case "61":
                    step(r, user, 61, "61");
                    break;
                default:
                    throw new ApiException(State.CODE_FAILED, "Unknown step " + steps);
            }
            return ok();
        });

        // CHECK_EMAIL_URL: the code e-mailed by openaccount step 2 (or, with "email", by a change of e-mail)
        s.register("/api/passport/checkEmailValidCode.html", r -> {
            User user = r.user();
            Application app = application(user);
            State.Code sent = r.state().code(r.field("uniqueId"));
            boolean opening = !r.has("email") && (sent == null || "openaccount".equals(sent.type));
            String target = r.has("email") ? r.field("email") : sent != null ? sent.target : app.pendingEmail;
            r.state().checkCode(target, r.field("validateCode"));
            user.email = r.has("email") || opening ? target : user.email;
            if (opening) {
                app.forms.put("email", form(r));
                step(r, user, "1".equals(user.isCorp) ? 111 : 3, "3", "112");
            }
            return ok("verificationCodeId", sent == null ? "" : sent.uniqueId);
        });

        // OPEN_ACCOUNT_BUSINESS: the company's data; the user becomes a company applicant
        s.register("/api/passport/commitcorpinfo.html", r -> {
            User user = r.user();
            Application app = application(user);
            app.forms.put("corpinfo", form(r));
            app.pendingEmail = r.field("corpEmail").trim();
            user.isCorp = "1";
            user.accountLevel = app.review.isEmpty() ? "3" : user.accountLevel;
            String corpType = r.settings().get("api.kyc.corpType", "0");
            login(user, "corpType", corpType);
            login(user, "businessCountry", r.field("businessCountry"));
            login(user, "userRange", "3");
            login(user, "isNotEEAUser", EEA.contains(r.field("businessCountry")) ? "0" : "1");
            login(user, "openFee", app.feePaid ? "0" : "1");
            login(user, "needFaceAuth", r.settings().get("api.kyc.needFaceAuth", "1"));
            step(r, user, 11, "11", "99");
            return ok("corpType", corpType);
        });

        // GET_PERSON_KYC_PURPOSE: the choice lists of the questionnaires and company forms
        s.register("/api/passport/getpurposelist.html", r -> {
            r.user();
            return ok("dataListNew", choices("purpose", "Salary and savings|Everyday payments|Sending money to family|Online shopping|Investments"),
                    "incomeSourceFormList", choices("code", "Employment|Self-employment|Pension|Investments|Inheritance"),
                    "dataCorpPurpose", choices("purpose", "Paying suppliers|Receiving customer payments|Payroll|Treasury"),
                    "dataLegalFormList", choices("purpose", "Limited company|Public limited company|Partnership|Sole trader"),
                    "kinshipFormList", choices("purpose", "Self|Spouse|Parent|Child|Sibling"),
                    "businessTypeList", choices("purpose", "Goods trade|Services|Tuition|Travel"));
        });

        // GET_EEA_TIPS_URL: what a proof of address must show
        s.register("/api/passport/geteeafiletips.html", r -> {
            r.user();
            List<Map<String, Object>> title = new ArrayList<>();
            title.add(map("title", "Proof of address", "font", "16"));
            title.add(map("title", " (issued within the last 3 months)", "font", "12"));
            return ok("canSkip", r.settings().get("api.kyc.addressCanSkip", "0"), "title", title,
                    "context", "Utility bill-Bank statement-Letter from a public authority");
        });

        // GET_ALIYUN_INFO: where the object-storage SDK uploads to (this server), DES text as the screens read it
        s.register("/api/passport/getaliyunmsg.html", r -> {
            User user = r.user();
            Map<String, Object> param = map("endpoint", r.baseUrl(), "bucketName", BUCKET,
                    "accessKeyId", "STUB" + user.id, "accessKeySecret", r.state().randomHex(16),
                    "userId", user.id + "/", "nonce_str", r.state().randomHex(8));
            return ok("uploadParam", Des.encrypt(GSON.toJson(param), UPLOAD_KEY));
        });

        // The object-storage SDK's PUT (or POST) of an object: /<bucket>/userPhoto/<userId>/<name>
        s.register("/" + BUCKET + "/", r -> {
            String key = r.path().substring(BUCKET.length() + 2);
            String[] parts = key.split("/");
            User user = parts.length > 2 && parts[1].matches("\\d+") ? r.state().userById(Long.parseLong(parts[1])) : null;
            if (user == null || !("PUT".equals(r.method()) || "POST".equals(r.method())) || r.body().length == 0) {
                // the storage SDK reads the HTTP status: this answers 500
                throw new IllegalArgumentException("Object not accepted: " + key);
            }
            Upload upload = r.state().store(user, new Upload("object", key, r.contentType(), r.body()));
            application(user).files.computeIfAbsent("object", k -> new ArrayList<>()).add(upload);
            r.state().publish("oss/" + key, upload.bytes, upload.contentType);
            return ok();
        });

        // UPDATE_PHOTO_DATA_URL: a file as Base64 ("fileName" holds its extension); without a session the face check's user
        s.register("/api/passport/uploaduserfile.html", r -> {
            FaceCheck check = faces.get(r.field("faceId"));
            User user = r.userOrNull();
            if (user == null && check != null) {
                user = r.state().userById(check.userId);
            }
            if (user == null) {
                r.user();
            }
            if (!r.has("file") || !r.has("fileType")) {
                throw new ApiException(State.CODE_FAILED, "The file is empty.");
            }
            Upload upload = new Upload("file", r.field("fileType") + "." + r.field("fileName", "jpeg"),
                    "image/" + r.field("fileName", "jpeg"), Base64.getMimeDecoder().decode(r.field("file")));
            r.state().store(user, upload);
            application(user).files.computeIfAbsent(r.field("fileType"), k -> new ArrayList<>()).add(upload);
            if (check != null && check.userId == user.id) {
                check.pictured = true;
            }
            return ok();
        });

        // UPDATE_PHOTO_TYPES: confirms the uploaded files of fileType ("8,9,10"); gbFileType equal to it = sent by e-mail
        s.register("/api/passport/uploaduserphotos.html", r -> {
            User user = r.user();
            Application app = application(user);
            List<String> types = Arrays.asList(r.field("fileType").split(","));
            boolean byEmail = r.field("fileType").equals(r.field("gbFileType"));
            for (String type : types) {
                if (!byEmail && !app.files.containsKey(type.trim())) {
                    throw new ApiException(State.CODE_FAILED, "Please upload the file first.");
                }
            }
            for (String type : types) {
                app.confirmed.put(type.trim(), byEmail ? "email" : "upload");
            }
            app.forms.put("files." + r.field("fileType") + (r.has("tradeId") ? "." + r.field("tradeId") : ""), form(r));
            if (types.contains("8")) {
                faceDone(r, user);
            } else if (types.contains("5")) {
                step(r, user, 62, "62");
            } else if (types.contains("11")) {
                step(r, user, 12, "12");
            } else if (types.contains("12")) {
                step(r, user, "1".equals(user.extra.get("login.corpType")) ? 14 : 13, "13");
            } else if (types.contains("13")) {
                step(r, user, 14, "14");
            } else if (types.contains("15")) {
                step(r, user, 111, "111");
            }
            return ok();
        });

        // GET_VERIFF_TYPE_URL: an identity-check session: SDK token (Sumsub channel) and session URL (Veriff)
        s.register("/api/passport/getveriffurl.html", r -> {
            User user = userOrByMobile(r);
            String token = r.state().randomHex(24);
            String sessionId = r.state().randomHex(8);
            sdkSessions.put(sessionId, user.id);
            String country = user.residenceCountry.isEmpty() ? "DEU" : new Locale("", user.residenceCountry).getISO3Country();
            return ok("token", token, "sumsubId", sessionId, "countryCode3", country,
                    "idType", r.field("idType"), "url", r.baseUrl() + "/veriff/" + sessionId);
        });

        // VERIFF_UPDATE_RESULT_URL: the identity check ended; a SELFIE ends the face step (or the face check of faceId)
        s.register("/api/passport/submitveriff.html", r -> {
            User user = userOrByMobile(r);
            Application app = application(user);
            if (r.has("id") && !Long.valueOf(user.id).equals(sdkSessions.get(r.field("id")))) {
                throw new ApiException(State.CODE_FAILED, "Unknown verification session.");
            }
            app.forms.put("veriff." + r.field("idType", "VERIFF"), form(r));
            if ("SELFIE".equals(r.field("idType"))) {
                FaceCheck check = faces.get(r.field("faceId"));
                if (check != null && check.userId == user.id) {
                    check.pictured = true;
                } else {
                    faceDone(r, user);
                }
            } else {
                if (!r.has("idType")) {
                    login(user, "needFaceAuth", "0");
                }
                step(r, user, 61, "5", "6");
            }
            return ok();
        });

        // GET_FACE_TYPE: the liveness channel (1 motion liveness, 2 camera picture, 3 identity SDK selfie)
        s.register("/api/jupos/getfacechannel.html", r -> {
            r.user();
            return ok("faceChannel", r.settings().get("api.faceChannel", "1"));
        });

        // UPDATE_FACE_TOKEN: channel 2's picture (Base64 JPEG) ends the face step
        s.register("/api/jupos/livepersoncheck.html", r -> {
            User user = r.user();
            if (!r.has("token")) {
                throw new ApiException(State.CODE_FAILED, "No face picture.");
            }
            Upload upload = r.state().store(user, new Upload("token", "face.jpeg", "image/jpeg", Base64.getMimeDecoder().decode(r.field("token"))));
            application(user).files.computeIfAbsent("face", k -> new ArrayList<>()).add(upload);
            faceDone(r, user);
            return ok();
        });

        // KYC_PERSON_SUBMIT_URL / KYC_BUSINESS_SUBMIT_URL: the questionnaires
        s.register("/api/passport/submitkycperson.html", r -> questionnaire(r, "kycperson", 63, "63"));
        s.register("/api/passport/submitkyccorporation.html", r -> questionnaire(r, "kyccorp", 63, "63"));

        // KYC_BUSINESS_SHARE_HOLDER_SUBMIT_URL: shareholders; the persons among them get their ID asked for (idList)
        s.register("/api/passport/submitshareholdingratio.html", r -> {
            User user = r.user();
            Application app = application(user);
            List<Map<String, String>> holders = jsonList(r.field("shareHolderList"));
            if (holders.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please add the shareholders.");
            }
            String kycId = "KYC" + user.id;
            app.forms.put("shareholding", form(r));
            List<Map<String, Object>> idList = new ArrayList<>();
            for (Map<String, String> holder : holders) {
                // "2": a natural person, whose identity document is asked for next
                if ("2".equals(holder.get("shareholderType"))) {
                    idList.add(map("id", String.valueOf(r.state().nextId()), "index", holder.get("index"),
                            "name", holder.get("name"), "countryCode", holder.get("countryCode"), "idnoType", "2"));
                }
            }
            step(r, user, 631, "631");
            return ok("kycId", kycId, "idList", idList);
        });

        // KYC_BUSINESS_SHARE_HOLDER_SUBMIT_INFO_URL, KYC_BUSINESS_MANAGER_SUBMIT_INFO_URL: ID data of shareholders and executives
        s.register("/api/passport/submitshareholderinfo.html", r -> listForm(r, "shareHolderInfo", "shareholders"));
        s.register("/api/passport/submitexecutives.html", r -> listForm(r, "executivesList", "executives"));

        // KYC_BUSINESS_PARTNER_SUBMIT_URL: the legal representative / partners; next comes the face step
        s.register("/api/passport/submitcorppartner.html", r -> {
            listForm(r, "corpPartnerList", "partners");
            User user = r.user();
            step(r, user, 632, "632");
            if ("0".equals(user.extra.get("login.needFaceAuth"))) {
                faceDone(r, user);
            }
            return ok();
        });

        // GET_FACE_SAFE_ID_URL: starts a face security check (signed in, or by mobile for a forgotten password)
        s.register("/api/passport/getfaceauthid.html", r -> {
            User user = userOrByMobile(r);
            FaceCheck check = new FaceCheck();
            check.userId = user.id;
            check.type = r.field("type");
            check.tradeId = r.field("tradeId");
            String faceId = "F" + r.state().randomHex(8);
            faces.put(faceId, check);
            return ok("faceId", faceId);
        });

        // CHECK_FACE_SAFE_URL: the check's verdict once its picture (or identity-SDK selfie) arrived; api.face.decision refuse fails it
        s.register("/api/passport/checkfaceauth.html", r -> {
            FaceCheck check = faces.get(r.field("faceId"));
            if (check == null || (!check.pictured && !sdkSessions.containsKey(r.field("content")))) {
                throw new ApiException(State.CODE_FAILED, "The face check has no picture.");
            }
            faces.remove(r.field("faceId"));
            if ("refuse".equals(r.settings().get("api.face.decision", "approve"))) {
                String faceId = "F" + r.state().randomHex(8);
                check.pictured = false;
                faces.put(faceId, check);
                return ok("authStatus", "0", "faceId", faceId);
            }
            return ok("authStatus", "1");
        });

        // GET_UPLOAD_PICTURES_ITEM_URL: supplementary documents asked for (api.kyc.supplements: title|title...)
        s.register("/api/passport/getaddmsglist.html", r -> {
            User user = r.user();
            Application app = application(user);
            String[] titles = supplementTitles(r);
            List<Map<String, Object>> items = new ArrayList<>();
            boolean open = false;
            for (int i = 0; i < titles.length; i++) {
                String countStart = String.valueOf(20 + 10 * i);
                String status = app.supplements.computeIfAbsent(countStart, k -> "0");
                open |= "0".equals(status);
                List<String> sent = new ArrayList<>();
                for (int n = 0; n < 10; n++) {
                    List<Upload> files = app.files.get(String.valueOf(20 + 10 * i + n));
                    if (files != null && "3".equals(status)) {
                        String name = files.get(files.size() - 1).name;
                        sent.add(name.substring(name.indexOf('.') + 1));
                    }
                }
                items.add(map("title", titles[i], "content", "Please upload a clear copy (picture, PDF or office document).",
                        "fkStatus", status, "fileLimits", "3", "countStart", countStart, "sendedFileSuffix", sent));
            }
            return ok("resultList", items, "fengkongStatus", open ? "2" : "3", "fkMsg", open ? "Please add the documents below." : "");
        });

        // UPLOAD_PICTURE_TYPES_URL: data = Base64 JSON {fileNumber: extension} of the files just uploaded
        s.register("/api/passport/submitaddifiles.html", r -> {
            User user = r.user();
            Application app = application(user);
            Map<String, String> sent = GSON.fromJson(decoded(r.field("data")), new TypeToken<Map<String, String>>() { }.getType());
            if (sent == null || sent.isEmpty()) {
                throw new ApiException(State.CODE_FAILED, "Please add the documents.");
            }
            for (String number : sent.keySet()) {
                if (!app.files.containsKey(number)) {
                    throw new ApiException(State.CODE_FAILED, "Please upload the file first.");
                }
                String countStart = String.valueOf(Integer.parseInt(number) / 10 * 10);
                app.supplements.put(countStart, "3");
                app.confirmed.put(number, "upload");
            }
            app.forms.put("supplements." + app.forms.size(), form(r));
            return ok();
        });

        // GET_CERTIFICATE_EXPIRE_URL: "1" when the identity document's expiry date has passed
        s.register("/api/passport/certificateexpire_check.html", r -> {
            Application app = application(r.user());
            String expiry = "";
            for (String name : new String[]{"openaccount.5", "openaccount.6", "openaccount.61"}) {
                Map<String, String> form = app.forms.get(name);
                if (form != null && !app.forms.containsKey("expired")) {
                    String date = form.getOrDefault("idnoExpiryDate", form.getOrDefault("expiryDate", ""));
                    expiry = date.isEmpty() || "Permanent".equals(date) ? expiry : date;
                }
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            return ok("expire", !expiry.isEmpty() && expiry.compareTo(today) < 0 ? "1" : "0");
        });

        // UPDATE_EXPIRED_RESULT_URL: the renewed document from the identity SDK
        s.register("/api/passport/certificateUpdateNotify.html", r -> {
            User user = r.user();
            if (!Long.valueOf(user.id).equals(sdkSessions.get(r.field("id"))) || !r.has("applicantId")) {
                throw new ApiException(State.CODE_FAILED, "Unknown verification session.");
            }
            application(user).forms.put("expired", form(r));
            return ok();
        });

        // SEARCH_business_URL: a company known to the bank (from company applications) by its registration code; texts in Base64 as the app decodes them
        s.register("/api/passport/checkbusinesslicense.html", r -> {
            r.user();
            String code = r.field("keyword").trim();
            for (User other : r.state().users.values()) {
                Application known = other.extra.get("kyc") == null ? null : application(other);
                Map<String, String> company = known == null ? null : known.forms.get("company");
                Map<String, String> corp = known == null ? null : known.forms.get("corpinfo");
                if (company != null && code.equalsIgnoreCase(company.get("socialCode"))) {
                    return ok("socialCode", code, "enCompName", encoded(company.get("companyName")), "enRegisterAddr", encoded(company.get("registerAddress")),
                            "registrationDate", company.get("registrationDate"), "businessNumber", company.get("businessNumber"), "enBusinessScope", "");
                }
                if (corp != null && code.equalsIgnoreCase(corp.get("businesslicence"))) {
                    return ok("socialCode", code, "enCompName", corp.get("corpName"), "enRegisterAddr", corp.get("businessAddress"),
                            "registrationDate", corp.get("registrationDate"), "businessNumber", code, "enBusinessScope", encoded(corp.get("busunessScope")));
                }
            }
            throw new ApiException(State.CODE_FAILED, "No company is registered under this code.");
        });

        // OPEN_COMPANY_URL: the older company account application, reviewed like the others
        s.register("/api/passport/opencorpaccount.html", r -> {
            User user = r.user();
            if (!r.has("socialCode") || !r.has("companyName")) {
                throw new ApiException(State.CODE_FAILED, "Please enter the company data.");
            }
            application(user).forms.put("company", form(r));
            user.isCorp = "1";
            submit(r, user);
            return ok();
        });

        registerFee(s);
    }

    /** Account level and the opening fee. */
    static void registerFee(ApiServer s) {
        // UPDATE_LEVE_URL: upgrade once no fee is due or it is paid
        s.register("/api/passport/applyOpenAccount.html", r -> {
            User user = r.user();
            if (feeDue(user) && !application(user).feePaid) {
                throw new ApiException(State.CODE_FAILED, "Please pay the account opening fee first.");
            }
            user.accountLevel = "2";
            login(user, "openFee", "0");
            return ok();
        });

        // GET_UPDATE_FEE_LIST: the fee per currency
        s.register("/api/passport/getopenfeelist.html", r -> {
            r.user();
            return ok("openFeeList", map("EUR", fee(r).toPlainString()), "origOpenFee", r.settings().get("api.fee.openOriginal", ""));
        });

        // GET_PAY_SERVICE_PAY_PARAS: the bank's own account to pay the fee to by SEPA / SWIFT transfer (paid when it arrives)
        s.register("/api/passport/getopenfeeacc.html", r -> {
            User user = r.user();
            Application app = application(user);
            app.feeOrder = app.feeOrder.isEmpty() ? "OF" + user.id + r.state().randomDigits(6) : app.feeOrder;
            String iban = State.iban(r.settings().get("api.ibanCountry", "LT"), r.settings().get("api.bankCode", "30500"), "00000000001");
            String name = r.settings().get("api.bankName", "Stand-in Bank UAB");
            String address = r.settings().get("api.bankAddress", "Gedimino pr. 1, Vilnius, Lithuania");
            String bic = r.settings().get("api.bic", "STUBLT21XXX");
            String remark = "Account opening fee " + app.feeOrder;
            return ok("reference", app.feeOrder, "swAccountName", name, "swAccountNum", iban, "swBankName", name, "swBicCode", bic,
                    "swBankAddress", address, "swRemark", remark, "seAccountName", name, "seAccountNum", iban, "seBankName", name,
                    "seBicCode", bic, "seBankAddress", address, "seRemark", remark);
        });

        // SERVICE_FEE_PAY_URL (trade password type 16) and UPDATE_USER_PAY_URL (type 21): pay the fee from the balance
        s.register("/api/passport/sendopenfeeiban.html", r -> payFee(r, r.field("orderNo"), r.field("accountNum"), r.field("currency", "EUR")));
        s.register("/api/passport/upgradeuser.html", r -> payFee(r, r.field("tradeId"), r.field("repayAccountNo"), "EUR"));

        // Outside payment channels: card gateway / Dectapay (ACCOUNT_UPDATE_VISA_PAY), WeChat Pay, UnionPay quick pay
        s.register("/api/passport/openfee_dectapay.html", r -> declined(r, r.has("pan") ? "The card payment was declined." : "The card gateway declined the payment."));
        s.register("/api/passport/openfee_wxpay.html", r -> declined(r, "WeChat Pay declined the payment."));
        s.register("/api/passport/openfee_sendpay.html", r -> declined(r, "UnionPay declined the payment."));
    }

    static Map<String, Object> declined(Request r, String message) {
        User user = r.userOrNull();
        System.out.println("[PAYMENT] opening fee of " + (user == null ? r.field("mobile") : user.mobileWithPlus()) + ": " + message);
        throw new ApiException(State.CODE_FAILED, message);
    }

    static Map<String, Object> payFee(Request r, String orderNo, String accountNum, String currency) {
        User user = r.user();
        Application app = application(user);
        if (!user.tradePassword.equals(r.field("password"))) {
            throw new ApiException("55", "Wrong payment password.");
        }
        if (app.feePaid || !feeDue(user)) {
            throw new ApiException(State.CODE_FAILED, "No opening fee is due.");
        }
        BigDecimal fee = fee(r);
        if (r.cents("amount").compareTo(fee) != 0 || !"EUR".equals(currency)) {
            throw new ApiException(State.CODE_FAILED, "The opening fee is " + fee.toPlainString() + " EUR.");
        }
        Account account = r.state().account(user, "EUR");
        if (account == null || !account.accountNum.equals(accountNum.replace(" ", ""))) {
            throw new ApiException(State.CODE_FAILED, "Unknown account.");
        }
        r.state().book(account, 500, false, fee, BigDecimal.ZERO, orderNo, r.settings().get("api.bankName", "Stand-in Bank UAB"), "", "Account opening fee");
        app.feePaid = true;
        user.accountLevel = "2";
        login(user, "openFee", "0");
        return ok("tips", "");
    }

    static BigDecimal fee(Request r) {
        return r.settings().decimal("api.fee.open", "9.90").setScale(2);
    }

    static boolean feeDue(User user) {
        return "1".equals(user.isCorp) || "1".equals(user.extra.get("login.isNotEEAUser"));
    }

    // ---- the application ----

    public static Application application(User user) {
        return (Application) user.extra.computeIfAbsent("kyc", k -> new Application());
    }

    /** The supplementary documents asked for (api.kyc.supplements: title|title...); the i-th is numbered from 20 + 10 * i. */
    static String[] supplementTitles(Request r) {
        return r.settings().get("api.kyc.supplements", "Proof of address|Source of funds").split("\\|");
    }

    /** isShowAddMsg: api.kyc.askSupplements ("1" asks) while a document of api.kyc.supplements is not uploaded, else "0". */
    static String askSupplements(Request r, User user) {
        int asked = supplementTitles(r).length;
        for (int i = 0; i < asked; i++) {
            if (!"3".equals(application(user).supplements.get(String.valueOf(20 + 10 * i)))) {
                return r.settings().get("api.kyc.askSupplements", "0");
            }
        }
        return "0";
    }

    /** The signed-in user, else (a forgotten password has no session) the user of the request's mobile. */
    static User userOrByMobile(Request r) {
        User user = r.userOrNull();
        if (user == null) {
            user = r.state().userByMobile(r.field("mobile"));
        }
        if (user == null) {
            throw new ApiException(State.CODE_FAILED, "This mobile number is not registered.");
        }
        return user;
    }

    static void login(User user, String field, Object value) {
        user.extra.put("login." + field, value);
    }

    /**
     * A step is done: it moves lastStep on while the application is being filled in, and strikes
     * the step codes from the refusal's list; the last one redone sends the application back to review.
     */
    static void step(Request r, User user, int next, String... codes) {
        Application app = application(user);
        if (app.review.isEmpty() && user.lastStep != 7) {
            user.lastStep = next;
        } else if ("refused".equals(app.review)) {
            app.redo.removeAll(Arrays.asList(codes));
            login(user, "errStepList", String.join(",", app.redo));
            if (app.redo.isEmpty()) {
                submit(r, user);
            }
        }
    }

    /** The face step ends the opening (or redoes its refused step 7); an opened account's pictures change nothing. */
    static void faceDone(Request r, User user) {
        Application app = application(user);
        if ("refused".equals(app.review)) {
            step(r, user, 7, "7");
        } else if (app.review.isEmpty() && user.lastStep != 7) {
            submit(r, user);
        }
    }

    /** Everything is in: the review starts (and ends at once when api.reviewDecision says so). */
    static void submit(Request r, User user) {
        Application app = application(user);
        app.review = "pending";
        app.redo.clear();
        user.lastStep = 7;
        user.fengkongStatus = 0;
        user.status = 3;
        login(user, "errStepList", "");
        login(user, "refuseMsg", "");
        decide(r.state(), r.settings(), user);
    }

    /** Applies api.reviewDecision ("review", "approve" or "refuse") to a pending review (call under the state's lock). */
    public static void decide(State state, Settings settings, User user) {
        Application app = application(user);
        if (!"pending".equals(app.review)) {
            return;
        }
        String decision = settings.reviewDecision();
        if ("approve".equals(decision)) {
            app.review = "approved";
            user.fengkongStatus = 1;
            user.status = 1;
            user.accountLevel = "1";
            state.openAccount(user, "EUR");
        } else if ("refuse".equals(decision)) {
            app.review = "refused";
            user.fengkongStatus = 2;
            user.status = 3;
            app.redo.addAll(Arrays.asList(settings.get("api.kyc.refuseSteps", "6,63").split(",")));
            login(user, "errStepList", String.join(",", app.redo));
            login(user, "refuseMsg", settings.get("api.kyc.refuseMsg", "The identity document could not be read.|Please submit it again."));
        }
        System.out.println("[REVIEW] " + user.mobileWithPlus() + ": " + app.review);
    }

    static Map<String, Object> questionnaire(Request r, String name, int next, String code) {
        User user = r.user();
        Map<String, String> form = form(r);
        if (form.isEmpty()) {
            throw new ApiException(State.CODE_FAILED, "Please answer the questions.");
        }
        application(user).forms.put(name, form);
        step(r, user, next, code);
        if ("kycperson".equals(name) && "0".equals(user.extra.get("login.needFaceAuth"))) {
            faceDone(r, user);
        }
        return ok();
    }

    /** A form whose field holds a Base64 JSON list (shareholders, executives, partners). */
    static Map<String, Object> listForm(Request r, String field, String name) {
        User user = r.user();
        if (jsonList(r.field(field)).isEmpty()) {
            throw new ApiException(State.CODE_FAILED, "Please fill in the list.");
        }
        application(user).forms.put(name, form(r));
        return ok();
    }

    /** The fields the app sent, without the ones every request carries. */
    static Map<String, String> form(Request r) {
        Map<String, String> form = new LinkedHashMap<>(r.fields());
        form.keySet().removeAll(Arrays.asList("key", "language", "mobileInfo", "mobile"));
        return form;
    }

    static String decoded(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }

    static String encoded(String text) {
        return text == null ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static List<Map<String, String>> jsonList(String base64) {
        try {
            List<Map<String, String>> list = GSON.fromJson(decoded(base64), new TypeToken<List<Map<String, String>>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Items {label: text, purposeKey or code: key}; keys are the labels' positions. */
    static List<Map<String, Object>> choices(String keyField, String labels) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] items = labels.split("\\|");
        for (int i = 0; i < items.length; i++) {
            list.add("code".equals(keyField) ? map("code", String.valueOf(i + 1), "purpose", items[i])
                    : map("purpose", items[i], "purposeKey", String.valueOf(i + 1)));
        }
        return list;
    }
}
