/*
 * Sends the SDK's generated CheckAccess and SubmitStatsBatch mutations through an Apollo client to
 * a local platform server over HTTPS, and decodes the replies with the generated types. Each
 * request is a POST that carries the operation's name and id but no query text. The server holds
 * the access grant and the stat totals. It is reset before each test, so each test starts with
 * access denied and no stats.
 */
package com.netflix.nfgsdk.internal.graphql.platform

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.okHttpClient
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * The SDK's operations sent as it sends them (Apollo, persisted: POST, by name and id, no document)
 * to the local platform server, and read back through the SDK's own response adapters.
 */
class PlatformServerOperationsTest {
  private val server = LocalPlatformServer.start()
  /**
   * The OkHttp client uses the server's own SSL socket factory and trust manager, so the TLS
   * handshake with the local server's certificate succeeds.
   */
  private val client = ApolloClient.Builder()
    .serverUrl(server.url() + "/graphql")
    .okHttpClient(OkHttpClient.Builder().sslSocketFactory(server.sslContext().socketFactory, server.trustManager()).build())
    .build()

  @Before
  fun reset() = server.reset()

  /**
   * runBlocking waits for the suspending execute call. sendDocument(false) leaves out the query
   * text, so the server must find the operation by name or id. dataAssertNoErrors throws if the
   * response has errors or no data.
   */
  private fun <D : Mutation.Data> send(mutation: Mutation<D>): D = runBlocking {
    client.mutation(mutation).httpMethod(HttpMethod.Post).sendDocument(false).execute().dataAssertNoErrors
  }

  @Test
  fun checkAccessIsDeniedUntilMembershipIsGranted() {
    // Before grantAccess, the result is the denied branch of the union, so its access branch is
    // null.
    val denied = send(CheckAccessMutation("ngp1", null, "session1")).ngpCheckAccess!!
    assertEquals(NGPAccessDeniedErrorAction.NEEDS_SIGNUP, denied.onNGPAccessDeniedError!!.action)
    assertNull(denied.onNGPAccess)

    server.grantAccess()
    val allowed = send(CheckAccessMutation("ngp1", null, "session1")).ngpCheckAccess!!
    assertEquals("ngp1", allowed.onNGPAccess!!.limits.onNGPLimits!!.ngpToken)
    // Both calls are recorded by the server under the operation name NgpCheckAccess.
    assertEquals(2, server.requests("NgpCheckAccess").size)
  }

  @Test
  fun submittedStatsAggregateAndRepeatedKeysCountOnce() {
    fun stat(value: Int, key: String) = NGPStat_SubmitStatValueAsIntInput("score", value, key)
    send(SubmitStatsBatchMutation(listOf(stat(5, "k1"))))
    // First batch: k1 = 5. Second batch: k2 adds 7 for an aggregate of 12. The repeated k1 is not
    // added again and reports 5, its aggregate from the first batch. Results come back in input
    // order.
    val results = send(SubmitStatsBatchMutation(listOf(stat(7, "k2"), stat(5, "k1")))).ngpStat_submitStatValuesAsInts
    val second = results[0].statOutcome.onNGPStat_SubmitStatValueAsIntSuccess!!
    assertEquals(7, second.statValue)
    assertEquals(12, second.aggregatedStatValue)
    assertEquals(5, results[1].statOutcome.onNGPStat_SubmitStatValueAsIntSuccess!!.aggregatedStatValue)
  }
}
