/*
 * A context for the current engagement type. Logger.addContext stores it after removing any
 * context of this exact class, since it is Exclusive, and Logger.send then puts its JSON in each
 * event's "context" array.
 */
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Whether the player is engaged with the game now; a new state replaces the old. */
public class EngagementState extends CLContext implements Exclusive {
    private final EngagementType engagementType;

    public EngagementState(EngagementType engagementType) {
        // The type array ends up as CLContext, then game.EngagementState.
        addContextType("game.EngagementState");
        this.engagementType = engagementType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "engagementType", engagementType);
        return json;
    }
}
