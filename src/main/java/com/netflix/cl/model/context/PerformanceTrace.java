/*
 * Context type for a performance trace with no fields of its own. Unlike the other contexts here,
 * neither it nor a parent implements Exclusive.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterD;

public class PerformanceTrace extends CLContext {

    public PerformanceTrace() {
        addContextType(StringTableAdapterD.lookupTitle(3936));
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        return myJSONObject;
    }
}
