/*
 * Runs a camera screen that photographs the identity document or page selected by the DATA_TYPE
 * extra, crops the shot to an on-screen frame and saves it as a JPEG. onCreate sets the title, the
 * notice and an optional skip button. Once the preview surface exists, surfaceCreated opens the
 * camera, starts a repeating autofocus task and calls initCamera, which picks preview and picture
 * sizes and records them in preWidth, preHeight and setContainHeght. The shutter runs tackPicture,
 * which uses those fields to map the frame into picture pixels and finishes with RESULT_OK, or
 * with result 1 or 1070 on failure. The skip button routes on shared UserInfo state; its
 * confirmation and the HTTP login dialogs come back through onDialog, and close and onStop release
 * the camera and the timer.
 */
package com.brirotix.cash.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CameraNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Acts as the surface callback that owns the camera's lifetime and as the listener for both dialog
 * results and HTTP results, so skip confirmations and server responses all come back into this one
 * activity.
 */
public class CameraActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener, OnHttpConnectListener, OnDialogListener {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * These start as the chosen preview size; initCamera then overwrites them with the chosen
     * picture size, and tackPicture treats them as the captured JPEG's dimensions when it scales
     * the crop rectangle.
     */
    private int preWidth = 0;
    private int preHeight = 0;
    private TextView tv_notice;
    private Camera mycamera;
    /**
     * Screen size in pixels, read once in findView and not refreshed afterwards; initCamera
     * compares camera sizes against it, and tackPicture divides by it to map on-screen positions
     * into picture pixels.
     */
    private int width;
    private int height;
    /**
     * layout_show and tv_show form the on-screen frame whose position and size define the crop in
     * tackPicture.
     */
    RelativeLayout layout_show;
    ImageView img_gallery;
    ImageView img_head;
    private Bitmap bitmap;
    /**
     * Preview container that initCamera may shrink to the camera's aspect ratio.
     */
    private LinearLayout layout_preview;
    private TextView tv_show;
    private TextView tv_right;
    /**
     * The autofocus task and its timer. onStop cancels and clears both, while close cancels only
     * the timer.
     */
    private TimerTask focusTask;
    private Timer focusTimer;
    /**
     * DATA_TYPE extra from the starting intent; it selects the title, the notice text and whether
     * the skip button appears, and it later decides where skipping leads.
     */
    int type = 0;
    /**
     * Step value captured from UserInfo at creation; it is handed to OpenAccountNextStepUtil when
     * the status check sends the user down the refuse route.
     */
    String refuseStep = "-1";

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        refuseStep = UserInfo.getInfo().getStep();
        TextView tv_title = (TextView) findViewById(R.id.tv_action_title);
        tv_notice = (TextView) findViewById(R.id.tv_activity_camera_notice);
        layout_preview = (LinearLayout) findViewById(R.id.layout_activity_camera_preview);
        // Reads the screen size and registers the surface callback; the camera itself is opened
        // only once the surface exists, in surfaceCreated.
        findView();
        findViewById(R.id.img_action_left).setOnClickListener(this);
        findViewById(R.id.btn_activity_camera_take_picture).setOnClickListener(this);
        tv_show = (TextView) findViewById(R.id.tv_activity_camera_show);
        layout_show = (RelativeLayout) findViewById(R.id.layout_activity_camera_show);
        img_gallery = (ImageView) findViewById(R.id.img_activity_camera_gallery);
        img_gallery.setOnClickListener(this);
        img_head = (ImageView) findViewById(R.id.img_activity_camera_head);
        // Without extras, type stays 0, the title and notice keep their layout text and no skip
        // button is shown.
        if (null != getIntent() && null != getIntent().getExtras()) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            switch (type) {
                case 0:
                    // In every case except 6, the business title variant is used when UserInfo's
                    // corp flag is exactly "1", and the personal variant otherwise.
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_positive_business);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_positive);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_id_card_positive_notice);
                    break;
                case 1:
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_back_business);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_back);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_id_card_back_notice);
                    break;
                case 2:
                    // Type 2 offers the skip button unless the caller passed is_activation as
                    // true.
                    boolean is_activation = getIntent().getBooleanExtra("is_activation", false);
                    if (!is_activation) {
                        showJump();
                    }
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit_business);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_eu_residence_permit_notice);
                    break;
                case 3:
                    // Type 3 shows the same front-side texts as type 0, but offers skipping only
                    // to user range "3".
                    if ("3".equals(UserInfo.getInfo().getUserRange())) {
                        showJump();
                    }
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_positive_business);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_id_card_positive);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_id_card_positive_notice);
                    break;
                case 4:
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_passport_business);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_passport);
                    }
                    // Only the passport type reveals the head image overlay.
                    img_head.setVisibility(View.VISIBLE);
                    tv_notice.setText(R.string.open_account_picture_show_str_passport_notice);
                    break;
                case 5:
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit_business_back);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit_back);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_eu_residence_permit_back_notice);
                    break;
                case 6:
                    tv_title.setText(R.string.mastercard_str_activation_address_title2);
                    tv_notice.setText(R.string.mastercard_str_activation_address_title2_notice);
                    break;
                // Any type outside 0 to 6 falls back to the back-side residence texts and always
                // shows the skip button.
                default:
                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit_business_back);
                    } else {
                        tv_title.setText(R.string.open_account_picture_show_str_eu_residence_permit_back);
                    }
                    tv_notice.setText(R.string.open_account_picture_show_str_eu_residence_permit_back_notice);
                    showJump();
                    break;
            }
        }
        initOnLayoutListener();
    }

    /**
     * 功能：相机页面内容高度、宽度设置完成
     */
    private void initOnLayoutListener() {
        // Registers a one-shot global layout listener that runs after the first layout pass and
        // then removes itself, so later layouts do not call it.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                switch (type) {
                    case 0://身份证正面
                        break;
                    case 1://身份证反面
                        break;
                    case 2://永久居留证
                        break;
                    case 3:
                        break;
                }
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void showNoticeDialog(int type) {
        CameraNoticeDialog dialog = new CameraNoticeDialog(this, this);
        dialog.showDialog(type);
    }

    /**
     * Turns the action bar's right text into a visible skip button whose clicks go to onClick;
     * tv_right stays null unless this runs, which is why onDialog checks it before use.
     */
    private void showJump() {
        tv_right = (TextView) findViewById(R.id.tv_action_right);
        tv_right.setText(R.string.open_account_quick_login_str_jump);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        // Recycles and clears the bitmap field before the activity returns to the foreground, the
        // same as onStop does.
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onRestart();
    }

    @Override
    public Resources getResources() {
        try {
            // Converts density through AutoSize on each resource lookup so that dimensions come
            // back already scaled; any exception is swallowed and the resources are returned
            // regardless.
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        } catch (Exception e) {

        }
        return super.getResources();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void findView() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_activity_camera_preview);
        // Uses the default display's metrics as of creation, so width and height are the screen
        // size in pixels at that moment.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        LogUtil.log("TAG_PIXEL_Height", height + "");
        LogUtil.log("TAG_PIXEL_Width", width + "");
        surfaceHolder = surfaceView.getHolder();// 取得holder
        surfaceHolder.addCallback(this); // holder加入回调接口
        // SURFACE_TYPE_PUSH_BUFFERS is the legacy surface type that the old Camera API needed on
        // early Android releases; newer releases ignore it.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.setFocusable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // the device has none; the null check below then skips all setup.
        if (mycamera == null) {
            try {
                mycamera = Camera.open();// 开启相机
            } catch (Exception e) {
                if (!StringUtil.isEmpty(e.getMessage())) {
                    BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "Camera", e.getMessage());
                }
                // A failure to open is reported through BackWork with its message, when there is
                // one, and the screen ends with result code 1070 for the caller.
                setResult(1070);
                finish();
                return;
            }
        }
        if (mycamera != null) {
            try {
                mycamera.setPreviewDisplay(surfaceHolder);
                // Creates a fresh Timer on each surface creation because close cancels the
                // previous one, and a cancelled Timer cannot schedule again.
                focusTimer = new Timer();
                // A TimerTask can be scheduled only once, and onStop sets focusTask to null so that a
                // later surface creation builds a new task.
                if (null == focusTask) {
                    focusTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (null != mycamera) {
                                try {
                                    // Requests one focus pass. The callback ignores the outcome,
                                    // so focus is simply retried on the next tick, and any
                                    // exception is only printed.
                                    mycamera.autoFocus(new Camera.AutoFocusCallback() {
                                        @Override
                                        public void onAutoFocus(boolean b, Camera camera) {

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                }
                // The first focus runs after 500 ms and then repeats every 2500 ms until close or
                // onStop cancels the timer.
                focusTimer.schedule(focusTask, 500, 2500);
                // initCamera runs after the preview display is attached and starts the preview
                // itself; any exception from it takes the same report-and-finish path with code
                // 1070.
                initCamera();// 实现相机的参数初始化
            } catch (Exception e) {
                e.printStackTrace();
                if (!StringUtil.isEmpty(e.getMessage())) {
                    BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "Camera", e.getMessage());
                }
                LogUtil.log("TAG_CAMERA_EXCEPTION", e.toString());
                setResult(1070);
                finish();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Pairs with surfaceCreated, so the camera is released as soon as the preview surface goes
        // away.
        close();
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes and releases the camera at once instead of waiting for the surface to be
        // destroyed, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            finish();
            close();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the preview callback before stopping, so no frame reaches this activity during
     * teardown; each step checks for null, so a repeated call does nothing more. It leaves
     * focusTask set, and only onStop drops the task.
     */
    private void close() {
        try {
            if (mycamera != null) {
                mycamera.setPreviewCallback(null);
                mycamera.stopPreview();// 停掉原来摄像头的预览
                mycamera.release();
                mycamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != focusTimer) {
            focusTimer.cancel();
            focusTimer = null;
        }
    }

    /**
     * 功能:初始化相机
     */
    private void initCamera() throws Exception {
        // Chooses a preview size, then a picture size, and applies them with JPEG output,
        // autofocus and zoom when supported, and a 90-degree display rotation before starting the
        // preview. It leaves preWidth/preHeight holding the picture size and setContainHeght
        // telling tackPicture whether the preview box was shrunk.
        Camera.Parameters parameters = mycamera.getParameters();
        Camera.Size previewSize = null;
        /*波谱大小集*/
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        /*图像大小集*/
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        // With only one supported size there is nothing to choose, so that size is used as is.
        if (previewSizeList.size() == 1) {
            preWidth = previewSizeList.get(0).width;
            preHeight = previewSizeList.get(0).height;
            previewSize = previewSizeList.get(0);
        } else if (previewSizeList.size() > 1) {
            boolean isFlag = false;
            // Reset so that a layout decision from an earlier call does not carry into this one.
            setContainHeght = false;
            // First pass: a size more than 1000 px high that is also a picture size (Camera.Size
            // equality compares width and height) and whose height/width ratio equals the screen's
            // width/height ratio. Example: 1920x1080 on a 1080x1920 screen gives 0.5625 on both
            // sides and is taken.
            for (int index = 0; index < previewSizeList.size(); index++) {
                Camera.Size verSize = previewSizeList.get(index);
                // previewSize tracks the size last examined, so a loop that ends without a match
                // leaves it holding the last list entry.
                previewSize = verSize;
                /*波谱高度大于1000*/
                if (verSize.height > 1000) {
                    /*有相对应的图像*/
                    if (pictureSizeList.contains(verSize)) {
                        if (Util.stringDivide(verSize.height + "", verSize.width + "") == Util.stringDivide(width + "", height + "")) {
                            preWidth = verSize.width;
                            preHeight = verSize.height;
                            isFlag = true;
                            break;
                        }
                    }
                }
            }

            if (!isFlag) {
                /*寻找按屏幕宽度缩放后小于屏幕高度的相机画幅*/
                for (int index = 0; index < previewSizeList.size(); index++) {
                    Camera.Size verSize = previewSizeList.get(index);
                    previewSize = verSize;
                    if (pictureSizeList.contains(verSize)) {
                        // Second pass: the size's width scaled to the screen width (size width
                        // times screen width over size height) must come out below the screen
                        // height. Example on a 1080x1920 screen: 1280x720 gives 1920, which is not
                        // below 1920, so it is skipped; 800x600 gives 1440 and is taken.
                        if (Util.stringSubInt(height + "", Util.stringDivide(Util.stringMultiply(verSize.width + "", width + "") + "", verSize.height + "") + "") > 0) {
                            preWidth = verSize.width;
                            preHeight = verSize.height;
                            isFlag = true;
                            // Marks the preview box as shorter than the screen, so tackPicture
                            // scales the crop against layout_preview's height instead of the
                            // screen height.
                            setContainHeght = true;
                            int preViewHeightPoint = Util.getStringInt(Util.stringDivide(Util.stringMultiply(verSize.width + "", width + "") + "", verSize.height + "") + "");
                            // Shrinks the preview container to that scaled height at full width so
                            // the preview keeps the camera's aspect ratio; the surface size logged
                            // next is read before the new layout pass.
                            layout_preview.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, preViewHeightPoint));
                            LogUtil.log("surface_width=" + surfaceView.getWidth());
                            LogUtil.log("surface_height=" + surfaceView.getHeight());
                            LogUtil.log("preview_height=" + preViewHeightPoint);
                            break;
                        }
                    }
                }
            }

            /*如果图像集中没有这样的画幅，则不限图像集再寻找一次*/
            if (!isFlag) {
                /*寻找按屏幕宽度缩放后小于屏幕高度的相机画幅*/
                for (int index = 0; index < previewSizeList.size(); index++) {
                    Camera.Size verSize = previewSizeList.get(index);
                    previewSize = verSize;
                    // A size picked in this pass may not be a picture size; the picture-size
                    // search below then looks for one that shares a dimension or has a close
                    // ratio.
                    if (Util.stringSubInt(height + "", Util.stringDivide(Util.stringMultiply(verSize.width + "", width + "") + "", verSize.height + "") + "") > 0) {
                        preWidth = verSize.width;
                        preHeight = verSize.height;
                        isFlag = true;
                        setContainHeght = true;
                        int preViewHeightPoint = Util.getStringInt(Util.stringDivide(Util.stringMultiply(verSize.width + "", width + "") + "", verSize.height + "") + "");
                        layout_preview.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, preViewHeightPoint));
                        LogUtil.log("surface_width=" + surfaceView.getWidth());
                        LogUtil.log("surface_height=" + surfaceView.getHeight());
                        LogUtil.log("preview_height=" + preViewHeightPoint);
                        break;
                    }
                }

            }

            /*未找到合适画幅时预览尺寸归零*/
            if (!isFlag) {
                // When no pass matches, the preview dimensions are zeroed while previewSize still
                // holds the last list entry, which the picture-size search below uses.
                preWidth = 0;
                preHeight = 0;
            }
        }


        LogUtil.log("width=" + width);
        LogUtil.log("height=" + height);
        LogUtil.log("preWidth=" + preWidth);
        LogUtil.log("preHeight=" + preHeight);
        int pictureSizeWidth = 0;
        int pictureSizeHeight = 0;
        // Recomputed on every call; below, it decides whether preWidth/preHeight are replaced by
        // the picture size.
        isPictureSizeContainFlag = false;
        if (null != pictureSizeList) {
            // Preferred case: the preview size is itself a picture size, so the capture has the
            // same dimensions as the preview.
            if (pictureSizeList.contains(previewSize)) {
                isPictureSizeContainFlag = true;
                pictureSizeWidth = preWidth;
                pictureSizeHeight = preHeight;
            } else {//寻找宽或高与波谱相同的图像大小
                for (int index = 0; index < pictureSizeList.size(); index++) {
                    Camera.Size verSize = pictureSizeList.get(index);
                    // The next choice is the first picture size that shares either dimension with
                    // the preview, for example 1920x1440 for a 1920x1080 preview; the other
                    // dimension may differ.
                    if (verSize.width == previewSize.width || verSize.height == previewSize.height) {
                        isPictureSizeContainFlag = true;
                        pictureSizeWidth = verSize.width;
                        pictureSizeHeight = verSize.height;
                        break;
                    }
                }
            }

            // Last resort: the picture size whose width/height ratio is closest to the preview's.
            // The running best starts at the preview ratio itself, so only a size whose ratio
            // differs by less than that can win. Example: for a 1920x1080 preview (1.778),
            // 1600x1200 differs by 0.444 and 1280x720 by 0, so 1280x720 is chosen.
            if (!isPictureSizeContainFlag) {
                /*获得波谱宽高比*/
                double prviewTurn = Util.stringDivide(previewSize.width + "", previewSize.height + "");
                /*对比波谱宽高比与图像的宽高比取最接近的一个*/
                double result = prviewTurn;
                Camera.Size resultSize = null;
                for (int index = 0; index < pictureSizeList.size(); index++) {
                    Camera.Size verSize = pictureSizeList.get(index);
                    double aresult = Math.abs(Util.stringSub(prviewTurn + "", (Util.stringDivide(verSize.width + "", verSize.height + "") + "")));
                    if (result > aresult) {
                        result = aresult;
                        resultSize = verSize;
                    }
                }
                pictureSizeWidth = resultSize.width;
                pictureSizeHeight = resultSize.height;
                isPictureSizeContainFlag = true;
            }
        }
        LogUtil.log("pictureSizeWidth=" + pictureSizeWidth);
        LogUtil.log("pictureSizeHeight=" + pictureSizeHeight);
        // Captures are JPEG, which onPictureTaken then decodes with BitmapFactory.
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setPreviewSize(preWidth, preHeight); //设置预览图象大小
        // From here on, preWidth/preHeight describe the picture and not the preview, because
        // tackPicture needs the dimensions of the JPEG it crops.
        if (isPictureSizeContainFlag) {
            parameters.setPictureSize(pictureSizeWidth, pictureSizeHeight);
            preWidth = pictureSizeWidth;
            preHeight = pictureSizeHeight;
        }
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) { // 自动对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        if (parameters.isZoomSupported()) {
            // Sets zoom index 2 of the camera's zoom steps.
            parameters.setZoom(2);
        }

        // Rotates only the on-screen preview to portrait; the JPEG stays in sensor orientation,
        // which is why tackPicture rotates its crop by 90 degrees.
        mycamera.setDisplayOrientation(90);// 设置手机转90度角输出画面。
        mycamera.setPreviewCallback(this);
        // Parameters are applied before startPreview so that the preview starts at the chosen
        // size.
        mycamera.setParameters(parameters);
        mycamera.startPreview();// 开始预览
        // Reached only when pictureSizeList was null and no picture size was set; the dimensions
        // are then read back from the camera's current parameters.
        if (!isPictureSizeContainFlag) {
            preWidth = mycamera.getParameters().getPictureSize().width;
            preHeight = mycamera.getParameters().getPictureSize().height;
        }
    }

    /**
     * Returns where the cropped JPEG goes: the caller's DATA_PATH extra when it is non-empty,
     * otherwise a new .jpg named by the current time in milliseconds inside a fixed folder under
     * the public DCIM directory, created if missing. Any existing file at that path is deleted
     * first, so tackPicture writes a fresh file.
     */
    private String cratePath() {
        String filePath = "";
        if (null != getIntent() && null != getIntent().getExtras() && !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_PATH", ""))) {
            filePath = getIntent().getExtras().getString("DATA_PATH", "");
        } else {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File saveDir = new File(root.getAbsolutePath() + File.separator + "Paytend");
            saveDir.mkdirs();
            filePath = saveDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        }
        File imgPath = new File(filePath);
        if (imgPath.exists()) {
            imgPath.delete();
        }
        return filePath;
    }

    @Override
    protected void onStop() {
        // Tears down everything the surface set up, including the focus task itself, so the next
        // surfaceCreated builds a new TimerTask and Timer; exceptions while releasing the camera
        // are ignored here.
        super.onStop();
        if (null != focusTask) {
            focusTask.cancel();
            focusTask = null;
        }
        if (null != focusTimer) {
            focusTimer.cancel();
            focusTimer = null;
        }
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        try {
            if (null != mycamera) {
                mycamera.setPreviewCallback(null);
                mycamera.stopPreview();// 停掉原来摄像头的预览
                mycamera.release();
                mycamera = null;
            }
        } catch (Exception e) {

        }
    }

    private String getImgPath() {
        String path = "";
        Boolean isSD = android.os.Environment.getExternalStorageState().equalsIgnoreCase(
                android.os.Environment.MEDIA_MOUNTED);
        if (isSD) {
            path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            path = "/mnt/sdcard";
        }
        path += "/passport/savePic";

        return path;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back arrow finishes with the default result, the shutter starts a capture, and the
     * gallery icon ends the screen with result code 1089.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.btn_activity_camera_take_picture:
                tackPicture();
                break;
            case R.id.img_activity_camera_gallery:
                setResult(1089);
                finish();
                break;
            // Skip button. For types 3 and 2 it first asks for confirmation unless the matching
            // marker is already in UserInfo's jump-over string; the dialog is created with flag 1,
            // and confirming returns through onDialog, which records the marker and then runs the
            // same routing as below.
            case R.id.tv_action_right:
                if (3 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                    // This is a substring check, so any jump-over text that contains "5" counts as
                    // already confirmed.
                    if (!(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5"))) {
                        NoticeDialog dialog = new NoticeDialog(this, 1, this);
                        dialog.showDialog(R.string.open_account_id_card_jump_notice, R.string.dialog_str_cancel);
                        break;
                    }
                } else if (2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                    if (!"1".equals(UserInfo.getInfo().getIsCorp())) {
                        // For type 2, only non-corp users in range "2" or "5" are asked to
                        // confirm; everyone else goes straight to routing.
                        if ("2".equals(UserInfo.getInfo().getUserRange()) || "5".equals(UserInfo.getInfo().getUserRange())) {
                            if (!(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("61"))) {
                                NoticeDialog dialog = new NoticeDialog(this, 1, this);
                                dialog.showDialog(R.string.open_account_eu_card_jump_notice, R.string.dialog_str_cancel);
                                break;
                            }
                        }
                    }
                }
                // Status 2 sends the user to the next step computed from refuseStep and closes the
                // tracked deal activities; if building or starting that intent throws, the screen
                // simply finishes.
                if (2 == UserInfo.getInfo().getFengkongStatus()) {
                    try {
                        startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(CameraActivity.this, refuseStep));
                        ActivityManager.getInstance().closeDealList();
                        finish();
                    } catch (Exception e) {
                        finish();
                    }
                } else {
                    // Otherwise, type 3 leads to passport selection only for range "3", and other
                    // users stay on this screen; type 2 leads to business KYC for corp users and
                    // to the address screen for everyone else; other types do nothing here.
                    switch (getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                        case 3:
                            if ("3".equals(UserInfo.getInfo().getUserRange())) {
                                startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                                finish();
                            }
                            break;
                        case 2:
                            if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                            }
                            finish();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Written by initCamera and read by tackPicture: true when the preview box was shrunk to the
     * camera's aspect ratio, so vertical positions must be scaled against that box instead of the
     * full screen.
     */
    boolean setContainHeght = false;
    /**
     * Takes one JPEG with no shutter or raw callbacks, crops it to the on-screen frame and saves
     * it to cratePath. Success finishes with RESULT_OK, a failure while processing finishes with
     * result 1, and a failure to start the capture, for example when no camera is open, finishes
     * with 1070.
     */
    private void tackPicture() {
        try {
            mycamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] bytes, Camera camera) {
                    try {
                        Log.i("ygy", "onPictureTaken");
                        Bitmap origBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // The frame's size and position are read in screen pixels, with the left
                        // edge taken from tv_show and the top edge from layout_show.
                        int showWidth = tv_show.getWidth();
                        int showHeight = tv_show.getHeight();
                        int left = (int) tv_show.getX();
                        int top = (int) layout_show.getY();
                        Matrix matrix = new Matrix();
                        // The picture is landscape while the screen shows it rotated 90 degrees,
                        // so screen x maps to picture y and screen y maps to picture x; the matrix
                        // turns the cropped piece upright.
                        matrix.postRotate(90);
                        LogUtil.log("pictureWidth=" + preWidth);
                        LogUtil.log("pictureHeight=" + preHeight);
                        LogUtil.log("surface_width=" + layout_preview.getWidth());
                        LogUtil.log("surface_height=" + layout_preview.getHeight());
                        // Example with a 1920x1080 picture, a 1080x1920 screen, a full-screen
                        // preview and a frame 960 wide and 600 high at left 60 and top 400: y =
                        // 1080*60/1080 = 60, x = 1920*400/1920 = 400, crop width = 1920*600/1920 =
                        // 600, crop height = 1080*960/1080 = 960.
                        int y = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preHeight + "", left + "") + "", width + "") + "");
                        int x = 0;
                        int pictureCutWidth = 0;
                        int pictureCutHeight = 0;
                        // The picture's long side spans the preview box's height when the box was
                        // shrunk, and the whole screen height otherwise.
                        if (setContainHeght) {
                            x = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", top + "") + "", layout_preview.getHeight() + "") + "");
                            pictureCutWidth = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showHeight + "") + "", layout_preview.getHeight() + "") + "");
                        } else {
                            x = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", top + "") + "", height + "") + "");
                            pictureCutWidth = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preWidth + "", showHeight + "") + "", height + "") + "");
                        }
                        pictureCutHeight = Util.getStringInt(Util.stringDivide(Util.stringMultiply(preHeight + "", showWidth + "") + "", width + "") + "");
                        String filePath = cratePath();
                        File imageFile = new File(filePath);
                        imageFile.createNewFile();
                        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(imageFile));
                        try {
                        // Cuts the x, y, width, height rectangle and applies the rotation, so the
                        // saved image is pictureCutHeight wide and pictureCutWidth high; a
                        // rectangle that reaches past the bitmap throws and ends in the error path
                        // with result 1.
                        Bitmap cutBitmap = Bitmap.createBitmap(origBitmap, x, y, pictureCutWidth, pictureCutHeight, matrix, true);
                        // Quality 100 is the highest JPEG quality setting for the recompressed
                        // crop.
                        cutBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        } finally {
                            // Closing in finally releases the file even when cropping or
                            // compression throws.
                            os.close();
                        }
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        if (!StringUtil.isEmpty(e.getMessage())) {
                            BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "Camera", e.getMessage());
                        }
                        setResult(1);
                        finish();
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            if (!StringUtil.isEmpty(e.getMessage())) {
                BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "Camera", e.getMessage());
            }
            setResult(1070);
            finish();
        }
    }

    /**
     * Set by initCamera when a picture size was chosen; when it is false, the picture dimensions
     * are read back from the camera instead.
     */
    boolean isPictureSizeContainFlag = false;

    /**
     * Dispatches on the DIALOG_FLAG in the message: flags 1111 and 1026 match the dialogs opened
     * in onPostGet, and flag 1 matches the skip confirmation opened in onClick.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // Re-enables the back arrow before any navigation.
                findViewById(R.id.img_action_left).setClickable(true);
                findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026, used with the respCode "99" dialog, opens login; 1111, used with
                    // "98", also clears the stored login through LoginOutUtil and opens the start
                    // screen; 1029 opens the login-or-register choice. Each one closes the
                    // activities that ActivityManager tracks.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1029 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1 means the skip was confirmed: the type's marker is appended to the
                    // jump-over string once, so the next skip goes through without asking, and
                    // routing then matches onClick.
                    if (3 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                        if (!(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5"))) {
                            // Appends with a leading comma, so for example "3" becomes "3,5".
                            UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
                        }
                    } else if (2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                        if ("2".equals(UserInfo.getInfo().getUserRange()) || "5".equals(UserInfo.getInfo().getUserRange())) {
                            if (!(!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("61"))) {
                                UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",61");
                            }
                        }
                    }
                    if (2 == UserInfo.getInfo().getFengkongStatus()) {
                        try {
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(CameraActivity.this, refuseStep));
                            ActivityManager.getInstance().closeDealList();
                            finish();
                        } catch (Exception e) {
                            finish();
                        }
                    } else {
                        switch (getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                            case 3:
                                if ("3".equals(UserInfo.getInfo().getUserRange())) {
                                    startActivity(new Intent().setClass(this, OpenAccountSelectPassportActivity.class));
                                    finish();
                                }
                                break;
                            case 2:
                                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                                    startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                                } else {
                                    startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                }
                                finish();
                                break;
                        }
                    }
                }
                break;
            case 1047:
                // What 1047 re-enables the skip button if it was ever shown.
                if (null != tv_right) {
                    tv_right.setEnabled(true);
                    tv_right.setClickable(true);
                }
                break;
        }

    }

    /**
     * Handles the HTTP reply with what 1031: it closes the loading dialog, re-enables the skip
     * button and then acts on http_flag. 200 parses the body, 405 shows a generic error, and 404
     * shows a network error for connect failures or time-outs and the raw message otherwise.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {

            case 1031://操作
                LoadingDialog.closeDialog();
                tv_right.setClickable(true);
                tv_right.setEnabled(true);
                if (null == msg.getData()) {
                    break;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // respCode "00" navigates only when the status is 2; "98" and "99" open a
                    // login dialog whose flag onDialog handles, guarded by a shared MyApplication
                    // flag so that only one such dialog is shown while it stays set.
                    Map returnMap = HttpConnectResult.getResultMap(message);
                    if (null == returnMap) {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if ("00".equals(returnMap.get("respCode"))) {
                        if (2 == UserInfo.getInfo().getFengkongStatus()) {
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(CameraActivity.this, refuseStep));
                            ActivityManager.getInstance().closeDealList();
                            finish();
                        }
                    } else if ("98".equals(returnMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                            dialog.showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(returnMap.get("respCode"))) {
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                            dialog.showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        NoticeDialog dialog = new NoticeDialog(this);
                        // Any other code shows the server's msg, or the generic error text when
                        // msg is empty.
                        dialog.showDialog(StringUtil.isEmpty((String) returnMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) returnMap.get("msg"));
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(R.string.http_connect_str_net_error);
                    } else {
                        NoticeDialog dialog = new NoticeDialog(this);
                        dialog.showDialog(message);
                    }
                }
                break;

        }
    }
}
