/*
 * Shows the signed-in user's receive-payment QR code, lets the user attach an optional amount,
 * currency and remark, and saves a poster of the code to the device gallery. initView stores the
 * chosen values in the amount, currency and postscript fields and calls GreatCode. GreatCode
 * builds a payload on a background thread, renders it with createCode into mQrBitmap and posts
 * message 1 to myHandler to display it. Saving goes through checkPermissions, then saveCode
 * composes the poster with createWaterMaskImage and writes it with saveImageToGallery, which
 * reports its outcome through the shared mSaveFailed flag. The save, set-amount and clear-amount
 * views are disabled on tap and re-enabled by whichever path finishes their action.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.MediaStoreUtil;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Implements OnDialogListener so that the NoticeDialog shown after a successful save can report
 * back through onDialog, which re-enables the save view.
 */
public class CodeCollectionActivity extends BaseNoActionBarActivity implements View.OnClickListener, OnDialogListener {

    ImageView img_code;

    TextView tv_name, tv_number, tv_amount, tv_postscript, tv_set_amount, tv_clear_amount, tv_save;

    /**
     * These hold the values currently encoded in the QR code. After initView runs, currency is
     * never empty (it falls back to EUR), while amount and postscript fall back to empty strings.
     */
    String amount, currency, postscript;

    int codeFlag = 0;

    /**
     * Written by the worker thread in GreatCode and read by myHandler and saveCode. It is null
     * before the first render finishes or when createCode fails, and saveCode then gets a null
     * poster.
     */
    Bitmap mQrBitmap;
    /**
     * Half the side of the central logo square, in QR pixels. createCode resets it to 45 and then
     * scales it with Util.setWidth, so after each call it holds the scaled value.
     */
    int IMAGE_HALFWIDTH = 45;

    /**
     * The result channel of saveImageToGallery. saveCode reads it immediately after the call.
     */
    private boolean mSaveFailed;

    /**
     * The handler is bound to the thread that creates the activity. This lets the bitmap produced
     * on the worker thread in GreatCode be set on the ImageView here. Message what 1 is the only
     * one handled.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    img_code.setPadding(0, 0, 0, 0);
                    img_code.setImageBitmap(mQrBitmap);

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.NoActionBar);
        setContentView(R.layout.activity_code_collection);

        setAction(R.layout.actionbar_transparent);

        showActionLeft();

        tv_name = this.findViewById(R.id.tv_activity_code_collection_name);
        tv_number = this.findViewById(R.id.tv_activity_code_collection_number);
        tv_amount = this.findViewById(R.id.tv_activity_code_collection_amount);
        tv_postscript = this.findViewById(R.id.tv_activity_code_collection_postscript);
        tv_set_amount = this.findViewById(R.id.tv_activity_code_collection_set_amount);
        tv_clear_amount = this.findViewById(R.id.tv_activity_code_collection_clear_amount);
        tv_save = this.findViewById(R.id.tv_activity_code_collection_save);
        img_code = this.findViewById(R.id.img_activity_code_collection_code);

        // These are the only three views wired to this activity's onClick in this method.
        tv_clear_amount.setOnClickListener(this);
        tv_set_amount.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        setTitle(R.string.code_collection_str_title);

        // The initial state is EUR with no amount or remark, and this call also triggers the first
        // QR render.
        initView("EUR", "", "");
    }

    /**
     * Returns true when saving can go ahead immediately. From TIRAMISU on, no storage permission
     * is checked. Below it, a missing WRITE_EXTERNAL_STORAGE grant starts the system request with
     * code 1102 + 2 and returns false, and the save resumes in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1102 + 2);
                return false;
            }

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Must match the request code used in checkPermissions. The permission itself is
            // checked again instead of reading grantResults. If it is still denied, nothing
            // happens, and the save view stays usable because onClick already re-enabled it.
            case 1102 + 2:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveCode();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    @Override
    public void onClick(View v) {

        // Disabling the tapped view blocks double taps while its action runs. The save, set-amount
        // and clear-amount paths re-enable it later, either directly or through a callback.
        v.setClickable(false);
        v.setEnabled(false);

        switch (v.getId()) {
            case R.id.tv_activity_code_collection_save:

                // While permission is pending, the view is re-enabled at once so the user can tap
                // again. Once the permission is granted, onRequestPermissionsResult calls saveCode
                // directly.
                if (checkPermissions()) {
                    saveCode();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                    return;
                }


                break;
            case R.id.tv_activity_code_collection_set_amount:


                // Request code 1036 is matched in onActivityResult, which re-enables the
                // set-amount view whether or not a result came back.
                startActivityForResult(new Intent().setClass(this, CodeSetAmountActivity.class), 1036);

                break;
            case R.id.tv_activity_code_collection_clear_amount:

                // Resets currency to EUR and empties amount and remark. initView then hides this
                // view, shows set-amount and regenerates the code.
                initView("EUR", "", "");

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Builds the poster from the background image (asset first, bundled drawable as fallback), the
     * current mQrBitmap and the save-app icon, then writes it to the gallery. If the poster is
     * null or the write fails, the save view is re-enabled and the method returns. On success the
     * view stays disabled until the dialog with flag 1097 reports back through onDialog.
     */
    private void saveCode() {

        Bitmap bg = getImageFromAssetsFile("code_icon_background.png");

        if (bg == null) {
            bg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.code_icon_background);
        }

