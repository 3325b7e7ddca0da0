package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a friend list call. It carries no player ids; those arrive on the SocialListFriendsEnd
 * with the same transactionUuid.
 */
public class SocialListFriendsStart extends ApiStart {

    /**
     * The SocialListFriendsStart indicates that the call to list friends is beginning.
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param startTime this is the timestamp that the event occurred
     */
    public SocialListFriendsStart(String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.SocialListFriendsStart");
    }

    /**
     * The output is just the ApiStart JSON.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
