/*
 * Builds the social web view's view model over one web view controller, and refuses any class that
 * SocialViewModel can't be assigned to.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.SocialWebViewController

/** Makes the social web view's [SocialViewModel] over the given web view. */
class SocialViewModelFactory(private val webView: SocialWebViewController) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialViewModel::class.java)) {
            return SocialViewModel(webView) as T
        }
        // Any other requested class throws rather than returning a wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
