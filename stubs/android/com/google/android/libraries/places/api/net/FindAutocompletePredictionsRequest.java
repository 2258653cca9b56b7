// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest (served versions lack the called API): the typed query and the countries it is limited to.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    final String query;
    final List<String> countries;
    final List<String> typesFilter;
    final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        countries = builder.countries;
        typesFilter = builder.typesFilter;
        sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private List<String> countries = new ArrayList<>();
        private List<String> typesFilter = new ArrayList<>();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(List<String> countries) {
            this.countries = countries;
            return this;
        }

        /** The origin (for distances) is not used by the stand-in. */
        public Builder setOrigin(Object origin) {
            return this;
        }

        /** Location bias is not used by the stand-in. */
        public Builder setLocationBias(Object locationBias) {
            return this;
        }

        /** Location restriction is not used by the stand-in: countries limit the results. */
        public Builder setLocationRestriction(Object locationRestriction) {
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
