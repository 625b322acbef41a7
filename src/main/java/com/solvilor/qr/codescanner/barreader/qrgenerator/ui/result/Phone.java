/*
 * Holds one phone number with an integer type code and presents it as labelled rows: the number,
 * then a readable type name when the code is known. The type code drives two separate switches,
 * one giving a display name and one renumbering it to another set of codes, and both fall back for
 * any value outside 0 to 4.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import barcode.PhoneDetails;

import checks.NullChecks;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class Phone implements BarcodeFormattedValues {
    private String number;
    /**
     * Type code read by both getPhoneType and getPhoneTypeName; values outside 0 to 4 are accepted
     * and treated like 0.
     */
    private int type;

    public Phone(PhoneDetails phone) {
        NullChecks.checkNotNullParameter(phone, "phone");
        throw null;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        ArrayList list = new ArrayList();
        String number = this.number;
        if (number != null) {
            ResultTypeNames.addTagged(R.string.type_tel, number, list);
        }
        // The type row appears only for codes 1 to 4, since every other code has no name.
        String phoneTypeName = getPhoneTypeName();
        if (phoneTypeName != null) {
            ResultTypeNames.addTagged(R.string.type, phoneTypeName, list);
        }
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        return "Type: " + this.type + " Number: " + this.number;
    }

    public Phone(int type, String number) {
        this.type = type;
        this.number = number;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    /**
     * Renumbers the stored type: 1 becomes 3, 2 becomes 1, 3 becomes 4 and 4 becomes 2, while 0
     * and every other value give 0; e.g. a phone with type 4 yields 2.
     */
    public final int getPhoneType() {
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Names types 1 to 4 as Work, Home, Fax and Mobile; type 0 and any unlisted value give null,
     * which makes getTaggedValues leave out the type row.
     */
    public final String getPhoneTypeName() {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return "Work";
            case 2:
                return "Home";
            case 3:
                return "Fax";
            case 4:
                return "Mobile";
            default:
                return null;
        }
    }
}
