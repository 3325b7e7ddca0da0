package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterD;

/**
 * WebViewGameplayEvent; WebBridgeInit.
 */
public class WebBridgeInit extends WebViewGameplayEvent {

    /** An array of SDK capabilities. */
    private String[] sdkCapabilities;

    /**
     * Initializes a new instance of the class {@link WebBridgeInit}.
     * @param sdkCapabilities The capabilities of the SDK
     * @param gameId The game ID associated with this event
     * @param sdkVersion The SDK version associated with this event
     * @param gameplaySessionId The gameplay session ID associated with the event
     * @param eventTime The eventTime associated with the event
     */
    public WebBridgeInit(String[] sdkCapabilities, Long gameId, String sdkVersion,
                    String gameplaySessionId, Long eventTime) {
        // This event carries no tracking info, unlike ErrorOccurred and WebViewDebug.
        super(gameId, sdkVersion, gameplaySessionId, eventTime);

        this.addContextType("game.webview.WebBridgeInit");

        // The array is stored by reference, not copied. Later changes by the caller show up when
        // it is serialized.
        this.sdkCapabilities = sdkCapabilities;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent fields come first, then the capabilities array.
        JSONObject data = super.toJSONObject();

        //Add our additional stuff
        ExtCLUtils.addStringArrayToJson(data, StringTableAdapterD.decodeList(4374), sdkCapabilities);

        return data;
    }
}
