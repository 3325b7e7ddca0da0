/*
 * Holds the UI locale string as an exclusive context, separate from DeviceLocale. It writes the
 * string under a looked-up key into the parent's JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTable5;

public class UiLocale extends CLContext implements Exclusive {
    /**
     * The string is stored as given, with no check on its format.
     */
    private String uiLocale;

    public UiLocale(String uiLocale) {
        addContextType(StringTable5.lookupType(3946));
        this.uiLocale = uiLocale;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(myJSONObject, StringTable4.lookupValue(3947), uiLocale);
        return myJSONObject;
    }
}
