package com.netflix.nfgsdk.internal.token.remote

import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.token.TokenStatus
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu's auto-login token (createAutoLoginToken through TokenFetcher), from the SDK's start: the
 * server makes one for a signed-in player; a refused request gives no token.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoginTokenTest {
    @Test
    fun theServerMakesATokenForASignedInPlayerOnly() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")

        val refused = offMain { TokenFetcher(SignedInPlayer.userAgent(), TokenScope.DEFAULT).submit() }
        assertEquals(TokenFetcher.PutResult(TokenStatus.FAILURE, null), refused)
        assertTrue(server.menu().autoLoginTokens().isEmpty())

        val userAgent = SignedInPlayer.signIn("player@example.test", "secret")
        val made = offMain { TokenFetcher(userAgent, TokenScope.DEFAULT).submit() }
        assertEquals(TokenFetcher.PutResult(TokenStatus.SUCCESS, server.menu().autoLoginTokens().single()), made)
    }
}
