// Stand-in for the Sumsub-style SDK's SNSCompletionResult (identity-verification SDK not served): how the SDK closed.
package com.ixrevan.sns.core.data.model;

public abstract class SNSCompletionResult {

    SNSCompletionResult() {
    }

    public static final class SuccessTermination extends SNSCompletionResult {
        public static final SuccessTermination INSTANCE = new SuccessTermination();

        private SuccessTermination() {
        }

        @Override
        public String toString() {
            return "SuccessTermination";
        }
    }

    public static final class AbnormalTermination extends SNSCompletionResult {
        private final Exception exception;

        public AbnormalTermination(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }

        @Override
        public String toString() {
            return "AbnormalTermination(" + exception + ")";
        }
    }
}