        Bitmap b2 = BitmapFactory.decodeResource(CodeCollectionActivity.this.getResources(), R.drawable.code_icon_save_app);
        // The amount is formatted with its currency symbol only when one is set. Otherwise an
        // empty string is passed, so createWaterMaskImage draws no amount line and does not grow
        // the card.
        Bitmap b = createWaterMaskImage(bg, mQrBitmap, b2, UserInfo.getInfo().getName(), StringUtil.isEmpty(amount) ? "" : CurrencyUtil.getAmountAndCurrencySymbol(CodeCollectionActivity.this, currency, amount), postscript);
        if (b == null) {
            tv_save.setEnabled(true);
            tv_save.setClickable(true);
            return;
        }
        saveImageToGallery(CodeCollectionActivity.this, b);
        if (mSaveFailed) {
            tv_save.setEnabled(true);
            tv_save.setClickable(true);
            return;
        }

        // 1097 is the dialog flag that onDialog matches to re-enable the save view.
        NoticeDialog noticeDialog = new NoticeDialog(this, 1097, this);
        noticeDialog.showSuccessDialog(R.string.code_collection_str_save_success);

    }

    /**
     * Returns the decoded asset, or null when the asset cannot be opened because the IOException
     * is only printed. saveCode treats null as the signal to use the drawable instead.
     * BitmapFactory.decodeStream also yields null for data it cannot decode.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1036:

                // The view is re-enabled before resultCode is checked, so a cancelled amount
                // screen does not leave the button dead.
                tv_set_amount.setEnabled(true);
                tv_set_amount.setClickable(true);

                if (RESULT_OK == resultCode) {

                    // These extra keys must match the ones CodeSetAmountActivity puts into its
                    // result intent.
                    initView(data.getExtras().getString("DATA_CURRENCY"), data.getExtras().getString("DATA_amount"), data.getExtras().getString("DATA_data"));

                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * The single place that keeps the fields, labels and QR code in step. A non-empty amount shows
     * the amount label and the clear view and hides set-amount; an empty amount does the reverse.
     * The remark label is shown only when the remark is non-empty. It ends by regenerating the
     * code, so every change of amount or remark produces a fresh QR.
     */
    private void initView(String str_currency, String str_amount, String str_postscript) {

        tv_name.setText(UserInfo.getInfo().getName());
        tv_number.setText(UserInfo.getInfo().getAccountNum());

        if (!StringUtil.isEmpty(str_currency)) {
            currency = str_currency;
        } else {
            currency = "EUR";
        }

        if (!StringUtil.isEmpty(str_amount)) {

            amount = str_amount;

            // The screen label is the raw amount followed by the currency code, so "12.50" with
            // "EUR" reads "12.50EUR". The saved poster instead formats the amount through
            // CurrencyUtil.
            tv_amount.setText(str_amount + currency);

            tv_amount.setVisibility(View.VISIBLE);

            tv_set_amount.setVisibility(View.GONE);
            tv_clear_amount.setVisibility(View.VISIBLE);

            tv_clear_amount.setEnabled(true);
            tv_clear_amount.setClickable(true);

        } else {

            amount = "";

            tv_amount.setVisibility(View.GONE);

            tv_set_amount.setVisibility(View.VISIBLE);
            tv_clear_amount.setVisibility(View.GONE);

            tv_set_amount.setEnabled(true);
            tv_set_amount.setClickable(true);
        }

        if (!StringUtil.isEmpty(str_postscript)) {

            postscript = str_postscript;
            tv_postscript.setText(str_postscript);
            tv_postscript.setVisibility(View.VISIBLE);

        } else {

            postscript = "";
            tv_postscript.setVisibility(View.GONE);
        }

        GreatCode();
    }

    private void GreatCode() {

        new Thread() {
            @Override
            public void run() {

                Map<String, String> map = new HashMap<>();

                map.put("enAccountName", Util.base64Encode(UserInfo.getInfo().getName()));
                map.put("accountNum", UserInfo.getInfo().getAccountNum());
                // When no amount is set, this is an empty string rather than a missing key.
                map.put("amount", amount);
                map.put("tradeType", "1");
                map.put("currency", currency);
                map.put("remark", Util.base64Encode(postscript));

                String str = JsonUtil.assemblyJson(map);

                LogUtil.log(str);

                String s = "ppc://" + DES.encryptDES(str, "QRTRANSS");

                // Both sides start from 400 and are scaled by Util.setWidth and Util.setHeight.
                // For example, results of 600 and 560 leave qrcode_height at 600, while 600 and
                // 720 keep 720.
                int qrcode_size = Util.setWidth("400");
                int qrcode_height = Util.setHeight("400");
                // the code is square, using the larger of both sizes
                if (qrcode_height <= qrcode_size) {
                    qrcode_height = qrcode_size;
                }

                Bitmap logo = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.code_icon_app);
                // qrcode_height is passed as both width and height, so the requested code is
                // always square.
                mQrBitmap = createCode(s, qrcode_height, qrcode_height, logo, BarcodeFormat.QR_CODE);

                // Sent even when createCode returned null, in which case the handler sets a null
                // bitmap and the view shows no image.
                myHandler.sendEmptyMessage(1);
            }
        }.start();

    }

    /**
     * Encodes the content with ZXing at the requested size and then overwrites a centred square of
     * side about 2 × IMAGE_HALFWIDTH with the scaled logo. Any exception, including one from a
     * null icon, makes it return null. Pixels that are neither logo nor dark module stay 0, so
     * light modules come out fully transparent rather than white.
     */
    public Bitmap createCode(String content, int width, int height, Bitmap iconBitmap, BarcodeFormat format) {

        try {

            IMAGE_HALFWIDTH = 45;

            // 生成缩放比例
            Matrix m = new Matrix();
            // The base value of 45 is scaled by Util.setWidth. The logo is then resized to about 2
            // × IMAGE_HALFWIDTH on each side whatever the drawable's size: a scaled value of 68
            // gives roughly 136 × 136.
            IMAGE_HALFWIDTH = Util.setWidth(IMAGE_HALFWIDTH + "");
            float sx = (float) (IMAGE_HALFWIDTH * 2) / iconBitmap.getWidth();
            float sy = (float) (IMAGE_HALFWIDTH * 2) / iconBitmap.getHeight();
            m.setScale(sx, sy);
            // 生成中间logo
            iconBitmap = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(),
                    iconBitmap.getHeight(), m, false);
            int twidth = iconBitmap.getWidth();
            int theight = iconBitmap.getHeight();

            LogUtil.log(twidth + "");
            LogUtil.log(theight + "");

            MultiFormatWriter writer = new MultiFormatWriter();
            String finalContent;

            finalContent = content;

            BitMatrix bm;

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); //设置字符串编码

            // MARGIN 0 asks ZXing for no quiet-zone border around the modules, so the code reaches
            // close to the bitmap edges.
            hst.put(EncodeHintType.MARGIN, 0);

            bm = writer.encode(finalContent, format,
                    width, height, hst);

            // The matrix's own size is used instead of the requested one, because ZXing can return
            // a larger matrix when the code needs more modules than the requested width holds.
            int w = bm.getWidth();
            int h = bm.getHeight();

            int halfW = w / 2;
            int halfH = h / 2;

            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {

                for (int x = 0; x < w; x++) {

                    // The strict inequalities give a window of 2 × IMAGE_HALFWIDTH − 1 pixels.
                    // With w = 600 (halfW 300) and IMAGE_HALFWIDTH 68, x runs from 233 to 367 and
                    // maps to logo columns 1 to 135, so logo row and column 0 are not copied.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                            && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {

                        pixels[y * w + x] = iconBitmap.getPixel(x - halfW
                                + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);

                    } else {

                        // Dark modules become opaque black. Light ones keep the array's default of
                        // 0.
                        if (bm.get(x, y)) {
                            pixels[y * w + x] = 0xff000000;
                        }
                    }

                }

            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            return bitmap;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reports its outcome only through mSaveFailed. Up to Q, it writes ppc_code.jpg at JPEG
     * quality 100 into the pictures path from StoreFileUtil, replacing any earlier file of that
     * name, and then registers the file with the media store. On newer versions it delegates to
     * MediaStoreUtil.saveImage and treats a false return as failure.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Reset first so that the result of a previous save does not carry over.
        mSaveFailed = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // 首先保存图片
            File appDir = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES));
            if (!appDir.exists()) {
                // If the directory cannot be created, opening the stream below throws
                // FileNotFoundException, which sets mSaveFailed.
                appDir.mkdirs();
            }
            String fileName = "ppc_code.jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // A false return from compress marks the save as failed. The stream is still
                // flushed and closed before the method returns.
                mSaveFailed = !bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                if (mSaveFailed) {
                    return;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mSaveFailed = true;
                return;
            } catch (IOException e) {
                e.printStackTrace();
                mSaveFailed = true;
                return;
            }
            // 其次把文件插入到系统图库
            try {
                // If insertImage throws, the legacy scan-file broadcast is sent instead. Either
                // way the save still counts as successful, because the file is already written.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);

            } catch (Exception e) {
                e.printStackTrace();
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);

            }
            // The scan is requested in every case so that the written file itself is indexed.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);

        } else {
            mSaveFailed = !MediaStoreUtil.saveImage(this, bmp, "ppc_code.jpg");
        }

    }

    /**
     * Draws the poster onto a new bitmap the size of the background. At the top is the scaled app
     * icon. A white rounded card holds a title, a dashed divider with blue half-circles at both
     * edges, the QR code, the possibly shortened name, and the optional amount and remark. A white
     * notice line sits below the card. Returns null if any of the three bitmaps is null. Sizes are
     * proportional to a 750 × 1400 reference layout.
     */
    public Bitmap createWaterMaskImage(Bitmap bgBitmap, Bitmap qrBitmap, Bitmap iconBitmap, String name, String amount, String remark) {

        if (null == bgBitmap || null == qrBitmap || null == iconBitmap) {
            return null;
        }


        int w = bgBitmap.getWidth();
        int h = bgBitmap.getHeight();

        // Scales font sizes by width against 750. A 1080-wide background gives 1.44, so the title
        // size of 32 becomes about 46.
        float radio = 1f * w / 750;

        // With a 1080 × 2016 background, padding_horizontal = 68 × 1080 / 750 = 97 after integer
        // division, and padding_vertical = 60 × 2016 / 1400 = 86.
        int padding_horizontal = 68 * w / 750;
        int padding_vertical = 60 * h / 1400;

        // In that example roundCorner = 18 × 97 / 68 = 25. It falls back to 10 only when integer
        // division yields 0 on very narrow backgrounds.
        int roundCorner = 18 * padding_horizontal / 68;
        roundCorner = roundCorner <= 0 ? 10 : roundCorner;

        // The QR target in the example is 400 × 97 / 68 = 570 wide and 400 × 86 / 60 = 573 tall.
        // compressScale scales each axis on its own, so the two sides can differ slightly.
        Bitmap qrBitmap_scale = compressScale(qrBitmap, 400 * padding_horizontal / 68, 400 * padding_vertical / 60);

        Bitmap iconBitmap_scale = compressScale(iconBitmap, 236 * padding_horizontal / 68, 172 * padding_vertical / 60);

        // code_width takes the scaled height, so all vertical spacing below the code follows the
        // QR's height.
        int code_width = qrBitmap_scale.getHeight();
        int icon_height = iconBitmap_scale.getHeight();

        Bitmap bitmap = null;

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(bgBitmap, 0, 0, null);

        canvas.drawBitmap(iconBitmap_scale, (w - iconBitmap_scale.getWidth()) / 2, padding_vertical, null);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // In the example circel_size = 86 × 20 / 30 = 57. It is the gap above the title inside the
        // card and the gap below the card before the notice text.
        int circel_size = padding_vertical * 20 / 30;
        int content_height = padding_vertical * 50 / 60 + circel_size + padding_vertical + code_width;
        int half_padding = padding_vertical / 2;

        Paint topTitleTextPaint = new Paint();
        //银行卡和姓名
        topTitleTextPaint.setColor(getResources().getColor(R.color.txt_color_black));
        topTitleTextPaint.setTextSize(32 * radio);
        Typeface titleTf = Typeface.createFromAsset(getAssets(), "markoffcpro.ttf");
        topTitleTextPaint.setTypeface(titleTf);

        Paint.FontMetricsInt topTitlefont = topTitleTextPaint.getFontMetricsInt();
        // The line height from font metrics top to bottom. It is used for both the title row and
        // the name row.
        int topTitleTextHeight = topTitlefont.bottom - topTitlefont.top;

        // height of the white card, grown by the optional amount and remark lines
        int card_height = topTitleTextHeight * 2 + (content_height + half_padding + padding_vertical);

        int amountTextHeight;
        Paint amountPaint;
        // The amount line adds its text height plus half_padding to the card. The paint is created
        // only in this branch, and the later drawing step checks the same condition, so
        // amountPaint is never used while null.
        if (!StringUtil.isEmpty(amount)) {
            amountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            amountPaint.setTextSize(60 * radio);
            amountPaint.setFakeBoldText(true);
            amountPaint.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
            amountPaint.setColor(getResources().getColor(R.color.txt_color_black));

            Paint.FontMetricsInt amountFontMetrics = amountPaint.getFontMetricsInt();
            amountTextHeight = amountFontMetrics.bottom - amountFontMetrics.top;
            card_height = card_height + amountTextHeight + half_padding;
        } else {
            amountTextHeight = 0;
            amountPaint = null;
        }

        int remarkTextHeight;
        Paint remarkPaint;
        // Same pattern as the amount: the remark adds its text height plus padding_vertical × 28 /
        // 60, which is 40 in the example.
        if (!StringUtil.isEmpty(remark)) {
            remarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            remarkPaint.setTextSize(28 * radio);
            remarkPaint.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
            remarkPaint.setColor(getResources().getColor(R.color.txt_color_gray_9c));

            Paint.FontMetricsInt remarkFontMetrics = remarkPaint.getFontMetricsInt();
            remarkTextHeight = remarkFontMetrics.bottom - remarkFontMetrics.top;
            card_height = card_height + remarkTextHeight + padding_vertical * 28 / 60;
        } else {
            remarkTextHeight = 0;
            remarkPaint = null;
        }

        // The icon is drawn at padding_vertical from the top, so the card starts one more
        // padding_vertical below the icon's bottom edge.
        int card_top = icon_height + padding_vertical + padding_vertical;
        int card_bottom = card_height + card_top;

        // The corner radii are a fixed 16 px and are not scaled with the background.
        canvas.drawRoundRect(new RectF(padding_horizontal,
                        card_top,
                        w - padding_horizontal,
                        card_bottom
                ),
                16,
                16,
                mPaint);


        Paint mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(2f);
        mLinePaint.setColor(getResources().getColor(R.color.save_code_circle_blue));
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        int title_top = card_top + circel_size;
        // The divider sits below the title by padding_vertical × 48 / 60, which is 68 in the
        // example.
        float line_y = title_top + topTitleTextHeight + padding_vertical * 48 / 60;

        canvas.drawLine(padding_horizontal,
                line_y,
                w - padding_horizontal,
                line_y,
                mLinePaint);

        Paint circleLeftPaint = new Paint();
        circleLeftPaint.setAntiAlias(true);
        circleLeftPaint.setStyle(Paint.Style.FILL);
        circleLeftPaint.setStrokeWidth(2f);
        circleLeftPaint.setColor(getResources().getColor(R.color.save_code_circle_blue));


        // drawArc measures angles clockwise from the 3 o'clock position. Starting at −90 and
        // sweeping 180 fills the right half of a circle of radius roundCorner centred on the
        // card's left edge at line_y.
        canvas.drawArc(
                new RectF(padding_horizontal - roundCorner,
                        line_y - roundCorner,
                        padding_horizontal + roundCorner,
                        line_y + roundCorner
                ),
                -90,
                180,
                true,
                circleLeftPaint);

        // Starting at 90 and sweeping 180 fills the left half of the circle centred on the card's
        // right edge, mirroring the left arc.
        canvas.drawArc(
                new RectF(w - padding_horizontal - roundCorner,
                        line_y - roundCorner,
                        w - padding_horizontal + roundCorner,
                        line_y + roundCorner
                ),
                90,
                180,
                true,
                circleLeftPaint);

        // The code is centred horizontally. Its top lies below card_top by the title height plus
        // padding_vertical × 150 / 60 in total.
        int x = (w - qrBitmap_scale.getWidth()) / 2;
        int y = padding_vertical * 90 / 60 +
                card_top +
                topTitleTextHeight +
                padding_vertical;

        canvas.drawBitmap(qrBitmap_scale, x, y, null);

        Rect topTitleTextRect = new Rect();
        String topTitletext = getResources().getString(R.string.code_str_save_title);

        topTitleTextPaint.getTextBounds(topTitletext, 0, topTitletext.length(), topTitleTextRect);

        // The text is centred using the measured bounds width. The baseline is title_top plus half
        // the line height.
        int topX = (w - (topTitleTextRect.right - topTitleTextRect.left)) / 2;
        int topY = title_top + topTitleTextHeight / 2;

        canvas.drawText(topTitletext, topX, topY, topTitleTextPaint);

        Rect nameTextRect = new Rect();

        String nametext = name;

        // 判断是否需要截取
        topTitleTextPaint.getTextBounds(name, 0, name.length(), nameTextRect);
        // If the name is wider than w minus about 2.9 horizontal paddings, it becomes "*" plus the
        // last non-empty space-separated word, scanning words from the end, so "A B C" becomes
        // "*C". A single word becomes "*" plus its last character.
        if ((nameTextRect.right - nameTextRect.left) > w - padding_horizontal * 196 / 68) {
            String[] nameArr = name.split(" ");
            if (nameArr.length > 1) {
                for (int n = 1; (nameArr.length - n) >= 0; n++) {
                    if (!StringUtil.isEmpty(nameArr[nameArr.length - n])) {
                        nametext = "*" + nameArr[nameArr.length - n];
                        break;
                    }
                }
            } else {
                nametext = "*" + name.substring(name.length() - 1);
            }
        }

        topTitleTextPaint.getTextBounds(nametext, 0, nametext.length(), nameTextRect);

        int nameX = (w - (nameTextRect.right - nameTextRect.left)) / 2;
        int code_bottom = y + code_width;
        // The name baseline sits half_padding below the bottom of the code, plus half a line
        // height.
        int nameY = half_padding + code_bottom + topTitleTextHeight / 2;

        canvas.drawText(nametext, nameX, nameY, topTitleTextPaint);


        if (!StringUtil.isEmpty(amount)) {
            Rect amountTextRect = new Rect();

            amountPaint.getTextBounds(amount, 0, amount.length(), amountTextRect);

            int amountX = (w - (amountTextRect.right - amountTextRect.left)) / 2;
            // The amount baseline is placed below the name row: padding_vertical plus a full title
            // line height under the code, then half the amount's own height.
            int amountY = code_bottom + padding_vertical + topTitleTextHeight + amountTextHeight / 2;

            canvas.drawText(amount, amountX, amountY, amountPaint);
        }

        if (!StringUtil.isEmpty(remark)) {
            Rect remarkRect = new Rect();
            remarkPaint.getTextBounds(remark, 0, remark.length(), remarkRect);

            int remarkX = (w - (remarkRect.right - remarkRect.left)) / 2;
            // Counted from card_top through the title block, the code, the name row and the amount
            // height. amountTextHeight is 0 when no amount is drawn, which moves the remark up by
            // that much.
            int remarkY = card_top +
                    padding_vertical * 110 / 60 +
                    topTitleTextHeight +
                    padding_vertical +
                    code_width +
                    padding_vertical +
                    topTitleTextHeight + amountTextHeight + remarkTextHeight / 2;

            canvas.drawText(remark, remarkX, remarkY, remarkPaint);
        }

        Rect textRect = new Rect();
        String text = getResources().getString(R.string.code_str_save_notice);

        Paint mBgTextPaint = new Paint();
        mBgTextPaint.setColor(getResources().getColor(R.color.txt_color_white));

        mBgTextPaint.setTextSize(36 * radio);

        Typeface tf = Typeface.createFromAsset(getAssets(), "markoffcpro.ttf");
        mBgTextPaint.setTypeface(tf);
        mBgTextPaint.getTextBounds(text, 0, text.length(), textRect);

        // The baseline lies below the card by circel_size plus half of the title height scaled by
        // 36/32 for this paint's size 36. For example, a title height of 60 adds 60 × 36 / 32 / 2
        // = 33.
        canvas.drawText(text, (w - (textRect.right - textRect.left)) / 2,
                card_bottom + circel_size + topTitleTextHeight * 36 / 32 / 2,
                mBgTextPaint);

        canvas.save();
        // 存储层
        canvas.restore();

        return bitmap;
    }


    /**
     * Acts only on what 1046 carrying DIALOG_FLAG 1097, the flag given to the success dialog in
     * saveCode, by re-enabling the save view. Other messages and flags are ignored.
     */
    @Override
    public void onDialog(Message message) {

        switch (message.what) {
            case 1046:

                if (null != message.getData()) {
                    Bundle bundle = message.getData();

                    int flag = bundle.getInt("DIALOG_FLAG", 0);

                    switch (flag) {
                        case 1097:

                            tv_save.setEnabled(true);
                            tv_save.setClickable(true);

                            break;
                    }
                }

                break;
        }
    }

    //压缩图片
    public Bitmap compressScale(Bitmap bitmap, int width, int height) {
        // 生成缩放比例
        Matrix m = new Matrix();

        // Scales each axis on its own to exactly the target size, so the aspect ratio is not kept.
        // A square 600 × 600 code scaled to 570 × 573 ends up slightly taller than wide.
        int twidth = bitmap.getWidth();
        int theight = bitmap.getHeight();

        float sx = (float) width / twidth;
        float sy = (float) height / theight;
        m.setScale(sx, sy);
        //根据Matrix信息创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, false);

    }

}
