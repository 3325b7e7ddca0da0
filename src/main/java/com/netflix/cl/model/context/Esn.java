/*
 * Stores an ESN string as an exclusive context. It adds the string, under a key from a string
 * lookup, to the JSON that the parent CLContext produces.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTable7;

/**
 * Context that holds an ESN.
 */
public class Esn extends CLContext implements Exclusive {
    private String esn;

    public Esn(String esn) {
        // The type label and the JSON key come from two different lookup helpers.
        addContextType(StringTable7.lookupHeader(3927));
        this.esn = esn;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(myJSONObject, StringTable3.lookupName(1312), esn);
        return myJSONObject;
    }
}
