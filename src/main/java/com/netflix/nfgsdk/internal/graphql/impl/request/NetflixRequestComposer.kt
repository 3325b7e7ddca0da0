package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer

/**
 * Composes each operation's HTTP request for the GraphQL endpoint as a persisted operation: its
 * name, variables and id (the persisted-query extension), with no document when the request says
 * so (written from its caller, NfgApolloClient).
 */
internal class NetflixRequestComposer(serverUrl: String) : HttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(serverUrl)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest.newBuilder().sendApqExtensions(true).build())
}
