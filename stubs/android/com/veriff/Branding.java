// Stand-in for the Veriff SDK's Branding (identity-verification service not rebuilt): the colours and logo the app picks.
package com.veriff;

public final class Branding {

    private final Builder values;

    private Branding(Builder values) {
        this.values = values;
    }

    public static final class Builder {
        private int onPrimary;
        private int onSecondary;
        private int background;
        private int onBackgroundSecondary;
        private int secondary;
        private int logo;
        private float buttonRadius;

        public Builder onPrimary(int color) {
            onPrimary = color;
            return this;
        }

        public Builder onSecondary(int color) {
            onSecondary = color;
            return this;
        }

        public Builder background(int color) {
            background = color;
            return this;
        }

        public Builder onBackgroundSecondary(int color) {
            onBackgroundSecondary = color;
            return this;
        }

        public Builder secondary(int color) {
            secondary = color;
            return this;
        }

        public Builder logo(int drawableRes) {
            logo = drawableRes;
            return this;
        }

        public Builder buttonRadius(float radius) {
            buttonRadius = radius;
            return this;
        }

        public Branding build() {
            return new Branding(this);
        }
    }
}
