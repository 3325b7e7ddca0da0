package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;

/** An HTTPS request of client logging (written from LoggingEventsCLv2HttpsRequest). */
public abstract class ClientLoggingHttpsRequest extends HttpsVolleyRequest {
    protected ClientLoggingHttpsRequest(Context context) {
        super(context);
    }
}
