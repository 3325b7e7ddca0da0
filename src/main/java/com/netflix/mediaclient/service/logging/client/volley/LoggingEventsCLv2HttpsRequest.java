/*
 * Builds an HTTPS request that posts a prepared JSON string of logging events to a fixed path and
 * reports the result to a listener under the batch key. The transport reads the URL, headers and
 * body from this object, then calls deliverResponse or deliverError. On failure, while client
 * logging is enabled, an Error that wraps the status's own error is sent to ExtLogger before the
 * listener hears of it.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.netflix.cl.ExtLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.NetworkConfig;
import com.netflix.mediaclient.service.logging.client.LoggingListener;

import java.util.Map;

import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff;
import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

/**
 * Posts client logging events over HTTPS.
 */
public class LoggingEventsCLv2HttpsRequest extends ClientLoggingHttpsRequest {

    /**
     * Static, so one value is shared by every instance; while true, getHeaders adds one extra
     * header to each request.
     */
    private static boolean useHeaders = true;

    /**
     * May be null, so both delivery callbacks check it before use.
     */
    private final LoggingListener listener;
    /**
     * Passed unchanged to the listener on both success and failure, so the caller can match the
     * outcome to its batch.
     */
    private final String key;
    private final String data;

    LoggingEventsCLv2HttpsRequest(Context context, String key, String data, LoggingListener listener) {
        super(context);

        Log.d("nf_log_cl", "LoggingEventsCLv2HttpsRequest::");

        this.listener = listener;
        this.key = key;
        this.data = data;
    }

    @Override
    public final String getUrl() {
        // The URL is built by UrlProvider from the fixed PATH, so it never depends on the
        // request's data.
        return UrlProvider.getUrl(PATH);
    }

    @Override
    public final String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public final void deliverResponse(Object response) {
        // The response content is ignored; success only reports the key.
        if (listener != null) {
            listener.onEventsDelivered(key);
        }
    }

    @Override
    public final void deliverError(Status status) {
        // The error is logged only while client logging is enabled, but the listener below is told
        // of the failure either way.
        if (ClientLoggingConfig.getInstance().isEnabled()) {
            String message = _u6dbu6cbu6f3u6edu6d6._۴ۙہ۰ۚۅۓ(11850);
            String tag = _u6e3u6d0u6f7u6cdu6d0.__ۊ۟ۑ۷ۢۘ(11580);
            Log.d(tag, message);
            com.netflix.cl.model.Error cause;
            // Only a NetflixStatus carries an error to wrap; any other Status leaves the cause
            // null.
            if (status instanceof NetflixStatus) {
                cause = ((NetflixStatus) status).getError();
            } else {
                Log.e(tag, "It should be NetflixStatus. This should NOT happen!");
                cause = null;
            }
            com.netflix.cl.model.Error error = new com.netflix.cl.model.Error(_u6e0u6c8u6ceu6ccu6cau6c1u6ff._۵_ۇۚ۷۵_(11851), cause, null);
            ExtLogger.INSTANCE.logError(error);
        }
        if(listener != null) {
            listener.onEventsDeliveryFailed(key);
        }
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // The extra header is added to the map the parent returns.
        Map<String, String> headers =  super.getHeaders();
        if (useHeaders) {
            headers.put(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۵_ۇۚ۷۵_(11841), _u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(25));
        }

        return headers;
    }

    @Override
    public final byte[] getBody() {
        return getBodyBytes();
    }

    @Override
    public final byte[] getBodyBytes() {
        try {
            // An encoding failure is logged and gives a null body instead of an exception.
            return data.getBytes("UTF-8");
        } catch (Exception e) {
            Log.e("nf_log_cl", _u6e3u6d0u6f7u6cdu6d0.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(11848), e);
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    @Override
    public final Object getTag() {
        // Every request gets the same tag, NetworkConfig.NULL_RESPONSE.
        return NetworkConfig.NULL_RESPONSE;
    }

    private static final String LOG_TAG = "nf_log_cl";

    private static final String PATH = "/log/androidgame/cl/2";
}
