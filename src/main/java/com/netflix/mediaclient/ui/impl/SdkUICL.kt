package com.netflix.mediaclient.ui.impl

/** The access button's logging events, as GameMenuButtonManager reports them; SdkUICLImpl logs them. */
interface SdkUICL {
    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonPresented()

    fun logNetflixAccessButtonSelected()

    fun logShowNetflixAccessButtonApi()
}
