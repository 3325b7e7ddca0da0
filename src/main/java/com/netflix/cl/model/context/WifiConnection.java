/*
 * WifiConnection is a NetworkConnection. Its type is added after the network type that the parent
 * constructor registers, and it serializes no fields of its own.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterD;

public class WifiConnection extends NetworkConnection {
    public WifiConnection() {
        addContextType(StringTableAdapterD.lookupHeader(3955));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
