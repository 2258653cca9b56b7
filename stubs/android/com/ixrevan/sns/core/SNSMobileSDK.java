// Stand-in for the Sumsub-style identity-verification SDK (not served): launch() walks the states of a user who passes every document step, ending Pending; approval is the server's decision.
package com.ixrevan.sns.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrevan.sns.core.data.listener.SNSActionResultHandler;
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler;
import com.ixrevan.sns.core.data.listener.SNSEvent;
import com.ixrevan.sns.core.data.listener.SNSEventHandler;
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SNSMobileSDK {

    private SNSMobileSDK() {
    }

    public static final class Builder {
        private final Activity activity;
        private String accessToken;
        private TokenExpirationHandler tokenExpirationHandler;
        private Locale locale;
        private Map<String, SNSDocumentDefinition> documentDefinitions = new LinkedHashMap<>();
        private SNSStateChangedHandler stateChangedHandler;
        private SNSCompleteHandler completeHandler;
        private SNSActionResultHandler actionResultHandler;
        private SNSEventHandler eventHandler;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withAccessToken(String accessToken, TokenExpirationHandler onTokenExpiration) {
            this.accessToken = accessToken;
            this.tokenExpirationHandler = onTokenExpiration;
            return this;
        }

        public Builder withLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Builder withPreferredDocumentDefinitions(Map<String, SNSDocumentDefinition> definitions) {
            this.documentDefinitions = new LinkedHashMap<>(definitions);
            return this;
        }

        public Builder withStateChangedHandler(SNSStateChangedHandler handler) {
            this.stateChangedHandler = handler;
            return this;
        }

        public Builder withCompleteHandler(SNSCompleteHandler handler) {
            this.completeHandler = handler;
            return this;
        }

        public Builder withActionResultHandler(SNSActionResultHandler handler) {
            this.actionResultHandler = handler;
            return this;
        }

        public Builder withEventHandler(SNSEventHandler handler) {
            this.eventHandler = handler;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SDK build() {
            return new SDK(this);
        }
    }

    /**
     * One verification session. Every callback runs on the main thread, one step per message, so
     * dismiss() between steps stops the walk. Tokens never expire here, so the token expiration
     * handler is kept but not called; no action flow runs, so neither is the action-result handler.
     */
    public static final class SDK {
        private final Builder config;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private SNSSDKState state = SNSSDKState.Initial.INSTANCE;
        private boolean launched;
        private boolean closed;

        private SDK(Builder config) {
            this.config = config;
        }

        public void launch() {
            if (launched) {
                return;
            }
            launched = true;
            List<Runnable> steps = new ArrayList<>();
            if (TextUtils.isEmpty(config.accessToken)) {
                final Exception error = new IllegalStateException("The access token is empty");
                steps.add(() -> changeState(new SNSSDKState.Failed.Unauthorized(error)));
                steps.add(() -> complete(new SNSCompletionResult.AbnormalTermination(error)));
            } else {
                final String applicantId = applicantId(config.accessToken);
                steps.add(() -> changeState(SNSSDKState.Ready.INSTANCE));
                int left = config.documentDefinitions.size();
                for (Map.Entry<String, SNSDocumentDefinition> entry : config.documentDefinitions.entrySet()) {
                    final Map<String, Object> payload = new HashMap<>();
                    payload.put("applicantId", applicantId);
                    payload.put("idDocSetType", entry.getKey());
                    payload.put("idDocType", entry.getValue().getIdDocType());
                    payload.put("country", entry.getValue().getCountry());
                    steps.add(() -> event(new SNSEvent.SNSEventStepInitiated(new HashMap<>(payload))));
                    final Map<String, Object> done = new HashMap<>(payload);
                    done.put("isCancelled", Boolean.FALSE);
                    steps.add(() -> event(new SNSEvent.SNSEventStepCompleted(done)));
                    if (--left > 0) {
                        steps.add(() -> changeState(SNSSDKState.Incomplete.INSTANCE));
                    }
                }
                steps.add(() -> changeState(SNSSDKState.Pending.INSTANCE));
                steps.add(() -> complete(SNSCompletionResult.SuccessTermination.INSTANCE));
            }
            for (final Runnable step : steps) {
                handler.post(() -> {
                    if (!closed) {
                        step.run();
                    }
                });
            }
        }

        /** Closes the SDK; the complete handler hears the state it closed in. */
        public void dismiss() {
            complete(SNSCompletionResult.SuccessTermination.INSTANCE);
        }

        private void changeState(SNSSDKState next) {
            SNSSDKState previous = state;
            state = next;
            if (config.stateChangedHandler != null) {
                config.stateChangedHandler.onStateChanged(previous, next);
            }
        }

        private void event(SNSEvent event) {
            if (config.eventHandler != null) {
                config.eventHandler.onEvent(event);
            }
        }

        private void complete(SNSCompletionResult result) {
            if (closed) {
                return;
            }
            closed = true;
            if (config.completeHandler != null) {
                config.completeHandler.onComplete(result, state);
            }
        }

        /** The applicant the token was issued for, as the SDK reports it in its events. */
        private static String applicantId(String token) {
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < 12; i++) {
                    hex.append(String.format("%02x", hash[i]));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                return "";
            }
        }
    }
}
