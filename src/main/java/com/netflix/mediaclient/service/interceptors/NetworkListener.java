/*
 * Callbacks a network layer makes around one volley request: at its start, with its headers, and
 * with the response or the VolleyError it ends in.
 */
package com.netflix.mediaclient.service.interceptors;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/** Callbacks around one network exchange (written from InterceptingNetwork and DelegatingNetwork). */
public interface NetworkListener {
    void onRequestStart(Request<?> request);

    void onAddHeaders(Request<?> request, Map<String, String> headers);

    void onResponse(Request<?> request, NetworkResponse response);

    void onError(Request<?> request, VolleyError error);
}
