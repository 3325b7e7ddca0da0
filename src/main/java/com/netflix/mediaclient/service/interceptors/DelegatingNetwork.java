package com.netflix.mediaclient.service.interceptors;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A network interceptor that delegates the network interception to the delegates
 * in the list of interceptors
 */
public final class DelegatingNetwork extends InterceptingNetwork {
    /*A list of network interceptors*/
    private static final List<InterceptorEntry> interceptors = new CopyOnWriteArrayList<InterceptorEntry>();

    /**
     * Create a new interceptor delegation from context and network client
     *
     * @param context the context for this interceptor
     * @param networkClient the network client for this interceptor
     */
    public DelegatingNetwork(Context context,
                com.netflix.android.volley.e.CompositeMetrics networkClient) {
        // Callers supply the context and network client; InterceptingNetwork keeps only the
        // application context.
        super(context, networkClient);
    }

    @Override
    public final void onAddHeaders(Request<?> request, Map<String, String> headers) {
        Context context = appContext;
        // The list is static, so every DelegatingNetwork shares it. It iterates a copy-on-write
        // snapshot, so entries added or removed during a call don't throw and only apply from the
        // next call.
        for (InterceptorEntry interceptor : interceptors) {
            if (interceptor.accepts(request)) {
                // Accepting delegates run in list order on the same headers map, so a later
                // delegate can overwrite a value set by an earlier one.
                interceptor.delegate.onAddHeaders(request, headers);
            }
        }
    }

    @Override
    public final void onError(Request<?> request, VolleyError ve) {
        for (InterceptorEntry interceptor : interceptors) {
            if (interceptor.accepts(request)) {
                interceptor.delegate.onError(request, ve);
            }
        }
    }

    @Override
    public final void onResponse(Request<?> request,
            NetworkResponse nr) {
        for (InterceptorEntry interceptor : interceptors) {
            if (interceptor.accepts(request)) {
                interceptor.delegate.onResponse(request, nr);
            }
        }
    }

    @Override
    public final void onRequestStart(Request<?> request) {
        for (InterceptorEntry interceptor : interceptors) {
            if (interceptor.accepts(request)) {
                interceptor.delegate.onRequestStart(request);
            }
        }
    }

    /**
     * A network interceptor for a set of request types
     */
    static class InterceptorEntry {
        /* A list of request types. */
        private List<Class> requestTypes;
        /* Delegate an interceptor */
        NetworkListener delegate;

        /**
         * Do the requests represented by requestTypes contain the request
         *
         * @param request the request to test
         * @return true if we are intercepting this request
         */
        public boolean accepts(Request<?> request) {
            // A null or empty type list means this entry intercepts every request.
            if (requestTypes == null || requestTypes.isEmpty()) {
                return true;
            }
            for (Class type : requestTypes) {
                // isInstance also matches subclasses of a listed type; the first match is enough.
                if (type.isInstance(request)) {
                    return true;
                }
            }
            return false;
        }
    }

}
