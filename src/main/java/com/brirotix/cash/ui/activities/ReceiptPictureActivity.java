package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.brirotix.cash.R;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.databinding.ActivityReceiptPictureBinding;
import com.brirotix.cash.databinding.ItemReceiptPictureBinding;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateTypeDialog;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Pictures a receiving-account application still needs. DATA_REMARK is the application reply
 * (respCode "03"); each entry of its needList (title, content, countStart = file number) gets one
 * row, and the pictures are uploaded one after another.
 */
public class ReceiptPictureActivity extends BaseDealActivity implements OnDialogListener, UpdateCallback, ValueCallback<Uri> {

    ActivityReceiptPictureBinding binding;
    List<Map> needList;
    ItemReceiptPictureBinding[] items;
    boolean[] pictureFlags;
    /**
     * Row the picture chooser fills, and during the upload the row being sent.
     */
    int index = 0;
    OpenCameraOrPictureUtil openCameraOrPictureUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceiptPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.upload_picture_title);
        showActionLeft();
        binding.btnActivityReceiptPictureSure.setOnClickListener(this);

        Map<String, Object> result = HttpConnectResult.getResultMap(getIntent().getStringExtra("DATA_REMARK"));
        needList = (List<Map>) result.get("needList");
        items = new ItemReceiptPictureBinding[needList.size()];
        pictureFlags = new boolean[needList.size()];
        for (int i = 0; i < needList.size(); i++) {
            items[i] = ItemReceiptPictureBinding.inflate(getLayoutInflater(), binding.layoutActivityReceiptPictureContainer, true);
            items[i].tvItemReceiptPictureName.setText((String) needList.get(i).get("title"));
            items[i].tvItemReceiptPictureNotice.setText((String) needList.get(i).get("content"));
            items[i].layoutItemReceiptPictureShow.setTag(i);
            items[i].layoutItemReceiptPictureShow.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        binding.btnActivityReceiptPictureSure.setEnabled(true);
        binding.btnActivityReceiptPictureSure.setClickable(true);
        super.onResume();
    }

    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
            return false;
        }
        return true;
    }

    private void choosePicture() {
        if (openCameraOrPictureUtil == null) {
            openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
        }
        new SelectUpdateTypeDialog(this, this).showChooseNumDialogNew(this, openCameraOrPictureUtil, 6);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1106:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    choosePicture();
                } else {
                    items[index].layoutItemReceiptPictureShow.setEnabled(true);
                    items[index].layoutItemReceiptPictureShow.setClickable(true);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        if (v.getId() == R.id.layout_item_receipt_picture_show) {
            index = (int) v.getTag();
            if (checkPermissions()) {
                choosePicture();
            }
        } else if (v.getId() == R.id.btn_activity_receipt_picture_sure) {
            for (boolean flag : pictureFlags) {
                if (!flag) {
                    new NoticeDialog(this).showDialog(R.string.error_str_receipt_picture_update_all);
                    v.setClickable(true);
                    v.setEnabled(true);
                    return;
                }
            }
            index = 0;
            LoadingDialog.showDialog(this);
            upload();
        } else {
            super.onClick(v);
        }
    }

    private void upload() {
        PictureUpdateUtil.uploadPicture(Util.getStringInt((String) needList.get(index).get("countStart")),
                items[index].imgItemReceiptPictureShow.getDrawable(), "jpeg", "", this);
    }

    @Override
    public void onUpdateCallback(int number, Message msg) {
        // 1084 is a stored picture: the next one follows, and after the last the application is
        // complete. 1082 stops the walk.
        if (1084 == msg.what) {
            if (index + 1 < needList.size()) {
                index++;
                upload();
            } else {
                LoadingDialog.closeDialog();
                new NoticeDialog(this, 1047, this).showSuccessDialog(R.string.receipt_picture_update_success);
            }
        } else if (1082 == msg.what) {
            LoadingDialog.closeDialog();
            binding.btnActivityReceiptPictureSure.setClickable(true);
            binding.btnActivityReceiptPictureSure.setEnabled(true);
            String error = (String) msg.obj;
            new NoticeDialog(this).showDialog(StringUtil.isEmpty(error)
                    ? getResources().getString(R.string.open_account_str_upload_again)
                    : error.contains("Failed to connect") || error.contains("Time_out")
                    ? getResources().getString(R.string.http_connect_str_net_error) : error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1088:
                if (resultCode == Activity.RESULT_OK && openCameraOrPictureUtil != null) {
                    openCameraOrPictureUtil.onResult(resultCode, data, "0");
                } else {
                    onReceiveValue(null);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReceiveValue(Uri uri) {
        items[index].layoutItemReceiptPictureShow.setEnabled(true);
        items[index].layoutItemReceiptPictureShow.setClickable(true);
        if (uri != null) {
            pictureFlags[index] = true;
            Glide.with(this).load(uri).into(items[index].imgItemReceiptPictureShow);
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1047:
                // The chooser was cancelled.
                items[index].layoutItemReceiptPictureShow.setEnabled(true);
                items[index].layoutItemReceiptPictureShow.setClickable(true);
                break;
            case 1046:
                if (1047 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                }
                break;
        }
    }
}
