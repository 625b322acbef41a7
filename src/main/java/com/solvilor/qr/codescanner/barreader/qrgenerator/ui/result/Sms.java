/*
 * Holds an SMS message and the number to send it to, and presents them as a phone row followed by
 * a message row.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import barcode.BaseFragment;

import checks.NullChecks;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class Sms implements BarcodeFormattedValues {
    private String message;
    private String phoneNumber;

    public Sms(BaseFragment sms) {
        NullChecks.checkNotNullParameter(sms, "sms");
        throw null;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        // The phone number row comes first even though the constructor takes the message first;
        // each row is skipped when its field is null.
        ArrayList list = new ArrayList();
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            // Uses the same type_tel label as Phone and ContactInfo, so a recipient number is
            // labelled just like a phone number.
            ResultTypeNames.addTagged(R.string.type_tel, phoneNumber, list);
        }
        String message = this.message;
        if (message != null) {
            ResultTypeNames.addTagged(R.string.message, message, list);
        }
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        return "Message: " + this.message + " PhoneNumber: " + this.phoneNumber;
    }

    /**
     * Arguments are message, then phone number; swapping them compiles and puts the text in the
     * phone row.
     */
    public Sms(String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
