/*
 * Builds a sign-in success event that carries the authentication type used, in the same way as
 * SignInFailed but extending DiscreteEvent directly.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;

public class SignInSucceeded
    extends DiscreteEvent
{

    public SignInSucceeded(AuthType authType)
    {
        addContextType(StringTableAdapterC.lookupKey(0x110b));
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        // The AuthType goes in through addObjectToJson as an object rather than a string, after
        // the parent's fields.
        ExtCLUtils.addObjectToJson(jsonObject, StringTableAdapterD.lookupKey(0x1107), authType);
        return jsonObject;
    }

    private AuthType authType;
}
