/*
 * Camera and gallery scanner that decodes a code and routes the text by its prefix. onCreate sets
 * the title from the DATA_TYPE extra, wires the buttons, initialises CameraManager and starts the
 * looping scan-line animation. The camera opens in onResume or surfaceCreated, whichever sees the
 * surface first, and CaptureActivityHandler then calls back into handleDecode. The gallery path
 * runs through onActivityResult, getRealFilePath and a background decode in prasePhoto, and both
 * paths end in scanResult. onPause stops the handler and closes the camera driver, so each resume
 * opens it again.
 */
package com.brirotix.cash.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.zxing.camera.CameraManager;
import com.brirotix.cash.zxing.decoding.CaptureActivityHandler;
import com.brirotix.cash.zxing.decoding.InactivityTimer;
import com.brirotix.cash.zxing.decoding.QRCodeDecoder;
import com.brirotix.cash.zxing.decoding.ScanListener;
import com.brirotix.cash.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫码界面
 */

public class ScanUnionActivity extends BaseAppCompatActivity implements
		SurfaceHolder.Callback, ScanListener, OnDialogListener, View.OnClickListener {

	/**
	 * Volume for both channels of the beep player, on MediaPlayer's 0.0–1.0 scale.
	 */
	private static final float BEEP_VOLUME = 0.10f;

	/**
	 * Vibration length in milliseconds for each successful decode.
	 */
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to open the camera at
	 * once instead of waiting for the surface callback.
	 */
	private boolean hasSurface;

	/**
	 * Reset to null on every resume and handed as-is to CaptureActivityHandler.
	 */
	private Vector<BarcodeFormat> decodeFormats;

	private String characterSet;

	private InactivityTimer inactivityTimer;

	private MediaPlayer mediaPlayer;

	private boolean playBeep;

	private boolean vibrate;

	LinearLayout layout_code, layout_light, layout_album;

	private CaptureActivityHandler handler;

	TextView tv_right;
	
	/**
	 * Mode from the DATA_TYPE extra, default 0; 2 changes the title and makes scanResult return
	 * the raw text to the caller instead of routing it.
	 */
	int type = 0;
	
	/**
	 * 扫描的线
	 */
	ImageView img_line;

	/**
	 * Kept so onDestroy can detach the restart listener and stop the loop.
	 */
	private AnimatorSet scanLineAnimator;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union_scan);
		// Checking the extras for null and size keeps type at 0 for a plain launch.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		}
		//自定义顶部
		View view = findViewById(R.id.include_activity_scan_actionbar);
		ViewGroup.LayoutParams param = view.getLayoutParams();
		param.height = PhoneInfo.getPhoneInfo().getActionBarHeight();
		view.setLayoutParams(param);

		if (type == 2) {
			TextView tv_title = (TextView) view.findViewById(R.id.tv_action_title);
			tv_title.setText(R.string.scan_str_bar_code_title);
		}else {
			TextView tv_title = (TextView) view.findViewById(R.id.tv_action_title);
			tv_title.setText(R.string.union_pay_scan_title);
		}
		ImageView img_left = (ImageView) view.findViewById(R.id.img_action_left);
		img_left.setOnClickListener(this);
		layout_light = (LinearLayout) findViewById(R.id.layout_union_scan_code);
		layout_light.setOnClickListener(this);
		layout_code = (LinearLayout) findViewById(R.id.layout_union_scan_light);
		layout_code.setOnClickListener(this);
		layout_album = (LinearLayout) findViewById(R.id.layout_union_scan_album);
		layout_album.setOnClickListener(this);
		
		// Must run before CameraManager.get() is used in initCamera, setLight or onPause.
		CameraManager.init(getApplication());
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		img_line = (ImageView) findViewById(R.id.img_scan_red_line);
		upAndDown();
		
	}


	/**
	 * 用ImageView实现一个上下移动动画
	 */
	private void upAndDown(){
		final AnimatorSet animatorSet = new AnimatorSet();
		scanLineAnimator = animatorSet;
		// With six alpha keyframes spread evenly over 2.5 s, the line fades in over the first 0.5
		// s, stays opaque until 2.0 s and fades out in the last 0.5 s while moving from -300 to
		// 300 px.
		ObjectAnimator out = ObjectAnimator.ofFloat(img_line, "translationY", -300F, 300F).setDuration(2500);
        ObjectAnimator blur = ObjectAnimator.ofFloat(img_line, "alpha", 0f,1f,1f,1f,1f,0f).setDuration(2500);
        animatorSet.playTogether(out,blur);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Restarting on end makes the loop endless; cancel also reports an end, which is
				// why onDestroy removes the listeners before cancelling.
				animatorSet.start();
			}
		});
		animatorSet.start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		// If the surface outlived the pause, open the camera now; otherwise surfaceCreated will
		// open it once the callback is registered.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push-buffer surfaces are needed for camera preview on old Android versions; newer
			// versions ignore this call.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The beep only plays in normal ringer mode; silent or vibrate mode turns it off, but
		// vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	boolean isFlash = false;// 是否开启闪光灯
	@Override
	public void onClick(View v) {
		// Disabled to block repeat taps; the light button re-enables itself at once,
		// onActivityResult re-enables the album button, and the other branches leave the activity
		// or keep the view disabled.
		v.setEnabled(false);
		v.setClickable(false);
		Intent intent;
		switch (v.getId()) {
			case R.id.img_action_left:
				finish();
				break;
			case R.id.layout_union_scan_code:// 条码收款
				startActivity(new Intent().setClass(this,CodeCollectionActivity.class));
				finish();
				break;
			case R.id.layout_union_scan_light:// 开灯
				isFlash = !isFlash;
				setLight(isFlash);
				v.setEnabled(true);
				v.setClickable(true);
				break;
			case R.id.layout_union_scan_album:// 相册
				intent = new Intent(this, SelectGalleryActivity.class);
				intent.putExtra("DATA_TYPE", 0);
				intent.putExtra("DIALOG_FLAG", 0);
				// Request code 1094 is matched in onActivityResult.
				startActivityForResult(intent, 1094);
				break;
			case R.id.tv_action_right:
				startActivity(new Intent().setClass(this,UnionPaySettingsActivity.class));
				break;
			default:
				break;
		}
	}

	private void setLight(boolean isOpend){
		try {
			// Any failure here, including a camera that is not open, is caught and ignored, so the
			// tap has no effect.
			Camera camera = CameraManager.get().getCamera();
			Camera.Parameters mParameters = camera.getParameters();
			mParameters.setFlashMode(isOpend?Camera.Parameters.FLASH_MODE_TORCH:Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(mParameters);
			// Preview is restarted after changing the parameters so the new flash mode takes
			// effect.
			camera.startPreview();
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// The decode handler stops before the driver closes; nulling it lets initCamera build
			// a fresh one on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (scanLineAnimator != null) {
			// Listeners go first because cancel would report an end and restart the set.
			scanLineAnimator.removeAllListeners();
			scanLineAnimator.cancel();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		scanResult(rawResult.getText());
	}

	private void scanResult(String result) {

		// Empty text shows a failure dialog with id 1095; dismissing it reaches onDialog, which
		// can finish the activity.
		if (result.equals("")) {
			new NoticeDialog(this, 1095, this)
					.showDialog(R.string.error_str_scan_code_fail);
		} else if (type == 2) {
			Intent intent = new Intent();
			intent.putExtra("SCAN_CODE_RESULT",result);
			setResult(RESULT_OK,intent);
			finish();
		}else if (result.startsWith("ppc")) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("SCAN_CODE_RESULT", result);
			bundle.putInt("resultFlag", RESULT_OK);
			intent.putExtras(bundle);
			intent.setClass(this, ScanPaymentActivity.class);
			startActivity(intent);
			finish();
		}
		else if (result.startsWith("00") || result.startsWith("https://qr.95516.com") || result.startsWith("PPOS")) {// 银联
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("SCAN_CODE_RESULT", result);
			bundle.putInt("resultFlag", RESULT_OK);
			intent.putExtras(bundle);
			intent.setClass(this, UnionScanResultActivity.class);
			startActivity(intent);
			finish();
		}else {
			// Text matching none of the prefixes only shows a notice, and scanning continues.
			new NoticeDialog(this, 1095, this)
					.showNoticeDialog(R.string.error_str_scan_code_no);
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			// If the camera cannot open, result 1095 goes to the caller and the return skips
			// handler creation.
			setResult(1095, null);
			finish();
			return;
		} catch (RuntimeException e) {
			setResult(1095, null);
			finish();
			return;
		}
		// Created once and reused on later calls until onPause clears it.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void drawViewfinder() {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice if the callback repeats.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public ViewfinderView getViewfinderView() {
		return null;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1094) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			// Re-enables the album button disabled in onClick, whatever the result code.
			layout_album.setEnabled(true);
			layout_album.setClickable(true);
			if (resultCode == RESULT_OK) {
				// Only RESULT_OK with a content Uri goes on to decoding; an absent Uri shows the
				// same notice as a missing path.
				if (data.getData() != null) {
					String photoPath = getRealFilePath(this, data.getData());
					if (photoPath == null) {
						new NoticeDialog(this)
								.showDialog(R.string.error_str_scan_picture_no);
						LogUtil.log("路径获取失败");
					} else {
						prasePhoto(photoPath);
					}
				} else {
					new NoticeDialog(this)
							.showDialog(R.string.error_str_scan_picture_no);
				}
			}
		}
	}

	private String getRealFilePath(Context context, Uri uri) {
		// Looks up the file path in the DATA column; when the resolver returns no cursor, the
		// Uri's own path is used.
		Cursor c = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				null);
		String name;
		if (c == null) {
			name = uri.getPath();
		} else {
			// Only the first row is read.
			c.moveToFirst();
			name = c.getString(c
					.getColumnIndex(MediaStore.Images.Media.DATA));
			c.close();
		}
		return name;
	}

	private void prasePhoto(final String path) {
		new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... params) {
				// Reading and decoding the image happen off the main thread; the result comes back
				// on the main thread in onPostExecute.
				String result = QRCodeDecoder.syncDecodeQRCode(path);
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// A null or empty result shows the picture-failure notice; anything else goes
				// through the same routing as a camera decode.
				if (StringUtil.isEmpty(result)) {
					new NoticeDialog(ScanUnionActivity.this)
							.showDialog(R.string.error_str_scan_picture_fail);
					LogUtil.log("图片获取失败,请重试");
				} else {
					LogUtil.log(result);
					scanResult(result);
				}
			}
		}.execute(path);
	}

	@Override
	public void setScanResult(int result, Intent intent) {
		// RESULT_OK passes the intent through and closes; 1 starts the given intent and keeps this
		// screen open.
		switch (result) {
			case RESULT_OK:
				setResult(result, intent);
				finish();
				break;
			case 1:
				startActivity(intent);
			default:
				break;
		}
	}

	private void initBeepSound() {
		// A player is only built when the beep is allowed and none exists; after an IOException it
		// stays null, so the sound is skipped.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor can be closed once setDataSource has taken it.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds so the next decode plays the beep from the start.
			mediaPlayer.seekTo(0);
		}
	};

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			// Closes only for the dialogs that scanResult creates with 1095; other dialogs just
			// dismiss.
			case 1046:
				int dialogFlag = msg.getData().getInt("DIALOG_FLAG", 0);
				if (1095 == dialogFlag) {
					finish();
				}
				break;
			default:
				break;
		}
	}
}
