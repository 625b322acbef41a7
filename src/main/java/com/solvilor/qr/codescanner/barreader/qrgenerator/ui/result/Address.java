package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

/** A contact's postal address (ContactInfo): its lines, shown joined by spaces. */
@Keep
public final class Address {
    private final String[] addressLines;

    public Address(String[] addressLines) {
        this.addressLines = addressLines;
    }

    public final String[] getAddressLines() {
        return this.addressLines;
    }
}
