/*
 * Adds an attempt number and a duration to the ErrorOccurred event, which keeps the trace id,
 * transaction UUID, error type and details. The constructor passes six of its eight arguments up.
 * toJSONObject writes the parent's fields before these two, and AchievementErrorBase builds on
 * this class in the same way.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterE;

public class ApiError extends ErrorOccurred {
	private Long attemptNbr;
	private Long durationMs;

	public ApiError(Long attemptNbr, Long durationMs, String traceId, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails,
			String gameplaySessionId, Long eventIdx) {
		super(traceId, transactionUuid, errorType, errorDetails, gameplaySessionId, eventIdx);
		addContextType("game.ApiError");
		this.attemptNbr = attemptNbr;
		this.durationMs = durationMs;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTable2.decodeString7(4145), attemptNbr);
		ExtCLUtils.addObjectToJson(result, StringTableAdapterE.decodeString8(4147), durationMs);
		return result;
	}

}
