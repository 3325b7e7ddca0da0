package com.netflix.mediaclient.ui.menu

/**
 * What `MenuActivity` asks of the menu fragment it hosts (written from the fragments that
 * implement it: `MenuFragment`, `SocialMenuFragment`).
 */
interface MenuActivityCallbacks {
    fun onNetworkChange()
    fun fetchProfilesList()
    fun refreshProfilesList()
    fun showLoadingScreen()
    fun hideLoadingScreen()

    /** True when the fragment sends the player to create a gamer handle first. */
    fun willStartHandleCreationFlow(): Boolean
}
