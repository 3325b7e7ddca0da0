/*
 * Holds a sharedUuid string as an exclusive context. Its constructor registers the context type,
 * and toJSONObject adds the string under a looked-up key to the JSON that CLContext builds.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterD;

public class DeepLinkSharedContext extends CLContext implements Exclusive {
    private String sharedUuid;

    public DeepLinkSharedContext(String sharedUuid) {
        addContextType(StringTable2.lookupType(3912));
        this.sharedUuid = sharedUuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        // The key comes from a lookup helper by index. The value is the sharedUuid passed to the
        // constructor.
        ExtCLUtils.addStringToJson(myJSONObject, StringTableAdapterD.lookupValue(3913), sharedUuid);
        return myJSONObject;
    }
}
