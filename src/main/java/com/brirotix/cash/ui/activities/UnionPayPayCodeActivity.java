/*
 * Shows the user's UnionPay payment code and polls the server until a charge on that code
 * succeeds, fails or needs confirmation. In CN mode it shows a QR code plus a barcode and number;
 * otherwise it shows the QR code alone. onCreate requests a code (request 1024). A successful
 * reply stores the payloads, draws the bitmaps on a worker thread that reports back through
 * myHandler message 11, and schedules poll tick message 1 every 3 s. Each tick checks status
 * (1026) while the stored code is under 30 s old, and fetches a fresh code otherwise. Status 4
 * opens a confirm dialog; its fingerprint or password result is sent as request 1025, and polling
 * resumes after it. pauseFlag ties polling to the lifecycle and, while an enlarged code screen is
 * open, sends replies through InfoNoticeUtil instead of acting on them here.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.UnionCardListDialog;
import com.brirotix.cash.ui.dialogs.UnionCodeMoreDialog;
import com.brirotix.cash.ui.dialogs.UnionPayPasswordDialog;
import com.brirotix.cash.ui.dialogs.UnionPaySureDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.utils.ZxingCodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets network replies in onPostGet, keyed by the request code passed to HttpConnect, and dialog
 * results in onDialog, keyed by message what. It is also the click listener for its own views. All
 * three paths read and write the shared fields below.
 */
