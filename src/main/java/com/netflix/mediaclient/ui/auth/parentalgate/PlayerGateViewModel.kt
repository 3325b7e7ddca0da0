/*
 * Runs a birth-year age gate. Each edit of the input goes through updateBirthYear, which updates a
 * StateFlow of view state, checks input of four or more characters with BirthYearValidator and
 * counts failures. A valid year, or running out of attempts, ends the gate through
 * onBirthYearValidated or onDismiss. Both record a completion reason, notify the optional Listener
 * and post an OnDismiss event on LiveData. startNavigationLevel and endNavigationLevel bracket the
 * gate for PlayerGateCl logging, and Factory builds the model from an optional Bundle.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.StringTable5
import unnamed.StringTableAdapterD

class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val location: PlayerGateLocation? = null,
    private val listener: Listener? = null
) : ViewModel() {
    private val events = MutableLiveData<Event>()
    val uiEvent: LiveData<Event> = events
    /**
     * Starts with an empty birth year and zero failures, so remainingAttempts begins at the
     * config's maximumGateFailures.
     */
    private val mutableViewState = MutableStateFlow(PlayerGateViewState(config.maximumGateFailures, ""))
    val viewState: StateFlow<PlayerGateViewState> = mutableViewState.asStateFlow()
    /**
     * Stays CANCELED unless a valid year switches it to SUCCESS, so ending the navigation level
     * without an outcome reports a cancel.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.CANCELED
    /**
     * Set only by onDismiss, so a successful validation leaves it false.
     */
    private var dismissed = false
    val birthYearValidator = BirthYearValidator(config.playerAgeGate)

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity, appView, location)
    }

    fun endNavigationLevel(activity: FragmentActivity) {
        // Reports whatever reason and dismissed flag the earlier calls left, so it belongs after
        // the gate's outcome is settled.
        cl.endNavigationLevel(activity, appView, completionReason, dismissed)
    }

    fun updateBirthYear(birthYear: String, errorText: String) {
        // Empty input keeps the current validation display, while one to three characters reset it
        // to Default.
        if (birthYear.isEmpty()) {
            mutableViewState.value = mutableViewState.value.copy(birthYear = birthYear)
        } else if (birthYear.length < 4) {
            mutableViewState.value = mutableViewState.value.copy(
                birthYear = birthYear,
                validation = HawkinsInputPinCodeValidation.Default
            )
        } else if (birthYear.length >= 4) {
            mutableViewState.value = mutableViewState.value.copy(birthYear = birthYear)
            // Input of four or more characters that does not parse as a number is validated as
            // year 0.
            val year = birthYear.toIntOrNull() ?: 0
            when (birthYearValidator.validate(year)) {
                BirthYearValidator.Result.Valid -> {
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation.Success(
                            ""
                        )
                    )
                    // Logs the failure count unchanged, because a success does not add an attempt.
                    cl.logSubmitBirthdate(true, location, viewState.value.failedAttempts)
                    onBirthYearValidated(year)
                }

                com.netflix.mediaclient.ui.auth.parentalgate.BirthYearValidator.Result.Invalid.FutureYear,
                com.netflix.mediaclient.ui.auth.parentalgate.BirthYearValidator.Result.Invalid.TooOld,
                com.netflix.mediaclient.ui.auth.parentalgate.BirthYearValidator.Result.Invalid.TooYoung -> {
                    // Example: with maximumGateFailures 3 and two earlier failures, this sets
                    // failedAttempts to 3, so remainingAttempts becomes 0 and the gate is
                    // dismissed below.
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation.Error(
                            errorText
                        ),
                        failedAttempts = mutableViewState.value.failedAttempts + 1
                    )
                    // Reads viewState after the update, so the logged count includes this failure.
                    cl.logSubmitBirthdate(false, location, viewState.value.failedAttempts)
                    if (viewState.value.remainingAttempts <= 0) {
                        onDismiss(RenderCompletionReason.CANCELED)
                    }
                }
            }
        }
    }

    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.CANCELED) {
        completionReason = reason
        dismissed = true
        listener?.onDialogCancelled()
        // LiveData's value setter must run on the main thread. The false flag tells observers that
        // the gate closed without a valid year.
        events.value = Event.OnDismiss(false)
    }

    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.SUCCESS
        listener?.onBirthYearValidated(birthYear)
        events.value = Event.OnDismiss(true)
    }

    interface Listener {
        fun onDialogCancelled()

        fun onBirthYearValidated(birthYear: Int)
    }

    interface Event {
        data class OnDismiss(
            val isSuccess: Boolean
        ) : Event
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val argument: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a PlayerGateViewModel. A null Bundle or missing
         * keys leave appView and location null.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val appViewKey = StringTableAdapterD.lookup(13590)
            // The typed getSerializable exists from API 33. Older releases use the untyped call
            // with a safe cast, so a value of the wrong type becomes null.
            val appView = if (Build.VERSION.SDK_INT >= 33) {
                argument?.getSerializable(appViewKey, AppView::class.java)
            } else {
                @Suppress("DEPRECATION")
                argument?.getSerializable(appViewKey) as? AppView
            }
            val locationKey = StringTable5.lookup(13592)
            val location = if (Build.VERSION.SDK_INT >= 33) {
                argument?.getSerializable(locationKey, PlayerGateLocation::class.java)
            } else {
                @Suppress("DEPRECATION") when (val location =
                    argument?.getSerializable(locationKey)) {
                    is PlayerGateLocation -> location
                    else -> null
                }
            }
            @Suppress("UNCHECKED_CAST")
            return PlayerGateViewModel(config, cl, appView, location, listener) as T
        }
    }
}
