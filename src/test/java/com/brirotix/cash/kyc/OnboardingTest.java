package com.brirotix.cash.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brirotix.cash.ui.activities.BusinessEuropeActivity;
import com.brirotix.cash.ui.activities.BusinessInfoShowActivity;
import com.brirotix.cash.ui.activities.BusinessInputActivity;
import com.brirotix.cash.ui.activities.BusinessNameActivity;
import com.brirotix.cash.ui.activities.BusinessReviewActivity;
import com.brirotix.cash.ui.activities.CameraActivity;
import com.brirotix.cash.ui.activities.OpenAccountBusinessAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountBusinessFilesActivity;
import com.brirotix.cash.ui.activities.OpenAccountBusinessSendEmailActivity;
import com.brirotix.cash.ui.activities.OpenAccountCompleteActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycManagerPictureActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycShareholderActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycShareholderPictureActivity;
import com.brirotix.cash.ui.activities.OpenAccountContinueActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.OpenAccountFillActivity;
import com.brirotix.cash.ui.activities.OpenAccountRefuseActivity;
import com.brirotix.cash.ui.activities.OpenAccountReviewActivity;
import com.brirotix.cash.works.CompleteInfoWork;
import com.brirotix.cash.ui.activities.OpenAccountEEAAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountFaceActivity;
import com.brirotix.cash.ui.activities.OpenAccountInputIdCardActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycPersonActivity;
import com.brirotix.cash.ui.activities.OpenAccountPictureShowActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectPassportActivity;
import com.sensetime.sample.core.LivenessActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.stub.KycApi;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.brirotix.cash.ui.activities.OpenAccountInstructionsActivity;
import com.brirotix.cash.ui.activities.OpenAccountInstructionsPersonActivity;
import com.brirotix.cash.ui.activities.OpenAccountResidentAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectTypeActivity;
import com.brirotix.cash.ui.activities.RegisterCompleteActivity;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opening an account as a person or a company, the status screens, refusal and resume.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest extends AppTest {

    /** A registered user, signed in, whose account opening stands at lastStep (1: not begun; 3: details and e-mail given). */
    User applicant(int lastStep, String citizenship) throws InterruptedException {
        User user = newUser("0.00");
        synchronized (server.state()) {
            user.status = 0;
            user.fengkongStatus = 0;
            user.lastStep = lastStep;
            user.accountLevel = "3";
            user.citizenship = citizenship;
            if (lastStep == 1) {
                user.email = "";
                user.givenNames = "";
                user.surname = "";
            } else {
                user.extra.put("login.userRange", "CN".equals(citizenship) ? "1" : "3");
                user.extra.put("login.needFaceAuth", "1");
            }
        }
        signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return user;
    }

    /** The screen's next startActivityForResult with a request code (waiting for it). */
    static ShadowActivity.IntentForResult request(Activity screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            for (ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult(); r != null && found[0] == null;
                 r = shadowOf(screen).getNextStartedActivityForResult()) {
                found[0] = r.requestCode < 0 ? null : r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the screen's last startActivityForResult as the picker would. */
    static void answer(Activity activity, Bundle extras) throws InterruptedException {
        shadowOf(activity).receiveResult(request(activity).intent, Activity.RESULT_OK, new Intent().putExtras(extras));
    }

    static Bundle picked(int flag, String code, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("DIALOG_FLAG", flag);
        bundle.putString("DATA_CODE", code);
        bundle.putString("DATA_NAME", name);
        bundle.putInt("DATA_PATH", R.drawable.live_chat_icon_right);
        return bundle;
    }

    static void dialog(Activity activity, int what, Bundle data, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.setData(data);
        message.obj = obj;
        ((com.brirotix.cash.listeners.OnDialogListener) activity).onDialog(message);
    }

    @Test
    public void newPersonGivesDetailsAndVerifiesEmail() throws Exception {
        User user = applicant(1, "DE");
        OpenAccountSelectTypeActivity select = start(OpenAccountSelectTypeActivity.class);
        select.findViewById(R.id.tv_activity_open_account_select_business_or_person_person).performClick();

        OpenAccountResidentAddressActivity address = next(OpenAccountResidentAddressActivity.class);
        ((EditText) address.findViewById(R.id.et_activity_id_card_input_name)).setText("Muster");
        ((EditText) address.findViewById(R.id.et_activity_id_card_input_given_name)).setText("Anna");
        Bundle date = new Bundle();
        date.putInt("DIALOG_FLAG", 1);
        dialog(address, 1061, date, "1990-04-01");
        address.findViewById(R.id.tv_activity_resident_address_nationality).performClick();
        answer(address, picked(2, "DE", "Germany"));
        address.findViewById(R.id.tv_activity_resident_address_country).performClick();
        answer(address, picked(1, "DE", "Germany"));
        address.findViewById(R.id.tv_activity_resident_address_city).performClick();
        answer(address, picked(0, "DE01", "Berlin"));
        ((InputItemLayout) address.findViewById(R.id.item_open_resident_address)).setEditText("Unter den Linden");
        ((InputItemLayout) address.findViewById(R.id.item_open_resident_address_number)).setEditText("12");
        ((EditText) address.findViewById(R.id.et_activity_resident_address_zip)).setText("10117");
        ((EditText) address.findViewById(R.id.et_activity_resident_address_email)).setText("anna@mail.example");
        address.findViewById(R.id.btn_activity_resident_address_next).performClick();

        OpenAccountEmailCodeActivity email = next(OpenAccountEmailCodeActivity.class);
        awaitEmailCodeSent();
        typeCode(email, sentCode("anna@mail.example"));

        // RegisterCompleteActivity logs in again with the password the register screen stored
        PreferencesUtils.putString(app, UserInfo.getInfo().getMobileWithCountryCode() + "LOGIN_PASSWORD", PASSWORD);
        next(RegisterCompleteActivity.class);
        next(OpenAccountInstructionsActivity.class);
        synchronized (server.state()) {
            assertEquals("Anna Muster", user.enName());
            assertEquals("anna@mail.example", user.email);
            assertEquals("DE", user.residenceCountry);
            assertEquals("Unter den Linden 12", user.address);
            assertEquals(3, user.lastStep);
            assertEquals("1990-04-01", KycApi.application(user).forms.get("openaccount.1").get("birthDate"));
        }
    }

    @Test
    public void personSendsIdCardAddressProofQuestionnaireAndLiveness() throws Exception {
        User user = applicant(3, "CN");
        start(OpenAccountInstructionsPersonActivity.class).findViewById(R.id.btn_activity_open_account_instructions_person_next).performClick();
        OpenAccountSelectPassportActivity select = next(OpenAccountSelectPassportActivity.class);
        select.findViewById(R.id.btn_activity_open_account_passport_update).performClick();
        photo(select);
        OpenAccountPictureShowActivity front = next(OpenAccountPictureShowActivity.class);
        await(() -> ((ImageView) front.findViewById(R.id.img_activity_open_account_picture_show)).getDrawable() != null);
        front.findViewById(R.id.btn_activity_open_account_picture_show_sure).performClick();
        photo(front);
        OpenAccountPictureShowActivity back = next(OpenAccountPictureShowActivity.class);
        await(() -> ((ImageView) back.findViewById(R.id.img_activity_open_account_picture_show)).getDrawable() != null);
        back.findViewById(R.id.btn_activity_open_account_picture_show_sure).performClick();

        OpenAccountInputIdCardActivity idCard = next(OpenAccountInputIdCardActivity.class);
        ((EditText) idCard.findViewById(R.id.et_activity_id_card_input_chinese_name)).setText("张安娜");
        ((EditText) idCard.findViewById(R.id.et_activity_id_card_input_number)).setText("11010519491231002X");
        dialog(idCard, 1061, flag(2), "2020-05-01");
        dialog(idCard, 1061, flag(3), "2030-04-30");
        idCard.findViewById(R.id.btn_activity_open_account_input_id_card_next).performClick();
        // then the identity SDK checks the passport; its session ends pending, as a user finishing it
        next(OpenAccountSelectPassportActivity.class).findViewById(R.id.btn_activity_open_account_passport_update).performClick();

        OpenAccountEEAAddressActivity proof = next(OpenAccountEEAAddressActivity.class);
        attach(proof, 0, jpeg("bill.jpg"));
        proof.findViewById(R.id.btn_activity_update_picture_sure).performClick();

        OpenAccountKycPersonActivity kyc = next(OpenAccountKycPersonActivity.class);
        pick(kyc, R.id.tv_activity_kyc_employment_status, 1, 0);
        pick(kyc, R.id.tv_activity_kyc_income, 3, 0);
        kyc.findViewById(R.id.tv_activity_kyc_business_funding_flow_1).performClick();
        answer(kyc, picked(1, "DE", "Germany"));
        pick(kyc, R.id.tv_activity_kyc_business_monthly_amount, 5, 1);
        pick(kyc, R.id.tv_activity_kyc_business_estimated_amount, 6, 1);
        pick(kyc, R.id.tv_activity_kyc_business_select_purpose, 2, 0);
        kyc.findViewById(R.id.btn_activity_kyc_person_submit).performClick();

        OpenAccountFaceActivity face = next(OpenAccountFaceActivity.class);
        face.findViewById(R.id.btn_activity_open_account_continue_sure).performClick();
        liveness(face);
        next(OpenAccountCompleteActivity.class);
        synchronized (server.state()) {
            KycApi.Application application = KycApi.application(user);
            assertEquals("11010519491231002X", application.forms.get("openaccount.5").get("idno"));
            assertEquals("PASSPORT", application.forms.get("veriff.PASSPORT").get("idType"));
            assertEquals("DE", application.forms.get("kycperson").get("fundingCountries"));
            for (String type : new String[]{"1", "2", "5", "8", "9", "10"}) {
                assertEquals(type, "upload", application.confirmed.get(type));
            }
            assertEquals("pending", application.review);
            assertEquals(7, user.lastStep);
            assertEquals(0, user.fengkongStatus);
        }
    }

    @Test
    public void companyFormSendsTheValidityDate() throws Exception {
        User user = applicant(1, "DE");
        OpenAccountBusinessAddressActivity form = start(OpenAccountBusinessAddressActivity.class);
        awaitReplies();
        type(form.findViewById(R.id.et_activity_open_account_business_name), "Brot und Butter GmbH");
        type(form.findViewById(R.id.et_activity_open_account_business_address_business_account_name), "Brot und Butter");
        type(form.findViewById(R.id.et_activity_open_account_business_register_code), "HRB 12345");
        pick(form, R.id.tv_activity_kyc_business_form, 8, 0);
        dialog(form, 1069, picked(2, "01", "Bakery"), null);
        dialog(form, 1061, flag(1), "2015-03-01");
        dialog(form, 1061, flag(2), "2030-04-30");
        form.findViewById(R.id.tv_activity_open_account_business_address_country).performClick();
        answer(form, picked(1, "DE", "Germany"));
        form.findViewById(R.id.tv_activity_open_account_business_address_city).performClick();
        answer(form, picked(0, "DE01", "Berlin"));
        type(form.findViewById(R.id.et_activity_open_account_business_zip), "10115");
        ((InputItemLayout) form.findViewById(R.id.item_open_business_address)).setEditText("Torstr. 5");
        type(form.findViewById(R.id.et_activity_open_account_business_contact_name), "Bernd Brot");
        type(form.findViewById(R.id.et_activity_open_account_business_mobile), "15112345678");
        type(form.findViewById(R.id.et_activity_business_email), "bernd@mail.example");
        form.findViewById(R.id.btn_activity_open_account_business_address_next).performClick();
        next(OpenAccountEmailCodeActivity.class);
        synchronized (server.state()) {
            assertEquals("2030-04-30", KycApi.application(user).forms.get("corpinfo").get("expirationDate"));
        }
    }

    @Test
    public void companySendsRegisterExtractAndShareholders() throws Exception {
        User user = applicant(111, "DE");
        synchronized (server.state()) {
            user.isCorp = "1";
            user.extra.put("login.corpType", "0");
            user.extra.put("login.businessCountry", "DE");
        }
        signIn(user);
        OpenAccountBusinessFilesActivity license = start(OpenAccountBusinessFilesActivity.class, new Intent().putExtra("DATA_TYPE", 0));
        attach(license, 0, jpeg("extract.jpg"));
        license.findViewById(R.id.btn_activity_update_picture_sure).performClick();
        // the articles are sent by e-mail instead
        OpenAccountBusinessFilesActivity articles = next(OpenAccountBusinessFilesActivity.class);
        articles.getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).performClick();
        next(OpenAccountBusinessSendEmailActivity.class).findViewById(R.id.btn_activity_open_account_send_email_next).performClick();
        next(OpenAccountBusinessFilesActivity.class);

        OpenAccountKycShareholderActivity holders = start(OpenAccountKycShareholderActivity.class);
        type(holders.findViewById(R.id.et_item_kyc_shareholder_name), "Bernd Brot");
        holders.findViewById(R.id.tv_item_kyc_shareholder_country).performClick();
        answer(holders, picked(1, "DE", "Germany"));
        type(holders.findViewById(R.id.et_item_kyc_shareholder_id), "Hauptstr. 5, Berlin");
        ((EditText) holders.findViewById(R.id.et_item_kyc_shareholder_share)).setText("60");
        holders.findViewById(R.id.btn_activity_open_account_kyc_partner_sure).performClick();
        Intent pictures = startedScreen(OpenAccountKycShareholderPictureActivity.class);
        assertEquals("Bernd Brot", ((List<Map<String, String>>) pictures.getSerializableExtra("DATA_data")).get(0).get("name"));
        synchronized (server.state()) {
            KycApi.Application application = KycApi.application(user);
            assertEquals("upload", application.confirmed.get("11"));
            assertEquals("email", application.confirmed.get("12"));
            assertNotNull(application.forms.get("shareholding").get("shareHolderList"));
            assertEquals(631, user.lastStep);
        }
        // the first document type offered is the ID card: the screen sends index 0 as type "1" and asks for both sides
        OpenAccountKycShareholderPictureActivity documents = start(OpenAccountKycShareholderPictureActivity.class, pictures);
        pick(documents, R.id.tv_item_kyc_shareholder_type, 1, 0);
        assertEquals("ID card", ((TextView) documents.findViewById(R.id.tv_item_kyc_shareholder_type)).getText().toString());
        assertEquals("C01X00T47", type(documents.findViewById(R.id.et_item_kyc_shareholder_id), "C01X00T47"));
        // then the executives
        assertEquals("Maren Voss", type(start(OpenAccountKycManagerPictureActivity.class).findViewById(R.id.et_item_kyc_shareholder_name), "Maren Voss"));
    }

    @Test
    public void reviewThenRefusalAndResumeAtTheRefusedSteps() throws Exception {
        User user = applicant(7, "DE");
        synchronized (server.state()) {
            KycApi.application(user).review = "pending";
            user.status = 3;
            user.accountLevel = "3";
        }
        signIn(user);
        // under review: the home screen's "complete your data" prompt leads to the review screen
        assertEquals(1, CompleteInfoWork.goToUpdate());
        OpenAccountFillActivity fill = start(OpenAccountFillActivity.class);
        await(() -> fill.findViewById(R.id.btn_dialog_notice_sure).getVisibility() == View.VISIBLE);
        fill.findViewById(R.id.btn_dialog_notice_sure).performClick();
        next(OpenAccountReviewActivity.class);
        awaitReplies(); // the first session's replies are in before the next sign-in

        synchronized (server.state()) {
            server.settings().set("api.reviewDecision", "refuse");
            KycApi.decide(server.state(), server.settings(), user);
            server.settings().set("api.reviewDecision", "review");
        }
        signIn(user);
        assertEquals(2, CompleteInfoWork.goToUpdate());
        OpenAccountRefuseActivity refused = start(OpenAccountRefuseActivity.class,
                new Intent().putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));
        assertEquals("The identity document could not be read.\nPlease submit it again.",
                ((TextView) refused.findViewById(R.id.tv_activity_open_account_refuse_notice)).getText().toString());
        refused.findViewById(R.id.btn_activity_open_account_refuse_sure).performClick();
        // first refused step 6: the identity document again, then step 63: the questionnaire
        next(OpenAccountSelectPassportActivity.class).findViewById(R.id.btn_activity_open_account_passport_update).performClick();
        OpenAccountKycPersonActivity kyc = next(OpenAccountKycPersonActivity.class);
        pick(kyc, R.id.tv_activity_kyc_employment_status, 1, 2);
        pick(kyc, R.id.tv_activity_kyc_income, 3, 1);
        kyc.findViewById(R.id.tv_activity_kyc_business_funding_flow_1).performClick();
        answer(kyc, picked(1, "AT", "Austria"));
        pick(kyc, R.id.tv_activity_kyc_business_monthly_amount, 5, 0);
        pick(kyc, R.id.tv_activity_kyc_business_estimated_amount, 6, 0);
        pick(kyc, R.id.tv_activity_kyc_business_select_purpose, 2, 1);
        kyc.findViewById(R.id.btn_activity_kyc_person_submit).performClick();
        next(OpenAccountReviewActivity.class);
        synchronized (server.state()) {
            KycApi.Application application = KycApi.application(user);
            assertEquals("pending", application.review);
            assertEquals("AT", application.forms.get("kycperson").get("fundingCountries"));
            assertEquals("ID_PASSPORT", application.forms.get("veriff.ID_PASSPORT").get("idType"));
            assertEquals(0, user.fengkongStatus);
        }

        // an opening left unfinished resumes at its last step: the login leads to the continue screen
        synchronized (server.state()) {
            user.lastStep = 63;
        }
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(PASSWORD);
        login.findViewById(R.id.layout_activity_login_sure).performClick();
        OpenAccountContinueActivity resume = next(OpenAccountContinueActivity.class);
        resume.findViewById(R.id.btn_activity_open_account_continue_sure).performClick();
        next(OpenAccountFaceActivity.class);
    }

    @Test
    public void olderCompanyFlowFindsTheCompanyAndApplies() throws Exception {
        User owner = newUser("0.00");
        Map<String, String> corp = new java.util.HashMap<>();
        corp.put("businesslicence", "91110000100000000X");
        corp.put("corpName", Base64.getEncoder().encodeToString("Brot und Butter GmbH".getBytes(StandardCharsets.UTF_8)));
        corp.put("businessAddress", Base64.getEncoder().encodeToString("Torstr. 5, Berlin".getBytes(StandardCharsets.UTF_8)));
        corp.put("registrationDate", "2015-03-01");
        synchronized (server.state()) {
            KycApi.application(owner).forms.put("corpinfo", corp);
        }
        User user = applicant(1, "DE");
        BusinessInputActivity input = start(BusinessInputActivity.class);
        ((EditText) input.findViewById(R.id.et_activity_business_input_code)).setText("91110000100000000X");
        input.findViewById(R.id.btn_activity_business_input_search).performClick();
        BusinessInfoShowActivity shown = next(BusinessInfoShowActivity.class);
        assertEquals("Brot und Butter GmbH", ((TextView) shown.findViewById(R.id.tv_activity_business_info_show_name)).getText().toString());
        shown.findViewById(R.id.btn_activity_business_info_show_sure).performClick();
        BusinessNameActivity name = next(BusinessNameActivity.class);
        ((EditText) name.findViewById(R.id.et_activity_business_name_input)).setText("BuB Pay");
        ((CheckBox) name.findViewById(R.id.cb_activity_business_name_no_can)).setChecked(true);
        name.findViewById(R.id.btn_activity_business_name_sure).performClick();
        next(BusinessReviewActivity.class);
        synchronized (server.state()) {
            assertEquals("BuB Pay", KycApi.application(user).forms.get("company").get("companyName"));
            assertEquals("pending", KycApi.application(user).review);
        }
    }

    @Test
    public void europeanCompanyScreenGetsTheObjectStorageThatKeepsUploads() throws Exception {
        User user = applicant(1, "DE");
        start(BusinessEuropeActivity.class);
        await(() -> server.url().equals(AliCloudInfo.getALiInfo().getEndpoint()));
        int[] result = new int[1];
        PictureUpdateUtil.uploadPicture1(app, "licence.jpg", 15, new byte[]{1, 2, 3}, (type, msg) -> result[0] = msg.what);
        await(() -> result[0] != 0);
        assertEquals(1084, result[0]);
        synchronized (server.state()) {
            assertEquals("userPhoto/" + user.id + "/licence.jpg", KycApi.application(user).files.get("object").get(0).name);
        }
    }

    @Test
    public void twoUploadsAtOnceEachReportToTheirOwnCaller() throws Exception {
        applicant(1, "DE");
        start(BusinessEuropeActivity.class);
        await(() -> server.url().equals(AliCloudInfo.getALiInfo().getEndpoint()));
        int[] types = new int[2];
        PictureUpdateUtil.uploadPicture1(app, "front.jpg", 15, new byte[]{1, 2, 3}, (type, msg) -> types[0] = type);
        PictureUpdateUtil.uploadPicture1(app, "back.jpg", 16, new byte[]{4, 5, 6}, (type, msg) -> types[1] = type);
        await(() -> types[0] != 0 && types[1] != 0);
        assertEquals(15, types[0]);
        assertEquals(16, types[1]);
    }

    /** Adds a file to item's upload tile: "picture" in the choice dialog, then the file from the gallery. */
    static void attach(Activity screen, int item, File file) throws InterruptedException {
        Bundle tile = flag(item);
        tile.putInt("DATA_NUMBER", 0);
        dialog(screen, 1076, tile, null);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 1, 1);
        choose.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(screen).receiveResult(request(screen).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static Bundle flag(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("DIALOG_FLAG", flag);
        return bundle;
    }

    /** Opens a picker and chooses its entry at index. */
    static void pick(Activity activity, int view, int flag, int index) {
        activity.findViewById(view).performClick();
        Bundle choice = flag(flag);
        choice.putInt("DATA_NUMBER", index);
        dialog(activity, 1069, choice, null);
    }

    static File jpeg(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 150));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The document camera the screen started takes its picture (into DATA_PATH). */
    static void photo(Activity screen) throws Exception {
        ShadowActivity.IntentForResult camera = request(screen);
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        jpeg("photo.jpg").renameTo(new File(camera.intent.getStringExtra("DATA_PATH")));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** The liveness screen the caller started runs on a front camera giving preview frames; its result goes back. */
    static void liveness(Activity caller) throws Exception {
        ShadowActivity.IntentForResult request = request(caller);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        ActivityController<LivenessActivity> controller = Robolectric.buildActivity(LivenessActivity.class, request.intent).setup();
        Field field = LivenessActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(controller.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        while (!controller.get().isFinishing()) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        shadowOf(caller).receiveResult(request.intent, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
    }
}
