package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTable8;

/**
 * Opens a leaderboard call. The LeaderboardEventCompleted that closes it must repeat this
 * transactionUuid. This event carries no traceId or responseCode.
 */
public class LeaderboardEventStarted extends GameplayEvent {

    private String transactionUuid;
    private String leaderboardName;
    private LeaderboardService requestType;

    /**
     * This event indicates that the client is initiating a call to the leaderboard service.
     * @param transactionUuid unique per transaction call; this ID matches between begin and end events
     * @param leaderboardName name of the leaderboard
     * @param requestType the leaderboard request type
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public LeaderboardEventStarted(
        String transactionUuid,
        String leaderboardName,
        LeaderboardService requestType,
        String gameplaySessionId,
        Long timestamp) {
        // GameplayEvent is given only the session id and the timestamp, so the call details live
        // in this class.
        super(gameplaySessionId, timestamp);
        addContextType("game.LeaderboardEventStarted");
        this.transactionUuid = transactionUuid;
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Table ids 4140, 4182 and 4183 match the ones LeaderboardEventCompleted uses for the same
        // three fields.
        ExtCLUtils.addStringToJson(json, StringTable8.decodeString1(4140), transactionUuid);
        ExtCLUtils.addStringToJson(json, StringTable8.decodeString1(4182), leaderboardName);
        ExtCLUtils.addObjectToJson(json, StringTable7.decodeString6(4183), requestType);
        return json;
    }

}
