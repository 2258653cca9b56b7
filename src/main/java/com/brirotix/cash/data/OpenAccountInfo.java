/*
 * Collects account-opening details as plain strings in one lazily created shared instance that
 * screens fill through setters and read back through getters; clean() drops it so the next
 * getInfo() starts again with defaults. Some getters turn empty values into "" so callers can use
 * them directly. setTypes builds up a comma-separated list instead of replacing the value.
 */
package com.brirotix.cash.data;

import com.brirotix.cash.utils.StringUtil;

public class OpenAccountInfo {

    String isNew;
    String faceId = "";
    String name = "";
    /**
     * Default customer type until setCustomerType changes it.
     */
    String customerType = "2";
    String surname;
    String givnames;
    String countryCode;
    String birthDate;
    String idno = "";
    String issueDate;
    String expiryDate;
    String passportCode;
    String birthPlace;
    String issuePlace;
    String corpPlace;
    String companyName;
    String email;
    String businessLicense;
    String idName = "";
    String residentialAddress;
    /**
     * Comma-separated list built by setTypes; starts empty.
     */
    String types = "";


    private OpenAccountInfo() {
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceId() {
        // Empty values come back as "", so callers get a non-null string.
        if (StringUtil.isEmpty(faceId)) return "";
        return this.faceId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        if (StringUtil.isEmpty(birthDate)) return "";
        return this.birthDate;
    }

    /**
     * Lazily creates the shared instance; the static field it uses is declared further down.
     */
    public static OpenAccountInfo getInfo() {
        if (mInfo == null) {
            mInfo = new OpenAccountInfo();
        }
        return mInfo;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdName() {
        return idName;
    }

    private static OpenAccountInfo mInfo;

    /**
     * Dropping the instance discards every field, so the next getInfo() returns a fresh object
     * with faceId, name, idno, idName and types set to "" and customerType set to "2".
     */
    public static void clean() {
        mInfo = null;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCorpPlace(String corpPlace) {
        this.corpPlace = corpPlace;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * Appends rather than replaces: from "", adding "A" gives "A", then "B" gives "A,B", and
     * adding "A" again leaves "A,B". The duplicate test is a substring check on the whole string,
     * so a value contained inside the existing text is not appended.
     */
    public void setTypes(String types) {
        if (StringUtil.isEmpty(this.types)) {
            this.types = types;
        } else {
            if (!this.types.contains(types))
                this.types += ("," + types);
        }

    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGivnames(String givnames) {
        this.givnames = givnames;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassportCode(String passportCode) {
        this.passportCode = passportCode;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getBirthPlace() {
        return this.birthPlace;
    }

    public String getBusinessLicense() {
        return this.businessLicense;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getExpiryDate() {
        // Writes "" back into the field when empty, so later reads of the field itself also see
        // "".
        if (StringUtil.isEmpty(expiryDate)) expiryDate = "";
        return this.expiryDate;
    }

    public String getGivnames() {
        return this.givnames;
    }

    public String getIssueDate() {
        // Same normalising as getExpiryDate: an empty issue date is stored back as "".
        if (StringUtil.isEmpty(issueDate)) issueDate = "";
        return this.issueDate;
    }

    public String getIdno() {
        return this.idno;
    }

    public String getIssuePlace() {
        return this.issuePlace;
    }

    public String getPassportCode() {
        return this.passportCode;
    }

    public String getName() {
        return this.name;
    }

    public String getSurname() {
        return this.surname;
    }

    public String getCorpPlace() {
        return this.corpPlace;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIsNew() {
        return this.isNew;
    }

    public String getResidentialAddress() {
        return this.residentialAddress;
    }

    public String getTypes() {
        return types;
    }

}
