package com.brirotix.cash.ui.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.zxing.Result;
import com.brirotix.cash.R;
import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.databinding.ActivityUnionScanCodeBinding;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.zxing.camera.CameraManager;
import com.brirotix.cash.zxing.decoding.CaptureActivityHandler;
import com.brirotix.cash.zxing.decoding.InactivityTimer;
import com.brirotix.cash.zxing.decoding.QRCodeDecoder;
import com.brirotix.cash.zxing.decoding.ScanListener;
import com.brirotix.cash.zxing.view.ViewfinderView;

import java.io.IOException;

/**
 * 扫码界面
 * The camera preview is a SurfaceView put inside the PreviewView and fed through the Camera API;
 * a code can also be read from an album picture. DATA_TYPE 2 hands the code back to the caller
 * as SCAN_CODE_RESULT. Otherwise, before login a code is a register code (UnionScanResultActivity
 * DATA_TYPE_1 4); after login "ppc" codes pay the user behind them (ScanPaymentActivity) and
 * UnionPay codes pay the merchant (UnionScanResultActivity).
 */
public class ScanUnionCodeActivity extends BaseAppCompatActivity implements
        SurfaceHolder.Callback, ScanListener, OnDialogListener {

    private static final long VIBRATE_DURATION = 200L;

    ActivityUnionScanCodeBinding binding;

    private CaptureActivityHandler handler;

    private InactivityTimer inactivityTimer;

    private SurfaceView surfaceView;

    private boolean hasSurface;

    boolean isFlash = false;// 是否开启闪光灯

    int type = 0;

    private ObjectAnimator line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnionScanCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        View actionBar = binding.includeActivityScanActionbar.getRoot();
        ViewGroup.LayoutParams param = actionBar.getLayoutParams();
        param.height = PhoneInfo.getPhoneInfo().getActionBarHeight();
        actionBar.setLayoutParams(param);
        binding.includeActivityScanActionbar.tvActionTitle.setText(type == 2 ? R.string.scan_str_bar_code_title : R.string.union_pay_scan_title);
        binding.includeActivityScanActionbar.imgActionLeft.setOnClickListener(this);
        binding.layoutUnionScanCode.setOnClickListener(this);
        binding.layoutUnionScanLight.setOnClickListener(this);
        binding.layoutUnionScanAlbum.setOnClickListener(this);

        View preview = binding.previewView;
        if (preview instanceof ViewGroup) {
            surfaceView = new SurfaceView(this);
            ((ViewGroup) preview).addView(surfaceView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        CameraManager.init(getApplication());
        inactivityTimer = new InactivityTimer(this);

        // The scan line sweeps up and down over the preview.
        line = ObjectAnimator.ofFloat(binding.imgScanRedLine, "translationY", -300F, 300F).setDuration(2500);
        line.setInterpolator(new LinearInterpolator());
        line.setRepeatCount(ValueAnimator.INFINITE);
        line.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens when the surface exists: at once when coming back, else in
        // surfaceCreated.
        if (surfaceView != null) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        isFlash = false;
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        line.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_left:
                finish();
                break;
            case R.id.layout_union_scan_code:// 我的收款码
                startActivity(new Intent().setClass(this, CodeCollectionActivity.class));
                finish();
                break;
            case R.id.layout_union_scan_light:// 开灯
                isFlash = !isFlash;
                setLight(isFlash);
                break;
            case R.id.layout_union_scan_album:// 相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1094);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void setLight(boolean isOpened) {
        // Without an open camera there is no light to switch.
        Camera camera = CameraManager.get().getCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(isOpened ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            LogUtil.log("light: " + e.getMessage());
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            // Without a camera the album still works.
            LogUtil.log("camera: " + e.getMessage());
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return null;
    }

    @Override
    public void drawViewfinder() {
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
        scanResult(rawResult.getText());
    }

    @Override
    public void setScanResult(int result, Intent intent) {
        if (result == RESULT_OK) {
            setResult(result, intent);
            finish();
        }
    }

    private void scanResult(String result) {
        // Dialog flag 1095 makes onDialog close this screen after the notice.
        if (StringUtil.isEmpty(result)) {
            new NoticeDialog(this, 1095, this).showDialog(R.string.error_str_scan_code_fail);
        } else if (type == 2) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_CODE_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        } else if (!PreferencesUtils.getBoolean(this, StaticArguments.LOGIN_USER_FLAG, false)) {
            // 未登录：注册二维码
            startActivity(new Intent().setClass(this, UnionScanResultActivity.class)
                    .putExtra("SCAN_CODE_RESULT", result).putExtra("DATA_TYPE_1", 4));
            finish();
        } else if (result.startsWith("ppc")) {
            startActivity(new Intent().setClass(this, ScanPaymentActivity.class)
                    .putExtra("SCAN_CODE_RESULT", result).putExtra("resultFlag", RESULT_OK));
            finish();
        } else if (result.startsWith("00") || result.startsWith("https://qr.95516.com") || result.startsWith("PPOS")) {// 银联
            startActivity(new Intent().setClass(this, UnionScanResultActivity.class)
                    .putExtra("SCAN_CODE_RESULT", result).putExtra("resultFlag", RESULT_OK));
            finish();
        } else {
            new NoticeDialog(this, 1095, this).showNoticeDialog(R.string.error_str_scan_code_no);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1094) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                decodePicture(data.getData());
            } else {
                new NoticeDialog(this).showDialog(R.string.error_str_scan_picture_no);
            }
        }
    }

    private void decodePicture(final Uri uri) {
        // Reading and decoding run off the main thread; the result is handled back on it.
        new AsyncTask<Uri, Integer, String>() {
            @Override
            protected String doInBackground(Uri... params) {
                return QRCodeDecoder.syncDecodeQRCode(loadPicture(uri));
            }

            @Override
            protected void onPostExecute(String result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (StringUtil.isEmpty(result)) {
                    new NoticeDialog(ScanUnionCodeActivity.this)
                            .showDialog(R.string.error_str_scan_picture_fail);
                } else {
                    scanResult(result);
                }
            }
        }.execute(uri);
    }

    private Bitmap loadPicture(Uri uri) {
        try {
            return QRCodeDecoder.getDecodeAbleBitmap(() -> getContentResolver().openInputStream(uri));
        } catch (IOException | SecurityException e) {
            LogUtil.log("picture: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onDialog(Message msg) {
        if (msg.what == 1046 && 1095 == msg.getData().getInt("DIALOG_FLAG", 0)) {
            finish();
        }
    }
}
