package com.netflix.mediaclient.ui.menu.discoverylanding

import android.net.ConnectivityManager
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.DiscoveryRepoProvider
import java.io.IOException

/**
 * The landing page's loading rules (DiscoveryViewModel, over the SDK's discovery repository and the
 * local platform server): a failed fetch leaves an error with no page and the next connected network
 * change fetches again, a loaded page is not fetched again and stays when the device goes offline,
 * and a player who is no member gets no page.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The SDK's repository, failing its page fetches while [failing]; counts them. */
    private class Repo(private val real: DiscoveryRepo) : DiscoveryRepo by real {
        var failing = false
        var fetches = 0

        override suspend fun fetchMetric(key: String?, extra: String?) =
            (++fetches).let { if (failing) throw IOException("offline") else real.fetchMetric(key, extra) }
    }

    private fun start(signedIn: Boolean): Repo {
        startSdk { server -> server.discovery().setCurrentGame("This Game", app.packageName) }
        if (signedIn) {
            LocalPlatformServer.start().createMember("player@example.test", "secret", "Ann")
            SignedInPlayer.signIn("player@example.test", "secret")
        } else {
            SignedInPlayer.deviceOnline()
        }
        return Repo(DiscoveryRepoProvider.getDiscoveryRepo())
    }

    private fun viewModel(repo: Repo) =
        DiscoveryViewModel(repo, SdkAuthRepositoryImpl(), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_PRE_PLAY)

    private fun idleFor(viewModel: DiscoveryViewModel, state: LoadingState) =
        idleUntil("the page $state") { viewModel.discoveryViewState.value.pageLoadingState == state }

    @Test
    fun aFailedFetchIsAnErrorAndTheNextNetworkChangeFetchesAgainOnce() {
        val repo = start(signedIn = true).apply { failing = true }
        val viewModel = viewModel(repo)

        viewModel.onNetworkChange(app)
        idleFor(viewModel, LoadingState.ERROR)
        assertNull(viewModel.discoveryViewState.value.data)

        repo.failing = false
        viewModel.onNetworkChange(app)
        idleFor(viewModel, LoadingState.IDLE)
        assertEquals("This Game", viewModel.currentGameState.value.title)
        // Loaded: further network changes fetch nothing.
        viewModel.onNetworkChange(app)
        ShadowLooper.idleMainLooper()
        assertEquals(2, repo.fetches)
    }

    @Test
    fun goingOfflineKeepsTheLoadedPage() {
        val repo = start(signedIn = true)
        val viewModel = viewModel(repo)
        viewModel.onNetworkChange(app)
        idleFor(viewModel, LoadingState.IDLE)
        val page = viewModel.discoveryViewState.value.data!!

        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        viewModel.onNetworkChange(app)
        idleUntil("offline") { viewModel.internetState.value == InternetState.OFFLINE }

        assertEquals(page, viewModel.discoveryViewState.value.data)
        assertEquals(1, repo.fetches)
    }

    /** In a sandbox of its own: the SDK keeps its signed-in player across the tests of one sandbox. */
    @Test
    @Config(instrumentedPackages = ["discoveryrules.guest"])
    fun aPlayerWhoIsNoMemberGetsNoPage() {
        val repo = start(signedIn = false)
        val viewModel = viewModel(repo)

        viewModel.onNetworkChange(app)
        ShadowLooper.idleMainLooper()

        assertEquals(DiscoveryViewState(), viewModel.discoveryViewState.value)
        assertEquals(0, repo.fetches)
    }
}
