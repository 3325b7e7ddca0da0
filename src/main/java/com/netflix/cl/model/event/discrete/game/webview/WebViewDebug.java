package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterE;

/**
 * WebViewGameplayEvent; WebViewDebug.
 */
public class WebViewDebug extends WebViewGameplayEvent implements Tracked {

    /**
     * The tracking information for this event.
     */
    private TrackingInfo trackingInfo;

    /**
     * Initialize an instance of WebViewDebug.
     * @param gameId The game ID associated with this event
     * @param sdkVersion The SDK version associated with this event
     * @param gameplaySessionId The GameplaySessionID associated with this event
     * @param eventTime The Event's time
     * @param trackingInfo The Tracking info associated with this event
     */
    public WebViewDebug(Long gameId, String sdkVersion, String gameplaySessionId, Long eventTime, TrackingInfo trackingInfo){
        // Tracking info is not passed up, because WebViewGameplayEvent has no place for it. It is
        // kept here instead.
        super(gameId, sdkVersion, gameplaySessionId, eventTime);
        // This is added after the parent's context type. Subclasses such as InitializationRestart
        // add theirs after this one.
        this.addContextType("game.webview.WebViewDebug");

        // This is stored as given, with no null check. It is shared with subclasses through
        // trackingInfo().
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent fields come first, then tracking info through the inherited serializer helper.
        JSONObject data = super.toJSONObject();

        //Add our additional stuff
        addJsonSerializerToJson(data, StringTableAdapterE.decodeString(4056), trackingInfo);

        return data;
    }

    /**
     * Gets the trackingInfo for this event.
     *
     * @return The tracking information for this event.
     */
    @Override
    public TrackingInfo trackingInfo() {
        // This returns the instance given to the constructor, which may be null.
        return this.trackingInfo;
    }
}
