/*
 * ExternalLauncher sends the user out of the current screen, to a store page, a game details
 * screen, another installed app or a built deep link. openApp tries the deep link first, then the
 * package's launch intent, then openInPlayStore, which falls back to openUrl with the web store
 * address. Each launch catches ActivityNotFoundException, logs it and returns false instead of
 * throwing. openDeeplinkGet and openDeeplinkPut build URIs of the same shape and report whether an
 * activity was started.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity
import unnamed.CompositeMetricStrings
import unnamed.IsValidStrings
import unnamed.ProfileStrings
import unnamed.PutMetricStrings
import unnamed.SetIsValidStrings
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.TypenameStrings

object ExternalLauncher: LogTagHolder(PutMetricStrings.lookupLabel3(1580)) {

    /**
     * Both values go into the URL unescaped, and a null ueid becomes the literal text "null"
     * through the string template.
     */
    @JvmStatic
    fun playStoreUrl(pkgId: String, ueid: String?) =
        "https://play.google.com/store/apps/details?id=${pkgId}&source=game_sdk_android&sharedMetadataUuid=${ueid}"

    /**
     * The store app intent is tried first; if no activity handles it, the result becomes the
     * result of opening the web store URL.
     */
    private fun openInPlayStore(context: Context, packageId: String, ueid: String?, ) : Boolean {
        PlayStoreIntents.forPackage(packageId).run {
            putExtra(SetIsValidStrings.decodeString2(349), ProfileStrings.decodeString1(1581))
            putExtra(PutMetricStrings.lookupLabel4(1582), ueid)
            return try {
                ContextCompat.startActivity(context, this, null)
                true
            } catch (e: ActivityNotFoundException) {
                Log.debug(logTag, "openInPlayStore: fail to find PlayStore to launch ${e.message}")
                openUrl(context, playStoreUrl(packageId, ueid))
            }
        }
    }

    @JvmStatic
    fun openGdp(context: Context, money: Int, zone: String?, trackingInfo: TrackingInfo): Boolean {
        // Only a NetflixActivity can start the details screen, so any other context starts
        // nothing.
        val netflixActivity = context as? NetflixActivity
        netflixActivity?.let {
            val sessionId: String? = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(it, sessionId, money, zone, trackingInfo)
        }
        return false
    }

    /**
     * Returns true once the view intent is started and false when no installed activity can handle
     * the URL.
     */
    private fun openUrl(context: Context, url: String): Boolean {
        // Build the intent
        val linksIntent = Intent(CompositeMetricStrings.decodeString1(796), Uri.parse(url))
        return try {
            ContextCompat.startActivity(context, linksIntent, null)
            true
        } catch (e: ActivityNotFoundException) {
            Log.debug(logTag, "openUrl: fail to find activity to launch ${e.message}")
            false
        }
    }

    fun openApp(context: Context, packageName: String, ueid: String?, deeplink: String?) {
        // The ueid parameter is appended only when ueid is non-null, followed by one fixed
        // parameter; a null deeplink leaves url null.
        val url = deeplink?.let { Uri.parse(it) }?.buildUpon()
            ?.apply { ueid?.let { appendQueryParameter(StringTableAdapterA.lookupLabel2(1582), it) } }
            ?.appendQueryParameter(PutMetricStrings.lookupLabel3(349), IsValidStrings.decodeString1(1581))
            ?.build()?.toString()
        // A successful deep link launch ends here; a null url or a failed launch falls through to
        // the package's own launch intent.
        if(url?.let { openUrl(context, it) } == true) return
        // When the package has no launch intent, for example because it is not installed, the
        // store is opened instead.
        context.packageManager.getLaunchIntentForPackage(packageName)?.let {
            ContextCompat.startActivity(context, it, null)
        } ?: openInPlayStore(context, packageName, ueid)
    }

    fun openDeeplinkGet(context: Context, id: Int, ueid: String?, sessionId: String) =
        Uri.Builder()
            .scheme(CompositeMetricStrings.decodeString1(1583))
            .authority(PutMetricStrings.lookupLabel2(1584))
            .appendPath(IsValidStrings.decodeString1(1585))
            .appendPath(id.toString())
            .apply { ueid?.let { appendQueryParameter(StringTableAdapterD.lookupLabel3(1582), it) } }
            .appendQueryParameter("ueid", sessionId)
            .build()
            .let { Intent(Intent.ACTION_VIEW, it) }
            .let {
            try {
                ContextCompat.startActivity(context, it, null)
                true
            } catch (e: ActivityNotFoundException) {
                Log.debug(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
                false
            }
        }

    /**
     * Same URI shape as openDeeplinkGet but with a different first path segment; returns true only
     * when an activity was started.
     */
    fun openDeeplinkPut(context: Context, id: Int, ueid: String?, sessionId: String) =
        Uri.Builder()
            .scheme(StringTableAdapterC.lookupLabel2(1583))
            .authority(IsValidStrings.decodeString3(1584))
            .appendPath(TypenameStrings.decodeString1(57))
            .appendPath(id.toString())
            .apply { ueid?.let { appendQueryParameter(IsValidStrings.decodeString4(1582), it) } }
            .appendQueryParameter("ueid", sessionId)
            .build()
            .let { Intent(Intent.ACTION_VIEW, it) }
            .let {
                try {
                    ContextCompat.startActivity(context, it, null)
                    true
                } catch (e: ActivityNotFoundException) {
                    Log.debug(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
                    false
                }
            }
}
