/*
 * Creates a WebViewViewModel from the WebViewConfig it was given. Any other requested class makes
 * create throw IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.social.ui.webview.WebViewConfig

class WebViewViewModelFactory(private val collector: WebViewConfig) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
            return WebViewViewModel(collector) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
