package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable6;

/**
 * WebViewGameplayEvent.
 */
public class WebViewGameplayEvent extends GameplayEvent {

    /** The game ID for this game. */
    private Long gameId;

    /** The SDK version. */
    private String sdkVersion;

    /**
     * Initializes a new instance of the class {@link WebViewGameplayEvent}.
     *
     * @param gameId            The game ID for this game.
     * @param sdkVersion        The SDK version associated with this game.
     * @param gamePlaySessionId The gameplay session ID.
     * @param eventTime         The time that the event occurred in.
     */
    public WebViewGameplayEvent(Long gameId, String sdkVersion, String gamePlaySessionId, Long eventTime) {
        // Session ID and event time belong to GameplayEvent. Game ID and SDK version are kept and
        // written at this level.
        super(gamePlaySessionId, eventTime);

        // Each subclass constructor adds its own type after this one, so a subclass instance
        // carries every type in its chain.
        this.addContextType("game.webview.WebViewGameplayEvent");

        this.gameId = gameId;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Subclasses call this first and append their own fields to the returned object.
        JSONObject data = super.toJSONObject();

        ExtCLUtils.addObjectToJson(data, StringTable1.decodeString(4230), gameId);
        ExtCLUtils.addStringToJson(data, StringTable6.decodeValue(3975), sdkVersion);


        return data;
    }

}
