// Stand-in for the device-fingerprint SDK's response (SDK not served): the visitor id of this device and the id of the request.
package com.zalmeza.android.fpjs_pro;

public final class ZalmeZaProResponse {

    private final String requestId;
    private final String visitorId;

    ZalmeZaProResponse(String requestId, String visitorId) {
        this.requestId = requestId;
        this.visitorId = visitorId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVisitorId() {
        return visitorId;
    }
}
