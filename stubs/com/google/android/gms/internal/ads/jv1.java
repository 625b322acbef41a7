// Stand-in for Firebase Remote Config's ConfigContainer.Builder under R8's name jv1 (not served
// here): c holds the values, a builds the container.
package com.google.android.gms.internal.ads;

import configstore.ConfigContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class jv1 {
    public JSONObject c = new JSONObject();

    // The container keeps its own copy of the values.
    public ConfigContainer a() throws JSONException {
        return new ConfigContainer(new JSONObject(c.toString()));
    }
}
