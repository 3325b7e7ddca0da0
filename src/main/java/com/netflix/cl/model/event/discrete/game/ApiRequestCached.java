/*
 * An API event with no fields of its own: its JSON is exactly what ApiBase builds, and only the
 * extra context type added in the constructor tells it apart.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestCached extends ApiBase {

	public ApiRequestCached(String transactionUuid, String gameplaySessionId, Long eventIdx) {
		super(transactionUuid, gameplaySessionId, eventIdx);
		addContextType("game.ApiRequestCached");
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		return result;
	};

}
