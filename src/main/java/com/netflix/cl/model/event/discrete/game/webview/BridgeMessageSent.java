package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.webview.BridgeMessageDirection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BridgeMessage; BridgeMessageSent.
 */
public class BridgeMessageSent extends BridgeMessage {
    /**
     * Initialize an instance of BridgeMessageSent.
     * @param messageType The message type
     * @param messageDetails The message details
     * @param direction The direction for the message
     * @param gameId The game ID this event is associated with
     * @param sdkVersion The SDK version associated with this event
     * @param gameplaySessionId The gameplay session ID this event is associated with
     * @param eventTime The time associated with this event
     * @param trackingInfo The tracking info associated with this event
     */
    public BridgeMessageSent(String messageType, Object messageDetails, BridgeMessageDirection direction,
                        Long gameId, String sdkVersion, String gameplaySessionId, Long eventTime, TrackingInfo trackingInfo) {
        // All values, including direction, go to BridgeMessage as given. This class sets none of
        // them itself.
        super(messageType, messageDetails, direction, gameId, sdkVersion, gameplaySessionId, eventTime, trackingInfo);

        // This is added after BridgeMessage's context types. This type name is the only thing that
        // sets the sent event apart from its parent.
        this.addContextType("game.webview.BridgeMessageSent");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // This only delegates, so the JSON is exactly what BridgeMessage produces. Fields of this
        // type alone would go after this call.
        return super.toJSONObject();
    }
}
