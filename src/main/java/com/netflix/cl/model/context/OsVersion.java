/*
 * Keeps the operating system version string as an exclusive context. Its toJSONObject adds that
 * string under a looked-up key to the CLContext JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTableAdapterB;

public class OsVersion extends CLContext implements Exclusive {
    /**
     * The version is a free-form string, so any version format passes through as given.
     */
    private String osVersion;

    public OsVersion(String osVersion) {
        addContextType(StringTable7.lookupName(3933));
        this.osVersion = osVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(myJSONObject, StringTableAdapterB.lookupVersion(3934), osVersion);
        return myJSONObject;
    }
}
