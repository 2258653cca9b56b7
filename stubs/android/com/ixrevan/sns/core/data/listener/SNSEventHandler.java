// Stand-in for the Sumsub-style SDK's SNSEventHandler (identity-verification SDK not served): receives the SDK's step events.
package com.ixrevan.sns.core.data.listener;

public interface SNSEventHandler {

    void onEvent(SNSEvent event);
}
