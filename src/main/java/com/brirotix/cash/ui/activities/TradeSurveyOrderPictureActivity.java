/*
 * Collects the files that an order needs as proof, uploads them one at a time, and can ask the
 * server to send them by email. One section is inflated for each entry of "fileInfoTips" in the
 * DATA_notice extra. Each section pairs a ViewHolder on its view with an account map in
 * commonAccounts, and both share one list whose last element is always the mEmptyMap placeholder
 * cell. Files picked through the camera or file chooser pass through setFileType into the section
 * named by positionClicked. The sure button walks every section with updatePicture and
 * onUpdateCallback, using updateIndex and updateNumber, and finishes after the last file. The
 * email button confirms in a dialog and then posts an HTTP request that onPostGet handles.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.SurveyOrderPictureAdapter;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**订单上传图片
 */
public class TradeSurveyOrderPictureActivity extends BaseDealActivity implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>, OnDialogListener {
    /**发送邮箱*/
    Button btn_email;
    /**
     * Holds one inflated item per section. Items are added in the same order as the maps in
     * commonAccounts, so a child index here is also the index of that section's account map.
     */
    LinearLayout layout_contain;
    /**完成*/
    Button btn_sure;
    /**url图片上传列表*/
    List<Map<String,Object>> commonAccounts;
    /**
     * Created on first use in openCamera and then reused; onActivityResult forwards request 1088
     * to it only once it exists.
     */
    OpenCameraOrFileUtil openCameraOrPictureUtil;
    /**更新图片列表位置*/
    int updateNumber = -1;
    /**
     * updateIndex is the section being uploaded and updateNumber is the entry within that
     * section's list; both stay -1 until the sure button sets them to 0.
     */
    int updateIndex = -1;
    int openType = 0;

    /**
     * email and object are filled from the DATA_ADDRESS and DATA_ACCOUNT_NAME extras in
     * getServiceFeeClickableSpan, and the click spans copy them to the clipboard.
     */
    String email = "";
    String object = "";

    /**
     * Holds the viewTag of the section the user last tapped, taken from dialog messages 1076 and
     * 1091; setFileType uses it to find the section that receives the new file.
     */
    String positionClicked = "-1";

