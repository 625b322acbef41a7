/*
 * Holds an email's recipient address, subject, body and an integer type, and presents the first
 * three as labelled rows under the to_, subject and message string resources.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import barcode.DismissClickListener;

import checks.NullChecks;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class Email implements BarcodeFormattedValues {
    private String address;
    private String body;
    private String subject;
    /**
     * The type code appears only in toString; no row is built from it.
     */
    private int type;

    public Email(DismissClickListener e) {
        NullChecks.checkNotNullParameter(e, "e");
        throw null;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        // Each row is added only when its field is non-null, in the order address, subject, body,
        // so an email with all three null yields an empty array.
        ArrayList list = new ArrayList();
        String address = this.address;
        if (address != null) {
            ResultTypeNames.addTagged(R.string.to_, address, list);
        }
        String subject = this.subject;
        if (subject != null) {
            ResultTypeNames.addTagged(R.string.subject, subject, list);
        }
        String body = this.body;
        if (body != null) {
            ResultTypeNames.addTagged(R.string.message, body, list);
        }
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation, and the type prints as its raw
        // number.
        return "Type: " + this.type + " Address: " + this.address + " Subject: " + this.subject + " Body: " + this.body;
    }

    /**
     * Stores the arguments as given; any int is accepted as the type.
     */
    public Email(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }
}
