package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.mediaclient.service.GameFeaturesAgentImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl

class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A plain cast: if the platform, its metrics or the agent is absent, this throws before
        // modelClass is checked.
        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceMetrics
            ?.findAgent("GameFeaturesAgent") as GameFeaturesAgentImpl

        if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return KidsWelcomeViewModel(
                repository = WelcomeRepositoryImpl(agent.discoveryUiAgent())
            ) as T
        }
        // Reached for any model class that KidsWelcomeViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
