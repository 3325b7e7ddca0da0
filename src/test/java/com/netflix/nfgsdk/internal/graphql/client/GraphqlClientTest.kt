package com.netflix.nfgsdk.internal.graphql.client

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 25: the access check's operation goes through the SDK's own GraphQL client (built by the
 * platform factory through the GraphQL agent) over its HTTP engine, volley and MSL transport to
 * the API host that the SDK's host setting names (debug builds): here the local platform server,
 * whose answer is read through the operation's adapter.
 */
@RunWith(RobolectricTestRunner::class)
class GraphqlClientTest {
    @Test
    fun checkAccessGoesThroughTheSdkClientToTheHostTheSettingNames() {
        // GameHost puts the local server in the SDK's API host setting (string-table key 11274, read
        // by EndpointUrls.getApiUrl) before the SDK starts.
        com.netflix.games.GameHost.startSdk()
        val server = LocalPlatformServer.start()
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val agent = platform.getServices().getAgent(GraphQLAgent::class.java) as NetworkAgentApi

        // Sent off the main thread, whose looper the test keeps going (the reply is delivered there).
        val reply = java.util.concurrent.CompletableFuture<com.apollographql.apollo3.api.ApolloResponse<CheckAccessMutation.Data>>()
        Thread { runCatching { runBlocking { agent.getGraphQlClient().mutate(CheckAccessMutation("ngp1", null, "session1")) } }.fold(reply::complete, reply::completeExceptionally) }.start()
        for (i in 0 until 1000) {
            if (reply.isDone) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val access = reply.get(1, java.util.concurrent.TimeUnit.SECONDS).dataAssertNoErrors.ngpCheckAccess!!

        assertEquals(NGPAccessDeniedErrorAction.NEEDS_SIGNUP, access.onNGPAccessDeniedError!!.action)
        assertEquals(1, server.requests("NgpCheckAccess").size)
    }
}
