/*
 * Records screen width and height as an exclusive context and writes both into the JSON next to
 * the parent's fields.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable5;
import unnamed.StringTable6;

public class ScreenResolution extends CLContext implements Exclusive {
    private Long width;
    private Long height;    

    public ScreenResolution(Long width, Long height) {
        addContextType(StringTable5.lookupVersion(3937));
        this.width = width;
        this.height = height;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        // Each dimension is written under its own looked-up key. Width and height go through
        // addObjectToJson as Long objects rather than as strings.
        ExtCLUtils.addObjectToJson(myJSONObject, StringTable6.decodeString2(109), width);
        ExtCLUtils.addObjectToJson(myJSONObject, StringTable2.lookupText(110), height);
        return myJSONObject;
    }
}
