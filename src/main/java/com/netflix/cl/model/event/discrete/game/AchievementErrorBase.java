/*
 * Extends the API error event with achievement data: an action type, a retry count, a response
 * code and a list of achievement names. The constructor forwards eight arguments to ApiError,
 * which passes most of them on to ErrorOccurred, and then tags its own context type. toJSONObject
 * likewise lets ApiError and ErrorOccurred write their fields before it adds these four.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable7;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;

public class AchievementErrorBase extends ApiError {
	private AchievementActionType achievementEvent;
	private Long retryCount;
	private String responseCode;
	private String[] achievementNames;

	public AchievementErrorBase(AchievementActionType achievementEvent, Long retryCount, String responseCode, String[] achievementNames,
			Long attemptNbr, Long durationMs, String traceId, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails,
			String gameplaySessionId, Long eventIdx) {
		super(attemptNbr, durationMs, traceId, transactionUuid, errorType, errorDetails, gameplaySessionId, eventIdx);
		addContextType(StringTable9.decodeString5(4133));
		this.achievementEvent = achievementEvent;
		this.retryCount = retryCount;
		this.responseCode = responseCode;
		// The array reference is stored as passed, so if a caller changes the array later,
		// toJSONObject writes the changed contents.
		this.achievementNames = achievementNames;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTable2.decodeString1(4134), achievementEvent);
		ExtCLUtils.addObjectToJson(result, StringTable7.decodeString8(4135), retryCount);
		ExtCLUtils.addStringToJson(result, StringTableAdapterA.decodeString5(4136), responseCode);
		ExtCLUtils.addStringArrayToJson(result, StringTable2.decodeString4(4137), achievementNames);
		return result;
	}
}
