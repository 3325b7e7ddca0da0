package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTableAdapterA;

/**
 * Closes a friend list call started by SocialListFriendsStart and matched to it by
 * transactionUuid. Unlike the start event, it carries the player ids that were returned.
 */
public class SocialListFriendsEnd extends ApiEnd {
    private String[] playerIds;

    /**
     * The SocialListFriendsEnd event indicates that the request to list friends has ended.
     * @param playerIds array of GUIDs to retrieve friend relationship for
     * @param traceId this is a unique identifier for the client request
     * @param success
     *     <ul>
     *       <li>true: indicates that the API call was successful</li>
     *       <li>false: indicates that the API call received an error</li>
     *     </ul>
     * @param startTime this is the timestamp that the event occurred
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param responseCode a code indicating the status of the response
     * @param durationMs the duration of the operation in milliseconds
     * @param errorCode the error code
     * @param errorMessage the associated error message
     * @param endTime this is the timestamp that the event ended
     */
    public SocialListFriendsEnd(String[] playerIds,
                                String traceId,
                                Boolean success,
                                Long startTime,
                                String transactionUuid,
                                String responseCode,
                                Long durationMs,
                                String errorCode,
                                String errorMessage,
                                Long endTime) {
        super(traceId,
            success,
            startTime,
            transactionUuid,
            responseCode,
            durationMs,
            errorCode,
            errorMessage,
            endTime);
        // The context type comes from table id 4203, not from a literal like the start event's
        // "game.SocialListFriendsStart".
        addContextType(StringTable8.decodeString6(4203));
        // The array is not copied, so edits the caller makes before serialization show up in the
        // output.
        this.playerIds = playerIds;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // This is the same table id 4198 used for playerIds by SocialGetPresenceStart and
        // SocialListBlocksEnd.
        ExtCLUtils.addStringArrayToJson(json, StringTableAdapterA.decodeString5(4198), playerIds);
        return json;
    }
}
