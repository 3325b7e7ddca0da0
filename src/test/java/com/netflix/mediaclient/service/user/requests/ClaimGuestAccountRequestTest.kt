/*
 * Runs ClaimGuestAccountRequest against a GraphQLClient that answers every mutation with a fixed
 * claimGuest result and rejects queries. Each test therefore chooses the server's outcome and
 * reads back the result's data or error. The cases covered are a success carrying a message, a
 * guest-not-found answer mapped to code -5101, and a preference switch that turns a success answer
 * into error -5102.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.service.network.request.priority.RequestPriority
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestSuccess
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6: claiming the guest account for the signed-in member (the transfer mutation's outcomes). */
@RunWith(RobolectricTestRunner::class)
class ClaimGuestAccountRequestTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Stands for the platform's server: answers the claim mutation with [answer]. */
    private class ServerAnswer(private val answer: Ngpplayer_claimGuest) : GraphQLClient {
        // mutate is generic in M, but this client always builds NgpPlayerClaimGuestMutation.Data,
        // so the cast holds only while the request sends nothing but that mutation.
        @Suppress("UNCHECKED_CAST")
        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, priority: RequestPriority, profileGuid: String?, addUserTokens: Boolean, requestUuid: String?
        ): ApolloResponse<M> =
            ApolloResponse.Builder(mutation, UUID.randomUUID(), NgpPlayerClaimGuestMutation.Data(answer) as M).build()

        // Throwing makes any query issued by the request fail the test.
        override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?, requestUuid: String?): ApolloResponse<Q> =
            throw UnsupportedOperationException()
    }

    /**
     * runBlocking runs execute on the test thread for guest "guest-1" with the guest transfer type
     * and returns its result.
     */
    private fun claim(answer: Ngpplayer_claimGuest) = runBlocking {
        ClaimGuestAccountRequest(context, ServerAnswer(answer), "guest-1", TransferType.guest).execute()
    }

    @Test
    fun claimSucceedsWithTheServersMessage() {
        // The typename is the success type's name and only the success fragment is filled in; the
        // other four fields are null.
        val result = claim(Ngpplayer_claimGuest(NGPPlayer_ClaimGuestSuccess.type.name,
            NgpPlayerClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess("claimed"), null, null, null, null))

        assertEquals("claimed", result.data)
        assertNull(result.error)
    }

    @Test
    fun guestNotFoundIs5101AndATestSwitchForcesAFailureOverASuccess() {
        // Only the not-found fragment is filled in, and its message becomes the error's message.
        val notFound = claim(Ngpplayer_claimGuest(LoggerInitialized.type.name, null,
            NgpPlayerClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound("no such guest"), null, null, null))
        assertEquals(-5101, notFound.error!!.code)
        assertEquals("no such guest", notFound.error!!.message)

        // The preference persists for the next claim in this test; with "true" the request reports
        // -5102 even though the server answers with success.
        PreferenceUtils.putString(context, "automation_guest_mode_fail_transfer_call_current_player_is_guest", "true")
        val forced = claim(Ngpplayer_claimGuest(NGPPlayer_ClaimGuestSuccess.type.name,
            NgpPlayerClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess("claimed"), null, null, null, null))
        assertEquals(-5102, forced.error!!.code)
    }
}
