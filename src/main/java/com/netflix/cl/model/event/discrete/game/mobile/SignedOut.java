/*
 * Builds a sign-out event holding one sign-out type given as a plain string, which is added to the
 * JSON from DiscreteEvent. Both the context type name and that JSON key come from lookup tables.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTableAdapterA;

public class SignedOut
    extends DiscreteEvent
{

    public SignedOut(String signOutType)
    {
        addContextType(StringTableAdapterA.lookupName(0x1104));
        this.signOutType = signOutType;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsonObject, StringTable4.decodeString1(0x1105), signOutType);
        return jsonObject;
    }

    private String signOutType;
}
