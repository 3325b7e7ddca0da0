/*
 * Contract for an Apollo GraphQL request handler. It supplies an HTTP interceptor, takes a base
 * URL, user agent and headers, and receives each call's response together with a unique id. It
 * also parses response text, which may throw JSONException, and derives a cache key per call.
 */
package com.netflix.nfgsdk.internal.qoe.api.network;

import com.apollographql.apollo3.ApolloCall;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.network.http.HttpInterceptor;

import org.json.JSONException;

public interface QoeRequestHandler {
    void addHeader(String str, String str2);

    HttpInterceptor interceptor();

    <O extends Operation.Data> void onResponse(ApolloCall<O> apolloCall, ApolloResponse<O> apolloResponse, String uniqueId);

    void parseResponse(String responseData) throws JSONException;

    void setBaseUrl(String decode);

    void setHeader(String str, String str2);

    void setUserAgent(String decode);

    <D extends Operation.Data> String getCacheKey(ApolloCall<D> apolloCall);
}
