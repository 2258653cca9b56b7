package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.brirotix.cash.R;

/**
 * A transparent activity that opens a picker at once and returns the chosen uri with RESULT_OK.
 * DIALOG_FLAG is echoed back unchanged for the caller.
 */
public class SelectGalleryActivity extends AppCompatActivity {
    private int comeFlag = 0;
    private boolean pickerLaunched = false;


    private ActivityResultLauncher<PickVisualMediaRequest> selectDMICLauncher;
    private ActivityResultLauncher<String[]> selectFileLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the bottom_in entry animation applies to this launch.
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }


        // Without extras no picker is launched and the activity does not finish itself. A
        // DATA_TYPE of 2 opens the document picker, and any other value opens the image-only
        // picker.
        // On recreation the launchers are registered again to receive the pending result, but
        // the picker that is already open is not launched a second time.
        pickerLaunched = savedInstanceState != null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            comeFlag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
            if (2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
                selectFile();
            } else {
                selectDMIC();

            }

        }


    }


    private void selectDMIC() {

        //Registers a photo picker activity with the PhotoPicker contract.
        selectDMICLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                uri -> {
                    if (uri != null) {
                        // getMimeType returns "other" instead of null, so this switch never
                        // receives null.
                        String dataType_1 = getMimeType(uri);
                        switch (dataType_1) {
                            case "image/png":
                            case "image/jpg":
                            case "image/jpeg":
                                break;
                            default:
                                break;
                        }


                        // Keeps read access to the uri after this activity finishes, for the
                        // caller that reads it later.
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent();
                        // The image path returns the raw MIME type under DATA_TYPE_1, while the
                        // file path returns a short label under DATA_TYPE.
                        setResult(RESULT_OK, intent
                                .putExtra("DIALOG_FLAG", comeFlag)
                                .putExtra("DATA_PATH", uri)
                                .putExtra("DATA_TYPE_1", dataType_1).setData(uri));
                    } else {
                        Log.d("PhotoPicker", "No media selected");
                    }
                    // Finishing on cancel too returns the default RESULT_CANCELED without data.
                    finish();
                });
        if (!pickerLaunched) {
            selectDMICLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }

    }

    private void selectFile() {
        //Registers a direct system contract to select a single file
        selectFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(),
                // Callback is invoked after the user selects a file or closes the
                // picker.
                uri -> {
                    if (uri != null) {
                        String type = getMimeType(uri);
                        // For example, both image/jpeg and image/jpg map to "jpg", and any
                        // unlisted type keeps "other".
                        String dataType = "other";
                        switch (type) {
                            case "image/jpeg":
                            case "image/jpg":
                                dataType = "jpg";
                                break;
                            case "image/png":
                                dataType = "png";
                                break;
                            case "application/pdf":
                                dataType = "pdf";
                                break;
                            case "application/msword":
                            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                                dataType = "word";
                                break;
                            case "application/vnd.ms-excel":
                            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                                dataType = "excel";
                                break;
                            case "text/plain":
                                dataType = "txt";
                                break;
                            case "image/gif":
                                dataType = "gif";
                                break;
                            default:
                                break;
                        }

                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent.putExtra("DIALOG_FLAG", comeFlag)
                                .putExtra("DATA_PATH", uri)
                                .putExtra("DATA_TYPE", dataType).setData(uri));
                    } else {
                        Log.d("PhotoPicker", "No media selected");
                    }
                    finish();
                });
        // any file type
        if (!pickerLaunched) {
            selectFileLauncher.launch(new String[]{"*/*"});
        }


    }


    /**
     * Returns the MIME type of the given uri.
     *
     * @param uri the selected content uri
     * @return the MIME type, or "other" when it is unknown
     */
    private String getMimeType(Uri uri) {
        // The resolver can return null when the provider does not know the type.
        String mimeType = getContentResolver().getType(uri);
        if (mimeType == null) mimeType = "other";
        return mimeType;
    }

    @Override
    public void finish() {
        // Plays the slide-down exit on every close, including after a cancelled pick.
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

}
