/*
 * Stores a UTC offset as an exclusive context and writes it as a Long value into the JSON from
 * CLContext.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTableAdapterC;

public class TimeZone extends CLContext implements Exclusive {
    /**
     * The offset is stored with no unit conversion or range check.
     */
    private Long utcOffset;

    public TimeZone(Long utcOffset) {
        addContextType(StringTable6.lookupName(3944));
        this.utcOffset = utcOffset;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addObjectToJson(myJSONObject, StringTableAdapterC.lookupTitle(3945), utcOffset);
        return myJSONObject;
    }
}
