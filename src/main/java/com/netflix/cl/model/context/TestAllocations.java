/*
 * Carries test allocation cells as a JSON object and nests that object into the serialized context
 * under a looked-up key.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTableAdapterA;

public class TestAllocations extends CLContext implements Exclusive {
    private JSONObject cells;

    public TestAllocations(JSONObject cells) {
        addContextType(StringTableAdapterA.lookupTitle(3942));
        // The caller's JSONObject is stored by reference, not copied, so changes the caller makes
        // after construction are seen here.
        this.cells = cells;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addJsonToJson(myJSONObject, StringTable4.lookupHeader(3943), cells);
        return myJSONObject;
    }
}
