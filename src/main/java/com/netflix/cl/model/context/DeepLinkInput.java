/*
 * Carries a deep-link input, meaning whether a QR code was detected and a URL, on top of the
 * confidence that UserInput keeps. Both fields are written after the parent's fields.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterE;

public class DeepLinkInput extends UserInput {
    private Boolean qrCodeDetected;
    private String url;

    public DeepLinkInput(Boolean qrCodeDetected, String url, Double confidence) {
        super(confidence);
        // Java runs the UserInput constructor first, so its context type is added before this one.
        addContextType("DeepLinkInput");
        this.qrCodeDetected = qrCodeDetected;
        this.url = url;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject myJSONObject = super.toJSONObject();
        ExtCLUtils.addObjectToJson(myJSONObject, StringTableAdapterE.lookupLabel(3911), qrCodeDetected);
        ExtCLUtils.addStringToJson(myJSONObject, StringTableAdapterC.lookupName(1261), url);
        return myJSONObject;
    }
}
