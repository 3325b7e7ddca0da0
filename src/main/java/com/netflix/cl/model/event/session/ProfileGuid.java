/*
 * Session covering the time one profile is current. It is marked Exclusive, and its JSON adds the
 * profile GUID to the Session id.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A session for as long as a profile is the current one. */
public class ProfileGuid extends Session implements Exclusive {
    private final String profileGuid;

    public ProfileGuid(String profileGuid) {
        addContextType("ProfileGuid");
        this.profileGuid = profileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Uses the string helper, so a null GUID leaves the key out. The "id" key above it comes
        // from Session only if setId was called.
        ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
        return json;
    }
}
