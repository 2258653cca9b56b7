/*
 * Contract for one network request given a timeout, an endpoint number, headers and a URL,
 * returning either a response or an Error.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

import java.util.Map;

public interface Requester {
    Result2<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> request(
            Long timeout,
            Integer endpoint,
            Map<String, ?> headers,
            String url
    );
}
