/*
 * Checks that the type a ResultModel reports is worked out from its raw text once a format is set:
 * a link gives URL, a Wi-Fi string gives WIFI, and plain words give TEXT.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultModelTest {
    private static String typeOf(String raw) {
        ResultModel model = new ResultModel(raw, null, 0);
        // 11 is QR_CODE's ordinal in zxing's BarcodeFormat.
        model.setFormat(11);
        return model.getResultType();
    }

    @Test
    public void parsedTypeFollowsTheContent() {
        assertEquals("URL", typeOf("https://example.org/page"));
        assertEquals("WIFI", typeOf("WIFI:S:home;T:WPA;P:secret;;"));
        assertEquals("TEXT", typeOf("just some words"));
    }
}
