/*
 * Screen in a multi-step account-opening flow that collects an identity document for each
 * shareholder passed in by the previous screen, then submits them all. Each shareholder gets an
 * inflated row; clicks on a row record its string tag in positionClicked, and callbacks find the
 * row again by that tag. Picking an image shows it with Glide, uploads it, and records a per-slot
 * success flag in pictureAccounts. The next button validates every row against commonAccounts and
 * pictureAccounts, then posts the base64-encoded shareholder JSON. Server and dialog replies
 * navigate onward or back to login.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, HTTP, dialog, image-pick and upload listener, so every callback reads the
 * shared positionClicked and pictureFlag fields to know which row and slot it belongs to.
 */
public class OpenAccountKycShareholderPictureActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, ValueCallback<Uri>, UpdateCallback {
    /**
     * Keys into each pictureAccounts map: the URI key stores the picked Uri, and the FLAG keys
     * hold Boolean upload results that isCanNext reads.
     */
    private final String ID_FRONT_URI = "ID_FRONT_URI";
    private final String ID_BACK_URI = "ID_BACK_URI";
    private final String ID_FRONT_FLAG = "ID_FRONT_FLAG";
    private final String ID_BACK_FLAG = "ID_BACK_FLAG";
    private final String PASSPORT_URI = "PASSPORT_URI";
    private final String PASSPORT_FLAG = "PASSPORT_FLAG";

    Button btn_next;
    TextView tv_title_notice;
    ImageView img_add;
    LinearLayout layout_contain;

    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    /**
     * String tag of the row whose control was last clicked; the initial "-1" matches no row, so
     * callbacks that look up the row assume a click has set it first.
     */
    String positionClicked = "-1";      //记录当前的位置
    /**
     * Slot being filled in the current row: 0 is the ID front, 1 the ID back, 2 the passport; it
     * picks both the image view in onReceiveValue and the flag key in onUpdateCallback.
     */
    int pictureFlag = 0;                //记录当前的图片位置(正、反)
    /**
     * Step value read from UserInfo in onCreate, passed to OpenAccountNextStepUtil when the flow
     * skips ahead after a successful submit.
     */
    String refuseStep = "-1";
    /**
     * Shareholder maps from the intent; this screen adds idnoType, countryCode and idno to them,
     * and the whole list is what checkSwift serialises.
     */
    List<Map<String, String>> commonAccounts;

    /**
     * One map per shareholder, kept at the same index as commonAccounts and the row's child index,
     * holding the picked URI and Boolean upload flags.
     */
    List<Map> pictureAccounts;

    /**
     * 种类选项
     */
    List<String> typeList;

