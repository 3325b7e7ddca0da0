/*
 * Supplies SocialSectionViewModel instances, built from the stored repository and app view, to the
 * lifecycle view model provider.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

public class SocialViewModelFactory(private val repo: SocialRepo, private val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for SocialSectionViewModel or any supertype of it pass; any other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(SocialSectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SocialSectionViewModel(repo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
