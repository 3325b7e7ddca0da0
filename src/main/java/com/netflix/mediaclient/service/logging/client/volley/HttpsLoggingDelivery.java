package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.LoggerPlatform;
import com.netflix.mediaclient.service.logging.client.LoggingListener;

/**
 * Posts each batch of CL events as a LoggingEventsCLv2HttpsRequest on the given queue: the HTTPS
 * leg of LoggingRequestFactory, whose MSL leg (always-deliver settings) waits for the MSL volley
 * request that is not in the build yet.
 */
public final class HttpsLoggingDelivery implements LoggerPlatform.Delivery, LoggingListener {
    private final Context context;
    private final RequestQueue queue;

    public HttpsLoggingDelivery(Context context, RequestQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    @Override
    public void deliver(String key, String body) {
        queue.add(new LoggingEventsCLv2HttpsRequest(context, key, body, this));
    }

    @Override
    public void onEventsDelivered(String key) {
        Log.d("nf_log_cl", "events delivered: " + key);
    }

    @Override
    public void onEventsDeliveryFailed(String key) {
        Log.w("nf_log_cl", "events not delivered: " + key);
    }
}
