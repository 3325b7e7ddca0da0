/*
 * Describes a finished API call. It adds a trace id, a cached flag, an attempt number, a response
 * code and text, and a duration to the transaction UUID held by ApiBase. It extends ApiBase rather
 * than ApiError, so it keeps its own traceId, attemptNbr and durationMs fields even though
 * ErrorOccurred and ApiError declare fields with the same names.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable7;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterD;

public class ApiEnd extends ApiBase {
	private String traceId;
	private Boolean wasCached;
	private Long attemptNbr;
	private String responseCode;
	private String responseString;
	private Long durationMs;

	public ApiEnd(String traceId, Boolean wasCached, Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid,
			String gameplaySessionId, Long eventIdx) {
		super(transactionUuid, gameplaySessionId, eventIdx);
		addContextType("game.ApiEnd");
		this.traceId = traceId;
		this.wasCached = wasCached;
		this.attemptNbr = attemptNbr;
		this.responseCode = responseCode;
		this.responseString = responseString;
		this.durationMs = durationMs;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		// GameplayEvent's fields and ApiBase's transaction UUID are already in result, and the six
		// fields below are appended to it.
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTable1.decodeString1(4143), traceId);
		ExtCLUtils.addObjectToJson(result, StringTableAdapterA.decodeString3(4144), wasCached);
		ExtCLUtils.addObjectToJson(result, StringTableAdapterD.decodeString1(4145), attemptNbr);
		ExtCLUtils.addStringToJson(result, StringTable2.decodeString5(4136), responseCode);
		ExtCLUtils.addStringToJson(result, StringTable3.decodeString3(4146), responseString);
		ExtCLUtils.addObjectToJson(result, StringTable7.decodeString7(4147), durationMs);
		return result;
	}

}
