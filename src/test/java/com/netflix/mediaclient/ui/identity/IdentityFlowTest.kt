package com.netflix.mediaclient.ui.identity

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 7 from the SDK's start, through the handle screen's view model over its repository and the
 * player identity agent, against the stand-in server: for a profile with no handle, the handle
 * rules come from the profile, a handle is suggested, a taken handle is told taken and a free one
 * free, and the chosen one is set and is then the profile's.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityFlowTest {
    @Test
    fun aHandleIsSuggestedCheckedAndSet() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
            server.removeHandle(guids[0])
        }
        val userAgent = SignedInPlayer.signIn("ann@example.test", "secret")
        val model = IdentityViewModelFactory().create(IdentityViewModel::class.java)
        val events = mutableListOf<IdentityViewModel.Event>()
        model.uiEvents.observeForever { events += it }
        var loaded = false
        model.profile.observeForever { loaded = it != null }
        var suggested = ""
        model.suggestedHandle.observeForever { suggested = it }

        model.fetchProfilesList()
        GameHost.idleUntil("the profile loaded") { loaded }
        assertEquals(null, model.profile.value!!.getFullHandle())
        assertEquals(listOf(3, 16), listOf(model.minLength, model.maxLength))
        assertEquals(listOf(true, false), listOf(model.regex.matches("Ann_1"), model.regex.matches("Ann 1")))

        model.suggestHandle(false, true)
        GameHost.idleUntil("a handle suggested") { suggested.isNotEmpty() }
        assertEquals("Ann", suggested)

        model.checkHandleAvailability("Bob")
        GameHost.idleUntil("Bob checked") { events.isNotEmpty() }
        assertEquals(HandleAvailability.Unavailable, (events.last() as IdentityViewModel.Event.HandleAvailabilityResult).status!!.status)
        model.checkHandleAvailability("Ann_1")
        GameHost.idleUntil("Ann_1 checked") { events.size == 2 }
        assertEquals(HandleAvailability.Available, (events.last() as IdentityViewModel.Event.HandleAvailabilityResult).status!!.status)

        model.setHandle("Ann_1", true)
        GameHost.idleUntil("the handle set") { events.size == 3 }
        assertEquals(SetHandleStatus.Success, (events.last() as IdentityViewModel.Event.SetHandleResult).status!!.status)
        assertEquals("Ann_1", userAgent.getCurrentProfile()!!.getFullHandle())
    }
}
