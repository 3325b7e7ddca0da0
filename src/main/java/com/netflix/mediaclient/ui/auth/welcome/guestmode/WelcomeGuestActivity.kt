package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The welcome screen of guest mode (written from its callers: the screen's content lambdas read its
 * [viewModel], the access check counts it among the sign-in screens). The auth screen opens it for
 * its welcome step when the SDK config entitles guest mode, and reads how it ended: a guest was made
 * ([RESULT_OK]), the player chose to sign in ([RESULT_SIGN_IN]), or the player left.
 */
class WelcomeGuestActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.nmLanding

    lateinit var viewModel: WelcomeGuestViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, WelcomeGuestViewModel.Factory(applicationContext))[WelcomeGuestViewModel::class.java]
        viewModel.navigateTo.observe(this, WelcomeGuestObserverAdapter { event: WelcomeGuestViewModel.Event ->
            setResult(
                when (event) {
                    WelcomeGuestViewModel.Event.GuestCreated -> Activity.RESULT_OK
                    WelcomeGuestViewModel.Event.SignIn -> RESULT_SIGN_IN
                    WelcomeGuestViewModel.Event.Close -> Activity.RESULT_CANCELED
                }
            )
            finish()
        })
        val imageRepository = ImageRepository.create(this)
        setContent {
            ProvideLocalImageRepository(imageRepository) { WelcomeGuestContentLambda3(this)() }
        }
    }

    companion object {
        const val REQUEST_CODE = 9998
        const val RESULT_SIGN_IN = RESULT_FIRST_USER + 10

        fun startActivityForResult(activity: Activity, sessionKey: String) {
            val intent = Intent(activity, WelcomeGuestActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
