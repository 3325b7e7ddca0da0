package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterF;

public class SavePlayerHandleEnd
    extends ApiEnd
{

    public SavePlayerHandleEnd(String handle, String autoGenHandlesServed[], String sessionId, Boolean success, Long timestamp, String requestId, String resultCode, Long latency, String errorCode, String errorMessage, Long duration)
    {
        super(sessionId, success, timestamp, requestId, resultCode, latency, errorCode, errorMessage, duration);
        addContextType(StringTable1.decodeString3(0x10fd));
        this.handle = handle;
        // The array is stored by reference, so changes the caller makes to it before serialization
        // appear in the output.
        this.autoGenHandlesServed = autoGenHandlesServed;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsonObject, StringTableAdapterF.lookupKey(0x106f), handle);
        ExtCLUtils.addStringArrayToJson(jsonObject, StringTableAdapterB.lookupKey(0x10fe), autoGenHandlesServed);
        return jsonObject;
    }

    private String handle;
    private String autoGenHandlesServed[];
}
