/*
 * Reads a whole file into a UTF-8 string inside an AsyncTask; callers execute the task field with
 * the file path as the first parameter.
 */
package com.brirotix.cash.works;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public class ReadFileTask {

    private Context ctx;

    public ReadFileTask(Context ctx) {
        this.ctx = ctx;
    }

    AsyncTask task = new AsyncTask<String, Integer, String>() {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }

        @Override
        protected String doInBackground(String... params) {
            File file = new File(params[0]);
            String result = null;
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                // The buffer is sized to the file length, so a file is normally read in one pass.
                // A length above Integer.MAX_VALUE makes parseInt throw, which ends in a null
                // result.
                byte[] buffer = new byte[Integer.parseInt("" + file.length())];
                int len = 0;
                while ((len = fileInputStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                }
                result = new String(outSteam.toString(StandardCharsets.UTF_8.name()));
            } catch (Exception ex) {
            }
            return result;
        }
    };
}
