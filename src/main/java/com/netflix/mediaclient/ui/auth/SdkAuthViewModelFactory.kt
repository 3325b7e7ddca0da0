package com.netflix.mediaclient.ui.auth

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Makes the auth screens' shared [SdkAuthViewModel] over the user agent, its state saved with [activity]. */
class SdkAuthViewModelFactory(activity: FragmentActivity) : AbstractSavedStateViewModelFactory(activity, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        SdkAuthViewModel(SdkAuthRepositoryImpl(), handle) as T
}
