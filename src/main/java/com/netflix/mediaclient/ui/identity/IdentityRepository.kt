package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.response.AutoHandleResponse

/**
 * The handle screen's server calls and profile data (IdentityRepositoryImpl's contract, written
 * from it and from IdentityViewModel): check and set a handle, get a suggested one, the account's
 * profiles, and the suggest-handle tooltip's state.
 */
interface IdentityRepository {
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun fetchSuggestedHandle(): AutoHandleResponse

    suspend fun usePrefetchedSuggestedHandle(): AutoHandleResponse

    fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit)

    fun shouldShowSuggestHandleTooltip(): Boolean

    fun suggestHandleTooltipShown()
}
