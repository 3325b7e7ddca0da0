/*
 * Supplies SocialPanelViewModel instances, built from the stored repository and app view, to the
 * lifecycle view model provider.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

public class SocialPanelViewModelFactory(private val repo: SocialRepo, private val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that SocialPanelViewModel can be assigned to passes, including ViewModel; any
        // other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(SocialPanelViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SocialPanelViewModel(repo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