    /**
     * 获取图片（图库或相机）完成后的回调
     * @param uri
     */
    @Override
    public void onReceiveValue(Uri uri) {
        // A null Uri, such as a cancelled pick, changes nothing.
        if (uri != null) {
            // Finds the row by the tag set in layoutAddView, then its ViewHolder stored under
            // tag_kyc_view_id.
            View view = layout_contain.findViewWithTag(positionClicked);
            OpenAccountKycShareholderPictureActivity.ViewHolder holder = (OpenAccountKycShareholderPictureActivity.ViewHolder) view.getTag(R.id.tag_kyc_view_id);
            // Glide scales the image to fit 1000 by 1000 before it is shown and uploaded, and
            // caches the decoded resource on disk.
            RequestOptions options = new RequestOptions()
                    .override(1000, 1000)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The child index is also the index into commonAccounts and pictureAccounts, whose id
            // field identifies the shareholder in the upload.
            int position = layout_contain.indexOfChild(view);
            // Each of the three branches does the same work for one slot, differing only in upload
            // request code (1001, 1002, 1003), enabled layout and target image view.
            if (0 == pictureFlag) {
                // Only the front slot stores its Uri in the row's map.
                pictureAccounts.get(position).put(ID_FRONT_URI, uri);
                // Re-enables the slot, which onClick disabled when it was tapped.
                holder.layout_picture_1.setEnabled(true);
                holder.layout_picture_1.setClickable(true);
                // The listener uploads the decoded drawable once it is ready, so the upload is
                // tied to a successful display. Returning false lets Glide still deliver the
                // result or the failure to the image view.
                Glide.with(this)
                        .load(uri)
                        .apply(options)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                LogUtil.log("onLoadFailed");
                                new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                LogUtil.log("onResourceReady");
                                // The loading dialog stays up until onUpdateCallback closes it.
                                if (null != resource) {
                                    LoadingDialog.showDialog(OpenAccountKycShareholderPictureActivity.this);
                                    // The upload's result arrives in onUpdateCallback, which
                                    // ignores this request code and uses pictureFlag instead.
                                    PictureUpdateUtil.uploadPictureDrawable(1001, resource,
                                            "jpeg", "", commonAccounts.get(position).get("id"), OpenAccountKycShareholderPictureActivity.this);
                                } else {
                                    new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                }
                                return false;
                            }
                        })
                        .into(holder.img_picture_1);
            } else if (1 == pictureFlag) {
                // ID back slot: request code 1002, shown in img_picture_2.
                holder.layout_picture_2.setEnabled(true);
                holder.layout_picture_2.setClickable(true);
                Glide.with(this)
                        .load(uri)
                        .apply(options)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                LogUtil.log("onLoadFailed");
                                new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                LogUtil.log("onResourceReady");
                                if (null != resource) {
                                    LoadingDialog.showDialog(OpenAccountKycShareholderPictureActivity.this);
                                    PictureUpdateUtil.uploadPictureDrawable(1002, resource,
                                            "jpeg", "", commonAccounts.get(position).get("id"), OpenAccountKycShareholderPictureActivity.this);
                                } else {
                                    new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                }
                                return false;
                            }
                        })
                        .into(holder.img_picture_2);
            } else if (2 == pictureFlag) {
                // Passport slot: request code 1003, shown in img_passport.
                holder.layout_picture_passport.setEnabled(true);
                holder.layout_picture_passport.setClickable(true);
                Glide.with(this)
                        .load(uri)
                        .apply(options)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                LogUtil.log("onLoadFailed");
                                new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                LogUtil.log("onResourceReady");
                                if (null != resource) {
                                    LoadingDialog.showDialog(OpenAccountKycShareholderPictureActivity.this);
                                    PictureUpdateUtil.uploadPictureDrawable(1003, resource,
                                            "jpeg", "", commonAccounts.get(position).get("id"), OpenAccountKycShareholderPictureActivity.this);
                                } else {
                                    new NoticeDialog(OpenAccountKycShareholderPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                                }
                                return false;
                            }
                        })
                        .into(holder.img_passport);
            }
        }
    }

    /**
     * 图片上传完成后的回调
     * @param requestCode
     * @param message
     */
    @Override
    public void onUpdateCallback(int requestCode, Message message) {
        // Runs for every upload outcome, so the dialog shown in onResourceReady is always closed
        // here.
        LoadingDialog.closeDialog();

        // The result goes to the row and slot current when this runs, as set by the last click,
        // not to the ones captured when the upload began.
        View view = layout_contain.findViewWithTag(positionClicked);
        int positionOfChild = layout_contain.indexOfChild(view);

        // 1084 marks the current slot as uploaded, and isCanNext then accepts it; any other code
        // besides 1082 leaves the flag as it was.
        if (message.what == 1084) {
            if (0 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(ID_FRONT_FLAG, true);
            } else if (1 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(ID_BACK_FLAG, true);
            } else if (2 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(PASSPORT_FLAG, true);
            }
        } else if (message.what == 1082) {
            // 1082 clears the slot's flag, so a re-upload that fails undoes an earlier success for
            // that slot.
            if (0 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(ID_FRONT_FLAG, false);
            } else if (1 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(ID_BACK_FLAG, false);
            } else if (2 == pictureFlag) {
                pictureAccounts.get(positionOfChild).put(PASSPORT_FLAG, false);
            }
            LogUtil.log("ERROR=PICTURE_UPDATE_ERROR");
            LoadingDialog.closeDialog();

            // The message text is shown as it is, except that empty text becomes the "upload
            // again" string and text containing "Failed to connect" or "Time_out" becomes the
            // generic network error.
            String msg = (String) message.obj;
            NoticeDialog noticeDialog = new NoticeDialog(this);
            if (StringUtil.isEmpty(msg)) {
                msg = getResources().getString(R.string.open_account_str_upload_again);
            } else {
                if (msg.contains("Failed to connect") || msg.contains("Time_out")) {
                    msg = getResources().getString(R.string.http_connect_str_net_error);
                }
            }
            noticeDialog.showDialog(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_kyc_partner);

        setTitle(R.string.open_account_str_kyc_shareholder_title);
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);

        // Read once at creation and used later when a successful submit jumps ahead in the flow.
        refuseStep = UserInfo.getInfo().getStep();
        // kycId is sent with the submission in checkSwift.
        kycId = getIntent().getExtras().getString("DATA_id", "");

        // A missing DATA_data extra gives an empty list, so no rows are built and isCanNext
        // returns false.
        if (null == (commonAccounts = (List<Map<String, String>>) getIntent().getSerializableExtra("DATA_data"))) {
            commonAccounts = new ArrayList<>();
        }

        // Filled by setInfoView with one empty map per shareholder.
        pictureAccounts = new ArrayList<>();

        LogUtil.log("shareHolderList=" + JsonUtil.assemblyListJson(commonAccounts));

        layout_contain = findViewById(R.id.layout_activity_open_account_kyc_partner_contain);
        btn_next = findViewById(R.id.btn_activity_open_account_kyc_partner_sure);
        tv_title_notice = findViewById(R.id.tv_activity_open_account_kyc_partner_title);
        tv_title_notice.setText(R.string.open_account_str_kyc_shareholder_title_notice);
        btn_next.setText(R.string.register_str_next);
        btn_next.setOnClickListener(this);
        img_add = findViewById(R.id.img_activity_open_account_kyc_partner_add);
        // No add control is offered on this screen; rows come only from the passed-in
        // shareholders.
        img_add.setVisibility(View.GONE);

        // Builds the rows only after layout_contain has been looked up.
        setInfoView();
    }

    /**
     * 根据传入的股东信息加载控件
     */
    private void setInfoView() {
        // Adds a row and an empty picture map for each shareholder in order, keeping the two lists
        // index-aligned with the rows.
        for (Map<String, String> map : commonAccounts) {
            layoutAddView(map);

            Map<String, Object> pictureMap = new HashMap<>();
            pictureAccounts.add(pictureMap);
        }
    }

    /**
     * 动态添加控件
     */
    private void layoutAddView(Map<String, String> map) {
        // At most four rows are added; extra shareholders get no row.
        if (layout_contain.getChildCount() >= 4) {
            return;
        }
        // Tag is the current milliseconds followed by four random digits. Every clickable view in
        // the row and the row itself share it, so any click can be mapped back to its row.
        String tag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        OpenAccountKycShareholderPictureActivity.ViewHolder viewHolder = new OpenAccountKycShareholderPictureActivity.ViewHolder();
        // Inflated with no parent; addView below sets MATCH_PARENT width and WRAP_CONTENT height.
        View view = LayoutInflater.from(this).inflate(R.layout.item_kyc_shareholder_picture, null);
        //证件种类
        viewHolder.tv_type = view.findViewById(R.id.tv_item_kyc_shareholder_type);
        viewHolder.tv_type_hint = view.findViewById(R.id.tv_item_kyc_shareholder_type_hint);
        viewHolder.tv_type_error = view.findViewById(R.id.tv_item_kyc_shareholder_type_error);
        // Pairs each field with its floating hint label; the ID number field also gets its error
        // label.
        new EditTextShowUtil(viewHolder.tv_type_hint, viewHolder.tv_type);
        // The type and country fields carry the row tag so onClick can record which row opened the
        // picker or country search.
        viewHolder.tv_type.setTag(tag);
        viewHolder.tv_type.setOnClickListener(this);
        //证件正面
        viewHolder.layout_picture_1 = view.findViewById(R.id.layout_kyc_shareholder_picture_id_front);
        viewHolder.layout_picture_1.setTag(tag);
        viewHolder.layout_picture_1.setOnClickListener(this);
        //证件布局
        viewHolder.layout_id = view.findViewById(R.id.layout_kyc_shareholder_picture_id);
        //证件反面
        viewHolder.layout_picture_2 = view.findViewById(R.id.layout_kyc_shareholder_picture_id_back);
        viewHolder.layout_picture_2.setTag(tag);
        viewHolder.layout_picture_2.setOnClickListener(this);
        //添加图片
        viewHolder.img_picture_1 = view.findViewById(R.id.img_shareholder_picture_1);
        viewHolder.img_picture_2 = view.findViewById(R.id.img_shareholder_picture_2);
        //护照布局
        viewHolder.layout_picture_passport = view.findViewById(R.id.layout_kyc_shareholder_picture_passport);
        viewHolder.layout_picture_passport.setTag(tag);
        viewHolder.layout_picture_passport.setOnClickListener(this);
        //护照
        viewHolder.img_passport = view.findViewById(R.id.img_shareholder_picture_passport);
        //名字
        viewHolder.tv_name = view.findViewById(R.id.et_item_kyc_shareholder_name);
        viewHolder.tv_name_hint = view.findViewById(R.id.tv_item_kyc_shareholder_name_hint);
        viewHolder.tv_name_error = view.findViewById(R.id.tv_item_kyc_shareholder_name_error);
        new EditTextShowUtil(viewHolder.tv_name_hint, viewHolder.tv_name);

        //证件号码
        viewHolder.et_number = view.findViewById(R.id.et_item_kyc_shareholder_id);
        viewHolder.tv_number_hint = view.findViewById(R.id.tv_item_kyc_shareholder_id_hint);
        viewHolder.tv_number_error = view.findViewById(R.id.tv_item_kyc_shareholder_id_error);
        new EditTextShowUtil(viewHolder.tv_number_hint, viewHolder.et_number, true, viewHolder.tv_number_error);
        //国籍
        viewHolder.tv_country = view.findViewById(R.id.tv_item_kyc_shareholder_country);
        viewHolder.tv_country_hint = view.findViewById(R.id.tv_item_kyc_shareholder_country_hint);
        viewHolder.tv_country_error = view.findViewById(R.id.tv_item_kyc_shareholder_country_error);
        new EditTextShowUtil(viewHolder.tv_country_hint, viewHolder.tv_country);
        viewHolder.tv_country.setTag(tag);
        viewHolder.tv_country.setOnClickListener(this);

        // The type field starts with the passport notice text, matching the idnoType "2" default
        // set below.
        viewHolder.tv_type.setText(R.string.open_account_instructions_str_person_must_notice_passport);
        // The name hint is the shareholder title string followed by the map's index value, e.g.
        // index "2" gives the title with "2" appended; the name comes prefilled from the map.
        EditTextShowUtil.setEditHint(viewHolder.tv_name, viewHolder.tv_name_hint, getResources().getString(R.string.open_account_str_kyc_shareholder_title)+map.get("index"), viewHolder.tv_name_error);
        viewHolder.tv_name.setText(map.get("name"));

        // Plain tag is for findViewWithTag; the keyed tag carries the ViewHolder.
        view.setTag(tag);
        view.setTag(R.id.tag_kyc_view_id, viewHolder);

        // Each shareholder starts as passport type, so isCanNext requires a passport upload unless
        // the type dialog changes it.
        map.put("idnoType", "2");
        // Child order matches commonAccounts order, which the index-based lookups elsewhere rely
        // on.
        layout_contain.addView(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 判断是否可以进入下一页
     * @return
     */
    private boolean isCanNext() {
        // With no rows there is nothing to submit.
        if (layout_contain.getChildCount() < 1) {
            return false;
        }
        // Checks rows in order and stops at the first problem, showing only that row's error, so
        // later rows keep their old error state.
        for (int i = 0; i < layout_contain.getChildCount(); i++) {
            OpenAccountKycShareholderPictureActivity.ViewHolder holder = (OpenAccountKycShareholderPictureActivity.ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
            // Row i is read against commonAccounts.get(i) and pictureAccounts.get(i), using the
            // same index alignment as setInfoView.
            String idnoType = commonAccounts.get(i).get("idnoType");

            // Nationality must have been chosen through the country search (onActivityResult
            // 1067), since only that sets countryCode.
            if (StringUtil.isEmpty(commonAccounts.get(i).get("countryCode"))) {
                holder.tv_country_error.setVisibility(View.VISIBLE);
                holder.tv_country_error.setText(R.string.register_str_nationality_error);
                return false;
            }
            holder.tv_country_error.setVisibility(View.INVISIBLE);

            // The trimmed ID number is written into the shareholder map, so it is captured only
            // when validation reaches this row.
            String idNumber = holder.et_number.getText().toString().trim();
            if (StringUtil.isEmpty(idNumber)) {
                holder.tv_number_error.setVisibility(View.VISIBLE);
                holder.tv_number_error.setText(R.string.kyc_str_shareholder_documents_number_notice);
                return false;
            }
            commonAccounts.get(i).put("idno", idNumber);
            holder.tv_number_error.setVisibility(View.INVISIBLE);

            // Type "1" requires both ID sides uploaded. Any other value, including the default
            // "2", requires the passport. A slot never uploaded has no flag and counts as missing.
            if ("1".equals(idnoType)) {
                if (null == pictureAccounts.get(i).get(ID_FRONT_FLAG) || !(boolean) pictureAccounts.get(i).get(ID_FRONT_FLAG)) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_id_card);
                    return false;
                }
                if (null == pictureAccounts.get(i).get(ID_BACK_FLAG) || !(boolean) pictureAccounts.get(i).get(ID_BACK_FLAG)) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_id_card);
                    return false;
                }
            } else {
                if (null == pictureAccounts.get(i).get(PASSPORT_FLAG) || !(boolean) pictureAccounts.get(i).get(PASSPORT_FLAG)) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_passport);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Document id from the DATA_id extra, sent alongside the shareholder list.
     */
    String kycId = "";

    /**
     * 提交股东信息
     */
    private void checkSwift() {
        // Loading dialog is closed in onPostGet for request 1024.
        LoadingDialog.showDialog(this);
        Map<String, Object> infoMap = new HashMap<>();
        // Serialises the full shareholder list, including the idnoType, countryCode and idno
        // values added on this screen.
        String shareHolderJson = JsonUtil.assemblyListJson(commonAccounts);
        LogUtil.log("shareHolderInfo="+shareHolderJson);
        // The JSON is sent base64-encoded under shareHolderInfo.
        infoMap.put("shareHolderInfo", Util.base64Encode(shareHolderJson));
        infoMap.put("kycId", kycId);
        // 1024 is the request code onPostGet matches to handle this reply.
        HttpConnect.submitShareholderInfo(UserInfo.getInfo().getMobileWithCountryCode(), infoMap, this, 1024);
    }

    @Override
    public void onPostGet(Message message) {
        // Only replies to the shareholder submission are handled; other codes are ignored.
        if (message.what == 1024) {
            LoadingDialog.closeDialog();
            // The next button, disabled by onClick on a successful validation, is re-enabled for
            // any reply.
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            // A reply without data or with an http_flag other than 200 shows nothing beyond the
            // re-enabled button.
            if (null != message.getData() && 200 == message.getData().getInt("http_flag")) {
                Map<String, Object> resultMap = HttpConnectResult.getResult(message.getData());
                // A null parsed result shows the generic connection error.
                if (null == resultMap) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if ("00".equals(resultMap.get("respCode"))) {
                    // "00" is success. Risk status 2 jumps to the step computed from refuseStep;
                    // otherwise the flow continues to the manager picture screen.
                    if (2 == UserInfo.getInfo().getFengkongStatus()) {
                        //文档补充完成，进入下一步
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountKycManagerPictureActivity.class));
                    }
                } else if ("98".equals(resultMap.get("respCode"))) {
                    //登录过期
                    if (!MyApplication.isIsLoginOtherShow()) {
                        // The shared application flag keeps only one re-login notice showing.
                        // Dialog flag 1111 is handled in onDialog case 1046, which clears the
                        // login and returns to the begin screen.
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(resultMap.get("respCode"))) {
                    //异地登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        // Dialog flag 1026 later sends the user to the login screen through
                        // onDialog case 1046.
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // Any other response code shows the server's msg, or the generic error when
                    // msg is empty.
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every clicked view is disabled first to block repeat taps; each branch or a later
        // callback re-enables it.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_open_account_kyc_partner_sure:
                // On a failed check the button is re-enabled here. On a submit it stays disabled
                // until onPostGet or onResume.
                if (isCanNext()) {
                    checkSwift();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.tv_item_kyc_shareholder_type://证件种类
                // The type field stays disabled until onDialog case 1069 or 1047 re-enables it.
                positionClicked = (String) v.getTag();
                Util.keyboardHide(this, v);
                // The type options are loaded from the string array once and reused; a chosen
                // index i maps to idnoType i + 1.
                if (null == typeList || typeList.isEmpty()) {
                    typeList = Arrays.asList(getResources().getStringArray(R.array.open_account_shareholder_id_type));
                }
                // Dialog flag 1 is what onDialog case 1069 checks before applying the choice.
                new SimpleDialog(this, 1, typeList, this).setPopupWindow(v);
                break;
            case R.id.tv_item_kyc_shareholder_country://国籍
                positionClicked = (String) v.getTag();
                Util.keyboardHide(this, v);
                // Request code 1067 and DIALOG_FLAG 1 are both checked in onActivityResult before
                // the country is applied.
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 1), 1067);
                break;
            case R.id.layout_kyc_shareholder_picture_id_front://证件正面
                // Records the row and slot that the next picked image and upload result will be
                // applied to.
                positionClicked = (String) v.getTag();
                pictureFlag = 0;//当前为正面
                Util.keyboardHide(this, v);
                // The picker helper is created lazily with this activity and reused for every
                // slot.
                if (null == openCameraOrPictureUtil) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                // The chooser dialog receives this activity as its listener; cancelling it arrives
                // as onDialog case 1047.
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                // Unlike the type and country fields, picture slots are re-enabled at once, so a
                // second slot can be tapped before an upload finishes.
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.layout_kyc_shareholder_picture_id_back://证件反面
                positionClicked = (String) v.getTag();
                pictureFlag = 1;//当前为反面
                Util.keyboardHide(this, v);
                if (null == openCameraOrPictureUtil) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.layout_kyc_shareholder_picture_passport://护照
                positionClicked = (String) v.getTag();
                pictureFlag = 2;//当前为护照
                Util.keyboardHide(this, v);
                if (null == openCameraOrPictureUtil) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.img_action_right:
                //客服
                GoToNext.goToServiceTalk(this, v);
                break;
            default:
                // Unknown ids go to the base class, including actions it owns.
                super.onClick(v);
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // Applies a document type chosen from the SimpleDialog opened in onClick.
            case 1069://文件种类
                // Only results carrying DIALOG_FLAG 1 are applied, so other SimpleDialog results
                // are ignored.
                if (null != message.getData() && !message.getData().isEmpty() && 1 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    View view = layout_contain.findViewWithTag(positionClicked);
                    ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                    holder.tv_type.setEnabled(true);
                    holder.tv_type.setClickable(true);

                    // DATA_NUMBER indexes typeList, which onClick filled before opening the
                    // dialog.
                    int WhichNumber = message.getData().getInt("DATA_NUMBER", 0);
                    holder.tv_type.setText(typeList.get(WhichNumber));

                    int positionOfChild = layout_contain.indexOfChild(view);
                    // Index 0 gives idnoType "1" (ID front and back layout) and index 1 gives "2"
                    // (passport layout).
                    String idnoType = String.valueOf(WhichNumber + 1);
                    // Reselecting the current type leaves the row as it is; uploaded flags for
                    // either layout are kept on a switch.
                    if (!idnoType.equals(commonAccounts.get(positionOfChild).get("idnoType"))) {
                        commonAccounts.get(positionOfChild).put("idnoType", idnoType);
                        if ("2".equals(idnoType)) {
                            holder.layout_id.setVisibility(View.GONE);
                            holder.layout_picture_passport.setVisibility(View.VISIBLE);
                        } else {
                            holder.layout_id.setVisibility(View.VISIBLE);
                            holder.layout_picture_passport.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1046://通知弹框
                // Re-enables the left action icon, then routes on the notice dialog's flag.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                // 1031 continues to the manager picture screen. 1026 and 1029 go to the login or
                // login-or-register screen and close the tracked activities.
                if (1031 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycShareholderPictureActivity.this, OpenAccountKycManagerPictureActivity.class));
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycShareholderPictureActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1029 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycShareholderPictureActivity.this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycShareholderPictureActivity.this, BeginActivity.class));
                    // 1111, from the expired-login reply, also clears the stored login before
                    // restarting from the begin screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // Explanation dialog confirmed with flag 1031: skip ahead when risk status is 2,
            // otherwise open the partner screen.
            case 1048:
                //说明中的弹框
                if (null != message.getData() && !message.getData().isEmpty() && 1031 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    //跳转前判断是否跳过选择
                    if (2 == UserInfo.getInfo().getFengkongStatus()) {
                        //文档补充完成，进入下一步
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountKycShareholderPictureActivity.this, refuseStep));
                    } else {
                        startActivity(new Intent().setClass(OpenAccountKycShareholderPictureActivity.this, OpenAccountKycPartnerActivity.class));
                    }
                }
                break;
            case 1047://取消选择图片上传方式
                // The chooser was dismissed without a pick, so every control in the clicked row is
                // re-enabled.
                ViewHolder holder = (OpenAccountKycShareholderPictureActivity.ViewHolder) layout_contain.findViewWithTag(positionClicked).getTag(R.id.tag_kyc_view_id);
                holder.tv_type.setEnabled(true);
                holder.tv_type.setClickable(true);
                holder.layout_picture_1.setEnabled(true);
                holder.layout_picture_1.setClickable(true);
                holder.layout_picture_2.setEnabled(true);
                holder.layout_picture_2.setClickable(true);
                holder.layout_picture_passport.setEnabled(true);
                holder.layout_picture_passport.setClickable(true);
                break;
            default:break;
        }
    }

    /**
     * 返回数据的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1067 is the country search; 1088 is the camera or gallery result; other codes go to the
        // base class.
        switch (requestCode) {
            case 1067:
                // The country field is re-enabled whatever the result code, since onClick disabled
                // it.
                View view = layout_contain.findViewWithTag(positionClicked);
                ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                holder.tv_country.setEnabled(true);
                holder.tv_country.setClickable(true);
                if (Activity.RESULT_OK == resultCode) {
                    // Only a result with DIALOG_FLAG 1 is applied.
                    if (null != data && !data.getExtras().isEmpty() && 1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        int position = layout_contain.indexOfChild(view);
                        String countryCode = data.getExtras().getString("DATA_CODE", "");
                        // Choosing the same country again changes nothing; a new one updates the
                        // map, name, flag icon and hint, and clears the nationality error.
                        if (!countryCode.equals(commonAccounts.get(position).get("countryCode"))) {
                            commonAccounts.get(position).put("countryCode", countryCode);
                            holder.tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
                            // DATA_PATH carries a drawable resource id for the country's flag
                            // icon.
                            TextHintShowUtil.textSetFlag(holder.tv_country, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                            TextHintShowUtil.TextHintShowUtil(this, holder.tv_country_hint, true);
                            holder.tv_country_error.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            case 1088:
                // Only an OK result with an existing helper is passed on; a cancel leaves the slot
                // as it was.
                if (Activity.RESULT_OK == resultCode && openCameraOrPictureUtil != null) {
                    //转为二进制流上传到阿里云
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // Re-enables the next button when returning from another screen, since a successful submit
        // leaves it disabled.
        if (null != btn_next) {
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }
        // Re-enables the right action icon so live chat can be opened again after returning.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        // super.onResume runs after the views are re-enabled.
        super.onResume();
    }

    /**
     * Views of one shareholder row, stored on the row view under tag_kyc_view_id so callbacks can
     * reach them from the row tag.
     */
    class ViewHolder{
        TextView tv_type;
        TextView tv_type_hint;
        TextView tv_type_error;
        TextView tv_country;
        TextView tv_country_hint;
        TextView tv_country_error;
        TextView tv_number_hint;
        TextView tv_number_error;
        TextView tv_name_hint;
        TextView tv_name;
        TextView tv_name_error;

        LinearLayout layout_id;
        LinearLayout layout_picture_1;
        LinearLayout layout_picture_2;
        LinearLayout layout_picture_passport;

        EditText et_number;

        ImageView img_picture_1;
        ImageView img_picture_2;
        ImageView img_passport;
    }
}
