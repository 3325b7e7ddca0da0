/*
 * MobileConnection is a concrete NetworkConnection. The parent constructor registers the shared
 * network type first, then this constructor adds its own, and serialization adds nothing further.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;

public class MobileConnection extends NetworkConnection {
    public MobileConnection() {
        addContextType(StringTable4.lookupName(3930));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
