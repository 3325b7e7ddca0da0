package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

/**
 * The profile gate's state (written from its callers, ProfilesGateActivity and ProfilesGateFragment):
 * the account's profiles, and the events the activity acts on. Picking a PIN-locked profile asks
 * for its PIN (the PIN dialog selects it); any other profile is selected through the repository,
 * then the gate closes, or goes to handle creation when the profile has no gamer handle.
 */
class ProfilesGateViewModel internal constructor(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    val navigateTo = SingleLiveEvent<Event>()

    private val profilesData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesData

    sealed class Event {
        data object Close : Event()
        data object ProfileSelected : Event()
        data object NavigateToHandleFlow : Event()
        data object ShowLoading : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowError(val status: Status, val localizedMessage: String? = null) : Event()
    }

    fun refreshProfilesList() {
        viewModelScope.launch {
            val result = withContext(ioDispatcher) { repository.getProfilesList() }
            if (result.status.isSucceeded()) {
                profilesData.value = result.profileList
            } else {
                navigateTo.value = Event.ShowError(result.status)
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked()) {
            navigateTo.value = Event.ShowPinDialog(profile)
            return
        }
        navigateTo.value = Event.ShowLoading
        viewModelScope.launch {
            val result = withContext(ioDispatcher) { repository.selectProfile(profile.getProfileGuid(), "") }
            navigateTo.value = when {
                !result.status.isSucceeded() -> Event.ShowError(result.status, result.localizedMessage)
                ProfileHandleUtils.isHandleCreationRequired(profile) -> Event.NavigateToHandleFlow
                else -> Event.ProfileSelected
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            withContext(ioDispatcher) { repository.logout() }
            navigateTo.value = Event.Close
        }
    }
}
