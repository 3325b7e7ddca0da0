package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.games.GameHost
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.repository.NotificationRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Job 16: the notification manager shows what a source has pending as a popup over the game's
 * resumed activity and tells the source, under the token of that showing, when it is dismissed and
 * shown. The sources the program registers (achievements, social) belong to other parts and are
 * not in the build, so the test is the source here, counting what the manager tells it.
 */
@RunWith(RobolectricTestRunner::class)
class SdkNotificationTest {
    private fun startPlatform(): NetflixPlatform {
        GameHost.startSdk()
        return NetflixPlatformProvider.getNetflixPlatform()!!
    }

    /** One pending notification; dismiss and save clear it, as the program's sources do. */
    private class Source : NotificationRepository {
        val pending = MutableStateFlow(1)
        val fetched = mutableListOf<String>()
        val dismissed = mutableListOf<String>()
        val saved = mutableListOf<String>()
        var view: NotificationsView? = null

        override suspend fun dismiss(str: String) {
            dismissed += str
            pending.value = 0
        }

        override suspend fun fetchNotifications(context: Context, str: String): NotificationsView? {
            if (pending.value == 0) return null
            fetched += str
            return object : NotificationsView(context) {}.also { view = it }
        }

        override fun observeChanges(): Flow<Unit> = pending.filter { it > 0 }.map { }

        override fun register(context: Context, str: String) {}

        override suspend fun save(str: String) {
            saved += str
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun aPendingNotificationShowsOverTheResumedGameAndIsDismissedAtItsSource() {
        val platform = startPlatform()
        val app = RuntimeEnvironment.getApplication()
        val manager = SdkNotificationManager(
            app,
            platform.getServices().getActivityTracker(),
            GameAppContext.getInstance(app).getSdkUiApi().getGamesMenuButtonInfoProvider()
        )
        val source = Source()
        manager.register(source)
        // As on a device, the game's window is attached before anything posted on its resume runs
        // (setup() would resume before attaching it, and a popup shown in between has no parent).
        val game = Robolectric.buildActivity(Activity::class.java).create().start().postCreate(null).visible().resume()

        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow!!
        assertSame(source.view, popup.contentView)
        assertSame(game.get().window.decorView.windowToken, popup.contentView.applicationWindowToken) // over the game's window

        waitFor { !popup.isShowing }
        assertFalse(popup.isShowing)
        assertEquals(1, source.fetched.size)
        assertEquals(source.fetched, source.dismissed) // the showing's own token
        assertEquals(source.fetched, source.saved)
        assertTrue(source.pending.value == 0)
        manager.dispose()
        // Disposed, the manager no longer observes the source.
        waitFor { source.pending.subscriptionCount.value == 0 }
        assertEquals(0, source.pending.subscriptionCount.value)
        game.pause().stop().destroy()
    }

    /** A game paused before the source was told puts the notification back; the next resume shows it again. */
    @Test
    fun aNotificationCutShortByAPauseIsShownAgainOnResume() {
        val platform = startPlatform()
        val app = RuntimeEnvironment.getApplication()
        val manager = SdkNotificationManager(
            app,
            platform.getServices().getActivityTracker(),
            GameAppContext.getInstance(app).getSdkUiApi().getGamesMenuButtonInfoProvider()
        )
        val source = Source()
        manager.register(source)
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        for (i in 0 until 600) { // the popup comes up, the main clock held before its 300 ms
            if (shadowOf(app).latestPopupWindow?.isShowing == true) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        val first = shadowOf(app).latestPopupWindow!!

        game.pause()
        waitFor { !first.isShowing }
        assertTrue(source.dismissed.isEmpty())
        game.resume()

        waitFor { source.saved.isNotEmpty() }
        assertEquals(2, source.fetched.size)
        assertEquals(listOf(source.fetched[1]), source.dismissed)
        assertEquals(listOf(source.fetched[1]), source.saved)
        manager.dispose()
        game.pause().stop().destroy()
    }

    @Test
    fun aSlideInStartedDuringTheSlideOutEndsVisible() {
        ShadowChoreographer.setPaused(true) // frames follow the clock, so the slide-out is still running at 100 ms
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val view = object : NotificationsView(game.get()) {}
        game.get().setContentView(view)
        view.animationOut(300, endY = -100)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        view.animationIn(300)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0f, view.translationY)
    }
}
