/*
 * Runs a landscape camera screen that reads Chinese ID cards with the SIDCardAPI recognition
 * engine and returns the recognised fields and saved card images to the caller. onCreate copies
 * the licence file from assets into PATH and starts the engine, and surfaceCreated opens the
 * camera, starts periodic autofocus and registers this activity as the preview callback. Each
 * preview frame goes to onPreviewFrame, which collects front-side and back-side fields into the
 * shared mScanBundle until the side or sides requested by scanFlag are done. close() and onStop
 * release the camera, the focus timer and the engine, and the handler and dialog callback end the
 * screen with fixed result codes.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.etop.SIDCard.SIDCardAPI;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.ScanIdCardPopWindow;
import com.brirotix.cash.ui.views.SIDViewfinderView;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.works.BackWork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 扫描身份证
 */
public class ScanIdCardActivity extends BaseNoActionBarCancelAdaptActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, CancelAdapt, OnDialogListener {
    /**
     * Passed to SIDCardKernalInit and also used as the file name of the licence copied from assets
     * and loaded from PATH.
     */
    private final static String UserID = "YOUR_SIDCARD_USER_ID"; // 识别SDK授权id
    private RelativeLayout layout_idcard;
    private int width;
    private int height;
    private Camera mycamera;
    /**
     * Holds the most recent NV21 preview frame given to onPreviewFrame.
     */
    private byte[] tackData;

    /**
     * Root folder for the licence file and the saved card images; onCreate replaces it with the
     * app's Downloads files folder on API 30 and above.
     */
    private String PATH = Environment.getExternalStorageDirectory().toString() + "/SIDCard/";

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private TimerTask focusTask;
    private Timer focusTimer;

    private ToneGenerator tone;
    private Vibrator mVibrator;
    private TextView tv_notice;

    /**
     * Created lazily in onCreate or surfaceCreated; close() sets it back to null after
     * SIDCardKernalUnInit.
     */
    private SIDCardAPI api = null;

    /**
     * Chosen in initCamera and passed to the recogniser with every frame, so they must match the
     * size set on the camera.
     */
    private int preWidth = 0;// 记录预览帧宽度
    private int preHeight = 0;// 记录预览帧高度

    private SIDViewfinderView myView = null;
    private Bitmap bitmap;

    private boolean isFatty = false;
    private boolean bInitKernal = false; // 判断动态库是否启动成功

    String FilePath = "";
    private TextView tv_photo;
    Bundle mScanBundle;

    /**
     * Side requested through the DATA_TYPE extra: 1 finishes after the front, 2 after the back,
     * and any other value waits for both.
     */
    int scanFlag = 0;

    /**
     * Computed once per activity instance, so every image saved during one scan gets the same
     * suffix.
     */
    private String randomNumber = RandomUtil.getRandomNumStr(3);

    /**
     * Message 1 is posted with a one-second delay after camera or engine errors; it returns result
     * code 1088 and releases resources.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setResult(1088);
                    ScanIdCardActivity.this.finish();
                    ScanIdCardActivity.this.close();
                    break;
            }
        }
    };

    /**
     * Used only when scanFlag asks for both sides; the result is returned once both are true.
     */
    boolean isScanFrontOk = false;
    boolean isScanBackOk = false;

