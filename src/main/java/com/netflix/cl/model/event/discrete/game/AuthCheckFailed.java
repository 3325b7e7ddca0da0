/*
 * A discrete event that carries only a gameplay session id. Because it extends DiscreteEvent
 * directly instead of GameplayEvent, the session id is its own field, no event index is included,
 * and the id is written as a string after DiscreteEvent's fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTableAdapterA;

public class AuthCheckFailed extends DiscreteEvent {
	private String gameplaySessionId;
	
	public AuthCheckFailed(String gameplaySessionId) {
		super();
		addContextType(StringTable4.decodeString5(4161));
		this.gameplaySessionId = gameplaySessionId;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTableAdapterA.lookupLabel(4157), gameplaySessionId);
		return result;
	}
}
