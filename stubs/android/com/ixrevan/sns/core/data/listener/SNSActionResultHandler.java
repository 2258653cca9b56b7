// Stand-in for the Sumsub-style SDK's SNSActionResultHandler (identity-verification SDK not served): answers the result of an action flow.
package com.ixrevan.sns.core.data.listener;

import com.ixrevan.sns.core.SNSActionResult;

import java.util.Map;

public interface SNSActionResultHandler {

    SNSActionResult onActionResult(String actionId, String actionType, String answer, Map<String, Object> payload);
}
