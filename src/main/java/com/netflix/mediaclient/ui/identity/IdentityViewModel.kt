package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The gamer handle screen's state (written from its callers, IdentityFragment and the suggest-handle
 * delays): the profile whose handle is edited and its handle rules (length bounds and pattern, from
 * the profile's handle configuration, else the defaults below), a suggested handle from the
 * server, and the results of checking and setting a handle, as one-off events.
 */
class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {
    enum class SuggestHandleState { ENABLED, DISABLED, NOT_AVAILABLE, HIDDEN }

    enum class HandleCheckError { NOT_AVAILABLE, INVALID_CHAR, MAX_COUNT_EXCEEDED, TOO_SHORT_COUNT, HIDE_ERROR }

    sealed class Event {
        data class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()
        data class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    val uiEvents = SingleLiveEvent<Event>()

    private val profileData = MutableLiveData<UserProfile?>()
    val profile: LiveData<UserProfile?>
        get() = profileData

    private val suggestedHandleData = MutableLiveData<String>()
    val suggestedHandle: LiveData<String>
        get() = suggestedHandleData

    private val showSuggestHandleTooltipData = MutableLiveData<Boolean>()
    val showSuggestHandleTooltip: LiveData<Boolean>
        get() = showSuggestHandleTooltipData

    val suggestHandleState = MutableLiveData(SuggestHandleState.HIDDEN)

    var minLength = DEFAULT_MIN_LENGTH
        private set
    var maxLength = DEFAULT_MAX_LENGTH
        private set
    var regex = Regex(DEFAULT_PATTERN)
        private set

    private var suggestHandleJob: Job? = null
    private var checkJob: Job? = null
    private var editTextForStateRestore: String? = null

    fun fetchProfilesList() {
        repository.getProfilesList { status, _, currentProfile ->
            if (!status.isSucceeded()) Log.w(TAG, "profiles not loaded: $status")
            (currentProfile as? UserProfileImpl)?.handleConfiguration?.let { rules ->
                minLength = rules.minLength
                maxLength = rules.maxLength
                regex = Regex(rules.pattern)
            }
            profileData.postValue(currentProfile)
        }
    }

    /**
     * Asks the server for a handle; a player's request takes a fresh one, the screen's own first
     * request the one prefetched for the profile. The button comes back after a while.
     */
    fun suggestHandle(isUserInitiated: Boolean, isCreatingHandle: Boolean) {
        suggestHandleJob?.cancel()
        suggestHandleState.value = SuggestHandleState.DISABLED
        suggestHandleJob = viewModelScope.launch {
            val response = if (isUserInitiated) {
                repository.fetchSuggestedHandle()
            } else {
                repository.usePrefetchedSuggestedHandle()
            }
            val handle = response.getHandle()
            if (handle.isNullOrEmpty()) {
                Log.w(TAG, "no handle suggested: ${response.getError()}")
                suggestHandleState.value = SuggestHandleState.NOT_AVAILABLE
                return@launch
            }
            suggestedHandleData.value = handle
            suggestHandleAfterDelay(this@IdentityViewModel)
        }
    }

    fun enableSuggestHandle() {
        suggestHandleState.value = SuggestHandleState.ENABLED
        onSuggestHandleEnabled()
    }

    /** Once the button can be used, the tooltip that points at it shows if it should. */
    fun onSuggestHandleEnabled() {
        showSuggestHandleTooltipData.value = repository.shouldShowSuggestHandleTooltip()
    }

    fun suggestHandleTooltipShown() {
        showSuggestHandleTooltipData.value = false
        repository.suggestHandleTooltipShown()
    }

    /** A handle typed over a suggestion still being fetched wins: the fetch is dropped. */
    fun cancelSuggestHandleJob() {
        if (suggestHandleJob?.isActive == true) {
            suggestHandleJob?.cancel()
            suggestHandleState.value = SuggestHandleState.ENABLED
        }
    }

    fun cancelHandleAvailabilityCheck() {
        checkJob?.cancel()
    }

    fun checkHandleAvailability(handle: String) {
        checkJob?.cancel()
        startValidateInputCLSession()
        checkJob = viewModelScope.launch {
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)
            uiEvents.value = Event.HandleAvailabilityResult(result)
        }
    }

    fun setHandle(handle: String, isCreatingHandle: Boolean) {
        viewModelScope.launch {
            val result = repository.setHandle(handle)
            Log.d(TAG, "set handle (creating: $isCreatingHandle): ${result.status}")
            uiEvents.value = Event.SetHandleResult(result)
        }
    }

    fun startValidateInputCLSession() {
        Log.d(TAG, "validating a handle")
    }

    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        Log.d(TAG, "handle validated: ${result.status} ${result.alert?.errorCode ?: ""}")
    }

    /** A handle the screen refuses itself is reported as the server's alert with only its error code. */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(null, null, errorCode, null, null)

    fun updateEditTextFieldForStateRestore(text: String) {
        editTextForStateRestore = text
    }

    companion object {
        private const val TAG = "nf_IdentityViewModel"

        // The handle rules when the profile's handle configuration gives none.
        const val DEFAULT_MIN_LENGTH = 3
        const val DEFAULT_MAX_LENGTH = 16
        const val DEFAULT_PATTERN = "[A-Za-z0-9_]+"
    }
}
