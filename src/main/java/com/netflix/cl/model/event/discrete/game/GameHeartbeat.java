/*
 * A gameplay event carrying a single gameplay duration, written after GameplayEvent's session
 * fields. It has the same shape as GameplayStop, and only the context type tells the two apart.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;

public class GameHeartbeat extends GameplayEvent {
	private Long gamePlayDuration;

	public GameHeartbeat(Long gamePlayDuration, String gameplaySessionId, Long eventIdx) {
		super(gameplaySessionId, eventIdx);
		addContextType("game.GameHeartbeat");
		this.gamePlayDuration = gamePlayDuration;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTableAdapterC.decodeString1(4172), gamePlayDuration);
		return result;
	}

}
