// Stand-in for the Intercom messenger SDK (chat service not rebuilt): keeps the identified user and attributes; the messenger shows a short notice.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public final class Intercom {

    private static final String TAG = "Intercom";
    private static Intercom instance;

    private final Application application;
    private String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    private Intercom(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (instance == null) {
            instance = new Intercom(application);
        }
    }

    public static synchronized Intercom client() {
        if (instance == null) {
            throw new IllegalStateException("Intercom.initialize has not been called");
        }
        return instance;
    }

    public void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
        attributes.clear();
    }

    /** No push message is pending: the stand-in receives no chat pushes. */
    public void handlePushMessage() {
    }

    public void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.getAttributes());
        Log.d(TAG, "user " + userId + " attributes " + attributes);
    }

    public void displayConversationsList() {
        Toast.makeText(application, "Chat is not available", Toast.LENGTH_SHORT).show();
    }

    public void logout() {
        userId = null;
        attributes.clear();
    }
}
