/*
 * Holds the fields read from a driver's license barcode as fourteen final strings and prints them
 * in a fixed order. Every field is set once by the fourteen-argument constructor and exposed only
 * through getters, so an instance never changes after construction. toString walks the fields in
 * the same order the constructor takes them.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import app.lazy.ResultTypeNames;

import barcode.CameraSource;

import checks.NullChecks;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class DriverLicense implements BarcodeFormattedValues {
    /**
     * Every field may be null and none is checked or parsed here, so dates and codes stay in
     * whatever text form they were given.
     */
    private final String addressCity;
    private final String addressState;
    private final String addressStreet;
    private final String addressZip;
    private final String birthDate;
    private final String documentType;
    private final String expiryDate;
    private final String firstName;
    private final String gender;
    private final String issueDate;
    private final String issuingCountry;
    private final String lastName;
    private final String licenseNumber;
    private final String middleName;

    @Override
    public KeyValue[] getTaggedValues() {
        return (KeyValue[]) new ArrayList().toArray(new KeyValue[0]);
    }

    public DriverLicense(CameraSource license) {
        NullChecks.checkNotNullParameter(license, "license");
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels are abbreviated (FirstN, MiddleN, LastN, AddrStreet), each value follows its
        // label, and a space precedes the next label; StringBuilder prints a null field as "null".
        sb.append("DocType: ").append(this.documentType).append(" FirstN: ").append(this.firstName).append(" MiddleN: ").append(this.middleName).append(" LastN: ").append(this.lastName).append(" Gender: ").append(this.gender).append(" AddrStreet: ").append(this.addressStreet).append(" City: ").append(this.addressCity).append(" State: ").append(this.addressState).append(" Zip: ").append(this.addressZip).append(" LicenseNumber: ").append(this.licenseNumber).append(" Issue: ").append(this.issueDate).append(" Expiry: ").append(this.expiryDate).append(" Birth: ").append(this.birthDate).append(" IssuingCountry: ");
        // The final label still needs its value, so the builder, the issuing country and a space
        // character go to ResultTypeNames.appendAndToString, which returns the finished string.
        return ResultTypeNames.appendAndToString(sb, this.issuingCountry, ' ');
    }

    /**
     * Parameter order matches the toString order. Because every parameter is a String, mixing up
     * two arguments still compiles and silently stores a value under the wrong field, e.g.
     * swapping issueDate and expiryDate.
     */
    public DriverLicense(String documentType, String firstName, String middleName, String lastName, String gender, String addressStreet, String addressCity, String addressState, String addressZip, String licenseNumber, String issueDate, String expiryDate, String birthDate, String issuingCountry) {
        this.documentType = documentType;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.addressStreet = addressStreet;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressZip = addressZip;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.issuingCountry = issuingCountry;
    }

    /**
     * Getters return the stored strings unchanged; there are no setters, so a corrected license
     * needs a new instance.
     */
    public final String getAddressCity() {
        return this.addressCity;
    }

    public final String getAddressState() {
        return this.addressState;
    }

    public final String getAddressStreet() {
        return this.addressStreet;
    }

    public final String getAddressZip() {
        return this.addressZip;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getIssueDate() {
        return this.issueDate;
    }

    public final String getIssuingCountry() {
        return this.issuingCountry;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    public final String getMiddleName() {
        return this.middleName;
    }
}
