/*
 * Supplies request inputs: headers, a user agent string, a ProcessIds config, and a map of details
 * about a given CertificateChain.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public interface RequestSource {
    Map<String, String> getHeaders();
    ProcessIds getConfig();
    String getUserAgent();
    Map<String, Object> getChainInfo(CertificateChain chain);
}
