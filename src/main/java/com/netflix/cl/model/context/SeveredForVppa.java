package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterA;

/**
 * Severed context for VPPA.
 * It has no properties to serialize.
 */
public class SeveredForVppa extends Severed {
    /**
     * Adds its type after Severed's, so an instance is tagged with both.
     */
    public SeveredForVppa() {
        addContextType(StringTableAdapterA.lookupLabel(3941));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
