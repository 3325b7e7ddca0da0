/*
 * Builds a sign-in failure event that adds error details on top of the authentication type kept by
 * SignInFailed.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;

public class SignedInFailedWithErrors
    extends SignInFailed
{

    public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType type)
    {
        super(type);
        // Runs after the parent constructor has added SignInFailed's context type, so this event
        // carries both type names, the parent's first.
        addContextType("game.mobile.SignedInFailedWithErrors");
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        // The parent's JSON already holds the auth type; the error details are added here as an
        // object.
        ExtCLUtils.addObjectToJson(jsonObject, StringTable1.decodeString4(0xff8), errorDetails);
        return jsonObject;
    }

    private ErrorDetails errorDetails;
}
