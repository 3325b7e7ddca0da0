package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.webview.ErrorReason;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ErrorOccurred; UnrecoverableError.
 */
public class UnrecoverableError extends ErrorOccurred {

    /**
     * Initialize an instance of UnrecoverableError.
     * @param traceId The trace id.
     * @param reason The error reason.
     * @param errorType The error type.
     * @param additionalInfo Additional error information.
     * @param transactionUuid The identifier for the transaction that the event occurred in.
     * @param errorDetails The error details.
     * @param gameId The game ID for this game.
     * @param sdkVersion The SDK version.
     * @param gamePlaySessionId The gameplay session ID.
     * @param eventTime The time that the event occurred in
     * @param trackingInfo The tracking info associated with this event.
     */
    public UnrecoverableError(String traceId, ErrorReason reason, ErrorType errorType, Object additionalInfo,
                              String transactionUuid, ErrorDetails errorDetails, Long gameId, String sdkVersion,
                              String gamePlaySessionId, Long eventTime, TrackingInfo trackingInfo) {
        // All values go to ErrorOccurred unchanged. This class differs from it only in the context
        // type it adds.
        super(traceId, reason, errorType, additionalInfo, transactionUuid, errorDetails, gameId, sdkVersion,
                gamePlaySessionId, eventTime, trackingInfo);

        // This is added after the ErrorOccurred and WebViewGameplayEvent context types, so the
        // event carries all three.
        this.addContextType("game.webview.UnrecoverableError");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The serialized form is identical to ErrorOccurred's. Fields belonging only to this type
        // would be appended after this call.
        JSONObject data = super.toJSONObject();

        //No additional properties at this time.

        return data;
    }
}
