/*
 * A gameplay event with no fields of its own. It passes the session id and event index to
 * GameplayEvent, and its JSON is whatever GameplayEvent builds.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

public class GameplayStart extends GameplayEvent {

	public GameplayStart(String gameplaySessionId, Long eventIdx) {
		super(gameplaySessionId, eventIdx);
		addContextType("game.GameplayStart");
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		return result;
	}

}
