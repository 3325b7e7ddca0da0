/*
 * Builds the game details screen from an intent. startGdpActivity packs the game id, the optional
 * shared metadata id and the tracking info (as JSON text) into extras, and adds a session key when
 * one is given. onCreate reads the same extras back, through the keys in the companion object, and
 * hands them to a new GdpFragment. The fragment is added only on the activity's first creation.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * The game details screen's activity (written from its caller, ExternalLauncher.openGdp): holds
 * GdpFragment for the game id, shared metadata id and tracking info it was started with.
 */
class GdpActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.GdpActivity

    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView = AppView.gameDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gdp_activity)
        // On recreation the fragment manager restores GdpFragment itself, so adding another here
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            // runCatching covers both a missing extra (the !! throws) and JSON that fails to
            // parse; either way the screen opens with a fixed default tracking info instead of
            // crashing.
            val trackingInfo = runCatching { GameTrackingInfo.fromJson(intent.getStringExtra(EXTRA_TRACKING_INFO)!!) }
                .getOrElse { GameTrackingInfo(0, "", "", 0, 0, null, null) }
            // A missing game id arrives as -1, and the metadata id may be null.
            val fragment = GdpFragment.newInstance(
                intent.getIntExtra(EXTRA_GAME_ID, -1),
                intent.getStringExtra(EXTRA_SHARED_METADATA_UUID),
                trackingInfo,
            )
            // commitNow attaches the fragment before onCreate returns, and the tag lets it be
            // found later by GdpFragment.TAG.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, GdpFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_GAME_ID = "gameId"
        private const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUUID"
        private const val EXTRA_TRACKING_INFO = "trackingInfo"

        fun startGdpActivity(
            activity: NetflixActivity,
            sessionId: String?,
            gameId: Int,
            sharedMetadataUUID: String?,
            trackingInfo: TrackingInfo,
        ) {
            val intent = Intent(activity, GdpActivity::class.java)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUUID)
                .putExtra(EXTRA_TRACKING_INFO, trackingInfo.toJSONObject().toString())
            // The session key goes into the intent only when sessionId is non-null.
            sessionId?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
            activity.startActivity(intent)
        }
    }
}
