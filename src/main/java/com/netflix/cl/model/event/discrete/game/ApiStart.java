/*
 * An API event with no fields of its own. Its JSON is just ApiBase's output, and only its context
 * type distinguishes it from ApiRequestCached.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStart extends ApiBase {

	public ApiStart(String transactionUuid, String gameplaySessionId, Long eventIdx) {
		super(transactionUuid, gameplaySessionId, eventIdx);
		addContextType("game.ApiStart");
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		return result;
	};

}
