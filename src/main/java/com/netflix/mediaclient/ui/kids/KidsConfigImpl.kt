/*
 * Decides whether kids mode is on: either the app's manifest meta-data holds a true flag under a
 * decoded key, or the process-wide override is set. The meta-data is read once, on the first
 * check.
 */
package com.netflix.mediaclient.ui.kids

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import unnamed.StringTableAdapterC

class KidsConfigImpl(private val context: Context) :
    KidsConfig {

    private val metaData: Lazy<Bundle> = lazy { readMetaData() }

    override fun isKidsModeEnabled() =
        metaData.value.getBoolean(
            StringTableAdapterC.decode(13775),
            false
        )
                    || isKidsModeEnabledOverride

    private fun readMetaData(): Bundle =
        context
            .packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData

    companion object {
        /**
         * Shared by every instance; setting it turns kids mode on whatever the manifest says.
         */
        var isKidsModeEnabledOverride: Boolean = false
    }
}
