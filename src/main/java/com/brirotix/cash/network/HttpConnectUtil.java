package com.brirotix.cash.network;

import com.brirotix.cash.listeners.OnHttpConnectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 * Same reply contract as HttpConnect: 200 with the saved path in "http_message", 404 transport
 * failure, 405 any other failure.
 */
public class HttpConnectUtil {

    public static void HttpDownLoadGet(final String url, final String savePath, final OnHttpConnectListener listener, final int what) {
        HttpConnect.WORKERS.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(HttpConnect.CONNECT_TIMEOUT);
                connection.setReadTimeout(HttpConnect.READ_TIMEOUT);
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    HttpConnect.deliver(listener, what, 405, "HTTP " + status + " " + url);
                    return;
                }
                File file = new File(savePath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    HttpConnect.copy(in, out);
                }
                HttpConnect.deliver(listener, what, 200, savePath);
            } catch (IOException e) {
                HttpConnect.deliver(listener, what, 404, HttpConnect.transportError(url, e));
            } catch (Exception e) {
                HttpConnect.deliver(listener, what, 405, e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
