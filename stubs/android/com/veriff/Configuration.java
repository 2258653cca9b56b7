// Stand-in for the Veriff SDK's Configuration (identity-verification service not rebuilt): the session's locale.
package com.veriff;

import java.util.Locale;

public final class Configuration {

    final Locale locale;

    private Configuration(Locale locale) {
        this.locale = locale;
    }

    public static final class Builder {
        private Locale locale;

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Configuration build() {
            return new Configuration(locale);
        }
    }
}