    /**
     * The whole setup is wrapped so that any exception is reported through BackWork and the screen
     * closes itself a second later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_idcard);

        try {
            // On API 30 and above the folder is inside the app's own external files area instead
            // of the shared storage root.
            if (Build.VERSION.SDK_INT >= 30) {
                PATH = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "SIDCard/";
            }
            LogUtil.log("path=" + PATH);
            // scanFlag must be set before findView, which picks the title and notice text from it.
            if (getIntent().getExtras() != null) {
                scanFlag = getIntent().getExtras().getInt("DATA_TYPE", 0);
            }

            findView();
            try {
                // Copies the licence before the engine is started below, because SIDCardKernalInit
                // reads it from FilePath.
                copyDataBase();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // Makes sure PATH exists in case copyDataBase failed before creating it.
            File f = new File(PATH);

            if (!f.exists()) { // 判断是否存在
                if (!f.isDirectory()) {
                    LogUtil.log("path=!exists");
                    f.mkdirs(); // 创建文件夹
                }
            }

            // 0 is the landscape orientation constant, so the screen is forced sideways for the
            // card frame.
            setRequestedOrientation(0); //设置屏幕为横屏
            // The engine starts here only when the configuration is already landscape; otherwise
            // surfaceCreated starts it when api is still null.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) //横屏
            {
                if (bInitKernal == false) {
                    if (api == null) {
                        api = new SIDCardAPI();
                    }
                    FilePath = PATH + UserID + ".lic";

                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    // A return value of 0 means success; any other value shows the failure text
                    // and leaves bInitKernal false so close() skips the uninit.
                    int nRet = api.SIDCardKernalInit("", FilePath, UserID, 2, 3, tm, this);
                    if (nRet != 0) {
                        tv_notice.setText(R.string.scan_id_card_str_fail);
                        bInitKernal = false;
                    } else {
                        bInitKernal = true;
                        // 动态库加载成功后可通过下面的方法设置识别种类
                        api.SIDCardSetRecogType(0); // 0: 自动识别身份证正反面 1: 正面 2: 反面
                    }
                }
            }
        } catch (Exception err) {
            // An empty exception message is not reported, but the delayed close happens either
            // way.
            if (!StringUtil.isEmpty(err.getMessage()))
                BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "ScanId", err.getMessage());
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Handles the back arrow and the manual-entry text button.
     */
    @Override
    public void onClick(View v) {
        // Disabling the tapped view stops a second tap from opening a duplicate popup; onDialog
        // turns the button back on.
        v.setEnabled(false);
        v.setClickable(false);
        int id = v.getId();
        if (id == R.id.img_action_left) {
            setResult(RESULT_CANCELED);
            finish();
            close();
        } else if (id == R.id.tv_activity_scan_id_card_no_scan) {
            // The popup reports its choice back through onDialog, since this activity is passed as
            // the OnDialogListener.
            ScanIdCardPopWindow scanIdCardPopWindow = new ScanIdCardPopWindow(ScanIdCardActivity.this, scanFlag, this);
            scanIdCardPopWindow.showPopupWindow(findViewById(R.id.layout_activity_scan_id_card_parent));
        }
    }

    /**
     * Copies the licence from assets to PATH/UserID.lic, replacing any earlier copy so the file
     * always matches the packaged one.
     */
    public void copyDataBase() throws IOException {
        // 将assets中的授权文件复制到识别目录
        String Path1 = PATH + UserID + ".lic";
        LogUtil.log("Path1=" + Path1);
        File f = new File(PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        File f1 = new File(Path1);

        // Deleting first means that if the asset cannot be opened, no licence is left at the path
        // and the error is only logged.
        if (f1.exists()) {
            f1.delete();
        }
        try {
            InputStream is = getAssets().open(UserID + ".lic");

            OutputStream os = new FileOutputStream(Path1);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns 0 or -1.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();
            os.close();
            is.close();
            LogUtil.log("Path3=" + UserID + ".lic");
        } catch (Exception e) {
            LogUtil.log("Path2=" + UserID + ".licis not found");
        }
    }

    /**
     * Frees the last captured card bitmap when the activity comes back from the stopped state.
     */
    @Override
    protected void onRestart() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the views, sets the texts for scanFlag, and adds the viewfinder overlay sized to the
     * screen.
     */
    private void findView() {
        findViewById(R.id.img_action_left).setOnClickListener(this);
        tv_photo = findViewById(R.id.tv_activity_scan_id_card_no_scan);
        tv_photo.setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_activity_scan_id_card_title);
        tv_notice = findViewById(R.id.tv_activity_id_card_notice);
        // For back-only scans the notice asks for the back side at once; otherwise the layout's
        // default notice is kept.
        if (scanFlag == 2) {
            tv_notice.setText(R.string.scan_id_card_str_back);
            tv_title.setText(R.string.open_account_picture_show_str_id_card_back);
        } else if (scanFlag == 1) {
            tv_title.setText(R.string.open_account_picture_show_str_id_card_positive);
        } else {
            tv_title.setText(R.string.open_account_picture_show_str_id_card);
        }
        surfaceView = findViewById(R.id.surface_activity_idcard);
        layout_idcard = findViewById(R.id.layout_activity_id_card);
        // The screen size read here becomes the target for getOptimalPreviewSize in initCamera.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;
        height = dm.heightPixels;

        // The overlay is added only once, so a repeated call does not stack extra viewfinders.
        if (myView == null) {
            if (isFatty) {
                myView = new SIDViewfinderView(this, width, height, isFatty);
            } else {
                myView = new SIDViewfinderView(this, width, height);
            }
            layout_idcard.addView(myView);
        }
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push-buffer type lets the camera draw its preview straight onto this surface.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.setFocusable(true);

    }