public class UnionPayPayCodeActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * layout_no is shown when there is no card, layout_show_code once bitmaps are ready, and
     * layout_show_number only in CN mode. setCardListEmpty hides layout_code.
     */
    LinearLayout layout_show_code, layout_no,
            layout_code, layout_scan, layout_show_number;

    ImageView img_bar, img_qr, img_more, img_card_right;

    LinearLayout layout_card;
    ScrollView scroll_parent;

    TextView tv_card, tv_card_first, tv_notice;

    /**
     * codeNumber holds barcodeCpqrcPayload, which CN mode draws as both barcode and QR.
     * qrCodeString holds emvCpqrcPayload, which is drawn as the QR otherwise. setCardListEmpty
     * resets both to empty.
     */
    String codeNumber = "", qrCodeString = "";

    /**
     * upiToken of the card the current code belongs to. It is sent on refresh and on confirmation,
     * and it marks the selected row in the card list dialog. onCreate and the card-list observer
     * request a code with an empty token instead.
     */
    String token = "";

    /**
     * Chooses the code layout: true shows barcode, number row and a QR of codeNumber; false shows
     * only the EMV QR. It starts true when the PhoneInfo country code is CN, and the more dialog
     * (onDialog 1067) can flip it.
     */
    boolean isChinaFlag = false;

    /**
     * Latest bitmaps delivered by message 11. mBarBitMap is null outside CN mode, because
     * createCode builds no barcode there.
     */
    Bitmap mBarBitMap, mQrBitmap;

    /**
     * Cards from the last successful 1024 reply. Null or empty is the no-card state, and a tap on
     * the card row then goes straight to the add-card screen.
     */
    List<Map<String, String>> cardList;

    /**
     * Amount and currency of the pending charge, taken from a status-4 reply and shown by the
     * confirm and password dialogs after Util.stringDivide with 100. currency stays EUR unless a
     * reply carries one.
     */
    String txAmount = "", currency = "EUR";

    /**
     * Order id of the current code, replaced by each getCode call and reused by checkCodeStatus
     * and unionPayCodeConfirm. Status checks and confirmations therefore always name the most
     * recently requested code.
     */
    String orderNo;

    /**
     * Polling gate: a queued message 1 does nothing while this is false. getCode clears it so
     * ticks left from the previous order are ignored. Only a reply that schedules the next tick
     * sets it again.
     */
    boolean isCheckFlag = false;

    /**
     * Polling state: 0 visible, 1 paused, 2 paused after a tick was swallowed, 3 an enlarged code
     * screen is open. onPause turns only 0 into 1, so state 3 survives the pause and polling keeps
     * running in the background. onResume returns every state to 0.
     */
    int pauseFlag = 0;

    /**
     * Set from a status-4 reply. In onDialog 1063, the value 2 together with the UNION_PAY_FINGER
     * preference set to 1 makes option 1 open the fingerprint dialog.
     */
    String checkType = "";

    /**
     * Main-thread handler that receives the poll tick (what 1) and the bitmaps built by createCode
     * (what 11).
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.log("pauseFlag1=" + pauseFlag);
            switch (msg.what) {

                case 1:
                    // Ticks posted with a delay can arrive after finish(), so a finishing activity
                    // drops them.
                    if (UnionPayPayCodeActivity.this != null && !UnionPayPayCodeActivity.this.isFinishing()) {
                        if (isCheckFlag) {
                            // A tick that arrives while paused is swallowed and no further tick is
                            // queued, so polling halts. onResume sees state 2 and sends message 1
                            // again.
                            if (pauseFlag == 1) {
                                //如果用户不在这个界面，即页面暂停
                                pauseFlag = 2;
                                LogUtil.log("pauseFlag=" + pauseFlag);
                            } else {
                                long currentTime = System.currentTimeMillis();
                                long codeTime = PreferencesUtils.getLong(UnionPayPayCodeActivity.this,
                                        "UNION_PAY_CODE_TIME", 0);
                                // Codes younger than 30 s are polled and older ones are replaced.
                                // Example: with the time stamped at t, a tick at t+27 s calls
                                // checkCodeStatus, while a tick at t+33 s calls getCode for the
                                // same card, which restarts the whole cycle.
                                if ((currentTime - codeTime) < 30 * 1000) {//挂起30S之前
                                    checkCodeStatus();
                                } else {//超过了30s重新调取接口
                                    getCode(token);
                                }

                            }
                        }

                    }
                    break;
                case 11:
                    // Only the bitmaps of the latest createCode call are shown.
                    if (msg.arg1 != mCodeSeq) {
                        break;
                    }
                    // Slot 0 is the barcode (null outside CN mode) and slot 1 is the QR, matching
                    // the array built in createCode.
                    mBarBitMap = ((Bitmap[]) msg.obj)[0];
                    mQrBitmap = ((Bitmap[]) msg.obj)[1];
                    layout_no.setVisibility(View.GONE);
                    layout_show_code.setVisibility(View.VISIBLE);
                    // CN mode shows the number row and the barcode, with the QR sized from 380.
                    // The other mode hides the number row and the QR alone grows to 450. Both
                    // sizes go through Util scaling.
                    if (isChinaFlag) {
                        layout_show_number.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.setWidth("380"),
                                Util.setHeight("380"));
                        img_qr.setLayoutParams(params);
                        int padding = 0;
                        img_qr.setPadding(padding, padding, padding, padding);
                        img_qr.setImageBitmap(mQrBitmap);

                        img_bar.setPadding(padding, padding, padding, padding);
                        img_bar.setImageBitmap(mBarBitMap);

                    } else {
                        layout_show_number.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.setWidth("450"),
                                Util.setHeight("450"));
                        img_qr.setLayoutParams(params);
                        img_qr.setPadding(0, 0, 0, 0);
                        img_qr.setImageBitmap(mQrBitmap);
                    }

                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_pay_pay_code);
        setTitle(R.string.union_pay_receive_code);
        showActionLeft();

        scroll_parent = findViewById(R.id.scroll_activity_union_pay_code_parent);
        layout_show_code = findViewById(R.id.layout_activity_union_pay_pay_code_show);
        layout_no = findViewById(R.id.layout_activity_union_pay_pay_code_add_card);
        // Every view given this listener is routed to onClick, which disables it on tap.
        layout_no.setOnClickListener(this);

        layout_show_number = findViewById(R.id.layout_activity_union_pay_pay_code_number);
        layout_show_number.setOnClickListener(this);
        img_qr = findViewById(R.id.img_activity_union_pay_qr_code);
        img_qr.setOnClickListener(this);
        img_bar = findViewById(R.id.img_activity_union_pay_bar_code);
        tv_card = findViewById(R.id.tv_union_pay_pay_code_card_number);
        tv_notice = findViewById(R.id.tv_union_pay_pay_code_notice);
        tv_card_first = findViewById(R.id.tv_union_pay_pay_code_card_default);
        tv_card_first.setVisibility(View.GONE);
        // The notice text has an icon inside it; LinkMovementMethod makes the text view handle
        // spans.
        tv_notice.setText(getServiceFeeClickableSpan());
        tv_notice.setMovementMethod(LinkMovementMethod.getInstance());

        layout_card = findViewById(R.id.layout_union_pay_pay_code_card);
        layout_card.setOnClickListener(this);
        layout_code = findViewById(R.id.layout_activity_union_pay_code_paytend_code);
        layout_code.setOnClickListener(this);
        layout_scan = findViewById(R.id.layout_activity_union_pay_code_scan);
        layout_scan.setOnClickListener(this);
        img_card_right = findViewById(R.id.img_card_right);

        img_more = findViewById(R.id.img_union_pay_code_more);
        img_more.setOnClickListener(this);

        // The country is read only here; after this, only the more dialog changes the mode.
        if ("CN".equals(PhoneInfo.getPhoneInfo().getCountryCode())) {
            isChinaFlag = true;
        }

        getCode("");
        // Called once from onCreate. The observer it adds only logs; forwarded replies are acted
        // on in onResume through handlerMap.
        setLiveData();

    }

    /**
     * Undoes the disabling done in onClick. onResume calls it for each clickable view, so views
     * tapped to open another screen work again on return.
     */
    private void setEnable(View view){
        view.setEnabled(true);
        view.setClickable(true);
    }

    /**
     * Builds the notice string with a seven-character word replaced by a card-type icon, sized
     * through Util. Precondition: the resource string must contain that word, since a missing word
     * makes indexOf return -1 and gives setSpan a negative start.
     */
    private SpannableString getServiceFeeClickableSpan() {

        String string = getResources().getString(R.string.union_pay_show_code_to_merchant);

        SpannableString spanableInfo = new SpannableString(string);

        Drawable image = getResources().getDrawable(R.drawable.pay_service_fee_icon_card_type_union);
        image.setBounds(0, 0, Util.setWidth("55"), Util.setHeight("33"));
        int start = string.indexOf("Paytend");
        ImageSpan span = new ImageSpan(image, ImageSpan.ALIGN_CENTER);
        //用图片替换"Paytend"这7个字符
        spanableInfo.setSpan(span, start, start + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }


    /**
     * Registered before opening the add-card screen, so a refresh value of 1 reloads the code with
     * an empty token. Removing the old observers first keeps repeated taps from stacking observers
     * that would each call getCode.
     */
    private void setLiveDate() {
        Observer observer = new Observer<Integer>() {
            //观察Livedata数据的变化
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    //更新UI
                    getCode("");
                }

            }
        };
        InfoNoticeUtil.getInfo().getUnionCardListRefresh().removeObservers(this);
        InfoNoticeUtil.getInfo().getUnionCardListRefresh().observe(this, observer);
    }

    private void setLiveData() {
        // The observer is bound to this activity's lifecycle by observe(this, ...); it reacts to
        // changes only by logging.
        Observer observer = new Observer<Map<String, String>>() {
            //观察Livedata数据的变化
            @Override
            public void onChanged(Map<String, String> map) {
                LogUtil.log("LiveData-->onChanged");

            }
        };
        InfoNoticeUtil.getInfo().getUnionCodeRefresh().observe(this, observer);

    }


    @Override
    protected void onResume() {
        setEnable(layout_card);
        setEnable(layout_code);
        setEnable(layout_scan);
        setEnable(layout_show_number);
        setEnable(layout_no);
        setEnable(img_qr);


        LogUtil.log("pauseFlag-->" + pauseFlag);
        if (pauseFlag == 1) {
            pauseFlag = 0;
        } else if (pauseFlag == 2) {
            pauseFlag = 0;
            myHandler.sendEmptyMessage(1);
        } else if (pauseFlag == 3) {
            pauseFlag = 0;
            handlerMap();
        }

        super.onResume();
    }

    /**
     * Replays a reply captured while pauseFlag was 3. Only DATA_TYPE 3 is acted on here:
     * DATA_notice holds the raw response text, which HttpConnectResult.getResultMap parses again.
     * The parsed result is then handled like a 1026 status reply. A forwarded DATA_TYPE 2 (a new
     * code) needs nothing here, because the 1024 reply already updated the fields and started
     * createCode.
     */
    private void handlerMap() {
        Map<String, String> map = InfoNoticeUtil.getInfo().getUnionCodeRefreshMap();
        if (map != null && !map.isEmpty()) {
            if ("3".equals(map.get("DATA_TYPE"))) {
                Map result = HttpConnectResult.getResultMap(map.get("DATA_notice"));
                if ("00".equals(result.get("respCode"))) {
                    isCheckFlag = false;
                    // A reply without tradeStatus counts as 2 (pending), so polling goes on.
                    String tradeStatus = "2";

                    if (result.get("tradeStatus") != null) {
                        tradeStatus = (String) result.get("tradeStatus");
                    }
                    // Status 2 polls again in 3 s; 3 and 1 open the result screen with failure or
                    // success extras and finish; 4 opens the confirm dialog for the pending
                    // charge.
                    if ("2".equals(tradeStatus)) {
                        //3s后继续查询
                        isCheckFlag = true;
                        myHandler.sendEmptyMessageDelayed(1, 3000);
                    } else if ("3".equals(tradeStatus)) {

                        //支付失败的情况
                        startActivity(new Intent(UnionPayPayCodeActivity.this,
                                UnionPayResultActivity.class)
                                .putExtra("DATA_TYPE", 2)
                                .putExtra("DATA_notice", (String) result.get("msg")));
                        finish();
                    } else if ("1".equals(tradeStatus)) {
                        //支付成功
                        startActivity(new Intent(UnionPayPayCodeActivity.this, UnionPayResultActivity.class)
                                .putExtra("DATA_TYPE", 1)
                                .putExtra("DATA_amount", (String) result.get("txAmount"))
                                .putExtra("DATA_TOTAL_AMOUNT", (String) result.get("totalAmount"))
                                .putExtra("DATA_NAME", (String) result.get("merchantName"))
                                .putExtra("DATA_CURRENCY", (String) result.get("currency"))
                                .putExtra("DATA_DATE", (String) result.get("txDate"))
                                .putExtra("DATA_id", (String) result.get("retrievalReferenceNumber"))
                                .putExtra("DATA_CITY", (String) result.get("tipFeeType"))
                                .putExtra("DATA_CITY_2", (String) result.get("tipFee")));
                        finish();
                    } else if ("4".equals(tradeStatus)) {
                        checkType = (String) result.get("checkType");
                        if (result.get("currency") != null) {
                            currency = (String) result.get("currency");
                        }
                        showPaySureDialog((String) result.get("txAmount"),
                                (String) result.get("merchantName"),
                                tv_card.getText().toString());
                    }
                } else if ("98".equals(result.get("respCode"))) {
                    // The application-wide flag lets only one login dialog show at a time. The
                    // dialog id (1111 or 1026) comes back in onDialog 1046 and picks the exit
                    // path.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(result.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // The server's msg is shown when present, otherwise a generic connection
                    // error.
                    String str = (String) result.get("msg");
                    if (StringUtil.isEmpty(str)) {
                        str = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(str);
                }

            }
        }
    }


    /**
     * Returns true only when the camera permission is already granted. Otherwise it requests it
     * with code 1106 and returns false, and onRequestPermissionsResult opens the scanner once the
     * permission is granted.
     */
    private boolean isCameraOk() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 1106);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {

            case R.id.img_action_left:
                finish();
                break;
            case R.id.layout_union_pay_pay_code_card:
                // With no cards, the tap goes straight to adding one, with the refresh observer
                // registered first so that a new card reloads the code.
                if (cardList == null || cardList.isEmpty() || cardList.size() < 1) {
                    setLiveDate();
                    startActivity(new Intent().setClass(this,
                            UnionAddCardActivity.class));
                    break;
                }

                // The card list is copied and an addCard entry appended, so the dialog offers
                // add-card as its last row. The copy holds the same map objects, so the select
                // marks written below also change the entries of cardList.
                List<Map<String, String>> listCard = new ArrayList<>();
                listCard.addAll(cardList);
                Map<String, String> mapCard = new HashMap<>();
                mapCard.put("addCard", "1");
                listCard.add(mapCard);
                LogUtil.log("token:" + token);
                for (Map<String, String> map : listCard) {
                    LogUtil.log("token1:" + map.get("upiToken"));
                    // Only the row whose upiToken equals the current token is marked 1. The
                    // addCard entry has no upiToken, so it gets 0.
                    if (token.equals(map.get("upiToken"))) {
                        map.put("select", "1");
                    } else {
                        map.put("select", "0");
                    }

                }
                new UnionCardListDialog(this, 1,
                        listCard, this)
                        .showDialog();
                break;
            case R.id.layout_activity_union_pay_pay_code_add_card:
                // The refresh observer is registered before leaving, so that adding a card reloads
                // the code on return.
                setLiveDate();
                startActivity(new Intent().setClass(this, UnionAddCardActivity.class));
                break;
            case R.id.layout_activity_union_pay_code_paytend_code:

                startActivity(new Intent().setClass(this,
                        CodeCollectionActivity.class));
                break;
            case R.id.layout_activity_union_pay_code_scan:

                // If permission is missing, the scanner opens later from
                // onRequestPermissionsResult.
                if (isCameraOk()) {
                    startActivity(new Intent().setClass(this, ScanUnionCodeActivity.class));
                }
                break;
            case R.id.img_union_pay_code_more:

                new UnionCodeMoreDialog(this, this).showDialog(isChinaFlag);
                break;
            case R.id.layout_activity_union_pay_pay_code_number:

                // State 3 keeps polling alive while the enlarged screen is up and makes replies be
                // forwarded through InfoNoticeUtil. The shared refresh value is cleared first so
                // nothing earlier is mistaken for a new reply. The scroll view height is stored in
                // PhoneInfo before the screen opens.
                pauseFlag = 3;
                InfoNoticeUtil.getInfo().setUnionCodeRefresh(null);
                PhoneInfo.getPhoneInfo().setContextHeight(scroll_parent.getHeight());
                startActivity(new Intent().setClass(this, UnionBarCodeShowActivity.class)
                        .putExtra("DATA_NUMBER", codeNumber));
                break;

            case R.id.img_activity_union_pay_qr_code:
                pauseFlag = 3;
                InfoNoticeUtil.getInfo().setUnionCodeRefresh(null);

                String newCode = "";

                // The enlarged screen gets the same payload as the small QR: codeNumber in CN
                // mode, qrCodeString otherwise. DIALOG_FLAG tells it which mode is active.
                if (isChinaFlag) {
                    newCode = codeNumber;

                } else {
                    newCode = qrCodeString;
                }
                startActivity(new Intent().setClass(this, UnionQrCodeShowActivity.class)
                        .putExtra("DIALOG_FLAG", isChinaFlag)
                        .putExtra("DATA_NUMBER", newCode));
                break;


            default:
                super.onClick(v);
        }
    }




    @Override
    protected void onPause() {

        // Only the visible state 0 becomes 1. Leaving 3 untouched lets onResume know the user is
        // returning from an enlarged code screen.
        if (pauseFlag == 0) {
            pauseFlag = 1;
        }
        super.onPause();
    }

    /**
     * Keeps the amount for the later password dialog, then shows the confirm dialog. The dialog
     * gets checkType, the currency symbol, the amount divided by 100 through Util.stringDivide,
     * the merchant name and the card text currently shown.
     */
    private void showPaySureDialog(String amount, String title, String cardNo) {
        txAmount = amount;
        new UnionPaySureDialog(this, this).showDialog(checkType,
                CurrencyUtil.getCurrencySymbol(this, currency),
                Util.doubleToString(Util.stringDivide(txAmount, "100")), title, cardNo);
    }

    /**
     * Requests a new code for cardToken under a new order id made of the formatted time plus four
     * random characters. The reply arrives in onPostGet 1024, which closes the loading dialog.
     * Clearing isCheckFlag first makes ticks queued for the old order do nothing.
     */
    private void getCode(String cardToken) {
        isCheckFlag = false;
        LoadingDialog.showDialog(this);
        orderNo = DateUtil.getSystemFormatTime()
                + RandomUtil.getRandomStr(4);
        HttpConnect.getUnionPayCode(UserInfo.getInfo().getMobileWithCountryCode(),
                cardToken, orderNo, this, 1024);
    }

    /**
     * The reply arrives as 1026. No loading dialog is shown, so background polls do not interrupt
     * the screen.
     */
    private void checkCodeStatus() {
        //查询付款码状态
        HttpConnect.getUnionPayCodeStatus(UserInfo.getInfo().getMobileWithCountryCode(),
                orderNo, this, 1026);
    }

    /**
     * Confirms the pending charge for the current card and order; onDialog 1057 calls it with an
     * empty password. The reply arrives as 1025, which closes the loading dialog.
     */
    private void unionPayCodeConfirm(String password) {
        LoadingDialog.showDialog(this);
        HttpConnect.unionPayCodeConfirm(UserInfo.getInfo().getMobileWithCountryCode(),
                token, password,
                orderNo, this, 1025);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1106: {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //已授权相机权限，打开扫码
                    startActivity(new Intent().setClass(this, ScanUnionCodeActivity.class));
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Puts the screen into its no-card state: token and payloads are cleared, the placeholder card
     * text and the add-card view are shown, and the card arrow, the more button and the code
     * options are hidden. Callers in onPostGet schedule no tick after calling it, so polling
     * stops.
     */
    private void setCardListEmpty() {

        token = "";
        codeNumber = "";
        qrCodeString = "";
        tv_card.setText(R.string.union_pay_card_number_star);
        tv_card_first.setVisibility(View.GONE);
        cardList = null;
        img_card_right.setVisibility(View.INVISIBLE);
        img_more.setVisibility(View.INVISIBLE);
        layout_no.setVisibility(View.VISIBLE);
        layout_code.setVisibility(View.GONE);
    }


    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                Map map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // Stamping the fetch time starts the 30 s window that message 1 checks.
                    PreferencesUtils.putLong(UnionPayPayCodeActivity.this,
                            "UNION_PAY_CODE_TIME",
                            System.currentTimeMillis());
                    token = (String) map.get("token");
                    codeNumber = (String) map.get("barcodeCpqrcPayload");
                    qrCodeString = (String) map.get("emvCpqrcPayload");
                    tv_card.setText((String) map.get("cardNo"));
                    tv_card_first.setVisibility(View.VISIBLE);
                    // The card list from the reply; null or empty switches to the no-card state
                    // below.
                    cardList = (List<Map<String, String>>) map.get("cardList");

                    // While an enlarged screen is open, the new payloads are also forwarded as
                    // DATA_TYPE 2. DATA_CODE carries the barcode payload, and the QR payload
                    // travels under the UNION_PAY_CODE_TIME key.
                    if (pauseFlag == 3) {
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("DATA_TYPE", "2");
                        map2.put("DATA_CODE", codeNumber);
                        map2.put("UNION_PAY_CODE_TIME", qrCodeString);
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map2);
                    }

                    if (cardList == null || cardList.size() < 1) {
                        setCardListEmpty();
                        return;
                    }


                    img_more.setVisibility(View.VISIBLE);
                    img_card_right.setVisibility(View.VISIBLE);
                    // The bitmaps arrive later through message 11, and polling starts without
                    // waiting for them.
                    createCode();
                    //3s后继续查询
                    isCheckFlag = true;
                    myHandler.sendEmptyMessageDelayed(1, 3000);
                } else if ("01".equals(map.get("respCode"))) {
                    // Respcode 01 is handled like an empty card list, and no tick is scheduled.
                    setCardListEmpty();

                } else if ("98".equals(map.get("respCode"))) {
                    // The raw response text is forwarded so handlerMap can parse it again after
                    // the user returns.
                    if (pauseFlag == 3) {
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("DATA_TYPE", "3");
                        map3.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map3);
                        return;
                    }
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (pauseFlag == 3) {
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("DATA_TYPE", "3");
                        map3.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map3);
                        return;
                    }
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    if (pauseFlag == 3) {
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("DATA_TYPE", "3");
                        map3.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map3);
                        return;
                    }
                    String str = (String) map.get("msg");
                    if (StringUtil.isEmpty(str)) {
                        str = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(str);
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                Map map2 = HttpConnectResult.getResult(msg.getData());
                // Confirmation accepted: restamping the time restarts the 30 s window, so the next
                // ticks check status instead of replacing the code with a new one.
                if ("00".equals(map2.get("respCode"))) {
                    PreferencesUtils.putLong(UnionPayPayCodeActivity.this,
                            "UNION_PAY_CODE_TIME",
                            System.currentTimeMillis());
                    //3s后继续查询
                    isCheckFlag = true;
                    myHandler.sendEmptyMessageDelayed(1, 3000);
                } else if ("98".equals(map2.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map2.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    String str = (String) map2.get("msg");
                    if (StringUtil.isEmpty(str)) {
                        str = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(str);
                }
                break;
            case 1026:
                // No loading dialog to close here, since checkCodeStatus shows none.
                Map map3 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map3.get("respCode"))) {

                    isCheckFlag = false;
                    // A missing tradeStatus again counts as pending.
                    String tradeStatus = "2";

                    if (map3.get("tradeStatus") != null) {
                        tradeStatus = (String) map3.get("tradeStatus");
                    }

                    // Pending status keeps polling even while an enlarged screen is open. The
                    // final statuses 3 and 1, and status 4, are forwarded when pauseFlag is 3 and
                    // are otherwise handled here: 3 and 1 open the result screen and finish, 4
                    // opens the confirm dialog.
                    if ("2".equals(tradeStatus)) {
                        //3s后继续查询
                        isCheckFlag = true;
                        myHandler.sendEmptyMessageDelayed(1, 3000);
                    } else if ("3".equals(tradeStatus)) {
                        //支付失败

                        if (pauseFlag == 3) {
                            Map<String, String> map4 = new HashMap<>();
                            map4.put("DATA_TYPE", "3");
                            map4.put("DATA_notice", msg.getData().getString("http_message"));
                            InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                            return;
                        }
                        startActivity(new Intent(UnionPayPayCodeActivity.this, UnionPayResultActivity.class)
                                .putExtra("DATA_TYPE", 2)
                                .putExtra("DATA_notice", (String) map3.get("msg")));
                        finish();
                    } else if ("1".equals(tradeStatus)) {

                        if (pauseFlag == 3) {
                            Map<String, String> map4 = new HashMap<>();
                            map4.put("DATA_TYPE", "3");
                            map4.put("DATA_notice", msg.getData().getString("http_message"));
                            InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                            return;
                        }
                        //支付成功
                        startActivity(new Intent(UnionPayPayCodeActivity.this, UnionPayResultActivity.class)
                                .putExtra("DATA_TYPE", 1)
                                .putExtra("DATA_amount", (String) map3.get("txAmount"))
                                .putExtra("DATA_TOTAL_AMOUNT", (String) map3.get("totalAmount"))
                                .putExtra("DATA_NAME", (String) map3.get("merchantName"))
                                .putExtra("DATA_CURRENCY", (String) map3.get("currency"))
                                .putExtra("DATA_DATE", (String) map3.get("txDate"))
                                .putExtra("DATA_id", (String) map3.get("retrievalReferenceNumber"))
                                .putExtra("DATA_CITY", (String) map3.get("tipFeeType"))
                                .putExtra("DATA_CITY_2", (String) map3.get("tipFee")));
                        finish();
                    } else if ("4".equals(tradeStatus)) {

                        if (pauseFlag == 3) {
                            Map<String, String> map4 = new HashMap<>();
                            map4.put("DATA_TYPE", "3");
                            map4.put("DATA_notice", msg.getData().getString("http_message"));
                            InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                            return;
                        }

                        // checkType is kept for onDialog 1063, where it decides whether
                        // fingerprint is offered.
                        checkType = (String) map3.get("checkType");
                        if (map3.get("currency") != null) {
                            currency = (String) map3.get("currency");
                        }
                        showPaySureDialog((String) map3.get("txAmount"), (String) map3.get("merchantName"),
                                tv_card.getText().toString());
                    }


                } else if ("98".equals(map3.get("respCode"))) {
                    if (pauseFlag == 3) {
                        Map<String, String> map4 = new HashMap<>();
                        map4.put("DATA_TYPE", "3");
                        map4.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                        return;
                    }
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map3.get("respCode"))) {
                    if (pauseFlag == 3) {
                        Map<String, String> map4 = new HashMap<>();
                        map4.put("DATA_TYPE", "3");
                        map4.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                        return;
                    }
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                        noticeDialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    if (pauseFlag == 3) {
                        Map<String, String> map4 = new HashMap<>();
                        map4.put("DATA_TYPE", "3");
                        map4.put("DATA_notice", msg.getData().getString("http_message"));
                        InfoNoticeUtil.getInfo().setUnionCodeRefresh(map4);
                        return;
                    }
                    String str = (String) map3.get("msg");
                    if (StringUtil.isEmpty(str)) {
                        str = getResources().getString(R.string.http_connect_str_connect_error);
                    }
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(str);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the bitmaps off the main thread and posts them with message 11, so the fields and
     * views are set on the main thread. Both QR sides use the larger of the scaled 400 width and
     * height, keeping the code square.
     */
    int mCodeSeq;

    private void createCode() {
        // Each call takes a new sequence number. The handler ignores message 11 whose arg1 is not
        // the latest, so a slow earlier thread cannot overwrite newer bitmaps after a mode switch
        // or a refresh.
        final int seq = ++mCodeSeq;
        new Thread() {
            @Override
            public void run() {
                Bitmap bar = null, qr;
                int Width = Util.setWidth("400");
                int Height = Util.setHeight("400");
                if (Height > Width) {
                    Width = Height;
                }
                // isChinaFlag, codeNumber and qrCodeString are read when the thread runs, not when
                // createCode is called.
                if (isChinaFlag) {
                    // In CN mode both the barcode and the QR encode codeNumber; the app icon is
                    // passed to the QR builder in both modes.
                    bar = ZxingCodeUtil.createBarcode(
                            UnionPayPayCodeActivity.this,
                            codeNumber,
                            Util.setWidth("250"),
                            Util.setHeight("40"), false);
                    qr = ZxingCodeUtil.createQRCode(codeNumber, Width, Width,
                            BitmapFactory.decodeResource(
                                    MyApplication.getInstance().getResources(),
                                    R.drawable.code_icon_app)
                            , BarcodeFormat.QR_CODE);
                } else {
                    qr = ZxingCodeUtil.createQRCode(qrCodeString, Width, Width,
                            BitmapFactory.decodeResource(
                                    MyApplication.getInstance().getResources(),
                                    R.drawable.code_icon_app)
                            , BarcodeFormat.QR_CODE);
                }
                // arg1 carries seq for the check against mCodeSeq, and obj is the {barcode, qr}
                // pair that message 11 unpacks.
                myHandler.obtainMessage(11, seq, 0, new Bitmap[]{bar, qr}).sendToTarget();
            }
        }.start();
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1057:
                // Confirms the pending charge with an empty password.
                unionPayCodeConfirm("");
                break;
            case 1045:
                if (msg.getData() == null || msg.getData().size() <= 0) {
                    return;
                }
                // A non-empty DATA_CODE is sent as the password; an empty one confirms nothing.
                String password = msg.getData().getString("DATA_CODE", "");
                if (!StringUtil.isEmpty(password)) {
                    unionPayCodeConfirm(password);
                }
                break;
            case 1046:
                // The flag is the id given to NoticeDialog. 1026, shown with the login_other text,
                // opens the login screen. 1111, shown with the login_again text, clears the
                // session through LoginOutUtil and starts BeginActivity. Both close the activities
                // tracked by ActivityManager and finish this one.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    //跳转登录页面
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1067:
                // The more button is re-enabled before any early return, since onClick disabled
                // it.
                img_more.setEnabled(true);
                img_more.setClickable(true);
                if (msg.getData() == null || msg.getData().size() <= 0) {
                    return;
                }
                int flag = msg.getData().getInt("DATA_NUMBER");
                // 0 switches to the CN layout and 1 to the QR-only layout, each redrawing only
                // when the mode actually changes. 2 opens settings, and 3 fetches a new code for
                // the current card.
                switch (flag) {
                    case 0:
                        if (!isChinaFlag) {
                            //如果不是中国，切换到中国

                            isChinaFlag = true;
                            createCode();
                        }
                        break;
                    case 1:
                        if (isChinaFlag) {
                            isChinaFlag = false;
                            //如果是中国切换到其它国家
                            createCode();
                        }


                        break;
                    case 2:
                        //设置
                        startActivity(new Intent(UnionPayPayCodeActivity.this,
                                UnionPaySettingsActivity.class));

                        break;
                    case 3:
                        //刷新
                        getCode(token);
                        break;
                    default:
                        break;
                }
                break;
            case 1069:
                // The card row is re-enabled first, since onClick disabled it.
                layout_card.setEnabled(true);
                layout_card.setClickable(true);
                if (msg.getData() == null || msg.getData().size() <= 0) {
                    return;
                }
                int index = msg.getData().getInt("DATA_NUMBER", 0);

                // An index past the real cards is the appended addCard row; with two cards the
                // dialog has three rows, and index 2 opens add-card. Any other index shows that
                // card and fetches a code for its token.
                if (index >= cardList.size()) {
                    setLiveDate();
                    startActivity(new Intent().setClass(this,
                            UnionAddCardActivity.class));
                } else {
                    token = cardList.get(index).get("upiToken");
                    tv_card.setText(cardList.get(index).get("cardNo"));
                    getCode(token);
                }


                break;
            case 1058:
                // Shows the message string carried in obj, if it is non-empty.
                if (msg.obj != null && !StringUtil.isEmpty((String) msg.obj)) {
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog((String) msg.obj);
                }
                break;
            case 1063:
                if (msg.getData() == null || msg.getData().size() <= 0) {
                    return;
                }

                // DATA_NUMBER is the chosen confirm option. Option 1 opens the fingerprint dialog
                // only when UNION_PAY_FINGER is 1 and checkType is 2, and otherwise falls back to
                // the password dialog. Option 2 always opens the password dialog. The title adds
                // the currency symbol and txAmount divided by 100.
                int itemSize = msg.getData().getInt("DATA_NUMBER");
                switch (itemSize) {
                    case 1:
                        if (1 == PreferencesUtils.getInt(UnionPayPayCodeActivity.this,
                                "UNION_PAY_FINGER", 0)
                                && "2".equals(checkType)) {
                            new FingerDialog(this, 0, this).showDialog();
                        } else {
                            new UnionPayPasswordDialog(this, 1, this)
                                    .showDialog(getString(R.string.mastercard_str_apply_pay_title)
                                            + CurrencyUtil.getAmountAndCurrencySymbol(this,
                                            currency, Util.doubleToString(Util.stringDivide(txAmount, "100"))));
                        }
                        break;
                    case 2:
                        new UnionPayPasswordDialog(this, 1, this)
                                .showDialog(getString(R.string.mastercard_str_apply_pay_title)
                                        + CurrencyUtil.getAmountAndCurrencySymbol(this,
                                        currency, Util.doubleToString(Util.stringDivide(txAmount, "100"))));
                        break;
                    default:
                        break;
                }
                break;


            default:
                break;
        }
    }





}
