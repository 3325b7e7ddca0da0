package com.netflix.nfgsdk.internal.graphql.d.b;

import com.apollographql.apollo3.network.http.HttpEngine;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This interface provides network configuration values for GraphQL networking operations.
 */
public interface diff {
    /** A configuration string value. */
    String endpoint();

    /** The dispatcher on which to perform network operations. */
    CoroutineDispatcher dispatcher();

    /** The HTTP engine used for requests. */
    HttpEngine httpEngine();
}