    /**
     * Opens the camera, starts repeating autofocus, sets the preview size and starts the engine if
     * onCreate did not.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If opening the camera fails, the error is reported, the screen closes after a second,
        // and no focus timer or engine is started.
        if (mycamera == null) {
            try {
                mycamera = Camera.open();
            } catch (Exception err) {
                if (!StringUtil.isEmpty(err.getMessage()))
                    BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "ScanId", err.getMessage());
                mHandler.sendEmptyMessageDelayed(1, 1000);
                return;
            }
        }
        if (mycamera != null) {
            try {
                mycamera.setPreviewDisplay(holder);
                // A new Timer is made on every surface creation, while the focus task is reused if
                // one still exists.
                focusTimer = new Timer();
                // The task asks for autofocus with an empty callback; exceptions, such as a camera
                // released in between, are only printed.
                if (focusTask == null) {
                    focusTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (mycamera != null) {
                                try {
                                    mycamera.autoFocus(new Camera.AutoFocusCallback() {

                                        @Override
                                        public void onAutoFocus(boolean success, Camera camera) {

                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    };
                }
                // First focus after 500 ms, then every 2500 ms until the timer is cancelled in
                // close() or onStop.
                focusTimer.schedule(focusTask, 500, 2500);

                // Must run after setPreviewDisplay, since it starts the preview that feeds
                // onPreviewFrame.
                initCamera();

            } catch (Exception err) {

                if (!StringUtil.isEmpty(err.getMessage()))
                    BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "ScanId", err.getMessage());
                mHandler.sendEmptyMessageDelayed(1, 1000);
                return;
            }
        }

        // Fallback start of the engine for the case where onCreate skipped it because the screen
        // was not yet landscape.
        if (api == null) {
            api = new SIDCardAPI();

            FilePath = PATH + UserID + ".lic";

            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // On failure a fixed message is reported and the screen closes one second later.
            int nRet = api.SIDCardKernalInit("", FilePath, UserID, 2, 2, tm, this);
            if (nRet != 0) {
                BackWork.updateError(MyApplication.getInstance().getApplicationContext(), "ScanId", "激活失败");
                mHandler.sendEmptyMessageDelayed(1, 1000);
                bInitKernal = false;
            } else {
                bInitKernal = true;
                api.SIDCardSetRecogType(0); // 0: 自动识别身份证正反面 1: 正面 2: 反面
            }
        }
    }

    /**
     * Size changes are ignored; the preview size is fixed once in initCamera.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Losing the surface releases the camera, engine and timer through close().
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        close();
    }


    /**
     * Back closes the screen without setting a result, then passes the key on to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                finish();
                close();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Can be called several times: each resource is nulled or flagged off after release, so later
     * calls skip it.
     */
    private void close() {
        try {
            if (mycamera != null) {
                mycamera.setPreviewCallback(null);
                mycamera.stopPreview();
                mycamera.release();
                mycamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unloads the engine only when it was started successfully, then drops the instance so a
        // later surfaceCreated makes a fresh one.
        if (bInitKernal == true) {
            // 资源使用完以后，释放识别资源
            api.SIDCardKernalUnInit();
            bInitKernal = false;
            api = null;
        }

        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
    }

    /**
     * Picks the preview size, focus mode and zoom, then links the frames to onPreviewFrame and
     * starts the preview.
     */
    private void initCamera() {
        Parameters param;
        param = mycamera.getParameters();
        List<Size> psize;
        psize = param.getSupportedPreviewSizes();
        // Best match for the screen, such as 1920x1080 for a 1920x1080 display when that size is
        // supported.
        Size size = getOptimalPreviewSize(psize, width, height);

        int w = size.width;
        int h = size.height;

        int szMin1 = psize.size();

        int w1 = psize.get(0).width;
        int h1 = psize.get(0).height;

        int wmin1 = size.width;
        int hmin1 = size.height;

        // With a single supported size, that size is used as is.
        if (szMin1 == 1) {
            preWidth = wmin1;
            preHeight = hmin1;
        } else {
            // 在与最佳尺寸同比例的尺寸中选取高度大于700的最小尺寸
            for (int i = 0; i < psize.size(); i++) {
                size = psize.get(i);
                // Only sizes taller than 700 and shorter than the best size's height qualify; for
                // example with a best size of 1920x1080, 1280x720 qualifies.
                if (size.height > 700 && size.height < h) {
                    // Same aspect ratio test by cross multiplication without division: 1280*1080
                    // and 720*1920 both give 1382400, so 1280x720 is chosen.
                    if (size.width * h == size.height * w) {
                        if (size.height < hmin1) {
                            wmin1 = size.width;
                            hmin1 = size.height;
                        }
                    }
                }
            }
            preWidth = wmin1;
            preHeight = hmin1;
        }

        // JPEG picture format; recognition itself works on the NV21 preview frames, not on taken
        // pictures.
        param.setPictureFormat(ImageFormat.JPEG);

        param.setPreviewSize(preWidth, preHeight);
        List<String> lstFocusMode = param.getSupportedFocusModes();
        // Auto mode is set only when the camera lists it, which the timed autoFocus calls rely on.
        if (lstFocusMode.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Zoom step 2 is applied only when zoom is supported.
        if (param.isZoomSupported())
            param.setZoom(2);

        // The callback is registered before startPreview so the first frames reach onPreviewFrame.
        mycamera.setPreviewCallback(this);
        mycamera.setParameters(param);
        mycamera.startPreview();
    }

    /**
     * The file is written by the engine's SIDCardSaveCardImage from its last recognised card, not
     * from the bitmap passed in; the path is returned whether or not the file appeared.
     */
    public String savePicture(Bitmap b, String filetype) {
        String filename = creatPath(filetype);

        api.SIDCardSaveCardImage(filename);

        File file = new File(filename);
        LogUtil.log("scanId:", filename);
        if (!file.exists()) {
            LogUtil.log("scanId:", "!!!!exists");
        } else {
            LogUtil.log("scanId:", "exists");
        }
        return filename;
    }

    /**
     * Builds PATH/<folder>/IDCard_<folder><randomNumber>.jpg, making the folder when needed.
     */
    private String creatPath(String folder) {
        String path = PATH + folder + "/";
        String filename = path + "IDCard_" + folder + randomNumber + ".jpg";

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Runs on the target folder before the new name is returned, so it happens before each
        // save.
        StoreFileUtil.clearTemp(path);
        file = new File(filename);// 已存在同名文件时先删除，保证保存的是新图片
        if (file.exists()) {
            file.delete();
        }
        return filename;
    }


    /**
     * Runs for each preview frame on the camera callback thread; only a recognition result of 0 is
     * handled, and other frames are dropped.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        tackData = data;
        // Buffer of 256 chars for the text the recogniser writes back; its length is passed as the
        // last argument.
        char[] retID = new char[256];
        Date dt = new Date();
        // 识别图像
        int nResult = api.SIDCardRecognizeNV21(tackData, preWidth, preHeight, retID, 256);
        if (nResult == 0) {
            Parameters param = mycamera.getParameters();

            //复制数据
            int[] mIntArray;
            // Uses the size read back from the camera, which initCamera set to preWidth by
            // preHeight.
            mIntArray = convertYUV420_NV21toARGB8888(data, param.getPreviewSize().width, param.getPreviewSize().height);

            // 根据计算后的像素数组，创建Bitmap对象
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            mOptions.inInputShareable = true;
            mOptions.inPurgeable = true;
            // 将像素保存成Bitmap
            bitmap = Bitmap.createBitmap(mIntArray, param.getPreviewSize().width, param.getPreviewSize().height, Bitmap.Config.ARGB_8888);

            // The engine reports which side it recognised, because recognition type 0 lets it
            // detect the side by itself.
            int recogType = api.SIDCardGetRecogType();
            if (recogType == 1) //正面
            {
                // The bundle is shared across frames, so front fields stay in it while the back
                // side is scanned.
                if (mScanBundle == null) {
                    mScanBundle = new Bundle();
                }
                // The engine results at indexes 0, 5 and 4 go under the name, number and address
                // keys.
                mScanBundle.putString("DATA_NAME", api.SIDCardGetResult(0));
                mScanBundle.putString("DATA_NUMBER", api.SIDCardGetResult(5));
                mScanBundle.putString("DATA_ADDRESS", api.SIDCardGetResult(4));

                String path = savePicture(bitmap, "Front");

                mScanBundle.putString("DATA_PATH", path);
                // Front-only requests return right away; otherwise the front is marked done and
                // the notice switches to asking for the back.
                if (scanFlag == 1) {
                    Intent intent = new Intent();
                    intent.putExtras(mScanBundle);
                    setResult(RESULT_OK, intent);
                    ScanIdCardActivity.this.finish();
                    return;
                } else {
                    if (!isScanFrontOk) {
                        isScanFrontOk = true;
                        if (!isScanBackOk) {
                            tv_notice.setText(R.string.scan_id_card_str_back);
                        }
                    }
                }
            } else if (recogType == 2)//反面
            {
                // Index 7 is split on a dash into a start and an end part, for example
                // 20150101-20250101 gives 2015-01-01 and 2025-01-01.
                String strTime = api.SIDCardGetResult(7); //获得识别内容
                String strTime1[] = strTime.split("-");
                String strTmp = strTime1[0];
                LogUtil.log(strTmp);
                // A start part of 7 chars or fewer is kept unchanged; longer ones take their first
                // 8 digits as year, month and day.
                if (strTmp.length() > 7) {
                    strTmp = strTmp.substring(0, 4) + "-" + strTmp.substring(4, 6) + "-" + strTmp.substring(6, 8);
                }
                String strIssue = strTmp;
                String strTmp2 = "";
                // Without a dash strWhen stays empty; an end part of 7 chars or fewer, such as
                // non-date text, is passed through unchanged.
                if (strTime1.length > 1) {
                    strTmp2 = strTime1[1];
                    LogUtil.log(strTmp2);
                    // Takes the last 8 characters, so any leading extra text in the end part is
                    // dropped before formatting.
                    if (strTmp2.length() > 7) {
                        strTmp2 = strTmp2.substring(strTmp2.length() - 8);
                        strTmp2 = strTmp2.substring(0, 4) + "-" + strTmp2.substring(4, 6) + "-" + strTmp2.substring(6);
                    }
                }
                String strWhen = strTmp2;
                if (mScanBundle == null) {
                    mScanBundle = new Bundle();
                }
                String path = savePicture(bitmap, "Back");

                mScanBundle.putString("DATA_ISSUE", strIssue);
                mScanBundle.putString("DATA_TIME", strWhen);
                mScanBundle.putString("DATA_PATH_1", path);
                // Back-only requests return right away; otherwise the back is marked done and, if
                // the front is still missing, the notice asks for it.
                if (scanFlag == 2) {
                    Intent intent = new Intent();
                    intent.putExtras(mScanBundle);
                    setResult(RESULT_OK, intent);
                    ScanIdCardActivity.this.finish();
                    return;
                } else {
                    if (!isScanBackOk) {
                        isScanBackOk = true;
                        if (isScanFrontOk == false) {
                            tv_notice.setText(R.string.scan_id_card_str_front);
                        }
                    }
                }
            }

            // Reached only on the both-sides path, because the single-side branches have already
            // returned.
            if (isScanBackOk && isScanFrontOk) {
                Intent intent = new Intent();
                intent.putExtras(mScanBundle);
                setResult(RESULT_OK, intent);
                ScanIdCardActivity.this.finish();
            }
        }

    }

    /**
     * Stopping always ends this screen: timer, bitmap and camera are released here, and finish is
     * called if it is not already finishing.
     */
    @Override
    protected void onStop() {
        LogUtil.log("ScanId=onStop");
        super.onStop();
        // The focus task is also dropped so a new one is built the next time the surface is
        // created.
        if (focusTask != null) {
            focusTask.cancel();
            focusTask = null;
        }
        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        try {
            if (mycamera != null) {
                mycamera.setPreviewCallback(null);
                mycamera.stopPreview();
                mycamera.release();
                mycamera = null;
            }
        } catch (Exception e) {
        }
        // finish is skipped when it was already called, for example after a result was set in
        // onPreviewFrame.
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * Converts an NV21 frame, a full-size Y plane followed by interleaved V and U bytes at quarter
     * resolution, into ARGB pixels; width and height must be even.
     */
    public int[] convertYUV420_NV21toARGB8888(byte[] data, int width, int height) {
        int size = width * height;
        // The V/U plane starts right after the width*height Y bytes.
        int offset = size;
        int[] pixels = new int[size];
        int u, v, y1, y2, y3, y4;

        // i 遍历Y分量及输出像素，k 遍历交错的V、U分量
        for (int i = 0, k = 0; i < size; i += 2, k += 2) {
            // Each pass handles a 2x2 pixel block: two Y values on this row and two on the row
            // below, all sharing one V/U pair.
            y1 = data[i] & 0xff;
            y2 = data[i + 1] & 0xff;
            y3 = data[width + i] & 0xff;
            y4 = data[width + i + 1] & 0xff;

            // V comes before U in NV21, and both are shifted by 128 so they are centred on zero.
            v = data[offset + k] & 0xff;
            u = data[offset + k + 1] & 0xff;
            v = v - 128;
            u = u - 128;

            pixels[i] = convertYUVtoARGB(y1, v, u);
            pixels[i + 1] = convertYUVtoARGB(y2, v, u);
            pixels[width + i] = convertYUVtoARGB(y3, v, u);
            pixels[width + i + 1] = convertYUVtoARGB(y4, v, u);

            // At the end of a row pair, i skips the row already done as the lower row; with width
            // 4 and height 2, passes at i=0 and i=2 fill all 8 pixels, then i jumps to 8 and the
            // loop ends.
            if (i != 0 && (i + 2) % width == 0)
                i += width;
        }

        return pixels;
    }


    /**
     * Turns one YUV sample into an opaque ARGB int using fixed float coefficients.
     */
    private int convertYUVtoARGB(int y, int v, int u) {
        int r, g, b;

        r = y + (int) (1.402f * v);
        g = y - (int) (0.344f * u + 0.714f * v);
        b = y + (int) (1.772f * u);
        // Each channel is clamped to 0 to 255 so out-of-range sums don't spill into nearby bits.
        r = r > 255 ? 255 : r < 0 ? 0 : r;
        g = g > 255 ? 255 : g < 0 ? 0 : g;
        b = b > 255 ? 255 : b < 0 ? 0 : b;
        // Alpha is always 0xff; for example y=100 with zero u and v gives 0xff646464.
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }


    /**
     * Returns the supported size whose aspect ratio is within 0.1 of w/h and whose height is
     * closest to h, or null if sizes is null.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;

        // Landscape screen sizes give ratios above 1, such as 1920/1080, about 1.78.
        double targetRatio = (double) w / h;
        if (sizes == null)
            return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // 遍历支持的尺寸集合，找到匹配宽高比的指定尺寸
        for (Size size : sizes) {
            // Sizes whose ratio is off by more than 0.1, such as 640x480 at 1.33 for a 1.78
            // target, are skipped; on equal height differences the first one found is kept.
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        // 没有匹配宽高比的尺寸时，选取高度最接近的尺寸
        if (optimalSize == null) {
            // Fallback when no size has a close ratio: only the height distance decides.
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);

                }
            }
        }

        return optimalSize;
    }

    /**
     * Returns the external storage root, or /mnt/sdcard when storage is not mounted, followed by
     * /passport/savePic.
     */
    private String getImgPath() {
        String tempPath = "";
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            tempPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            tempPath = "/mnt/sdcard";
        }
        return tempPath + "/passport/savePic";
    }

    /**
     * Cleanup is done in onStop and close() instead.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Gets the manual-entry popup's choice; message 1049 re-enables the button tapped in onClick.
     */
    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1049) {
            tv_photo.setEnabled(true);
            tv_photo.setClickable(true);
            if (msg.getData() != null) {
                // DIALOG_FLAG 1, 2 and 3 close the screen with result codes 1089, 1088 and 1038;
                // any other flag leaves the screen open.
                if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(1089);
                    finish();
                    close();
                } else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(1088);
                    finish();
                    close();
                } else if (3 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(1038);
                    finish();
                    close();
                }
            }
        }
    }
}
