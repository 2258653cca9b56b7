// Stand-in for the live-chat SDK's VisitorClientNetwork (chat SDK not served): posts a JSON body to the chat server on a background thread.
package com.elvavia.livechat.core;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class VisitorClientNetwork {

    private VisitorClientNetwork() {
    }

    public static void post(final String url, final String body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    Log.d("VisitorClientNetwork", url + " -> " + connection.getResponseCode());
                } catch (IOException e) {
                    Log.e("VisitorClientNetwork", "post failed: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
