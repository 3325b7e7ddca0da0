/*
 * Builds an MSL request that sends client logging events and reports the outcome to a listener
 * under the batch key. The constructor stores the key, data, extra headers and listener.
 * getHeaders merges a JSON Content-Type and the caller's headers over the parent's map. The reply
 * is decoded by the reader with this request's MSL flags. Its body is then replaced by the
 * constant "OK", so the listener learns only success or failure. Error handling matches the HTTPS
 * request: while client logging is enabled, the failure is logged to ExtLogger, and the listener
 * is notified in every case.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.cl.ExtLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.NetworkConfig;
import com.netflix.mediaclient.service.logging.client.LoggingListener;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.b.CompositeMetricsCollectorBuilder;

import java.io.IOException;
import java.util.Map;

import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6d0u6e6u6f1u6e0u6c1;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

/**
 * Posts client logging events through MSL.
 */
class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest {
    /**
     * May be null, so both delivery callbacks check it first.
     */
    private final LoggingListener listener;
    /**
     * Handed back to the listener unchanged in both callbacks, so the caller can match the outcome
     * to its batch.
     */
    private final String key;
    private final String data;
    /**
     * Extra headers from the caller, which may be null. They are copied into each getHeaders
     * result and replace parent entries that have the same name.
     */
    private final Map<String, String> headers;

    LoggingEventsCLv2MslRequest(String key, String data, Map<String, String> headers, LoggingListener listener) {
        super();

        Log.d(_u6e3u6d0u6f7u6cdu6d0._۫ۻۋۮ_ۻ۱ۢ۠۬(11878), "LoggingEventsCLv2MslRequest::");

        this.listener = listener;
        this.key = key;
        this.data = data;
        this.headers = headers;
        getHeaders(); // result is discarded
    }

    @Override
    public final String getUrl() {
        return data;
    }

    @Override
    protected final String getPath() {
        return PATH;
    }

    @Override
    protected final Object parseNetworkResponse(byte[] response) throws VolleyError {
        // The raw body is only printed, and only when logging is enabled. It is never inspected.
        if (Log.isLoggable()) {
            Log.w("nf_log_LoggingEventsCLv2MslRequest", "String response to parse = " + new String(response));
        }
        // Whatever the server returned, the parsed result is this constant.
        return "OK";
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final void deliverResponse(Object response) {
        if (listener != null) {
            listener.onEventsDelivered(key);
        }
    }

    @Override
    protected final CompositeMetricsCollectorBuilder parseResponse(byte[] data, Map headers,
            String destination, com.netflix.msl.f.diff options) throws IOException,
            MslException, MslErrorException {
        // Decoding is left to the reader, which also gets this request's MSL flags.
        return getReader().parse(data, headers, destination, options,
                getMslFlags());
    }

    @Override
    public final void deliverError(Status status) {
        // The logging only runs while client logging is enabled. The listener below is notified
        // regardless.
        if (ClientLoggingConfig.getInstance().isEnabled()) {
            String message = u6d0u6e6u6f1u6e0u6c1.ۥۖ۴(11850);
            String tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۵_ۇۚ۷۵_(11878);
            Log.d(tag, message);
            com.netflix.cl.model.Error cause;
            // Only a NetflixStatus supplies an error to wrap; any other Status leaves the cause
            // null.
            if (status instanceof NetflixStatus) {
                cause = ((NetflixStatus) status).getError();
            } else {
                Log.e(tag, "It should be NetflixStatus. This should NOT happen!");
                cause = null;
            }
            com.netflix.cl.model.Error error = new com.netflix.cl.model.Error(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۱ۉۢۋۢ_ۑۡۉ_ے(11851), cause, null);
            ExtLogger.INSTANCE.logError(error);
        }
        if(listener != null) {
            listener.onEventsDeliveryFailed(key);
        }

    }


    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers =  super.getHeaders();

        // This is set before the caller's headers are copied, so a caller entry named Content-Type
        // replaces it.
        headers.put("Content-Type", "application/json");

        // Adding additional headers
        if(this.headers!=null && !this.headers.isEmpty()){
            // A null or empty map adds nothing. Otherwise each entry is copied over any entry with
            // the same name, so a caller header wins over the parent's.
            for(String key: this.headers.keySet()){
                headers.put(key, this.headers.get(key));
            }
        }

        return headers;
    }

    @Override
    public final Object getTag() {
        // Every request of this type returns the same tag, NetworkConfig.NULL_RESPONSE.
        return NetworkConfig.NULL_RESPONSE;
    }

    @Override
    public final Request.putMetric wtf() {
        return Request.putMetric.set;
    }

    private static final String PATH = "/log/androidgame/cl/2";
}
