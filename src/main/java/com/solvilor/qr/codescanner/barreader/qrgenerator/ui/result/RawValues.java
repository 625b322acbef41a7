/*
 * Wraps a single scanned value and presents it as one row labelled with the empty_str resource.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class RawValues implements BarcodeFormattedValues {
    private String value;

    public RawValues(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        ArrayList list = new ArrayList();
        // The value goes to addTagged without a null check, unlike the other result types here, so
        // a null value is still passed on.
        ResultTypeNames.addTagged(R.string.empty_str, this.value, list);
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        return "Value:" + this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
