package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a block list call. It carries no player ids; those arrive on the SocialListBlocksEnd with
 * the same transactionUuid.
 */
public class SocialListBlocksStart extends ApiStart {

    /**
     * The SocialListBlocksStart indicates that the call to list blocks is beginning.
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param startTime this is the timestamp that the event occurred
     */
    public SocialListBlocksStart(String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.SocialListBlocksStart");
    }

    /**
     * The output is just the ApiStart JSON.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
