/*
 * Abstract exclusive base for user inputs that carry a confidence value. It registers its type,
 * and its toJSONObject adds the confidence, so subclasses like DeepLinkInput include it by calling
 * super.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterA;

public abstract class UserInput extends CLContext implements Exclusive {
    /**
     * The confidence is a boxed Double kept without any range check.
     */
    private Double confidence;

    public UserInput(Double confidence) {
        addContextType(StringTable1.lookupType(3948));
        this.confidence = confidence;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addObjectToJson(myJSONObject, StringTableAdapterA.lookupText(3949), confidence);
        return myJSONObject;
    }
}
