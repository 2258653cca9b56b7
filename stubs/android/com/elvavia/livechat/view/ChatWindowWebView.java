// Stand-in for the live-chat SDK's ChatWindowWebView (chat SDK not served): a WebView for the chat page that reports chat-ready to VisitorClientCore and lets the page pick attachments.
package com.elvavia.livechat.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elvavia.livechat.core.VisitorClientCore;

public class ChatWindowWebView extends WebView {

    /** Request code of the attachment picker; its result comes back through onActivityResult. */
    public static final int FILE_CHOOSER_REQUEST = 0x2f10;

    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public ChatWindowWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new ChatReadyHandler(), VisitorClientCustomJS.kChatReadyHandler);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    view.evaluateJavascript(VisitorClientCustomJS.hideCloseLinkScript(), null);
                    view.evaluateJavascript("if (window.Comm100API) {" + VisitorClientCustomJS.chatReadyScript() + "}", null);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    /** Hands the picked attachment to the page; other requests are not the chat window's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    private static final class ChatReadyHandler {
        @JavascriptInterface
        public void onChatReady(String server, int siteId, String guid) {
            VisitorClientCore.getInstance().chatReady(server, siteId, guid);
        }
    }
}
