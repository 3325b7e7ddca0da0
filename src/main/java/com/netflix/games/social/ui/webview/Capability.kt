package com.netflix.games.social.ui.webview

/**
 * A capability the game tells the page it has, by name, as the bridge's init parameters list it
 * (written from that list: each goes in as its text).
 */
data class Capability(val name: String) {
    override fun toString(): String = name
}
