/*
 * A gameplay event carrying a gameplay duration alongside GameplayEvent's session id and event
 * index. It is built and serialized the same way as GameHeartbeat but tagged with a different
 * context type.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;

public class GameplayStop extends GameplayEvent {
	private Long gamePlayDuration;

	public GameplayStop(Long gamePlayDuration, String gameplaySessionId, Long eventIdx) {
		super(gameplaySessionId, eventIdx);
		addContextType("game.GameplayStop");
		this.gamePlayDuration = gamePlayDuration;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTable3.decodeString6(4172), gamePlayDuration);
		return result;
	}
}
