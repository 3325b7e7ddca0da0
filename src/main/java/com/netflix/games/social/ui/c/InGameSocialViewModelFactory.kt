/*
 * Builds an InGameSocialViewModel from the stored repo and view whenever ViewModelProvider asks
 * for it, and rejects every other requested class.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/**
 * Factory to create [InGameSocialViewModel].
 */
class InGameSocialViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked because T is erased at runtime, so the isAssignableFrom test
     * below is what keeps it sound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for any supertype of InGameSocialViewModel.
        if (modelClass.isAssignableFrom(InGameSocialViewModel::class.java)) {
            // Only repo and view are passed, so the view model gets its default metric.
            return InGameSocialViewModel(repo, view) as T
        }

        // Reached for any class the view model cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