    /**空数据*/
    Map<String,String> mEmptyMap = new HashMap<>();
    /**
     * Counts camera permission requests in checkPermissions: the first denial asks again, the next
     * one shows a notice dialog and resets the count.
     */
    int checkFlag = 0;
    /**
     * Non-null only after a content pick on Android R or later in onActivityResult; setFileType
     * stores it as AD_PICTURE_URL so that file is later uploaded from the Uri rather than the
     * path.
     */
    private Uri pathUri = null;
    /**文件批次号*/
    private String fileBatchNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_survey_picture);
        setTitle(R.string.settlement_picture_title);
        showActionLeft();
        if(getIntent()!=null){
            if(getIntent().getExtras()!=null){
                if(getIntent().getExtras().size()>0){
                    // The extras are checked step by step, so a missing or empty bundle leaves
                    // openType at 0.
                    openType = getIntent().getExtras().getInt("DATA_TYPE",0);
                }
            }
        }

        commonAccounts = new ArrayList<>();
        // The placeholder cell ends every section's list, and the same instance is shared by all
        // lists; updatePicture, setFileType and onDialog recognise it by equals or contains.
        mEmptyMap.put("DATA_NAME","-2");
        mEmptyMap.put("AD_PICTURE_URL","");


        layout_contain = (LinearLayout)findViewById(R.id.layout_activity_survey_picture_contain);

        btn_sure = findViewById(R.id.btn_trade_survey_picture_sure);
        btn_sure.setOnClickListener(this);

        btn_email = findViewById(R.id.btn_trade_survey_picture_email);
        btn_email.setOnClickListener(this);


        // Runs last because layoutAddView needs commonAccounts, mEmptyMap and layout_contain to be
        // ready.
        addView();
    }


    /**
     * @function 动态增加View
     */
    private void addView() {
        // Parses the DATA_notice extra and reads its "fileInfoTips" list; each map in that list
        // becomes one section, in list order.
        Map<String,Object> resultMap = HttpConnectResult.getResultMap(getIntent().getExtras().getString("DATA_notice"));
        List<Map<String,String>> lists = (List<Map<String, String>>) resultMap.get("fileInfoTips");
        for(Map map : lists){
            layoutAddView(map);
        }
    }


    /**
     * @function 增加View
     * @param map
     */
    private void layoutAddView(Map<String,String> map) {
        // The tag is the current time in milliseconds followed by four random digits. It is set on
        // the grid and the item, stored as http_flag, and passed to the adapter so that dialog
        // messages can name the section.
        String viewTag = System.currentTimeMillis()+ RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();
        View item = LayoutInflater.from(this).inflate(R.layout.item_survey_order_picture, null);
        holder.mGridView = item.findViewById(R.id.grid_item_survey_picture_contain);
        holder.mGridView.setTag(viewTag);

        holder.tv_notice = item.findViewById(R.id.tv_item_survey_picture_notice);
        // The notice line is shown only when fileInfo is non-empty, and its account name and email
        // are made tappable.
        if(map.get("fileInfo") != null && !StringUtil.isEmpty(map.get("fileInfo"))){
            SpannableString spannableString = getServiceFeeClickableSpan(map.get("fileInfo"));
            holder.tv_notice.setText(spannableString);
            holder.tv_notice.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_notice.setVisibility(View.VISIBLE);
        }else {
            holder.tv_notice.setVisibility(View.GONE);
        }



        holder.tv_name = item.findViewById(R.id.tv_item_survey_picture_title);
        holder.tv_name.setText(map.get("title"));
        holder.mOrderList = new ArrayList<>();
        // A new section starts with only the placeholder, so it counts as incomplete until a file
        // is added.
        holder.mOrderList.add(mEmptyMap);
        holder.mOrderAdapter = new SurveyOrderPictureAdapter(this,holder.mOrderList,viewTag,this);
        holder.mGridView.setAdapter(holder.mOrderAdapter);

        item.setTag(viewTag);
        // The holder is stored under a second tag key, so code that finds the item by its string
        // tag can also reach its adapter.
        item.setTag(R.id.tag_kyc_view_id,holder);

        // DATA_type is the "type" value sent with each upload of this section. DATA_data is the
        // same list object the adapter shows, so edits to it appear after notifyDataSetChanged.
        // DIALOG_FLAG records whether the section holds at least one file.
        Map<String,Object> account = new HashMap<>();
        account.put("http_flag",viewTag+"");
        account.put("DATA_TYPE",map.get("type"));
        account.put("DATA_data",holder.mOrderList);
        account.put("DIALOG_FLAG",false);
        commonAccounts.add(account);

        layout_contain.addView(item, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Accepts a path only if the text after its last dot is png, jpg, jpeg, pdf, doc, docx, xls or
     * xlsx, in any case. For example, "scan.v2.PDF" splits into scan, v2 and PDF, and "pdf" is
     * accepted. A path with no dot splits into one part and is rejected with the unsupported-file
     * notice.
     */
    private void setFileType(String pathStr){
        LogUtil.log("setFileType");
        String extensionName = "";
        try{
            if(!StringUtil.isEmpty(pathStr)){
                String[] str = pathStr.split("\\.");
                LogUtil.log("setFileType:path:"+pathStr);
                if(str.length>1){
                    extensionName = str[str.length-1];
                    LogUtil.log("setFileType:extensionName:"+extensionName);

                    if(!StringUtil.isEmpty(extensionName) && ("png".equals(extensionName.toLowerCase()) || "jpg".equals(extensionName.toLowerCase()) || "jpeg".equals(extensionName.toLowerCase()) || "pdf".equals(extensionName.toLowerCase()) || "doc".equals(extensionName.toLowerCase()) ||"docx".equals(extensionName.toLowerCase()) ||"xls".equals(extensionName.toLowerCase()) ||"xlsx".equals(extensionName.toLowerCase())) ){
                        LogUtil.log("type="+positionClicked);
                        // The tapped section is found by its tag, and its child index gives the
                        // matching account map in commonAccounts.
                        View view = layout_contain.findViewWithTag(positionClicked);

                        int pos = layout_contain.indexOfChild(view);
                        ViewHolder holder = (ViewHolder)view.getTag(R.id.tag_kyc_view_id);

                        // Marks the section complete, which isComplete checks before any upload
                        // starts.
                        commonAccounts.get(pos).put("DIALOG_FLAG",true);

                        List<Map<String,String>> list = (List<Map<String, String>>) commonAccounts.get(pos).get("DATA_data");
                        // The placeholder is always last, so it is removed, the new entry is
                        // appended and the placeholder is put back; for example [A, empty] becomes
                        // [A, B, empty].
                        list.remove(list.size() - 1);

                        Map<String,String> cache = new HashMap<>();
                        cache.put("DATA_NAME",pathStr);
                        cache.put("extensionName",extensionName);

                        // With no Uri recorded, AD_PICTURE_URL is empty and updatePicture later
                        // uploads from DATA_NAME.
                        if(pathUri != null){
                            cache.put("AD_PICTURE_URL",pathUri.toString());
                        }else {
                            cache.put("AD_PICTURE_URL","");
                        }
                        list.add(cache);
                        list.add(mEmptyMap);
                        holder.mOrderAdapter.notifyDataSetChanged();
                    }else {
                        new NoticeDialog(this).showDialog(R.string.settlement_picture_support);
                    }
                }else {
                    new NoticeDialog(this).showDialog(R.string.settlement_picture_support);
                }
            }else {
                new NoticeDialog(this).showDialog(R.string.settlement_picture_support);
            }
        }catch (Exception e){
            LogUtil.log("setFileType:Exception:"+e.getMessage());
            new NoticeDialog(this).showDialog(R.string.settlement_picture_support);
        }
    }



    private SpannableString getServiceFeeClickableSpan(String alreadyChargedBackServiceFee) {
        object = getIntent().getExtras().getString("DATA_ACCOUNT_NAME");
        email = getIntent().getExtras().getString("DATA_ADDRESS");


        SpannableString serviceFee = new SpannableString(alreadyChargedBackServiceFee);
        if(!StringUtil.isEmpty(object) && !StringUtil.isEmpty(email)){
            try{
                serviceFee.setSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("info", object));

                        new NoticeDialog(TradeSurveyOrderPictureActivity.this,TradeSurveyOrderPictureActivity.this).showSuccessDialog(R.string.account_str_balance_copy_success);
                    }
                }, alreadyChargedBackServiceFee.indexOf(object), alreadyChargedBackServiceFee.indexOf(object)+object.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceFee.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), alreadyChargedBackServiceFee.indexOf(object), alreadyChargedBackServiceFee.indexOf(object)+object.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                serviceFee.setSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("info", email));

                        new NoticeDialog(TradeSurveyOrderPictureActivity.this,TradeSurveyOrderPictureActivity.this).showSuccessDialog(R.string.account_str_balance_copy_success);
                    }
                }, alreadyChargedBackServiceFee.indexOf(email), alreadyChargedBackServiceFee.indexOf(email)+email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceFee.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), alreadyChargedBackServiceFee.indexOf(email), alreadyChargedBackServiceFee.indexOf(email)+email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }catch (Exception e){

            }

        }

        return serviceFee;
    }


    /**
     * Returns true only when the camera permission is granted. Otherwise it requests the
     * permission with code 1106 on the first try, and shows a notice dialog with flag 1106 on the
     * next try.
     */
    private boolean checkPermissions(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if(checkFlag < 1){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
                checkFlag++;
            }else {
                checkFlag = 0;
                new NoticeDialog(this, 1106,this).showDialog(R.string.permission_camera_notice);
            }
            return false;
        }
        checkFlag = 0;
        return true;
    }


    /**
     * Code 1106 calls openCamera whatever the grant result; openCamera checks the permission
     * again, so a second denial reaches the notice dialog through checkFlag.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1106: {
                openCamera();
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * @function 打开系统相机 和 相册
     */
    private void openCamera() {
        if(checkPermissions()){
            if(openCameraOrPictureUtil == null){
                openCameraOrPictureUtil =  new OpenCameraOrFileUtil(this);
            }
            // The dialog lets the user choose the camera or a file; the picked item returns
            // through onReceiveValue or onActivityResult.
            new SelectUpdateFileDialog(this,this).showChooseNumWithCameraDialog(this, openCameraOrPictureUtil);
        }
    }

    /**
     * clickFlag is set to 1 when grid message 1076 or 1091 is handled, and reset to 0 in onResume,
     * in both picker callbacks and at the start of onDialog.
     */
    int clickFlag = 0;

    @Override
    protected void onResume() {
        clickFlag = 0;
        // onClick disables the button that was pressed, so it is enabled again each time the
        // activity resumes.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The pressed view is disabled at once to stop repeat taps; it is enabled again on the
        // incomplete path, in onUpdateCallback and through dialog results 1046 and 1047.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {


            case R.id.btn_trade_survey_picture_email:
                // The batch number joins the DATA_NUMBER extra, the formatted system time and five
                // random digits; it is sent later when dialog flag 1075 is confirmed.
                fileBatchNo = getIntent().getExtras().getString("DATA_NUMBER","")+ DateUtil.getSystemFormatTime()+ RandomUtil.getRandomNumStr(5);

                new NoticeDialog(this,1075, this).showDialog(R.string.trade_survey_email_notice,getResources().getString(R.string.dialog_str_cancel));
                break;

            case R.id.btn_trade_survey_picture_sure:

                // Uploading starts only when every section has a file; it begins at section 0,
                // entry 0, under a new batch number shared by every file of this run.
                if(isComplete()){
                    updateNumber = 0;
                    updateIndex = 0;
                    fileBatchNo = getIntent().getExtras().getString("DATA_NUMBER","")+ DateUtil.getSystemFormatTime()+ RandomUtil.getRandomNumStr(5);
                    updatePicture();
                }else {
                    new NoticeDialog(this).showDialog(R.string.error_str_receipt_picture_update_all);
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;

            /**关闭*/
            case R.id.tv_action_right:
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
           default:
                super.onClick(v);
        }
    }

    /**
     * @function 上传单个图片
     */
    private void updatePicture() {
        // Uploads one file per call; onUpdateCallback calls this again after each success. For
        // example, sections [[A, B, empty], [C, empty]] upload at (0,0) A and (0,1) B, meet the
        // placeholder at (0,2) and move to section 1, upload at (1,0) C, meet the placeholder at
        // (1,1), and finish once updateIndex reaches 2.
        if(commonAccounts != null && updateIndex < commonAccounts.size()){
            List<Map<String,String>> datas = (List<Map<String, String>>) commonAccounts.get(updateIndex).get("DATA_data");
            if(datas == null || datas.size() <= updateNumber){
                updateIndex++;
                updateNumber = 0;
                updatePicture();
            }else {
                LogUtil.log("updateIndex:"+updateIndex);
                LogUtil.log("updateNumber:"+updateNumber);
                Map<String,String> map =  datas.get(updateNumber);

                // Reaching the placeholder means the section has no more files, so the walk moves
                // on to the next section.
                if(mEmptyMap.equals(map)){
                    updateIndex++;
                    updateNumber = 0;
                    updatePicture();
                }else {
                    String path = map.get("DATA_NAME");
                    String pathUri = map.get("AD_PICTURE_URL");
                    String extensionName = map.get("extensionName");

                    // The entry's index within its section is passed as the file number, together
                    // with the section's type.
                    updatePicture((String)commonAccounts.get(updateIndex).get("DATA_TYPE"),updateNumber,path,pathUri,extensionName);
                }
            }
        }else {
            ActivityManager.getInstance().closeDealList();
            finish();
        }
    }

    /**
     * @function 判断必要数据是否完整
     * @return
     */
    private boolean isComplete() {
        // Returns true when commonAccounts is null or empty, or when every section has DIALOG_FLAG
        // set.
        boolean completeFlag = true;
        if(commonAccounts != null){//判断是否有空数据
            for(Map<String,Object> cache : commonAccounts){
                // Every account map gets DIALOG_FLAG in layoutAddView, so the cast and unboxing
                // always have a value.
                if(!(Boolean)cache.get("DIALOG_FLAG")){
                    completeFlag = false;
                    break;
                }
            }
        }

        return completeFlag;
    }



    /**
     * @function 相机/文件选择结果回调
     */
    @Override
    public void onReceiveValue(Uri uri) {
        // Callback from the camera or file utility. pathUri is cleared, so this file is stored
        // with an empty AD_PICTURE_URL and uploaded from its resolved path.
        clickFlag = 0;
        pathUri = null;
        if(uri != null) {
            LogUtil.log("uri="+uri.toString());
            LogUtil.log("uri_path="+uri.getPath());
            String imagePath = OpenCameraOrFileUtil.getRealFilePath(this, uri);
            LogUtil.log("path="+imagePath);

            setFileType(imagePath);
        }
    }


    /**
     * @function 上传订单图片
     * @param type
     * @param number
     * @param path
     * @param pathUri
     * @param extensionName
     */
    private void updatePicture(String type,int number,String path,String pathUri,String extensionName){
        LoadingDialog.showDialog(this);
        LogUtil.log("extensionName="+extensionName);


        // The order number comes from the DATA_NUMBER extra and defaults to an empty string.
        String orderNO = "" + getIntent().getExtras().getString("DATA_NUMBER","");

        LogUtil.log("orderNo="+orderNO);

        // A stored Uri string selects the Uri overload of the upload; otherwise the path overload
        // is used.
        if(!StringUtil.isEmpty(pathUri)){
            LogUtil.log("pathUri:"+pathUri);
            Uri uri = Uri.parse(pathUri);
            LogUtil.log("pathUri:part:"+uri.getSchemeSpecificPart());
            PictureUpdateUtil.surveyOrderUpdatePicture(this,type,extensionName,""+number,uri,orderNO,fileBatchNo,this);
        }else{
            LogUtil.log("path:"+path);
            PictureUpdateUtil.surveyOrderUpdatePicture(this,type,extensionName,""+number,path,orderNO,fileBatchNo,this);
        }
    }

    @Override
    public void onUpdateCallback(int res, Message message) {

        // The sure button is enabled again on every callback, so after a failure the user can
        // restart the whole upload under a new batch number.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);

        // On success the next entry of the same section is uploaded.
        if(1084 == message.what){//OSS更新成功
            updateNumber++;
            updatePicture();
        }else if(1082 == message.what){//OSS更新失败
            LoadingDialog.closeDialog();
            String failNotice = "";
            // An empty failure message shows the upload-again text. A message containing "Failed
            // to connect" or "Time_out" shows the network error text. Any other message is shown
            // as it is.
            if(StringUtil.isEmpty((String) message.obj)){
                failNotice = getResources().getString(R.string.open_account_str_upload_file_again);
            }else {
                if(((String) message.obj).contains("Failed to connect")){
                    failNotice = getResources().getString(R.string.http_connect_str_net_error);
                }else if(((String) message.obj).contains("Time_out")){
                    failNotice = getResources().getString(R.string.http_connect_str_net_error);
                }else {
                    failNotice =  (String) message.obj;
                }
            }
            new NoticeDialog(this).showDialog(failNotice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1088 is handed to the camera utility. Request 1098 is a picked document:
        // file-scheme Uris use their path directly, and other Uris are resolved through FileUtil.
        clickFlag = 0;
        switch (requestCode){
            case 1088:if (RESULT_OK == resultCode && openCameraOrPictureUtil != null) {
                openCameraOrPictureUtil.onResult(resultCode,data,"0");
            }
            break;
            case 1098:if (RESULT_OK == resultCode) {
                if(data != null){
                    pathUri = null;
                    LogUtil.log(data.getDataString());
                    Uri uri = data.getData();
                    LogUtil.log("uri="+uri.toString());
                    LogUtil.log("uri_path="+uri.getPath());
                    String imagePath = "";

                    // The early return keeps setFileType from running a second time for
                    // file-scheme Uris.
                    if("file".equalsIgnoreCase(uri.getScheme())){
                        imagePath = uri.getPath();
                        setFileType(imagePath);
                        return;
                    }else {
                        imagePath = FileUtil.getPath(this, uri);
                        LogUtil.log("path1:"+imagePath);
                        // On Android R and later, the raw Uri path or the file's real name is used
                        // when FileUtil.isMathXLS accepts it. The Uri is kept in pathUri so the
                        // upload reads through it.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                            String path = uri.getPath();
                            if(FileUtil.isMathXLS(path)){
                                imagePath = path;
                            }else {
                                path = FileUtil.getFileRealNameFromUri(this,uri);
                                if(FileUtil.isMathXLS(path)){
                                    imagePath = path;
                                }
                            }
                            LogUtil.log("path2:"+imagePath);
                            pathUri = uri;
                        }
                    }

                    LogUtil.log(imagePath);
                    setFileType(imagePath);
                }
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Per-section view references, stored on the item view under tag_kyc_view_id.
     */
    class ViewHolder{
        GridView mGridView;
        SurveyOrderPictureAdapter mOrderAdapter;
        List<Map<String,String>> mOrderList;

        TextView tv_name;
        TextView tv_notice;
    }



    @Override
    public void onDialog(Message msg) {
        clickFlag = 0;
        switch (msg.what){

            case 1046:// 消息框的"确定"
                // 1046 is the dialog's OK button, and the flag chooses the action. 1075 sends the
                // email request, answered as 1025 in onPostGet. 1026 opens LoginActivity, 1029
                // opens SelectLoginOrRegisterActivity, and 1111 clears the login and opens
                // BeginActivity.
                if(1075 == msg.getData().getInt("DIALOG_FLAG",0)){
                    //邮箱发送
                    if(btn_email != null){
                        btn_email.setClickable(true);
                        btn_email.setEnabled(true);
                    }

                    LoadingDialog.showDialog(this);
                    HttpConnect.surveyOrderUpdatePicture(""+getIntent().getExtras().getString("DATA_NUMBER",""),fileBatchNo,"1", this,1025);

                }else if(1026 == msg.getData().getInt("DIALOG_FLAG",0)) {
                    //账户在另一地点登录
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(msg.getData().getInt("DIALOG_FLAG",0) == 1029){
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(1111 == msg.getData().getInt("DIALOG_FLAG",0)){
                    //重新登录
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }

                break;

            // The other dialog button only enables the email button again, without sending
            // anything.
            case 1047:
                if(btn_email != null){
                    btn_email.setClickable(true);
                    btn_email.setEnabled(true);
                }
                break;

            case 1076:
                // Message 1076 carries the tapped section's tag in DIALOG_FLAG; bundles that are
                // missing or empty are ignored.
                if(msg.getData() == null || msg.getData().size() <= 0 || clickFlag == 1){
                    return;
                }
                clickFlag = 1;

                positionClicked = msg.getData().getString("DIALOG_FLAG","");
                LogUtil.log("positionClicked=" +positionClicked );
                openCamera();
                break;
            // Removes the entry at DATA_NUMBER from the tapped section. For example, [A, empty]
            // minus index 0 leaves [empty] with size 1, so the section becomes incomplete, while
            // [A, B, empty] minus index 1 leaves [A, empty] and stays complete.
            case 1091:
                if(msg.getData() == null || msg.getData().size() <= 0 || clickFlag == 1){
                    return;
                }
                clickFlag = 1;

                positionClicked = msg.getData().getString("DIALOG_FLAG","");
                int number = msg.getData().getInt("DATA_NUMBER");
                View view = layout_contain.findViewWithTag(positionClicked);

                int pos = layout_contain.indexOfChild(view);
                ViewHolder holder = (ViewHolder)view.getTag(R.id.tag_kyc_view_id);

                List<Map<String,String>> list = (List<Map<String, String>>) commonAccounts.get(pos).get("DATA_data");
                list.remove(number);

                // The placeholder is appended again if the removed entry was the placeholder
                // itself, so the list keeps its trailing add cell.
                if(!list.contains(mEmptyMap)){
                    list.add(mEmptyMap);
                }

                if(list.size() < 2){
                    commonAccounts.get(pos).put("DIALOG_FLAG",false);
                }
                holder.mOrderAdapter.notifyDataSetChanged();

                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 1025:
                LoadingDialog.closeDialog();
                if(msg.getData() != null){
                    Map<String,String> map = HttpConnectResult.getResult(msg.getData());
                    if(map == null){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else{
                        if("00".equals(map.get("respCode"))){//成功
                            ActivityManager.getInstance().closeDealList();
                            finish();
                        }else if("98".equals(map.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(map.get("respCode"))){
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }else {
                            String errorStr = getResources().getString(R.string.http_connect_str_connect_error);
                            if(StringUtil.isEmpty(map.get("msg"))){
                                errorStr = getResources().getString(R.string.http_connect_str_connect_error);
                            }else {
                                errorStr = map.get("msg");
                            }
                            new NoticeDialog(this).showDialog(errorStr);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


}
