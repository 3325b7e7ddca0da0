/*
 * Builds an OnlineVisibilityViewModel from the given repo and view, with the default logger. Any
 * other requested class makes create throw IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class OnlineVisibilityViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnlineVisibilityViewModel::class.java)) {
            // The cast holds because the check passes only for that class or one of its
            // supertypes.
            return OnlineVisibilityViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
