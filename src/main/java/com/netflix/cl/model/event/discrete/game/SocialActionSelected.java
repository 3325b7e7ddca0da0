package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Selected;
import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTableAdapterB;

/**
 * A Selected event with a gameplay session and the other player attached, so social actions keep
 * the usual view, target view, command value and tracking data.
 */
public class SocialActionSelected extends Selected {

    private String gameplaySessionId;
    private SocialDbRecord player;

    /**
     * The SocialActionSelected event indicates that the player selected an action for a social interaction.
     * @param gameplaySessionId string of characters uniquely identifying a gameplay session
     * @param player the other player involved with this social action
     * @param view the application view in which the user took the action
     * @param targetView the target application view
     * @param value the command value
     * @param trackingInfo the tracking information
     */
    public SocialActionSelected(String gameplaySessionId,
                                SocialDbRecord player,
                                AppView view,
                                AppView targetView,
                                CommandValue value,
                                TrackingInfo trackingInfo) {
        // Selected is given no session id, so this class stores gameplaySessionId and writes it
        // itself.
        super(view, targetView, value, trackingInfo);
        addContextType("game.SocialActionSelected");
        this.gameplaySessionId = gameplaySessionId;
        this.player = player;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTableAdapterB.decodeString5(4157), gameplaySessionId);
        // The SocialDbRecord is kept by reference and serialized only here, so changes made to it
        // after construction appear in the log.
        ExtCLUtils.addObjectToJson(json, StringTable7.decodeString6(4192), player);
        return json;
    }
}
