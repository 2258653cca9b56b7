/*
 * Collects details for one or more office holders during account opening, with one form row per
 * person, and sends them to the server. Each row's view sits in layout_contain, and two parallel
 * lists, commonAccounts (the submitted fields) and pictureAccounts (per-row upload flags), are
 * kept at the same index as that view. Every row is found again through a tag string set on the
 * row and on its clickable children; positionClicked holds the tag of the row last touched. Dialog
 * results and image uploads arrive later in onDialog, onReceiveValue and onUpdateCallback, which
 * act on that row. The submit button validates every row in isCanNext and then sends the JSON in
 * checkSwift.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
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
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAccountKycManagerPictureActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, ValueCallback<Uri>, UpdateCallback {

    LinearLayout layout_contain;
    Button btn_next;
    TextView tv_title_notice;
    ImageView img_add;

    /**
     * Choice lists for the ID type and position pickers, loaded from string arrays on first use
     * and reused after that.
     */
    List<String> typeList;
    List<String> positionList;
    /**
     * One map per row, in the same order as the children of layout_contain; it holds the values
     * serialised by checkSwift, such as serialNumber, idType, name, position, position_text and
     * birthday.
     */
    List<Map<String, String>> commonAccounts;
    /**
     * One map per row, parallel to commonAccounts, holding the picked front-side Uri and the
     * Boolean upload flags that isCanNext checks.
     */
    List<Map> pictureAccounts;

    /**
     * Keys into the pictureAccounts maps; the *_FLAG entries are set to true or false by
     * onUpdateCallback.
     */
    private final String ID_FRONT_URI = "ID_FRONT_URI";
    private final String ID_BACK_URI = "ID_BACK_URI";
    private final String ID_FRONT_FLAG = "ID_FRONT_FLAG";
    private final String ID_BACK_FLAG = "ID_BACK_FLAG";
    private final String PASSPORT_URI = "PASSPORT_URI";
    private final String PASSPORT_FLAG = "PASSPORT_FLAG";

    OpenCameraOrPictureUtil openCameraOrPictureUtil;
    /**
     * Tag of the row whose control was last used; "-1" until a row is touched, and dialog and
     * upload callbacks look up their row by it.
     */
    String positionClicked = "-1";
    /**
     * Tag of the row that was filled from the stored account name and birth date, or "-1" when no
     * row has been.
     */
    String nameSelect = "-1";
    /**
     * Which picture slot the next image is for: 0 front of ID, 1 back of ID, 2 passport. It is
     * read when the image arrives and again when the upload result returns.
     */
    int pictureFlag = 0;
    /**
     * The user's step as captured in onCreate, passed on after a successful submit when the risk
     * status is 2.
     */
    String refuseStep = "-1";

    /**
     * Sets up the screen, captures refuseStep and wires the add and submit buttons to onClick. It
     * creates the first row through layoutAddView, so the screen always starts with one row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_kyc_partner);
        setTitle(R.string.kyc_manager_office_people);
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);

        refuseStep = UserInfo.getInfo().getStep();

        if (commonAccounts == null) {
            commonAccounts = new ArrayList<>();
        }
        pictureAccounts = new ArrayList<>();

        layout_contain = findViewById(R.id.layout_activity_open_account_kyc_partner_contain);
        btn_next = findViewById(R.id.btn_activity_open_account_kyc_partner_sure);
        tv_title_notice = findViewById(R.id.tv_activity_open_account_kyc_partner_title);
        tv_title_notice.setText(R.string.kyc_manager_office_title);
        btn_next.setText(R.string.register_str_next);
        btn_next.setOnClickListener(this);
        img_add = findViewById(R.id.img_activity_open_account_kyc_partner_add);
        img_add.setOnClickListener(this);

        layoutAddView();
    }

    /**
     * Inflates one row, registers every clickable child with this activity, and appends matching
     * entries to commonAccounts and pictureAccounts so all three stay index-aligned.
     */
    private void layoutAddView() {
        int count = layout_contain.getChildCount();
        // The tag is the current time in milliseconds plus four random digits. It is put on the
        // row root and on its clickable children, so any click can be mapped back to its row.
        final String tag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder viewHolder = new ViewHolder();
        View view = LayoutInflater.from(this).inflate(R.layout.item_kyc_manager_picture, null);
        viewHolder.img_delete = view.findViewById(R.id.img_item_kyc_shareholder_delete);
        viewHolder.img_delete.setTag(tag);
        viewHolder.img_delete.setOnClickListener(this);
        // The first row gets no delete button, so at least one row always remains.
        if (count == 0) {
            viewHolder.img_delete.setVisibility(View.GONE);
        } else {
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_title = view.findViewById(R.id.tv_item_kyc_shareholder_title);
        // count is the number of rows before this one, so the pre-increment numbers titles from 1;
        // with two rows present the new title ends in 3.
        viewHolder.tv_title.setText(getResources().getString(R.string.kyc_manager_office_people) + ++count);

        viewHolder.tv_type = view.findViewById(R.id.tv_item_kyc_shareholder_type);
        viewHolder.tv_type_hint = view.findViewById(R.id.tv_item_kyc_shareholder_type_hint);
        viewHolder.tv_type_error = view.findViewById(R.id.tv_item_kyc_shareholder_type_error);
        new EditTextShowUtil(viewHolder.tv_type_hint, viewHolder.tv_type);
        viewHolder.tv_type.setTag(tag);
        viewHolder.tv_type.setOnClickListener(this);

        viewHolder.layout_picture_1 = view.findViewById(R.id.layout_kyc_shareholder_picture_id_front);
        viewHolder.layout_picture_1.setTag(tag);
        viewHolder.layout_picture_1.setOnClickListener(this);
        viewHolder.layout_id = view.findViewById(R.id.layout_kyc_shareholder_picture_id);
        viewHolder.layout_picture_2 = view.findViewById(R.id.layout_kyc_shareholder_picture_id_back);
        viewHolder.layout_picture_2.setTag(tag);
        viewHolder.layout_picture_2.setOnClickListener(this);
        viewHolder.img_picture_1 = view.findViewById(R.id.img_shareholder_picture_1);
        viewHolder.img_picture_2 = view.findViewById(R.id.img_shareholder_picture_2);
        viewHolder.layout_picture_passport = view.findViewById(R.id.layout_kyc_shareholder_picture_passport);
        viewHolder.layout_picture_passport.setTag(tag);
        viewHolder.layout_picture_passport.setOnClickListener(this);
        viewHolder.img_passport = view.findViewById(R.id.img_shareholder_picture_passport);

        viewHolder.et_name = view.findViewById(R.id.et_item_kyc_shareholder_name);
        viewHolder.tv_name_hint = view.findViewById(R.id.tv_item_kyc_shareholder_name_hint);
        viewHolder.tv_name_error = view.findViewById(R.id.tv_item_kyc_shareholder_name_error);
        new EditTextShowUtil(viewHolder.tv_name_hint, viewHolder.et_name);
        viewHolder.img_name = view.findViewById(R.id.img_item_kyc_shareholder_name);
        viewHolder.img_name.setOnClickListener(this);
        viewHolder.img_name.setTag(tag);
        // Once a row has taken the prefilled name, new rows also hide their fill-name icon so the
        // name can only be used once.
        if (!nameSelect.equals("-1")) {
            viewHolder.img_name.setVisibility(View.INVISIBLE);
        }

        viewHolder.img_office = view.findViewById(R.id.img_kyc_manager_position_select);
        viewHolder.tv_office = view.findViewById(R.id.tv_item_kyc_manager_position);
        viewHolder.tv_office_hint = view.findViewById(R.id.tv_item_kyc_shareholder_id_hint);
        viewHolder.tv_office_error = view.findViewById(R.id.tv_item_kyc_shareholder_id_error);
        new EditTextShowUtil(viewHolder.tv_office_hint, viewHolder.tv_office);
        viewHolder.img_office.setTag(tag);
        viewHolder.img_office.setOnClickListener(this);
        viewHolder.tv_birth = view.findViewById(R.id.tv_item_kyc_shareholder_birth);
        viewHolder.tv_birth_hint = view.findViewById(R.id.tv_item_kyc_shareholder_birth_hint);
        viewHolder.tv_birth_error = view.findViewById(R.id.tv_item_kyc_shareholder_birth_error);
        new EditTextShowUtil(viewHolder.tv_birth_hint, viewHolder.tv_birth);
        viewHolder.tv_birth.setTag(tag);
        viewHolder.tv_birth.setOnClickListener(this);

        // Rows start on the passport type, matching the default idType of "2" stored below; the
        // passport/ID picture areas only switch when the user picks a different type.
        viewHolder.tv_type.setText(R.string.open_account_instructions_str_person_must_notice_passport);

        // The row root carries the same tag as its children. findViewWithTag tests a view before
        // its descendants, so lookups by tag return the row root, which holds the ViewHolder.
        view.setTag(tag);
        view.setTag(R.id.tag_kyc_view_id, viewHolder);
        Map<String, String> map = new HashMap<>();
        // Serial number is the last three characters of the user id plus two random digits, e.g.
        // "123456789" gives "789" plus "42", which is "78942". A user id shorter than three
        // characters makes substring throw.
        map.put("serialNumber", UserInfo.getInfo().getUserId().substring(UserInfo.getInfo().getUserId().length() - 3) + RandomUtil.getRandomNumStr(2));
        map.put("idType", "2");
        commonAccounts.add(map);

        // Starts empty, so until an upload succeeds the flag lookups in isCanNext return null and
        // count as not uploaded.
        Map<String, Object> pictureMap = new HashMap<>();
        pictureAccounts.add(pictureMap);

        // The view is appended last, so its index matches the entries just added to the lists.
        layout_contain.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Renumbers the rows after index count before that row is removed. A row at index i is given
     * title i, which is its 1-based number once it shifts down one place; deleting index 1 of
     * three rows gives the old third row the title 2.
     */
    private void changeTitle(int count) {
        for (int i = count + 1; i < layout_contain.getChildCount(); i++) {
            View view = layout_contain.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
            viewHolder.tv_title.setText(getResources().getString(R.string.kyc_manager_office_people) + i);
        }
    }

    /**
     * Checks rows in order and stops at the first failure, showing that row's error text or a
     * notice dialog. Valid name and position text are copied into commonAccounts along the way, so
     * a successful pass also leaves those fields ready for checkSwift.
     */
    private boolean isCanNext() {
        if (layout_contain.getChildCount() < 1) {
            return false;
        }
        for (int i = 0; i < layout_contain.getChildCount(); i++) {
            View view = layout_contain.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
            // idType "1" needs both ID sides uploaded; any other value, including the default "2",
            // needs the passport.
            String idType = commonAccounts.get(i).get("idType");
            String name = viewHolder.et_name.getText().toString().trim();
            if (StringUtil.isEmpty(name)) {
                viewHolder.tv_name_error.setVisibility(View.VISIBLE);
                viewHolder.tv_name_error.setText(R.string.mastercard_str_activation_name_error);
                return false;
            } else {
                commonAccounts.get(i).put("name", name);
                viewHolder.tv_name_error.setVisibility(View.INVISIBLE);
            }
            String position_text = viewHolder.tv_office.getText().toString().trim();
            if (StringUtil.isEmpty(position_text)) {
                viewHolder.tv_office_error.setVisibility(View.VISIBLE);
                viewHolder.tv_office_error.setText(R.string.kyc_manager_office_notice);
                return false;
            } else {
                commonAccounts.get(i).put("position_text", position_text);
                viewHolder.tv_office_error.setVisibility(View.INVISIBLE);
            }
            // The birthday is read from commonAccounts, not from the text view, so only a date set
            // through the date picker or the name fill counts.
            String birth = commonAccounts.get(i).get("birthday");
            if (StringUtil.isEmpty(birth)) {
                viewHolder.tv_birth_error.setVisibility(View.VISIBLE);
                viewHolder.tv_birth_error.setText(R.string.error_str_open_passport_birth_error);
                return false;
            } else {
                viewHolder.tv_birth_error.setVisibility(View.INVISIBLE);
            }

            // A missing flag and a false flag both fail, so a picture whose upload failed must be
            // uploaded again.
            if ("1".equals(idType)) {
                if (pictureAccounts.get(i).get(ID_FRONT_FLAG) == null || !((Boolean) pictureAccounts.get(i).get(ID_FRONT_FLAG))) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_id_card);
                    return false;
                }
                if (pictureAccounts.get(i).get(ID_BACK_FLAG) == null || !((Boolean) pictureAccounts.get(i).get(ID_BACK_FLAG))) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_id_card);
                    return false;
                }
            } else {
                if (pictureAccounts.get(i).get(PASSPORT_FLAG) == null || !((Boolean) pictureAccounts.get(i).get(PASSPORT_FLAG))) {
                    new NoticeDialog(this).showDialog(R.string.open_account_instructions_str_update_passport);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the loading dialog and posts every row's fields as a JSON list, Base64-encoded, under
     * executivesList. The reply comes back to onPostGet with code 1024, which closes the dialog.
     */
    private void checkSwift() {
        LoadingDialog.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        String executivesList = JsonUtil.assemblyListJson(commonAccounts);
        LogUtil.log("executivesList=" + executivesList);
        map.put("executivesList", Util.base64Encode(executivesList));
        HttpConnect.submitManagerInfo(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
    }

    /**
     * Handles the submit reply. The next button is re-enabled first because onClick disabled it. A
     * 200 response is parsed and branched on respCode; 405 and 404 show errors; any other
     * http_flag only re-enables the button.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                            return;
                        }
                        Object respCode = map.get("respCode");
                        // "00" is success. A risk status of 2 sends the user to the step derived
                        // from refuseStep; otherwise the flow continues to the partner screen.
                        if ("00".equals(respCode)) {
                            if (2 == UserInfo.getInfo().getFengkongStatus()) {
                                startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(OpenAccountKycManagerPictureActivity.this, refuseStep));
                            } else {
                                startActivity(new Intent().setClass(OpenAccountKycManagerPictureActivity.this, OpenAccountKycPartnerActivity.class));
                            }
                        } else if ("98".equals(respCode)) {
                            // The shared application flag stops several screens from each showing
                            // a session-ended dialog. The dialog flag 1111 or 1026 picks where
                            // onDialog case 1046 goes when it is dismissed.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(OpenAccountKycManagerPictureActivity.this, 1111, OpenAccountKycManagerPictureActivity.this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(respCode)) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(OpenAccountKycManagerPictureActivity.this, 1026, OpenAccountKycManagerPictureActivity.this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other code shows the server's msg text, falling back to a
                            // generic connection error when it is empty.
                            String errMsg = (String) map.get("msg");
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(StringUtil.isEmpty(errMsg) ? getResources().getString(R.string.http_connect_str_connect_error) : errMsg);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // For 404 the message is raw error text; connection failures and timeouts
                        // are turned into the network-error string, and anything else is shown as
                        // is.
                        String errMsg = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(errMsg) && (errMsg.contains("Failed to connect") || errMsg.contains("Time_out"))) {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(errMsg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each clicked view is disabled before handling to block repeated taps. Branches that finish
     * at once re-enable it here; branches that open a picker leave it disabled until the dialog
     * result re-enables it in onDialog.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_right://客服中心
                GoToNext.goToServiceTalk(this, v);
                break;
            // Finds the row by its tag and removes its view and both list entries at the same
            // index. The delete button is not re-enabled because it leaves with its row.
            case R.id.img_item_kyc_shareholder_delete:
                String tag = (String) v.getTag();
                positionClicked = tag;
                View view = layout_contain.findViewWithTag(tag);
                int count = layout_contain.indexOfChild(view);
                // Titles are renumbered only when rows follow the deleted one, and this runs
                // before removeViewAt because changeTitle works with the indexes from before the
                // removal.
                if (count + 1 < layout_contain.getChildCount()) {
                    changeTitle(count);
                }
                commonAccounts.remove(count);
                pictureAccounts.remove(count);
                layout_contain.removeViewAt(count);
                // If the deleted row had used the prefilled name, the fill-name icons reappear on
                // every row and the name can be used again.
                if (nameSelect.equals(positionClicked)) {
                    setClickGoneOrVisible(View.VISIBLE);
                    nameSelect = "-1";
                }
                break;
            case R.id.btn_activity_open_account_kyc_partner_sure:
                // On a validation failure the button is re-enabled here; on success it stays
                // disabled until onPostGet.
                if (isCanNext()) {
                    checkSwift();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            // Offers the stored account name in a one-item popup anchored at the row's name field;
            // picking it arrives in onDialog as DIALOG_FLAG 3.
            case R.id.img_item_kyc_shareholder_name:
                String tag2 = (String) v.getTag();
                positionClicked = tag2;
                View view2 = layout_contain.findViewWithTag(tag2);
                layout_contain.indexOfChild(view2);
                ViewHolder viewHolder2 = (ViewHolder) view2.getTag(R.id.tag_kyc_view_id);
                List<String> list2 = new ArrayList<>();
                list2.add(OpenAccountInfo.getInfo().getName());
                new SimpleDialog(this, 3, list2, this).setPopupWindow(viewHolder2.et_name);
                v.setClickable(true);
                v.setEnabled(true);
                break;
            // Each picture area records its row and slot before the camera/gallery choice opens.
            // The activity is passed in as the dialog's listener, so the picked image is handled
            // in onReceiveValue for the slot held in pictureFlag.
            case R.id.layout_kyc_shareholder_picture_id_front:
                positionClicked = (String) v.getTag();
                pictureFlag = 0;
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                // The camera helper is created once and kept, because onActivityResult hands it
                // the result of the pick.
                if (openCameraOrPictureUtil == null) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.layout_kyc_shareholder_picture_id_back:
                positionClicked = (String) v.getTag();
                pictureFlag = 1;
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                if (openCameraOrPictureUtil == null) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.layout_kyc_shareholder_picture_passport:
                positionClicked = (String) v.getTag();
                pictureFlag = 2;
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                if (openCameraOrPictureUtil == null) {
                    openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
                }
                new SelectUpdateTypeDialog(this, this).showChooseNumDialog(this, openCameraOrPictureUtil);
                v.setClickable(true);
                v.setEnabled(true);
                break;
            // The type popup answers through onDialog with DIALOG_FLAG 1; the popup item's index
            // maps to idType, with index 0 giving "1" and index 1 giving "2".
            case R.id.tv_item_kyc_shareholder_type:
                positionClicked = (String) v.getTag();
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                if (typeList == null || typeList.isEmpty()) {
                    typeList = Arrays.asList(getResources().getStringArray(R.array.open_account_shareholder_id_type));
                }
                new SimpleDialog(this, 1, typeList, this).setPopupWindow(v);
                break;
            // The popup is anchored at the row's position field, and the choice arrives in
            // onDialog as DIALOG_FLAG 2.
            case R.id.img_kyc_manager_position_select:
                positionClicked = (String) v.getTag();
                View view1 = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolder = (ViewHolder) view1.getTag(R.id.tag_kyc_view_id);
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                if (positionList == null || positionList.isEmpty()) {
                    positionList = Arrays.asList(getResources().getStringArray(R.array.open_account_manager_position_type));
                }
                new SimpleDialog(this, 2, positionList, this).setPopupWindow(viewHolder.tv_office);
                break;
            case R.id.img_activity_open_account_kyc_partner_add:
                layoutAddView();
                v.setClickable(true);
                v.setEnabled(true);
                break;
            // Opens a date picker whose chosen date arrives in onDialog as message 1061 with
            // DIALOG_FLAG 1 and the date string in msg.obj.
            case R.id.tv_item_kyc_shareholder_birth:
                positionClicked = (String) v.getTag();
                Util.keyboardHide(OpenAccountKycManagerPictureActivity.this, v);
                new DateDialog(this, 1, this).showDatePickDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Holds one row's views; it is stored on the row root under R.id.tag_kyc_view_id and read back
     * after a tag lookup.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_office_hint;
        /**
         * An EditText, so the position can be typed as well as picked; isCanNext stores whatever
         * text it holds as position_text.
         */
        EditText tv_office;
        ImageView img_office;
        TextView tv_name_hint;
        EditText et_name;
        TextView tv_birth;
        TextView tv_birth_hint;
        TextView tv_office_error;
        TextView tv_type_error;
        TextView tv_name_error;
        TextView tv_birth_error;
        TextView tv_type_hint;
        ImageView img_name;
        ImageView img_delete;
        TextView tv_type;

        LinearLayout layout_picture_1;
        LinearLayout layout_id;
        LinearLayout layout_picture_2;
        ImageView img_picture_1;
        ImageView img_picture_2;
        LinearLayout layout_picture_passport;
        ImageView img_passport;
    }

    /**
     * Receives results from the popups, the date picker and the notice dialogs. Row-specific cases
     * find their row through positionClicked and write into commonAccounts at that row's current
     * index.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1069:
                switch (msg.getData().getInt("DIALOG_FLAG", 0)) {
                    case 1:
                        if (msg.getData() != null && !msg.getData().isEmpty()) {
                            View view = layout_contain.findViewWithTag(positionClicked);
                            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                            viewHolder.tv_type.setEnabled(true);
                            viewHolder.tv_type.setClickable(true);
                            int which = msg.getData().getInt("DATA_NUMBER", 0);
                            // The chosen index selects the display text and also gives idType as
                            // index plus one. The picture areas switch only when idType actually
                            // changes, so picking the same type again leaves uploaded pictures in
                            // view.
                            viewHolder.tv_type.setText(typeList.get(which));
                            int count = layout_contain.indexOfChild(view);
                            String idType = String.valueOf(which + 1);
                            if (!idType.equals(commonAccounts.get(count).get("idType"))) {
                                commonAccounts.get(count).put("idType", idType);
                                if ("2".equals(idType)) {
                                    viewHolder.layout_id.setVisibility(View.GONE);
                                    viewHolder.layout_picture_passport.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.layout_id.setVisibility(View.VISIBLE);
                                    viewHolder.layout_picture_passport.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    case 2:
                        // The stored position is the 1-based index of the chosen item; picking the
                        // second item stores "2".
                        if (msg.getData() != null && !msg.getData().isEmpty()) {
                            View view = layout_contain.findViewWithTag(positionClicked);
                            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                            viewHolder.img_office.setEnabled(true);
                            viewHolder.img_office.setClickable(true);
                            int which = msg.getData().getInt("DATA_NUMBER", 0);
                            viewHolder.tv_office.setText(positionList.get(which));
                            int count = layout_contain.indexOfChild(view);
                            String position = String.valueOf(which + 1);
                            commonAccounts.get(count).put("position", position);
                            // position_text is cleared here and filled again by isCanNext from the
                            // field's text at submit time.
                            commonAccounts.get(count).put("position_text", "");
                        }
                        break;
                    case 3:
                        if (msg.getData() != null && !msg.getData().isEmpty()) {
                            View view = layout_contain.findViewWithTag(positionClicked);
                            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                            viewHolder.et_name.setText(OpenAccountInfo.getInfo().getName());
                            // The birthday is filled in the text view and also stored in
                            // commonAccounts, where isCanNext reads it.
                            viewHolder.tv_birth.setText(OpenAccountInfo.getInfo().getBirthDate());
                            int count = layout_contain.indexOfChild(view);
                            commonAccounts.get(count).put("birthday", OpenAccountInfo.getInfo().getBirthDate());
                            // Marks this row as the one holding the prefilled identity and hides
                            // the fill-name icon on all rows.
                            nameSelect = positionClicked;
                            setClickGoneOrVisible(View.INVISIBLE);
                        }
                        break;
                }
                break;
            // Re-enables every clickable control of the current row, so a picker that was closed
            // without a choice does not leave its control disabled.
            case 1047:
                View view = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                viewHolder.tv_type.setEnabled(true);
                viewHolder.tv_type.setClickable(true);
                viewHolder.img_name.setEnabled(true);
                viewHolder.img_name.setClickable(true);
                viewHolder.img_office.setEnabled(true);
                viewHolder.img_office.setClickable(true);
                viewHolder.tv_birth.setEnabled(true);
                viewHolder.tv_birth.setClickable(true);
                viewHolder.layout_picture_1.setEnabled(true);
                viewHolder.layout_picture_1.setClickable(true);
                viewHolder.layout_picture_2.setEnabled(true);
                viewHolder.layout_picture_2.setClickable(true);
                viewHolder.layout_picture_passport.setEnabled(true);
                viewHolder.layout_picture_passport.setClickable(true);
                break;
            // Stores the picked date both on screen and in commonAccounts and clears the birth
            // error, since isCanNext reads the stored value.
            case 1061:
                switch (msg.getData().getInt("DIALOG_FLAG", 0)) {
                    case 1:
                        View viewDate = layout_contain.findViewWithTag(positionClicked);
                        ViewHolder viewHolder2 = (ViewHolder) viewDate.getTag(R.id.tag_kyc_view_id);
                        viewHolder2.tv_birth.setText((String) msg.obj);
                        int count = layout_contain.indexOfChild(viewDate);
                        commonAccounts.get(count).put("birthday", (String) msg.obj);
                        viewHolder2.tv_birth.setEnabled(true);
                        viewHolder2.tv_birth.setClickable(true);
                        EditTextShowUtil.showCorrectly(this, viewHolder2.tv_birth_hint);
                        viewHolder2.tv_birth_error.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            // Re-enables the back action, then uses the dialog's flag to leave the screen: 1026
            // goes to login, 1029 to login-or-register, and 1111 signs out and goes to the start
            // screen. Each closes the tracked activities first.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycManagerPictureActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(OpenAccountKycManagerPictureActivity.this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(OpenAccountKycManagerPictureActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    /**
     * Request code 1088 carries the camera or gallery result; it is only passed to the helper when
     * the user confirmed and the helper exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1088://拍照或从相册选择图片
                if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Shows the picked image in the slot chosen by pictureFlag and, once Glide has decoded it,
     * starts the upload with a slot code (2001 front, 2002 back, 2003 passport) and the row's
     * serialNumber. A null Uri is ignored.
     */
    @Override
    public void onReceiveValue(Uri uri) {
        if (uri != null) {
            View view = layout_contain.findViewWithTag(positionClicked);
            final ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
            // Images are scaled to at most 1000 by 1000 pixels before display and upload, and the
            // decoded resource is cached on disk.
            RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The row index is captured now, so the upload listener reads the serialNumber of the
            // row that was current when the image was picked.
            final int position = layout_contain.indexOfChild(view);
            if (0 == pictureFlag) {
                // Only the front-side Uri is kept in pictureAccounts; the other slots show and
                // upload their image without storing it.
                pictureAccounts.get(position).put(ID_FRONT_URI, uri);
                viewHolder.layout_picture_1.setEnabled(true);
                viewHolder.layout_picture_1.setClickable(true);
                Glide.with(this).load(uri).apply(options).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.log("onLoadFailed");
                        new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.log("onResourceReady");
                        if (drawable != null) {//获取图片
                            LoadingDialog.showDialog(OpenAccountKycManagerPictureActivity.this);
                            PictureUpdateUtil.uploadPictureDrawable(2001, drawable, "jpeg", "", commonAccounts.get(position).get("serialNumber"), OpenAccountKycManagerPictureActivity.this);
                        } else {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        }
                        // Returning false in both callbacks lets Glide go on and place the result
                        // or error into the ImageView itself.
                        return false;
                    }
                }).into(viewHolder.img_picture_1);
            } else if (1 == pictureFlag) {
                viewHolder.layout_picture_2.setEnabled(true);
                viewHolder.layout_picture_2.setClickable(true);
                Glide.with(this).load(uri).apply(options).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.log("onLoadFailed");
                        new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.log("onResourceReady");
                        if (drawable != null) {//获取图片
                            LoadingDialog.showDialog(OpenAccountKycManagerPictureActivity.this);
                            PictureUpdateUtil.uploadPictureDrawable(2002, drawable, "jpeg", "", commonAccounts.get(position).get("serialNumber"), OpenAccountKycManagerPictureActivity.this);
                        } else {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        }
                        return false;
                    }
                }).into(viewHolder.img_picture_2);
            } else if (2 == pictureFlag) {
                viewHolder.layout_picture_passport.setEnabled(true);
                viewHolder.layout_picture_passport.setClickable(true);
                Glide.with(this).load(uri).apply(options).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.log("onLoadFailed");
                        new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.log("onResourceReady");
                        if (drawable != null) {//获取图片
                            LoadingDialog.showDialog(OpenAccountKycManagerPictureActivity.this);
                            PictureUpdateUtil.uploadPictureDrawable(2003, drawable, "jpeg", "", commonAccounts.get(position).get("serialNumber"), OpenAccountKycManagerPictureActivity.this);
                        } else {
                            new NoticeDialog(OpenAccountKycManagerPictureActivity.this).showDialog(getResources().getString(R.string.open_account_str_upload_again));
                        }
                        return false;
                    }
                }).into(viewHolder.img_passport);
            }
        }
    }

    /**
     * Records each upload result as a Boolean flag for isCanNext. The row and slot are taken from
     * positionClicked and pictureFlag at the time of the callback, not from requestCode, so they
     * follow whichever row and slot were chosen last.
     */
    @Override
    public void onUpdateCallback(int requestCode, Message msg) {
        LoadingDialog.closeDialog();
        View view = layout_contain.findViewWithTag(positionClicked);
        int position = layout_contain.indexOfChild(view);
        // 1084 marks the slot uploaded; 1082 marks it failed and shows the error, swapping
        // connection or timeout texts for the network-error string and an empty text for the retry
        // notice. Other codes only close the loading dialog.
        if (msg.what == 1084) {
            if (pictureFlag == 0) {
                pictureAccounts.get(position).put(ID_FRONT_FLAG, true);
            } else if (pictureFlag == 1) {
                pictureAccounts.get(position).put(ID_BACK_FLAG, true);
            } else if (pictureFlag == 2) {
                pictureAccounts.get(position).put(PASSPORT_FLAG, true);
            }
        } else if (msg.what == 1082) {
            if (pictureFlag == 0) {
                pictureAccounts.get(position).put(ID_FRONT_FLAG, false);
            } else if (pictureFlag == 1) {
                pictureAccounts.get(position).put(ID_BACK_FLAG, false);
            } else if (pictureFlag == 2) {
                pictureAccounts.get(position).put(PASSPORT_FLAG, false);
            }
            LogUtil.log("ERROR=PICTURE_UPDATE_ERROR");
            LoadingDialog.closeDialog();
            String errMsg = (String) msg.obj;
            NoticeDialog dialog = new NoticeDialog(this);
            if (StringUtil.isEmpty(errMsg)) {
                errMsg = getResources().getString(R.string.open_account_str_upload_again);
            } else if (errMsg.contains("Failed to connect") || errMsg.contains("Time_out")) {
                errMsg = getResources().getString(R.string.http_connect_str_net_error);
            }
            dialog.showDialog(errMsg);
        }
    }

    /**
     * Re-enables the submit button and the live-chat icon, which onClick disabled before moving to
     * another screen, so they work again when the user returns.
     */
    @Override
    protected void onResume() {
        if (btn_next != null) {
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    /**
     * Applies one visibility to the fill-name icon of every row and leaves each clickable and
     * enabled, so an icon that is shown again can be tapped.
     */
    private void setClickGoneOrVisible(int visableFlag) {
        for (int i = 0; i < layout_contain.getChildCount(); i++) {
            View view = layout_contain.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
            viewHolder.img_name.setVisibility(visableFlag);
            viewHolder.img_name.setClickable(true);
            viewHolder.img_name.setEnabled(true);
        }
    }
}
