/*
 * Shows the log entries kept in the PREFERENCES_LOG_NAME preferences as one editable text block,
 * and lets the user export that text to a file or clear the stored log. initView loads and sorts
 * the entries, joins them into the text field and wires both buttons. Export runs UploadTask off
 * the main thread. The task writes the current field text, including any edits, to a timestamped
 * file under the public LOG directory and reports the outcome in a notice dialog.
 */
package com.brirotix.cash.ui.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.databinding.ActivityExportLogBinding;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;

import com.brirotix.cash.classes.LogContainer;

import java.util.Collections;
import java.util.List;

public class LogActivity extends BaseActivity {

    private ActivityExportLogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionLeft();
        setTitle(R.string.setting_export_log);

        initView();

    }

    private void initView() {
        List<LogContainer> list = PreferencesUtils.getAllLog(this, "PREFERENCES_LOG_NAME");
        // Entries are sorted by their time key (LogContainer.compareTo).
        Collections.sort(list);
        // List.toString wraps entries in brackets and separates them with a comma and space;
        // dropping the brackets and any comma that follows a newline turns, for example, [a\n,
        // b\n] into a\n b\n.
        String str = list.toString().replace("[", "").replace("\n,", "\n").replace("]", "");
        binding.etAmount.setText(str);

        binding.btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLog(binding.etAmount.getText().toString());
            }
        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing removes the stored entries, empties the field and hides the export
                // button, so an empty log cannot be exported from this screen.
                PreferencesUtils.clear(LogActivity.this, "PREFERENCES_LOG_NAME");
                binding.etAmount.setText("");
                binding.btnExport.setVisibility(View.GONE);
            }
        });
    }

    private void saveLog(String log){
        new UploadTask().execute(log);
    }

    /**
     * Returns its outcome as a Bundle: http_flag tells whether the file was written, and
     * http_message holds either the saved file path or a reason text.
     */
    private class UploadTask extends AsyncTask<String, Integer, Bundle> {

        @Override
        protected Bundle doInBackground(String... str) {
            Bundle bundle = new Bundle();
            try {
                // Writing is only attempted when external storage is mounted; otherwise a fixed
                // not-saved message is returned.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                    String path = StoreFileUtil.getPublicStorePath("LOG");
                    String fileName = "log" + DateUtil.getSystemFormatTime() + ".txt";
                    // Only the first argument is written; with no arguments, empty content is
                    // stored.
                    StoreFileUtil.storeFile(path,fileName, str==null||str.length<=0?"":str[0]);
                    bundle.putBoolean("http_flag", true);
                    bundle.putString("http_message", path + "/" + fileName);
                }else {
                    bundle.putBoolean("http_flag", false);
                    bundle.putString("http_message", "没有保存");
                }
            } catch (Exception e) {
                e.printStackTrace();
                bundle.putBoolean("http_flag", false);
                bundle.putString("http_message", e.getMessage());
            }
            return bundle;
        }

        @Override
        protected void onPostExecute(Bundle bundle) {
            boolean flag = bundle.getBoolean("http_flag");
            // Both branches close the loading dialog; only the success dialog finishes the
            // activity when its listener fires.
            if (flag) {
                LoadingDialog.closeDialog();
                NoticeDialog noticeDialog = new NoticeDialog(LogActivity.this, new OnDialogListener() {
                    @Override
                    public void onDialog(Message msg) {
                        finish();
                    }
                });
                String str = getResources().getString(R.string.records_str_menu_bill_download_success) + "\n" + bundle.getString("http_message");
                noticeDialog.showDialog(str);
            } else {
                LoadingDialog.closeDialog();
                NoticeDialog noticeDialog = new NoticeDialog(LogActivity.this);
                noticeDialog.showDialog(bundle.getString("http_message"));
            }
        }
    }

}
