package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl

/**
 * The account-transfer screen's host (written from its callers: the compose host reads its
 * [viewModel], the access check counts it among the SDK's screens). The auth screen opens it once
 * a guest who signed in as a member has passed the profile gate; it ends with [Activity.RESULT_OK]
 * when the guest was claimed, else [Activity.RESULT_CANCELED].
 */
class AccountTransferActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.gameProgressTransfer

    lateinit var viewModel: AccountTransferViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountTransferViewModel(SdkAuthRepositoryImpl()) as T
        })[AccountTransferViewModel::class.java]
        viewModel.navigateTo.observe(this) { event ->
            if (event is AccountTransferViewModel.Event.Close) {
                setResult(if (event.success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }
        if (savedInstanceState == null) viewModel.fetchUserData(applicationContext)
        val imageRepository = ImageRepository.create(this)
        setContent {
            ProvideLocalImageRepository(imageRepository) { AccountTransferHost(this) }
        }
    }

    companion object {
        const val REQUEST_CODE = 9997

        fun startActivityForResult(activity: Activity, sessionKey: String) {
            val intent = Intent(activity, AccountTransferActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
