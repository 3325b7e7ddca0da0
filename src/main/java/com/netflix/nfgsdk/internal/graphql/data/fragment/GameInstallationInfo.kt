/*
 * Carries a GraphQL fragment's result for one game, with optional Android install requirements.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class GameInstallationInfo(val gameId: Int,
    val androidInstallation: AndroidInstallation?) : Fragment.Data {
    /**
     * Only packageName is required, and every other requirement may be null.
     */
    data class AndroidInstallation(
        val minMemoryGb: Int?,
        val minSdkVersion: Int?,
        val packageSizeInMb: Int?,
        val numProcessors: Int?,
        val packageName: String,
        val appStoreUrl: String?)
}
