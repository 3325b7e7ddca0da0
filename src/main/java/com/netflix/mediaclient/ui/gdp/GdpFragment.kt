/*
 * Shows a game detail page built with Compose and sends its buttons on to other apps. onCreateView
 * reads the game id, shared metadata id and tracking info from the fragment arguments. It gets a
 * GdpViewModel scoped to the activity, starts fetchGame, and draws a loading, error or detail page
 * from the view model's state. The detail page's callbacks lead to playGame, shareGame,
 * launchRelatedGame and goBack, which all call requireActivity, so the fragment must be attached
 * when they run. Page views and play presses go to discoveryCl, along with whether the game's
 * package has a launch intent.
 */
package com.netflix.mediaclient.ui.gdp

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.ExternalLauncher as MetricsHelper
import com.netflix.mediaclient.util.applyInsets
import com.netflix.nfgsdk.R
import unnamed.DiscoveryRepoProvider
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

class GdpFragment : NetflixFragment() {
    private lateinit var viewModel: GdpViewModel
    /**
     * Fetched once when the fragment is constructed, then handed to the view model factory in
     * onCreateView.
     */
    private val discoveryRepo : DiscoveryRepo = DiscoveryRepoProvider.getDiscoveryRepo()
    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read happens
     * inside setContent, after attachment.
     */
    private val imageRepository: ImageRepository by lazy { createImageRepository(this) }
    val discoveryCl = DiscoveryClImpl()

    private fun createImageRepository(context: Fragment) =
        ImageRepository.create(context.requireActivity())

