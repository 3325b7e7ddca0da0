/*
 * Builds a SocialViewModel from the repo and view. A request for any unrelated class throws
 * IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialViewModel::class.java)) {
            // The check above admits only SocialViewModel or a supertype, so the cast to T holds.
            return SocialViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
