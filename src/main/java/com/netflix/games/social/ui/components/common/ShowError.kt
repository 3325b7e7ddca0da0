package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * ui event state to show error
 */
data class ShowError(
    /**
     * show the error dialog or not
     */
    val showError: Boolean,

    /**
     * error code to show on dialog
     */
    val errorCode: Int? = null,

    /**
     * Ui event to perform on close
     */
    val uiEventOnClose: UiEvent? = null
)