    @SuppressLint("QueryPermissionsNeeded")
    private fun isInstalled(context: Fragment, packageName : String): Boolean {
         val pm: PackageManager? = context.context?.packageManager
        return pm?.getLaunchIntentForPackage(packageName) != null
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun playGame(context: Fragment, gameDetailPageData: GameDetailPageData, gti: GameTrackingInfo) {
        var packageName = gameDetailPageData.packageName
        val pm: PackageManager? = context.context?.packageManager
        val isInstalled = pm?.getLaunchIntentForPackage(packageName) != null
        var logString = _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(18)
        if (isInstalled) {
            discoveryCl.selectedButton(gti, true)
            // The launch intent is fetched a second time through requireActivity, and a null here
            // skips both the launch and the log line.
            val play = context.requireActivity().packageManager.getLaunchIntentForPackage(gameDetailPageData.packageName)
            if (play != null) {
                play.putExtra(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(349), gameDetailPageData.packageName)
                play.putExtra(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(3913), gameDetailPageData.sharedUuid)
                play.putExtra(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(1582), gameDetailPageData.sharedMetadataUUID)
                context.requireActivity().startActivity(play)
                logString = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(13684) + gameDetailPageData.packageName
                Log.d(logTag, logString)
            }

        } else {
            discoveryCl.selectedButton(gti, false)
            // The package name is appended to the prefix as is, with no encoding.
            val playStoreUrl = "$PLAY_STORE_URL_PREFIX${packageName}"
            val playIntent = Intent(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(796), Uri.parse(playStoreUrl))
            // resolveActivity returns null when no activity can handle the intent, so
            // startActivity is only called when it cannot throw ActivityNotFoundException.
            if (playIntent.resolveActivity(context.requireActivity().packageManager) != null) {
                context.requireActivity().startActivity(playIntent)
            } else {
                Log.w(logTag, _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(13685))
                Toast.makeText(requireContext(), R.string.browser_unavailable, Toast.LENGTH_SHORT).show()
            }

            logString = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(13687) + gameDetailPageData.packageName
            Log.d(logTag, logString)
        }

    }


    /**
     * Sends plain text holding the game name and the link built by MetricsHelper.playStoreUrl,
     * through a chooser titled with the package name and started from the fragment.
     */
    private fun shareGame(gameDetailPageData: GameDetailPageData, context: Fragment) {
        val sendIntent: Intent = Intent().apply {
            action = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(518)
            putExtra(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(5241), gameDetailPageData.gameName)
            putExtra(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(520), MetricsHelper.playStoreUrl(gameDetailPageData.packageName,gameDetailPageData.sharedMetadataUUID))
            type = "text/plain"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        val shareIntent = Intent.createChooser(sendIntent, gameDetailPageData.packageName)
        context.startActivity(shareIntent)
    }


    /**
     * Returns null when the argument is missing or when fromJson throws; any exception is
     * swallowed so that a bad argument cannot crash the page.
     */
    private fun gameTrackingInfo(): GameTrackingInfo? {
        return arguments?.getString(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(4056))?.let {
            try {
                GameTrackingInfo.fromJson(it)
            } catch (exception: Exception) {
                null
            }
        }
    }

    /**
     * Finishes the current activity before opening the related game's detail page, so the new page
     * replaces this one instead of stacking on top of it.
     */
    private fun launchRelatedGame(
        context: Fragment,
        view: ComposeView,
        gti: GameTrackingInfo,
        game: SimilarGame,
    ) {
        context.requireActivity().finish()
        MetricsHelper.openGdp(view.context, game.id,game.sharedMetadataUUID, gti)
    }

    /**
     * Goes through the dispatcher so that any registered back callbacks get the event before the
     * default behaviour.
     */
    private fun goBack(context: Fragment) {
        context.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Falls back to -1 when the fragment has no arguments.
        val gameId = arguments?.getInt(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4230)) ?: -1
        val sharedMetadataId = arguments?.getString(u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(13700))
        // A placeholder of zeros, empty strings and nulls is used when the tracking info is
        // missing or cannot be parsed, so discoveryCl always gets a value.
        val gti = gameTrackingInfo() ?: GameTrackingInfo(0, "", "", 0, 0, null, null)
        val view = this
        // The provider is scoped to the activity, so an existing GdpViewModel for that activity is
        // reused and the factory's arguments apply only the first time.
        viewModel =
            ViewModelProvider(requireActivity(), GdpViewModelFactory(discoveryRepo, gameId, sharedMetadataId))
                .get(GdpViewModel::class.java)
        // Runs on every onCreateView, so recreating the view starts another fetch.
        viewModel.fetchGame()
        view.applyInsets(true, true, true, true, false, false, false)
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ProvideLocalImageRepository(imageRepository) {
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // triggers a recomposition of the when branch.
                val state = viewModel.state.collectAsStateWithLifecycle()
                when (val gameState = state.value) {
                    is Async.Loading ->
                        {
                        GameDetailLoadingPage()
                            }
                    Async.Uninitialized ->
                        {
                            GameDetailLoadingPage()

                        }
                    is Async.Fail ->
                        {
                        GameDetailErrorPage()
                        }
                    is Async.Success -> {
                        // Logs the page view once per loaded state, with the current install status
                        LaunchedEffect(state.value) {
                            discoveryCl.presentedButtons(gti, isInstalled(this@GdpFragment, state.value()!!.packageName))
                        }

                        // Invoking the Success state yields the loaded GameDetailPageData.
                        val data = gameState();

                        // isInstalled is computed again on each recomposition, so the play
                        // button's install state follows the package manager whenever the page
                        // redraws.
                        GameDetailPage(
                            portraitBillboardUrl = data.portraitBillboardImageUrl,
                            landscapeBillboardUrl = data.landscapeBillboardImageUrl,
                            gameLockupUrl = data.appIconImageUrl,
                            gameName = data.gameName,
                            subGameName = data.subGameName,
                            genre = data.moreGameDetails.genre,
                            isInstalled = isInstalled(this@GdpFragment, data.packageName),
                            onPlayClick = { playGame(this@GdpFragment, data, gti) },
                            onShare = { shareGame(data, this@GdpFragment) },
                            description = data.synopsis,
                            smsg = data.supplementalMessage,
                            modes = data.moreGameDetails.modes,
                            media = data.mediaList,
                            relatedGames = data.relatedGames,
                            onGameItemClicked = { launchRelatedGame(this@GdpFragment, view, gti, it) },
                            moreGameDetails = data.moreGameDetails,
                            backCallback = { goBack(this@GdpFragment) },
                            orientation = data.orientation, advisory = data.advisory, certificationDescription = data.certificationDescription
                        )
                    }
                }
            }
        }
    }

    /**
     * The companion doubles as the LogTag that supplies logTag to playGame's log calls.
     */
    companion object : LogTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13691)) {
        const val TAG = "GdpFragment"
        private const val PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="

        /**
         * Packs the id, shared metadata UUID and tracking info string into the arguments that
         * onCreateView and gameTrackingInfo read back.
         */
        fun newInstance( gameId: Int,sharedMetadataUUID:String?, trackingInfo : GameTrackingInfo ) = GdpFragment().apply {
            arguments = Bundle().apply {
                putSerializable(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4230), gameId)
                putString(u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(13700), sharedMetadataUUID)
                putString(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(4056), trackingInfo.toString())
            }
        }

    }
}
