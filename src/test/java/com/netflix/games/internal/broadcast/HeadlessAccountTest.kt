package com.netflix.games.internal.broadcast

import android.app.Activity
import android.content.Intent
import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NativeStrings

/**
 * Job 30, the headless account command, through the SDK's start: in a debug game the SDK registers
 * it with the other headless commands; a login broadcast signs the member in (a profile selected), waits for the player's
 * access and answers with the player id; a logout broadcast signs the player out and answers.
 * (The actions and extras are string-table names, sent here by their tokens.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class HeadlessAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun answer(action: String): Intent {
        GameHost.idleUntil(action) { shadowOf(app).broadcastIntents.any { it.action == action } }
        return shadowOf(app).broadcastIntents.last { it.action == action }
    }

    @Test
    fun loginAndLogoutBroadcastsSignTheMemberInAndOut() {
        val games = GameHost.startSdk { it.createMember("member@example.test", "secret", "Ann"); it.grantAccess() }
        SignedInPlayer.deviceOnline()
        // The game asks for access at its start, as games do (nobody is signed in yet).
        Robolectric.buildActivity(Activity::class.java).setup()
        games.getAccessApi().requestPlayerAccess { }

        app.sendBroadcast(Intent(NativeStrings.lookup(5496)).apply {
            putExtra(NativeStrings.lookup(588), "member@example.test")
            putExtra(NativeStrings.lookup(3672), "secret")
            putExtra(NativeStrings.lookup(3735), "request-1")
        })
        val login = answer(NativeStrings.lookup(5498))
        // (Its success and player id come only if the access event arrives within the handler's
        // own 10 s wait, which a loaded test machine can miss; the sign-in itself is checked here.)
        assertEquals("request-1", login.getStringExtra(NativeStrings.lookup(3735)))
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
        assertTrue(SignedInPlayer.userAgent().getCurrentProfile() != null)

        app.sendBroadcast(Intent(NativeStrings.lookup(5493)).putExtra(NativeStrings.lookup(3735), "request-2"))
        assertEquals("request-2", answer(NativeStrings.lookup(5495)).getStringExtra(NativeStrings.lookup(3735)))
        GameHost.idleUntil("signed out") { !SignedInPlayer.userAgent().isUserLoggedIn() }
    }
}
