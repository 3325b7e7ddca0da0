/*
 * Builds a sign-in failure event that carries the authentication type used. The type is kept from
 * construction and written as an object into the JSON produced by DiscreteEvent.
 * SignedInFailedWithErrors extends this class, so changes here also change that event.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterA;

public class SignInFailed
    extends DiscreteEvent
{

    public SignInFailed(AuthType authType)
    {
        addContextType(StringTableAdapterA.lookupKey(0x1106));
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jsonObject, StringTable2.decodeString1(0x1107), authType);
        return jsonObject;
    }

    private AuthType authType;
}
