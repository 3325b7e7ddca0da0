/*
 * Has the same shape as AuthCheckFailed: a single gameplay session id, held in its own field
 * because the class extends DiscreteEvent directly. The id is appended as a string after the
 * parent's fields, and only the context type sets the two classes apart.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable6;

public class AuthCheckSucceeded extends DiscreteEvent {
	private String gameplaySessionId;
	
	public AuthCheckSucceeded(String gameplaySessionId) {
		super();
		addContextType(StringTable6.decodeString6(4164));
		this.gameplaySessionId = gameplaySessionId;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTable2.decodeString2(4157), gameplaySessionId);
		return result;
	}
}
