// Stand-in for SenseTime's motion-liveness screen (liveness SDK not served; no face engine): prompts each motion, keeps three camera frames, and fails with DATA_notice when the camera gives none.
package com.sensetime.sample.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.sensetime.library.finance.common.camera.CameraPreviewView;
import com.sensetime.library.finance.liveness.MotionLivenessApi;
import com.sensetime.sample.core.view.CircleTimeView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Takes extra_difficulty (int), extra_voice (boolean) and extra_sequences (int[]: 0 blink, 1 mouth,
 * 2 yaw, 3 nod). Each motion lasts FRAMES_PER_STEP preview frames; the frames that end the first,
 * second and last third of the capture are kept as JPEGs in MotionLivenessApi and the screen
 * returns RESULT_OK. Without a camera, or with no frame for FRAME_TIMEOUT_MS, it returns 1 with
 * DATA_notice. Back returns RESULT_CANCELED. The stand-in has no face engine, so difficulty and
 * voice change nothing.
 */
public class LivenessActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String EXTRA_DIFFICULTY = "extra_difficulty";
    public static final String EXTRA_VOICE = "extra_voice";
    public static final String EXTRA_SEQUENCES = "extra_sequences";
    public static final int RESULT_FAILED = 1;
    public static final int FRAMES_PER_STEP = 10;
    private static final long FRAME_TIMEOUT_MS = 10000;
    private static final int IMAGE_COUNT = 3;
    private static final String[] MOTIONS = {"Blink", "Open your mouth", "Turn your head", "Nod"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail("No camera frames");
        }
    };
    private final List<byte[]> images = new ArrayList<>();

    private int[] sequences;
    private int difficulty;
    private Camera camera;
    private SurfaceHolder holder;
    private TextView note;
    private CircleTimeView timeView;
    private int frames;
    private long startedAt;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_liveness);
        difficulty = getIntent().getIntExtra(EXTRA_DIFFICULTY, -1);
        sequences = getIntent().getIntArrayExtra(EXTRA_SEQUENCES);
        if (sequences == null || sequences.length == 0) {
            sequences = new int[]{0, 1, 2};
        }
        MotionLivenessApi.getInstance().clearLastDetect();
        note = findViewById(R.id.txt_note);
        timeView = findViewById(R.id.time_view);
        CameraPreviewView preview = findViewById(R.id.camera_preview);
        if (preview != null) {
            holder = preview.getHolder();
            holder.addCallback(this);
        }
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        showStep(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finished) {
            return;
        }
        try {
            camera = openCamera();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            fail("Camera not available");
            return;
        }
        camera.setPreviewCallback(this);
        Surface surface = holder != null ? holder.getSurface() : null;
        if (surface != null && surface.isValid()) {
            startPreview();
        }
        handler.postDelayed(timeout, FRAME_TIMEOUT_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(timeout);
        releaseCamera();
    }

    private Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return Camera.open(0);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            fail("Camera preview failed");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (finished || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        if (data == null || data.length < size.width * size.height * 3 / 2) {
            return;
        }
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, FRAME_TIMEOUT_MS);
        if (frames == 0) {
            startedAt = System.currentTimeMillis();
        }
        frames++;
        int total = sequences.length * FRAMES_PER_STEP;
        if (frames == (total * (images.size() + 1) + IMAGE_COUNT - 1) / IMAGE_COUNT) {
            images.add(toJpeg(data, size.width, size.height));
        }
        if (frames >= total) {
            succeed(size);
        } else {
            showStep(frames);
        }
    }

    private void showStep(int frame) {
        int step = frame / FRAMES_PER_STEP;
        if (note != null) {
            int motion = sequences[step];
            note.setText(motion >= 0 && motion < MOTIONS.length ? MOTIONS[motion] : MOTIONS[0]);
        }
        if (timeView != null) {
            timeView.setRemaining(1f - (frame % FRAMES_PER_STEP) / (float) FRAMES_PER_STEP);
        }
    }

    private void succeed(Camera.Size size) {
        String record = "motions=" + Arrays.toString(sequences) + ";difficulty=" + difficulty
                + ";frames=" + frames + ";size=" + size.width + "x" + size.height
                + ";startedAt=" + startedAt + ";finishedAt=" + System.currentTimeMillis();
        MotionLivenessApi.getInstance().setLastDetect(images, record.getBytes(StandardCharsets.UTF_8));
        end(RESULT_OK, null);
    }

    private void fail(String notice) {
        end(RESULT_FAILED, new Intent().putExtra("DATA_notice", notice));
    }

    private void end(int resultCode, Intent data) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        releaseCamera();
        setResult(resultCode, data);
        finish();
    }

    private static byte[] toJpeg(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (0xff & nv21[j * width + i]) - 16;
                int uv = frameSize + (j >> 1) * width + (i & ~1);
                int v = (0xff & nv21[uv]) - 128;
                int u = (0xff & nv21[uv + 1]) - 128;
                int y1192 = 1192 * Math.max(y, 0);
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(262143, value)) >> 10;
    }
}
