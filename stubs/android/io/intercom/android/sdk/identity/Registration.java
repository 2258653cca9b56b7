// Stand-in for the Intercom SDK's Registration (chat service not rebuilt): the user id an identified user registers with.
package io.intercom.android.sdk.identity;

public final class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
