/*
 * Builds MetricsViewModel instances from the stored repository and app view for the lifecycle view
 * model provider.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

public class MetricsViewModelFactory(private val repo: SocialRepo, private val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields a
        // MetricsViewModel; unrelated classes throw.
        return if (modelClass.isAssignableFrom(MetricsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            MetricsViewModel(repo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
