// Stand-in for the Sumsub-style SDK's SNSActionResult (identity-verification SDK not served): what an action-result handler tells the SDK to do.
package com.ixrevan.sns.core;

public enum SNSActionResult {
    Cancel
}
