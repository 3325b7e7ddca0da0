package com.netflix.graphql

import com.netflix.mediaclient.service.deviceauth.DeviceAuthState
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.graphql.GraphqlConfig
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.impl.ApolloRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.client.ClientConfigImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.NfgApolloClient

/**
 * Builds the SDK's GraphQL client (written from its caller, NetflixPlatformFactory, which hands
 * create to the GraphQL agent): Apollo over the SDK's HTTP engine, whose requests go onto the
 * agent's queue, composed for the GraphQL endpoint of the current API stack.
 */
class GraphqlClientFactory {
    fun create(authState: DeviceAuthState, config: GraphqlConfig): GraphqlClient {
        // The endpoints for the ESN that device auth holds (EndpointUrls records the ESN it is given).
        val endpoint = EndpointUrls(authState.platformContext, EsnProvider { authState.getEsn() }).graphQLApiUri.toString()
        return ApolloRequestSender(NfgApolloClient(ClientConfigImpl(endpoint, config)))
    }
}
