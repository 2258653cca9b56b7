// Stand-in for the container class androidx.activity.result.contract.ActivityResultContracts with the two contracts
// the app uses: PickVisualMedia needs androidx.activity 1.6+, which needs androidx.core 1.8, whose resources Debian's
// aapt cannot compile; the build drops activity 1.2.4's outer class (its other nested contracts stay in use).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Picks one document of the given MIME types (ACTION_OPEN_DOCUMENT); the result is its Uri or null. */
    public static class OpenDocument extends ActivityResultContract<String[], Uri> {
        @Override
        public Intent createIntent(Context context, String[] input) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, input).setType("*/*");
        }

        @Override
        public SynchronousResult<Uri> getSynchronousResult(Context context, String[] input) {
            return null;
        }

        @Override
        public final Uri parseResult(int resultCode, Intent intent) {
            return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        }
    }

    /** Picks one picture: the system photo picker where there is one, else the document picker for images. */
    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {
        public interface VisualMediaType {
            String mimeType();
        }

        public static final class ImageOnly implements VisualMediaType {
            public static final ImageOnly INSTANCE = new ImageOnly();

            @Override
            public String mimeType() {
                return "image/*";
            }
        }

        @Override
        public Intent createIntent(Context context, PickVisualMediaRequest input) {
            String type = input.getMediaType().mimeType();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(type);
            }
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(type);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        }
    }
}
