// Stand-in for the Sumsub-style SDK's SNSStateChangedHandler (identity-verification SDK not served): told each change of the SDK state.
package com.ixrevan.sns.core.data.listener;

import com.ixrevan.sns.core.data.model.SNSSDKState;

public interface SNSStateChangedHandler {

    void onStateChanged(SNSSDKState previousState, SNSSDKState currentState);
}
