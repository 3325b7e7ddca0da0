/*
 * Base error event for gameplay: it stores a trace id, transaction UUID, error type and error
 * details on top of the session id and event index that GameplayEvent keeps. ApiError, and through
 * it AchievementErrorBase, extend this class, so their JSON starts with these fields. The two
 * strings go through addStringToJson, and the error type and details go through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterF;

public class ErrorOccurred extends GameplayEvent {
	private String traceId;
	private String transactionUuid;
	private ErrorType errorType;
	private ErrorDetails errorDetails;

	public ErrorOccurred(String traceId, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails,
			String gameplaySessionId, Long eventIdx) {
		super(gameplaySessionId, eventIdx);
		addContextType("game.ErrorOccurred");
		this.traceId = traceId;
		this.transactionUuid = transactionUuid;
		this.errorType = errorType;
		this.errorDetails = errorDetails;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTableAdapterF.decodeString7(4143), traceId);
		ExtCLUtils.addStringToJson(result, StringTableAdapterC.lookupLabel(4140), transactionUuid);
		ExtCLUtils.addObjectToJson(result, StringTable3.decodeString1(4171), errorType);
		ExtCLUtils.addObjectToJson(result, StringTableAdapterD.decodeString4(4088), errorDetails);
		return result;
	}
}
