/*
 * Abstract exclusive context whose constructor registers a severed type. Subclasses such as
 * SeveredForVppa add their own type after it and serialize nothing beyond the CLContext JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterF;

/**
 * base severed context that is meant to be extended
 */
public abstract class Severed extends CLContext implements Exclusive {
    public Severed() {
        addContextType(StringTableAdapterF.lookupHeader(3940));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
