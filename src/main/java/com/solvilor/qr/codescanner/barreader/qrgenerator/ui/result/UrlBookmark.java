/*
 * Holds a bookmark's title and URL and presents only the URL, as a single row under the empty_str
 * label that RawValues also uses.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import barcode.AdState;

import checks.NullChecks;

import java.util.ArrayList;

import model.KeyValue;

@Keep
public final class UrlBookmark implements BarcodeFormattedValues {
    /**
     * The title is kept for its getter and toString but never becomes a row.
     */
    private String title;
    private String url;

    public UrlBookmark(AdState u) {
        NullChecks.checkNotNullParameter(u, "u");
        throw null;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        ArrayList list = new ArrayList();
        String url = this.url;
        // A null URL leaves the array empty; the title is not used as a fallback.
        if (url != null) {
            ResultTypeNames.addTagged(R.string.empty_str, url, list);
        }
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        return "Title: " + this.title + " Url: " + this.url;
    }

    /**
     * Arguments are title, then URL, both stored as given with no null checks.
     */
    public UrlBookmark(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
