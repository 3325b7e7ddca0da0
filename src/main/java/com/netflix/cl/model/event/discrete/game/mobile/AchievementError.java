/*
 * Mobile achievement error event. All twelve values, including the error type and error details,
 * pass unchanged to AchievementErrorBase, which stores and serializes them. This class only adds
 * its own literal context type.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AchievementErrorBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementError extends AchievementErrorBase {
    public AchievementError(AchievementActionType achievementActionType, Long retryCount, String traceId, String[] achievementNames, Long gameId, Long logTimestamp, String transactionUuid, String responseCode, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId, Long monoTimeUs) {
        super(achievementActionType, retryCount, traceId, achievementNames, gameId, logTimestamp, transactionUuid, responseCode, errorType, errorDetails, gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementError");
    }

    /**
     * The override only delegates, so this event's JSON comes entirely from AchievementErrorBase
     * and its parents.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
