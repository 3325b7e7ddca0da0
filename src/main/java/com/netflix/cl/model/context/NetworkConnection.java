/*
 * Abstract exclusive base for connection kinds. MobileConnection, WifiConnection and
 * WiredConnection each run this constructor first, so the network type is registered before their
 * own type.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterD;

public abstract class NetworkConnection extends CLContext implements Exclusive {
    public NetworkConnection() {
        addContextType(StringTableAdapterD.lookupText(3931));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
