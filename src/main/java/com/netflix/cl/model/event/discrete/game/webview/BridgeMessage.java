/*
 * Abstract web view gameplay event for one bridge message, with its type, details, direction and
 * tracking info. Subclasses supply these through the constructor; toJSONObject adds them to the
 * JSON of WebViewGameplayEvent, and trackingInfo() exposes the stored tracking info to Tracked
 * callers.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.webview.BridgeMessageDirection;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A message that crossed the web view's bridge, in either direction. */
public abstract class BridgeMessage extends WebViewGameplayEvent implements Tracked {
    private final String messageType;
    /**
     * Typed as Object, so how it is written depends on its runtime type. A JsonSerializer writes
     * its own JSON, an enum writes its name, and an Object[] becomes an array; any other value is
     * put as is.
     */
    private final Object messageDetails;
    private final BridgeMessageDirection direction;
    private final TrackingInfo trackingInfo;

    protected BridgeMessage(String messageType, Object messageDetails, BridgeMessageDirection direction, Long gameId,
                            String sdkVersion, String gameplaySessionId, Long eventTime, TrackingInfo trackingInfo) {
        // The game id, SDK version, session id and event time belong to the parent. Only the four
        // message fields stay here.
        super(gameId, sdkVersion, gameplaySessionId, eventTime);
        addContextType("game.webview.BridgeMessage");
        this.messageType = messageType;
        this.messageDetails = messageDetails;
        this.direction = direction;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "messageType", messageType);
        ExtCLUtils.addObjectToJson(json, "messageDetails", messageDetails);
        // The enum is written by name, so BridgeMessageDirection.webToNative becomes the string
        // "webToNative".
        ExtCLUtils.addObjectToJson(json, "direction", direction);
        // Tracking info goes through the inherited serializer helper rather than ExtCLUtils,
        // unlike the fields above.
        addJsonSerializerToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
