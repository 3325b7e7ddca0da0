/*
 * Abstract base for gameplay events that keeps a gameplay session id and an event time. Unlike the
 * tracked events, it takes no tracking info, and its JSON adds these two fields to the parent's.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A discrete event of a gameplay session: its id and the event's time or index in it. */
public abstract class GameplayEvent extends DiscreteEvent {
    private final String gameplaySessionId;
    private final Long eventTime;

    protected GameplayEvent(String gameplaySessionId, Long eventTime) {
        addContextType("game.GameplayEvent");
        this.gameplaySessionId = gameplaySessionId;
        this.eventTime = eventTime;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The string helper writes the id as given and omits it when null. eventTime below goes
        // through the object helper, so a Long such as 42 stays a JSON number.
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        ExtCLUtils.addObjectToJson(json, "eventTime", eventTime);
        return json;
    }
}
