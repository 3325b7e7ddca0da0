package com.netflix.mediaclient.service.interceptors;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Implements a network interception
 */
public abstract class InterceptingNetwork extends com.netflix.android.volley.e.diff implements NetworkListener {
    /*The application context*/
    protected final Context appContext;

    /**
     * Create a new interceptor from a context and a network client
     * @param context the context
     * @param networkClient the network client
     */
    public InterceptingNetwork(Context context, com.netflix.android.volley.e.CompositeMetrics networkClient) {
        super(networkClient);
        // Holding the application context rather than the given one keeps short-lived contexts
        // such as an Activity from being retained.
        appContext = context.getApplicationContext();
    }

    private NetworkResponse interceptRequest(Request<?> request) throws VolleyError {
        NetworkResponse netRes;
        try {
            // Only a VolleyError from the request reaches onError. It is rethrown, so the caller
            // still fails. Runtime exceptions from the listeners pass through without onError.
            onRequestStart(request);
            netRes = super.performRequest(request);
            onResponse(request, netRes);
        } catch (VolleyError volleyError) {
            onError(request, volleyError);
            throw volleyError;
        }

        return netRes;
    }

    /**
     * Intercept a request
     * @param r the request to intercept
     * @param headers the headers to use for the request
     */
    @Override
    public final void CompositeMetrics(Request r, Map<String, String> headers) {
        // The inherited header hook is final and routes to onAddHeaders, so subclasses override
        // that instead.
        onAddHeaders(r,headers);
    }

    /**
     * Called with the headers of a request to intercept
     * @param r the request to intercept
     * @param headers the headers for the request
     */
    @Override
    public void onAddHeaders(Request<?> r, Map<String, String> headers) {}

    @Override
    public final NetworkResponse performRequest(Request<?> r) throws VolleyError {
        // Final so every request passes through the listener callbacks.
        return interceptRequest(r);
    }
}
