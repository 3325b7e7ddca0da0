package com.netflix.mediaclient.ui.auth.oauth2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import kotlinx.coroutines.launch
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * The auth screen's sign-in when the SDK config entitles OAuth2 login (the view model's
 * isOAuth2LoginEnabled), written from the flow's and the web view's callers: [OAuth2LoginFlow] gets
 * the authorize page's URL (PKCE init), the web view shows it with the device's ESN and hands back
 * the code and state, which sign the member in ([onOAuth2LoginResult]). A flow that can't start, or
 * a page that fails or is closed, ends the auth flow.
 */
internal fun SdkAuthActivity.startOAuth2Login() {
    lifecycleScope.launch {
        val result = OAuth2LoginFlow().execute()
        val loginUrl = result.loginUrl
        if (result.statusCode == StatusCode.OK && loginUrl != null) {
            OAuth2LoginWebViewActivity.startActivityForResult(
                this@startOAuth2Login,
                loginUrl,
                viewModel.esn,
                NetflixActivitySessionKeyGenerator.generate("oAuth2Login"),
            )
        } else {
            Log.e("nf_OAuth2Login", "no login page: ${result.statusCode}")
            finish()
        }
    }
}

/** The web view's result: the code and state it read (under its own extra names) sign the member in. */
internal fun SdkAuthActivity.onOAuth2LoginResult(resultCode: Int, data: Intent?) {
    val authCode = data?.getStringExtra(_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(1284))
    val state = data?.getStringExtra(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(1285))
    if (resultCode == Activity.RESULT_OK && authCode != null && state != null) {
        viewModel.login(LoginParams.OAuth2LoginParams(authCode, state))
    } else {
        Log.e("nf_OAuth2Login", "login page ended: ${OAuth2LoginWebViewActivity.resultToStatusCode(resultCode)}")
        finish()
    }
}
