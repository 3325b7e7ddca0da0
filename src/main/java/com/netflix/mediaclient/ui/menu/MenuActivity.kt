package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigurationAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment

/**
 * The in-game Netflix menu, opened on the page its starter named ([settingType]): it hosts a menu
 * fragment (the discovery landing page for the discovery home; else [MenuActivityCallbacks]: the
 * social menu when the SDK config has a social experience, else the menu) and
 * hands it the device's network changes.
 */
class MenuActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameMenu

    val settingType: MenuSettingType?
        get() = intent?.getStringExtra(EXTRA_SETTING_TYPE)?.let { MenuSettingType.valueOf(it) }

    private val menu: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentById(android.R.id.content) as? MenuActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The access check's discovery home opens the discovery landing page. Otherwise a social
            // experience in the SDK config (NATIVE or WEBVIEW; its rows open the SDK's screens or the
            // social web view) gives the social menu (profile card, friends and invites); none, the
            // menu without social.
            val config = NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
                ?.getAgent(ConfigurationAgent::class.java)
            val social = config?.isSocialNativeEnabled() == true || config?.isSocialWebViewEnabled() == true
            supportFragmentManager.beginTransaction().apply {
                if (DiscoveryMenuFragment.hosts(settingType)) {
                    add(android.R.id.content, DiscoveryMenuFragment(), DiscoveryMenuFragment.TAG)
                } else if (social) {
                    add(android.R.id.content, SocialMenuFragment.newInstance(), SocialMenuFragment.TAG)
                } else {
                    add(android.R.id.content, MenuFragment.newInstance(), MenuFragment.TAG)
                }
            }.commitNow()
        }
    }

    override fun onNetworkChange() {
        menu?.onNetworkChange()
    }

    companion object {
        private const val EXTRA_SETTING_TYPE = "MenuActivity.settingType"

        /** [newTask]: the start comes from outside an activity (the application context). */
        fun startMenuSettingsActivity(context: Context, settingType: MenuSettingType, newTask: Boolean, sessionKey: String) {
            context.startActivity(Intent(context, MenuActivity::class.java).apply {
                if (newTask || context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_SETTING_TYPE, settingType.name)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
