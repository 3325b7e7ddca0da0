package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.mediaclient.service.DiscoveryAgent as GameFeaturesAgentImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl
import unnamed.IdentityStrings

class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A plain cast: if the platform, its services or the agent is absent, this throws before
        // modelClass is checked. The game features agent is the discovery agent, registered under
        // the name the discovery screens look it up by.
        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getServices()
            ?.getAgentByName(IdentityStrings.decode(79)) as GameFeaturesAgentImpl

        if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return KidsWelcomeViewModel(
                repository = WelcomeRepositoryImpl(agent.getDiscoveryUiAgent())
            ) as T
        }
        // Reached for any model class that KidsWelcomeViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
