package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.netflix.mediaclient.Log

/** An SDK screen with the actions its error and gate screens offer: retry, quit, go to the store. */
abstract class SdkBaseActivity : NetflixActivity() {

    /**
     * Asks the SDK to run the player access check again (the CHECK_PLAYER_ACCESS broadcast its
     * PlayerAccessReceiver handles), and ends this screen.
     */
    fun doCheckAuth() {
        sendBroadcast(Intent(ACTION_PLAYER_ACCESS_CHECK).setPackage(packageName))
        finish()
    }

    /** Ends the game: closes every screen of the task and the process. */
    fun killApp(reason: String) {
        Log.i(TAG, "killApp: $reason")
        finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /** Opens the store page of the Netflix app, where more games are found. */
    fun openFindMoreNetflixGames(reason: String) {
        Log.i(TAG, "openFindMoreNetflixGames: $reason")
        goPlayStore(NETFLIX_PACKAGE, reason)
    }

    /** Opens [targetPackage]'s store listing (the web listing when no store app is there), and ends this screen. */
    fun goPlayStore(targetPackage: String, source: String) {
        val query = "details?id=$targetPackage&source=$source"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$query")))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$query")))
            } catch (e2: ActivityNotFoundException) {
                Log.w(TAG, "goPlayStore: no activity for $targetPackage")
            }
        }
        finish()
    }

    companion object {
        private const val TAG = "SdkBaseActivity"
        private const val ACTION_PLAYER_ACCESS_CHECK = "com.netflix.games.CHECK_PLAYER_ACCESS"
        private const val NETFLIX_PACKAGE = "com.netflix.mediaclient"
    }
}
