/*
 * Exercises UserManager's profile state, using a main-looper Handler, a client context that
 * answers only getContext, and an agent registry whose every method returns null. Profile
 * implements UserProfile with a guid, a pin-lock flag and a writable gamer id and token; its other
 * getters return null or false. The first test covers signing in from a fetched profile and
 * keeping gamer tokens across a refresh of the profile list. The second covers how the selection
 * source decides whether a pin-locked profile is activated.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 5: the user agent's profile state (which profile is current, when it counts as signed in). */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val clientContext = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlatformClientContext::class.java)) { _, m, _ ->
        if (m.name == "getContext") RuntimeEnvironment.getApplication() else null
    } as PlatformClientContext
    private val noAgents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgentRegistry::class.java)) { _, _, _ -> null } as AgentRegistry
    /**
     * JUnit creates a new test instance for each test, so each test starts with a fresh manager.
     */
    private val manager = UserManager(clientContext, Handler(Looper.getMainLooper()), noAgents)

    /**
     * gamerId and token are var because the manager can write them back through the setters.
     */
    private class Profile(
        private val guid: String,
        private val locked: Boolean = false,
        private var gamerId: String? = null,
        private var token: String? = null,
    ) : UserProfile {
        override fun getProfileGuid() = guid
        override fun getProfileName() = guid
        override fun getAvatarUrl(): String? = null
        override fun getPrimaryLanguage(): String? = null
        override fun isKidsProfile() = false
        override fun isPrimaryProfile() = false
        override fun isProfilePinLocked() = locked
        override fun getUcid(): String? = null
        override fun setUcid(ucid: String?) {}
        override fun getGamerProfileId() = gamerId
        override fun setGamerProfileId(gamerProfileId: String?) { gamerId = gamerProfileId }
        override fun getGamerAccessToken() = token
        override fun setGamerAccessToken(gamerAccessToken: String?) { token = gamerAccessToken }
        override fun getFullHandle(): String? = null
        override fun getGamePreferredLanguage(): String? = null
        override fun setGamePreferredLanguage(gamePreferredLanguage: String?) {}
        override fun toString() = "{}"
    }

    @Test
    fun aFetchedProfileWithGamerTokensIsSignedInAndKeepsThemWhenARefreshLacksThem() {
        // A new manager starts out NotSignedIn.
        assertEquals(UserAgent.UserState.NotSignedIn, manager.user_state)

        // A fetched profile that has both a gamer id and a token moves the state to SignedIn.
        manager.onProfileFetched("p1", Profile("p1", gamerId = "g1", token = "t1"))
        assertEquals(UserAgent.UserState.SignedIn, manager.user_state)

        // The refreshed p1 has no gamer id or token, yet the assertions expect g1 and t1 on the
        // current profile: the manager keeps the earlier values rather than taking the nulls.
        manager.updateUserProfiles(listOf(Profile("p1"), Profile("p2")))
        assertEquals("g1", manager.currentProfile!!.gamerProfileId)
        assertEquals("t1", manager.currentProfile!!.gamerAccessToken)
    }

    @Test
    fun aPinLockedProfileIsActivatedOnASwitchButNotOnColdStart() {
        // setUserProfiles only stores the list; activation is left to the calls below.
        manager.setUserProfiles(listOf(Profile("p1", locked = true, gamerId = "g1", token = "t1")))

        // On a cold start the pin-locked profile stays inactive, and the state asks for a profile
        // to be chosen.
        manager.activateProfile("p1", ProfileSelectionSource.COLD_START)
        assertFalse(manager.isProfileActivated)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, manager.user_state)

        // The same profile chosen through a switch is activated and the state becomes SignedIn.
        manager.activateProfile("p1", ProfileSelectionSource.PROFILE_SWITCH)
        assertTrue(manager.isProfileActivated)
        assertEquals(UserAgent.UserState.SignedIn, manager.user_state)
    }
}
