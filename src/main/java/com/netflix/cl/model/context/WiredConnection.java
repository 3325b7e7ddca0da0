/*
 * WiredConnection is a NetworkConnection with no fields. The parent constructor adds the network
 * type before this one adds its own.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;

public class WiredConnection extends NetworkConnection {
    public WiredConnection() {
        addContextType(StringTable6.lookupTitle(3956));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
