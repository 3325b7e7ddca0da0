/*
 * Marks kids mode as an exclusive context with no fields of its own. Its presence is carried only
 * by the context type that the constructor registers.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;

public class KidsMode extends CLContext implements Exclusive {
    public KidsMode() {
        addContextType(StringTable4.lookupValue(3929));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
