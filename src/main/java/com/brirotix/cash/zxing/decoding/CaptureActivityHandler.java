package com.brirotix.cash.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.brirotix.cash.zxing.camera.CameraManager;

import java.util.Map;
import java.util.Vector;

/**
 * 扫码解码
 * Lives on the main thread. It starts the preview and hands one frame at a time to a decode
 * thread; a frame without a code asks for the next one, a found code goes to
 * ScanListener.handleDecode and stops the loop.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final ScanListener listener;

    private final HandlerThread decodeThread;

    private final Handler decodeHandler;

    private boolean running;

    /**
     * Null formats decode every format zxing reads; a null character set lets zxing guess it.
     */
    public CaptureActivityHandler(ScanListener listener, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.listener = listener;
        final Map<DecodeHintType, Object> hints = QRCodeDecoder.hints();
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2, hints);
                }
            }
        };
        running = true;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DECODE_SUCCEEDED:
                running = false;
                listener.handleDecode((Result) msg.obj, (Bitmap) msg.getData().getParcelable("barcode_bitmap"));
                break;
            case DECODE_FAILED:
                if (running) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            default:
                break;
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        listener.drawViewfinder();
    }

    /**
     * Runs on the decode thread. The frame is turned upright first, since the camera sensor is
     * landscape and the screen portrait, so bar codes held level on the screen read across.
     */
    private void decode(byte[] data, int width, int height, Map<DecodeHintType, Object> hints) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                0, 0, height, width, false);
        Result result = QRCodeDecoder.decode(source, hints);
        if (result == null) {
            Message.obtain(this, DECODE_FAILED).sendToTarget();
            return;
        }
        Message message = Message.obtain(this, DECODE_SUCCEEDED, result);
        int[] thumbnail = source.renderThumbnail();
        message.getData().putParcelable("barcode_bitmap", Bitmap.createBitmap(thumbnail,
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        message.sendToTarget();
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
