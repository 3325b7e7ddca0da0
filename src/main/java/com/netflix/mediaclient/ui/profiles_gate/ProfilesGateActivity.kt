/*
 * Runs the profile selection screen: it hosts a gate fragment, watches two view models for events,
 * and turns those events into dialogs, progress changes, the identity creation flow or closing the
 * screen. Choosing a profile, with or without a PIN, first goes through an optional notification
 * permission prompt on Android 13 and later, and the activity finishes only after that prompt
 * settles. Errors from the main view model pick a dialog by status code and are also sent to the
 * error reporter. Every finish reports RESULT_OK to the caller, and the back button is swallowed,
 * so the user cannot leave with back alone.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.fcm.FcmSettings
import com.netflix.games.cl.ErrorReporter
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NotificationPermissionStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.take
import unnamed.StringCipher
import unnamed.StringDecoder
import unnamed.StringPool
import unnamed.StringRepository
import unnamed.StringResolver
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * Shows the profiles gate and handles profile selection, PIN entry and errors.
 */
class ProfilesGateActivity : SdkBaseActivity() {
    /**
     * Sends the status of each error event from the main view model to the logging client, tagged
     * as an identity error.
     */
    private val errorLogger = ErrorReporter(ClLoggerImpl())

    /**
     * Created in onCreate; onResume calls refreshProfilesList on it, so onCreate must have run
     * first.
     */
    private lateinit var viewModel: ProfilesGateViewModel
    /**
     * Its events go to handlePinEvent, which acts on the PIN dialog it finds in the fragment
     * manager.
     */
    private lateinit var pinViewModel: ProfilePinViewModel

    /**
     * Launcher for the notification permission request.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    override val netflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * Also passed to the identity creation flow as the screen it is started from.
     */
    override val uiScreen = AppView.profilesGate

