package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthState as RequestAuthenticator
import com.netflix.nfgsdk.internal.graphql.api.GraphQLApi
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/**
 * What the network agent offers the other agents as the platform's GraphQL API (written from
 * NetworkAgent's overrides): the GraphQL client, the request queue, its timeout and authenticator.
 */
interface NetworkAgentApi : GraphQLAgent, GraphQLApi, NetworkRequestHandler {
    fun getAuthenticator(): RequestAuthenticator

    fun getGraphQlClient(): GraphQlClient

    fun getTimeoutMs(): Int

    fun getRequestQueueFactory(): RequestQueueFactory
}
