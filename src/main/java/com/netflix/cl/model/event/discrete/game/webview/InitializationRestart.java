package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewDebug; InitializationRestart.
 */
public class InitializationRestart extends WebViewDebug {

    /**
     * Initialize an instance of InitializationRestart.
     * @param gameId The game ID associated with this event
     * @param sdkVersion The SDK version associated with this event
     * @param gameplaySessionId The GameplaySessionID associated with this event
     * @param eventTime The Event's time
     * @param trackingInfo The Tracking info associated with this event
     */
    public InitializationRestart(Long gameId, String sdkVersion, String gameplaySessionId, Long eventTime, TrackingInfo trackingInfo){
        // WebViewDebug holds and serializes the tracking info. This class adds only its context
        // type, after the parent's.
        super(gameId, sdkVersion, gameplaySessionId, eventTime, trackingInfo);
        this.addContextType("game.webview.InitializationRestart");

    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // This class has no fields of its own, so its JSON matches WebViewDebug's.
        return super.toJSONObject();
    }
}
