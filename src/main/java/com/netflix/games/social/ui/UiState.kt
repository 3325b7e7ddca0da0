/*
 * Models a screen's state as idle, loading, success carrying data, or failure carrying an Error.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>

    data object Idle : UiState<Nothing>

    data class Success<T>(val data: T) : UiState<T>

    data class Fail(val error: Error) : UiState<Nothing>
}
