package com.netflix.nfgsdk.internal.token.remote

import com.apollographql.apollo3.api.Optional
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.token.TokenStatus
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The operations the in-game menu sends, from the SDK's start, answered by the stand-in from what
 * they carry: the auto-login token (TokenFetcher), made for a signed-in player only (a refused
 * request gives no token), and the help URL for the game and app version sent.
 */
@RunWith(RobolectricTestRunner::class)
class MenuOperationsTest {
    @Test
    fun theMenusOperationsAreAnsweredFromWhatTheySend() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")

        val refused = offMain { TokenFetcher(SignedInPlayer.userAgent(), TokenScope.DEFAULT).submit() }
        assertEquals(TokenFetcher.PutResult(TokenStatus.FAILURE, null), refused)
        assertTrue(server.menu().autoLoginTokens().isEmpty())

        val userAgent = SignedInPlayer.signIn("player@example.test", "secret")
        val made = offMain { TokenFetcher(userAgent, TokenScope.DEFAULT).submit() }
        assertEquals(TokenFetcher.PutResult(TokenStatus.SUCCESS, server.menu().autoLoginTokens().single()), made)

        val help = offMain {
            userAgent.getGraphQLClient().mutate(GrowthPlayerSupportUrlMutation(NoConnectionError(42, Optional.present("1.2"), Optional.Absent)))
        }
        assertEquals(server.url() + "/help/games/42?appVersion=1.2", help.dataAssertNoErrors.growthPlayerSupportUrl?.url)
    }
}
