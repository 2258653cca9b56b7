// Stand-in for the Veriff SDK's Configuration (identity-verification service not rebuilt): the session's locale
// and branding.
package com.veriff;

import java.util.Locale;

public final class Configuration {

    final Locale locale;
    final Branding branding;

    private Configuration(Locale locale, Branding branding) {
        this.locale = locale;
        this.branding = branding;
    }

    public static final class Builder {
        private Locale locale;
        private Branding branding;

        public Builder branding(Branding branding) {
            this.branding = branding;
            return this;
        }

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Configuration build() {
            return new Configuration(locale, branding);
        }
    }
}
