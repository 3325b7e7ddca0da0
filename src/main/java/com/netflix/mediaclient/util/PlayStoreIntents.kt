package com.netflix.mediaclient.util

import android.content.Intent
import android.net.Uri

/** The Play Store's intents (written from its caller, ExternalLauncher.openInPlayStore). */
object PlayStoreIntents {
    /** Opens [packageId]'s listing in the Play Store app. */
    fun forPackage(packageId: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId"))
}
