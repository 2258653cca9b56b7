// Stand-in for the Sumsub-style SDK's SNSEvent (identity-verification SDK not served): a step event with its payload.
package com.ixrevan.sns.core.data.listener;

import java.util.Map;

public abstract class SNSEvent {

    private final Map<String, Object> payload;

    SNSEvent(Map<String, Object> payload) {
        this.payload = payload;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + payload;
    }

    public static final class SNSEventStepInitiated extends SNSEvent {
        public SNSEventStepInitiated(Map<String, Object> payload) {
            super(payload);
        }
    }

    public static final class SNSEventStepCompleted extends SNSEvent {
        public SNSEventStepCompleted(Map<String, Object> payload) {
            super(payload);
        }
    }
}
