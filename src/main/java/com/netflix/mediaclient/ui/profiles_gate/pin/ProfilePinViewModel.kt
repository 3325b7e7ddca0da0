/*
 * Turns a profile-plus-PIN selection into one-shot navigation events for the UI to observe.
 * selectProfile queries the repository on the IO dispatcher. It then passes the returned status
 * and profile to handleProfileSelectionResponse on the main dispatcher, which picks the event.
 * cancelPinSelection posts Cancelled directly. Both dispatchers are constructor parameters that
 * default to IO and Main.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilePinViewModel(private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO, private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main) : ViewModel() {
    /**
     * Only assigned from the main dispatcher, because selection results are switched there before
     * any event is set.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private fun handleProfileSelectionResponse(status: Status, userProfile: UserProfile?) {
        if (status.isSuccess) {
            // A successful selection goes to handle creation only when a profile came back and
            // ProfileHandleUtils says it needs a handle. A null profile counts as a plain
            // selection.
            if (userProfile == null || !ProfileHandleUtils.isHandleCreationRequired(userProfile)) {
                navigateTo.value = Event.ProfileSelected
            } else {
                navigateTo.value = Event.NavigateToHandleCreationFlow
            }
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }

    sealed class Event {
        data object ProfileSelected : Event()
        data object Loading : Event()
        data class ShowError(val status: Status) : Event()
        data object Cancelled : Event()
        data object NavigateToHandleCreationFlow : Event()
    }

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profileId: String, pin: String) {
        // The repository call runs on the IO dispatcher; the result is handled on the main dispatcher.
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profileId, pin)
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(result.status, result.profile)
            }
        }
    }
}
