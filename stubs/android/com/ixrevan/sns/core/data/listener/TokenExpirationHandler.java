// Stand-in for the Sumsub-style SDK's TokenExpirationHandler (identity-verification SDK not served): returns a fresh access token when the old one expires.
package com.ixrevan.sns.core.data.listener;

public interface TokenExpirationHandler {

    String onTokenExpired();
}
