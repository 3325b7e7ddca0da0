package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;

/**
 * Closes a leaderboard call opened by LeaderboardEventStarted, and the transactionUuid must match
 * between the two. Only this end event carries traceId and responseCode.
 */
public class LeaderboardEventCompleted extends GameplayEvent {

    private String traceId;
    private String transactionUuid;
    private String leaderboardName;
    private LeaderboardService requestType;
    private String responseCode;

    /**
     * This event indicates that the client received a response for a call to the leaderboard service.
     * @param traceId uniquely identifies the client-initiated request
     * @param transactionUuid unique per transaction call; this ID matches between begin and end events
     * @param leaderboardName name of the leaderboard
     * @param requestType the leaderboard request type
     * @param responseCode the response code of the call
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public LeaderboardEventCompleted(
        String traceId,
        String transactionUuid,
        String leaderboardName,
        LeaderboardService requestType,
        String responseCode,
        String gameplaySessionId,
        Long timestamp) {
        // GameplayEvent is given only the session id and the timestamp, so the call's own
        // identifiers are stored as fields in this class.
        super(gameplaySessionId, timestamp);
        addContextType("game.LeaderboardEventCompleted");
        this.traceId = traceId;
        this.transactionUuid = transactionUuid;
        this.leaderboardName = leaderboardName;
        this.requestType = requestType;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTable9.decodeString4(4143), traceId);
        // Table ids 4140, 4182 and 4183 are the ones LeaderboardEventStarted uses for the same
        // three fields.
        ExtCLUtils.addStringToJson(json, StringTable8.decodeString3(4140), transactionUuid);
        ExtCLUtils.addStringToJson(json, StringTable6.decodeString4(4182), leaderboardName);
        ExtCLUtils.addObjectToJson(json, StringTable7.decodeString3(4183), requestType);
        ExtCLUtils.addStringToJson(json, StringTable6.decodeString2(4136), responseCode);
        return json;
    }

}
