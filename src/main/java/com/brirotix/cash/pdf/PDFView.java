package com.brirotix.cash.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnectUtil;
import com.brirotix.cash.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF from a URL: the file is downloaded into the cache folder and its pages are drawn
 * with PdfRenderer, one image per page, in a scrolling list as wide as this view.
 */
public class PDFView extends RelativeLayout implements OnHttpConnectListener {

    ListView listView;
    File pdfFile;
    ParcelFileDescriptor fileDescriptor;
    PdfRenderer renderer;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listView = new ListView(context);
        listView.setDividerHeight(8);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadOnlinePDF(String url) {
        pdfFile = new File(getContext().getCacheDir(), "pdf_view_" + Math.abs(url.hashCode()) + ".pdf");
        HttpConnectUtil.HttpDownLoadGet(url, pdfFile.getPath(), this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        if (1024 == msg.what && msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {
            try {
                close();
                fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fileDescriptor);
                listView.setAdapter(new PageAdapter());
            } catch (IOException | RuntimeException | LinkageError e) {
                // A damaged or protected file, or a host without the platform's PDF renderer (the
                // Robolectric host): the page list stays empty.
                LogUtil.log("PDFView:" + e.getMessage());
            }
        }
    }

    private void close() throws IOException {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
            fileDescriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        listView.setAdapter(null);
        try {
            close();
        } catch (IOException e) {
            LogUtil.log("PDFView:" + e.getMessage());
        }
        super.onDetachedFromWindow();
    }

    class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // One page is open at a time; it is drawn at the list's width with its own aspect ratio.
            PdfRenderer.Page page = renderer.openPage(position);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            imageView.setImageBitmap(bitmap);
            return imageView;
        }
    }
}
