// Stand-in for the Sumsub-style SDK's SNSDocumentDefinition (identity-verification SDK not served): the preferred document type and its country.
package com.ixrevan.sns.core.data.model;

public final class SNSDocumentDefinition {

    private final String idDocType;
    private final String country;

    public SNSDocumentDefinition(String idDocType, String country) {
        this.idDocType = idDocType;
        this.country = country;
    }

    public String getIdDocType() {
        return idDocType;
    }

    public String getCountry() {
        return country;
    }
}
