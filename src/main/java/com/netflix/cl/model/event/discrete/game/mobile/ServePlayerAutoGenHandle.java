package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable9;

/**
 * Extends GameplayEvent rather than an Api start or end type, so it carries no requestId. Each
 * instance records a single handle.
 */
public class ServePlayerAutoGenHandle
    extends GameplayEvent
{

    public ServePlayerAutoGenHandle(String handle, String sessionId, Long timestamp)
    {
        super(sessionId, timestamp);
        addContextType("game.mobile.ServePlayerAutoGenHandle");
        this.handle = handle;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsonObject, StringTable9.decodeString3(0x106f), handle);
        return jsonObject;
    }

    private String handle;
}
