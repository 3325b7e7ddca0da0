/*
 * Records the device model as an exclusive context. The constructor registers its type, and
 * toJSONObject adds the model string to the parent's JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTableAdapterA;

public class Device extends CLContext implements Exclusive {
    private String model;

    public Device(String model) {
        addContextType(StringTable7.lookupType(849));
        this.model = model;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the CLContext JSON keeps the shared fields, and the model is then added to
        // that same object.
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(myJSONObject, StringTableAdapterA.lookupTitle(3916), model);
        return myJSONObject;
    }
}
