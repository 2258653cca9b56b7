// Stand-in for the Sumsub-style SDK's SNSCompleteHandler (identity-verification SDK not served): told how the SDK closed and in which state.
package com.ixrevan.sns.core.data.listener;

import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.data.model.SNSSDKState;

public interface SNSCompleteHandler {

    void onComplete(SNSCompletionResult result, SNSSDKState state);
}