    /**
     * Runs onComplete at once when prompts are turned off in FcmSettings or the device is below
     * Android 13 (API 33). Otherwise it runs onComplete on the main thread after the permission
     * check, whatever the answer, so the caller's next step does not depend on the user granting
     * it. If the lifecycle scope is cancelled first, onComplete is not called.
     */
    private fun promptForNotificationPermissionIfNecessary(onComplete: () -> Unit) {
        if (
            FcmSettings.isNotificationPromptDisabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            onComplete()
        } else {
            lifecycleScope.launch {
                // The check runs off the main thread, and a permission that is already granted
                // returns true without showing the system prompt.
                val isGranted = withContext(Dispatchers.IO) {
                    if (
                        ContextCompat.checkSelfPermission(
                            this@ProfilesGateActivity,
                            StringResolver.resolve(1042)
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        true
                    } else {
                        // Suspends until the permission state flow yields a value; take(1) ends
                        // collection after the first emission, so the continuation is resumed only
                        // once.
                        suspendCancellableCoroutine<Boolean> { continuation ->
                            launch {
                                NotificationPermissionStateManager.notificationPermissionFlow()
                                    .take(1)
                                    .collect { isGranted ->
                                        continuation.resume(isGranted)
                                    }
                            }
                            // Uses the launcher made in onCreate, so onCreate must run before any
                            // event can reach this method.
                            permissionLauncher.launch(
                                StringResolver.resolve(1042)
                            )
                        }
                    }
                }
                // Switches back to the main thread because onComplete finishes the activity or
                // starts another one.
                withContext(Dispatchers.Main) {
                    onComplete()
                }
            }
        }
    }

    /**
     * Every exit path, including Close events and a finished identity flow, reports RESULT_OK.
     * setResult has to come before super.finish for the result to be delivered.
     */
    override fun finish() {
        // Report success to the caller before finishing
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * Only request code 1001 is handled here; other results go to the base class and are otherwise
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // Result of the identity flow
            if (resultCode == RESULT_OK) {
                finish() // Identity flow finished; close the gate
            } else if (resultCode == RESULT_CANCELED) { // Identity flow was cancelled
                // On cancel, the fragment's progress indicator is hidden so the gate can be used
                // again; the safe cast gives null and skips this if no matching fragment is found.
                val profilesGateFragment =
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG")) as? ProfilesGateFragment
                profilesGateFragment?.showProgress(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before either view model is observed, so no event can trigger a permission
        // prompt before the launcher exists.
        permissionLauncher = with(NotificationPermissionStateManager) { createPermissionRequestLauncher() }

        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        viewModel.navigateTo.observe(this) { event -> handleEvent(event) }

        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        pinViewModel.navigateTo.observe(this) { event -> handlePinEvent(event) }
        setContentView(R.layout.profiles_gate_activity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a second copy. commitNow makes it
        // findable by tag at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    ProfilesGateFragment.newInstance(),
                    StringRepository.decode(1044)
                )
                .commitNow()
        }

        // If the platform property or its services are null, the chain gives null and nothing is
        // notified, but a missing ConfigAgent makes requireNotNull throw IllegalArgumentException.
        val userProfilesHelper = NetflixPlatformProvider.netflixPlatformProperty
            ?.getServices()
            ?.let { (requireNotNull(it.getAgent(ConfigAgent::class.java)) as ConfigAgent).getUserProfilesHelper() }
        userProfilesHelper?.onProfilesGateShown()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed while the profiles gate is shown
            }
        })
    }

    /**
     * This also reloads the list after returning from the identity creation activity or a
     * dismissed PIN dialog.
     */
    override fun onResume() {
        // Refresh profiles on every resume
        viewModel.refreshProfilesList()
        super.onResume()
    }

    /**
     * Handle [Event] emitted from [ProfilesGateViewModel]
     */
    private fun handleEvent(event: Event) {
        // Only Close finishes at once, while the two navigation events wait for the permission
        // prompt first. Events not listed fall to the empty branch and are ignored.
        when (event) {
            is Event.Close -> {
                finish()
            }

            ProfilesGateViewModel.Event.ProfileSelected -> promptForNotificationPermissionIfNecessary {
                closeActivity()
            }

            is Event.NavigateToHandleFlow -> promptForNotificationPermissionIfNecessary {
                navigateToIdentityCreation()
            }

            is Event.ShowPinDialog -> {
                // The dialog is built for the chosen profile's GUID and added by tag, so later PIN
                // events can find it in the fragment manager.
                val dialog = ProfilePinDialogFragment.newInstance(event.profile.getProfileGuid())
                dialog.show(supportFragmentManager, StringStore.decode(1043))
            }

            is Event.ShowLoading -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(StringDecoder.lookup(1044)) as? ProfilesGateFragment
                fragment?.showProgress(true)
            }

            is Event.ShowError -> {
                // Progress is hidden before any dialog is shown, so the spinner does not stay up
                // behind it.
                val fragment =
                    supportFragmentManager.findFragmentByTag(StringDecoder.lookup(1044)) as? ProfilesGateFragment
                fragment?.showProgress(false)
                // ITEM_LOCKED offers only OK, which logs out and kills the app.
                // LICENSE_VALIDATION_FAILED offers logout or retry. Any other code shows the
                // event's message, or a generic switch error when that is null, with a retry that
                // refreshes the list. The last argument is false for the first two cases and true
                // for the rest.
                when (event.status.getStatusCode()) {
                    StatusCode.ITEM_LOCKED -> {
                        displayServiceAgentDialog(
                            getString(R.string.error_title_login_required),
                            getString(R.string.nflx_membership_changed_error) + StringUtils.SEPARATOR +
                                getString(
                                    R.string.error_code,
                                    StatusCode.ITEM_LOCKED.getValue().toString()
                                ),
                            getString(R.string.label_ok),
                            ::logoutAndKillApp,
                            false
                        )
                    }

                    StatusCode.LICENSE_VALIDATION_FAILED -> {
                        displayServiceAgentDialog(
                            getString(R.string.error_maturity_rating_title),
                            getString(R.string.error_maturity_rating_message) + StringUtils.SEPARATOR + StringUtils.SEPARATOR +
                                getString(
                                    R.string.error_code,
                                    StatusCode.LICENSE_VALIDATION_FAILED.getValue().toString()
                                ),
                            getString(R.string.logout_confirmation_dialog_cta),
                            ::logoutUser,
                            getString(R.string.error_cta_retry),
                            ::refreshProfiles,
                            false
                        )
                    }

                    else -> {
                        displayServiceAgentDialog(
                            event.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                            ::refreshProfilesOnError,
                            true
                        )
                    }
                }
                // Reported after the dialog is shown, for every status code, including the
                // fallback branch.
                errorLogger.reportStatus(ErrorType.identity, event.status)
            }

            else -> {}
        }
    }

    /**
     * Handle [ProfilePinViewModel.Event] emitted from [ProfilePinViewModel]
     */
    private fun handlePinEvent(event: ProfilePinViewModel.Event) {
        // Each branch looks up the PIN dialog by tag; if it is gone, the safe cast gives null and
        // only the dialog step is skipped.
        when (event) {
            // The dialog is dismissed first, and the activity finishes only after the permission
            // prompt settles.
            ProfilePinViewModel.Event.ProfileSelected -> {
                val pinDialog =
                    supportFragmentManager.findFragmentByTag(StringCipher.decode(1043)) as? ProfilePinDialogFragment
                pinDialog?.dismiss()
                promptForNotificationPermissionIfNecessary {
                    closeActivityAfterDialog()
                }
            }

            // Starts identity creation directly, without the notification prompt used for the main
            // view model's navigation event, and then dismisses the dialog.
            ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                IdentityActivity.startIdentityCreationActivity(
                    this,
                    true,
                    uiScreen,
                    NetflixActivitySessionKeyGenerator.generate(StringVault.get(1047))
                )
                val pinDialog =
                    supportFragmentManager.findFragmentByTag(StringCipher.decode(1043)) as? ProfilePinDialogFragment
                pinDialog?.dismiss()
            }

            is ProfilePinViewModel.Event.ShowError -> {
                // The profile list is refreshed and the error is handed to the dialog, which stays
                // open.
                viewModel.refreshProfilesList()
                val pinDialog =
                    supportFragmentManager.findFragmentByTag(StringCipher.decode(1043)) as? ProfilePinDialogFragment
                pinDialog?.handlePinError(event.status)
            }

            ProfilePinViewModel.Event.Loading -> {
                val pinDialog =
                    supportFragmentManager.findFragmentByTag(StringCipher.decode(1043)) as? ProfilePinDialogFragment
                pinDialog?.showProgress(true)
            }

            else -> {

            }
        }
    }

    ////////////////////////////CONVENIENCE FUNCTIONS /////////
    private fun navigateToIdentityCreation() {
        // Makes the same start call as the PIN creation path, with the same flag and uiScreen.
        Log.i(StringPool.lookup(1050), StringStore.resolve(1052))
        IdentityActivity.startIdentityCreationActivity(
            this,
            true,
            uiScreen,
            NetflixActivitySessionKeyGenerator.generate(StringTable.text(1047))
        )
    }

    private fun closeActivityAfterDialog() {
        finish()
    }

    /**
     * The OK action of the ITEM_LOCKED dialog; logout is requested before killApp runs.
     */
    private fun logoutAndKillApp() {
        viewModel.logout()
        killApp(StringStore.lookup(1049))
    }

    /**
     * logoutUser and refreshProfiles are the two buttons of the LICENSE_VALIDATION_FAILED dialog,
     * while refreshProfilesOnError is the retry of the generic error dialog.
     */
    private fun logoutUser() {
        viewModel.logout()
    }

    private fun refreshProfilesOnError() {
        viewModel.refreshProfilesList()
    }

    private fun refreshProfiles() {
        viewModel.refreshProfilesList()
    }

    /**
     * Like closeActivityAfterDialog, this only calls finish, so it also reports RESULT_OK.
     */
    private fun closeActivity() {
        finish()
    }

    companion object {
        const val TAG = "ProfilesGateActivity"
        const val EXTRA_REASON = "reason"
        /**
         * Callers match this value in their own onActivityResult to read the gate's result.
         */
        const val REQUEST_CODE = 9091

        /**
         * Builds the intent with the session key and, when a reason is given, its enum name under
         * EXTRA_REASON; a null reason adds no extra. The result comes back under REQUEST_CODE with
         * RESULT_OK, because finish always sets it.
         */
        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            val intent = Intent(activity, ProfilesGateActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivityId)
                reason?.let {
                    putExtra(EXTRA_REASON, it.name)
                }
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
