/*
 * Holds the kids welcome billboard state as a StateFlow of Async<KidsImageUrlData> and fills it
 * from WelcomeRepository. Construction starts a fetch at once. Each fetch publishes Loading, then
 * Success or Fail from a coroutine on viewModelScope. The companion flag imageLoadSuccessOverride
 * is shared by every instance and swaps a successful result for local data built around
 * defaultImageUrl.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * ViewModel for Kids Welcome Screen.
 */
class KidsWelcomeViewModel(
    private val repository: WelcomeRepository
) : ViewModel() {

    /**
     * Because init fetches at construction, any caller reading this after the constructor sees
     * Loading or a later state, not Uninitialized.
     */
    private val mutableKidsImageData = MutableStateFlow<Async<KidsImageUrlData>>(Async.Uninitialized)
    /**
     * Read-only view of the same flow; only this class writes the mutable one.
     */
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = mutableKidsImageData

    init {
        fetchKidsImageUrl()
    }

    // Local billboard data published instead of the fetched data when imageLoadSuccessOverride is set.
    private fun getTestOverrideData(): Async.Success<KidsImageUrlData> {
        return Async.Success(
            KidsImageUrlData(
                defaultImageUrl,
                WelcomeBillboardTrackingInfo(
                    _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(1585),
                    u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(2409),
                    u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13670),
                    _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(13671),
                    "Game:1233",
                    _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(3735)
                )
            )
        )
    }

    fun fetchKidsImageUrl() {
        mutableKidsImageData.value = Async.Loading()
        viewModelScope.launch {
            // Any exception thrown by the repository goes to onFailure, which publishes Fail with
            // a new Exception rather than the caught one.
            runCatching {
                repository.fetchKidsImageUrl()
            }.onSuccess { data ->
                if (imageLoadSuccessOverride) {
                    // The flag is checked only after a successful fetch, so with it set a failing
                    // repository still yields Fail.
                    mutableKidsImageData.value = getTestOverrideData()
                } else {
                    mutableKidsImageData.value = Async.Success(data)
                }
            }.onFailure {
                mutableKidsImageData.value = Async.Fail(Exception())
            }
        }
    }

    /**
     * Returns the bundled asset path, the same value used in the override data.
     */
    val defaultBillboardUrl: String
        get() = defaultImageUrl

    companion object {
        const val defaultImageUrl = "file:///android_asset/welcome_screen_billboard.gif"

        // When set, a successful fetch publishes the local test data instead.
        var imageLoadSuccessOverride: Boolean = false
    }
}
