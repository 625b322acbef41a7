package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import model.KeyValue;

/** A decoded code's typed value (contact, e-mail, phone, SMS, URL, licence, raw): its labelled fields. */
public interface BarcodeFormattedValues {
    KeyValue[] getTaggedValues();
}
