// Stand-in for the Sumsub-style SDK's SNSSDKState (identity-verification SDK not served): the SDK's state and the applicant's verification status.
package com.ixrevan.sns.core.data.model;

import java.util.Map;

public abstract class SNSSDKState {

    private final String message;

    SNSSDKState(String message) {
        this.message = message;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getName();
    }

    /** The SDK is ready for the user's steps. */
    public static final class Ready extends SNSSDKState {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super("The SDK is ready");
        }
    }

    /** No verification step is passed yet. */
    public static final class Initial extends SNSSDKState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super("No verification step is passed yet");
        }
    }

    /** Some but not all verification steps are passed. */
    public static final class Incomplete extends SNSSDKState {
        public static final Incomplete INSTANCE = new Incomplete();

        private Incomplete() {
            super("Some verification steps are passed");
        }
    }

    /** Every step is passed and the applicant waits for review. */
    public static final class Pending extends SNSSDKState {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super("Verification is pending");
        }
    }

    public static final class Approved extends SNSSDKState {
        public static final Approved INSTANCE = new Approved();

        private Approved() {
            super("The applicant has been approved");
        }
    }

    public static final class FinallyRejected extends SNSSDKState {
        public FinallyRejected(String message) {
            super(message);
        }
    }

    public static final class TemporarilyDeclined extends SNSSDKState {
        public TemporarilyDeclined(String message) {
            super(message);
        }
    }

    public abstract static class Failed extends SNSSDKState {
        private final Exception exception;

        Failed(Exception exception) {
            super(exception.getMessage());
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }

        public static final class Unauthorized extends Failed {
            public Unauthorized(Exception exception) {
                super(exception);
            }
        }

        public static final class Unknown extends Failed {
            public Unknown(Exception exception) {
                super(exception);
            }
        }
    }

    /** An action flow (such as a face check) finished with an answer. */
    public static final class ActionCompleted extends SNSSDKState {
        private final String actionId;
        private final ActionType type;
        private final String answer;
        private final Map<String, Object> payload;

        public ActionCompleted(String actionId, ActionType type, String answer, Map<String, Object> payload) {
            super("Action " + actionId + " completed");
            this.actionId = actionId;
            this.type = type;
            this.answer = answer;
            this.payload = payload;
        }

        public String getActionId() {
            return actionId;
        }

        public ActionType getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public Map<String, Object> getPayload() {
            return payload;
        }

        public static final class ActionType {
            private final String value;

            public ActionType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
