/*
 * Base for the API call events. It holds the transaction UUID and writes it after GameplayEvent's
 * fields, so the JSON of ApiStart, ApiEnd and ApiRequestCached carries it.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;

public class ApiBase extends GameplayEvent {
	private String transactionUuid;

	public ApiBase(String transactionUuid, String gameplaySessionId, Long eventIdx) {
		super(gameplaySessionId, eventIdx);
		addContextType("game.ApiBase");
		this.transactionUuid = transactionUuid;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTable7.decodeString7(4140), transactionUuid);
		return result;
	}

}
