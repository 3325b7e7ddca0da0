package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateRepositoryImpl

/** Makes the PIN dialog's view model over the profile gate's repository, as ProfilesGateViewModelFactory does. */
class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfilePinViewModel(ProfilesGateRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
