/*
 * Gives ViewModelProvider an instance of com.netflix.games.social.ui.c.equals built from the
 * stored repo and view, and rejects any other requested class.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/**
 * Factory to create [com.netflix.games.social.ui.c.equals].
 */
class isValid(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so this cast cannot be checked; the isAssignableFrom test guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches requests for supertypes, for example ViewModel itself.
        if (modelClass.isAssignableFrom(com.netflix.games.social.ui.c.equals::class.java)) {
            return com.netflix.games.social.ui.c.equals(
                repo,
                view
            ) as T
        }

        // Reached when equals cannot be assigned to the requested class.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
