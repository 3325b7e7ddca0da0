/*
 * Builds the end-of-call event for setting a preferred language. ApiEnd holds the outcome fields,
 * and this class adds the requested language code. Both the context type name and the JSON key are
 * fetched from lookup tables rather than written as literals.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTableAdapterE;

public class PreferredLanguageSetEnd
    extends ApiEnd
{

    public PreferredLanguageSetEnd(String languageCode, String sessionId, Boolean success, Long timestamp, String requestId, String resultCode, Long latency, String errorCode, String errorMessage, Long duration)
    {
        super(sessionId, success, timestamp, requestId, resultCode, latency, errorCode, errorMessage, duration);
        addContextType(StringTable6.decodeString2(0x10f9));
        this.languageCode = languageCode;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        // Only the language code is added here; the result fields come from the parent call above.
        ExtCLUtils.addStringToJson(jsonObject, StringTableAdapterE.lookupLabel(0x10f6), languageCode);
        return jsonObject;
    }

    private String languageCode;
}
