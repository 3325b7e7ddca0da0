package com.netflix.games.social.ui.provider

import com.netflix.mediaclient.ui.menu.MenuSocialRepo as SocialRepo

/**
 * The social repository the menu reads (written from its callers, the menu fragments). The social
 * UI layer that makes one (`ui/repo/MetricsRepoFactory`, `ui/d/SocialRepoImpl`, the social UI agent)
 * is still out of the build (social.txt), so there is none yet and the menu shows no social rows.
 */
object SocialRepoProvider {
    fun getSocialRepo(): SocialRepo? = null

    fun createFromCurrentState(): SocialRepo? = getSocialRepo()
}
