/*
 * Wraps one locale string as an exclusive context. The constructor stores the string and registers
 * the type, and toJSONObject writes it under a looked-up key into the JSON from CLContext.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterB;

/**
 * This object is used to pass only the device locale.
 */
public class DeviceLocale extends CLContext implements Exclusive {
    /**
     * The string is kept as given, with no format check before it is serialized.
     */
    private String deviceLocale;

    public DeviceLocale(String deviceLocale) {
        addContextType(StringTable1.lookupText(3921));
        this.deviceLocale = deviceLocale;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(myJSONObject, StringTableAdapterB.lookupValue(3922), deviceLocale);
        return myJSONObject;
    }
}
