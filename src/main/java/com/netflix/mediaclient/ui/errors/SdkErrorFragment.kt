/*
 * Shows a full-screen error for a failed status and sends the user's choice back to the host.
 * newInstance stores a Status in the fragment arguments. onAttach takes the host context as the
 * Listener, and onCreateView inflates the layout and applies insets. onViewCreated reads the
 * status back and picks one of the shared Props presets. It fills in the title, message, error
 * code and buttons, logs an ErrorOccurred event and ends the render as failed. Each button runs a
 * Props.Action function against the listener; several of these are the private Listener extensions
 * at the end of the file.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager
import com.netflix.mediaclient.util.ErrorMessageUtils
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ViewBounds
import com.netflix.mediaclient.util.applyInsets
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endRender
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

class SdkErrorFragment : Fragment() {
    /**
     * Callbacks the host context must implement, since onAttach casts the context to this type.
     * Each button action ends in exactly one of these calls, either directly or through an
     * extension below.
     */
    interface Listener {
        fun onLogout()
        fun onRetry()
        fun onGoPlayStoreAndRetry()
        fun onFindMoreNetflixGames(reason: String)
        fun onKillApp(reason: String)
        fun onFinish()
    }

    companion object {
        const val TAG = "SdkErrorFragment"

        /**
         * Presets live once per process in the companion and are built on first use. onViewCreated
         * only ever copies a preset, never changes it, so every fragment instance sees the same
         * values.
         */
        private val networkErrorProps: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::killAppForNetworkError),
                errorType = ErrorType.network,
            )
        }

        /**
         * Same text as networkErrorProps, but OK calls onFinish instead of onKillApp.
         */
        private val networkErrorFinishProps: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::onFinish),
                errorType = ErrorType.network,
            )
        }

        private val gameRestartProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::killAppForGameRestart),
                errorType = ErrorType.drm,
            )
        }

        /**
         * Chosen over gameRestartProps only when CryptoErrorManager reports the DRM error as
         * within its window.
         */
        private val deviceRestartProps: Props by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::killAppForDeviceRestart),
                errorType = ErrorType.drm,
            )
        }

        private val sdkInitFailedProps: Props by lazy {
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::killAppForSdkInitFailed),
                errorType = ErrorType.config,
            )
        }

        private val loginFailureProps: Props by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(R.string.label_ok, Listener::killAppForLoginFailure),
                errorType = ErrorType.config,
            )
        }

        private val gameUnavailableProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(R.string.error_cta_find_more_games_on_netflix, Listener::findMoreNetflixGames),
                errorType = ErrorType.config,
            )
        }

        private val gameUpdateProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(R.string.error_game_update_cta, Listener::goToPlayStore),
                errorType = ErrorType.appStore,
            )
        }

        /**
         * Only preset with a secondary action, so it is the only one that shows the secondary
         * button.
         */
        private val tokensExceededProps: Props by lazy {
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(R.string.error_try_again, Listener::onRetry),
                secondaryAction = Props.Action(R.string.error_log_out, Listener::onLogout),
                errorType = ErrorType.identity,
            )
        }

        /**
         * The status travels in the arguments Bundle, which the fragment keeps across recreation,
         * so onViewCreated can read it again.
         */
        fun newInstance(status: Status): SdkErrorFragment {
            val fragment = SdkErrorFragment()
            fragment.arguments = Bundle().also { StatusBundle.writeStatus(status, it) }
            return fragment
        }

        /**
         * Collects the root layout's own padding and margins for applyInsets. Margins fall back to
         * 0 when the layout params are not MarginLayoutParams. The !! throws if the layout has no
         * layout params when this runs.
         */
        private fun getInsets(layout: ConstraintLayout): ViewBounds {
            val lp = layout.layoutParams!!
            val paddingTop = layout.paddingTop
            val paddingBottom = layout.paddingBottom
            val paddingLeft = layout.paddingLeft
            val paddingRight = layout.paddingRight

            val marginTop = (lp as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val marginBottom = (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val marginLeft = (lp as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val marginRight = (lp as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

            return ViewBounds(
                top = paddingTop,
                bottom = paddingBottom,
                left = paddingLeft,
                right = paddingRight,
                topMargin = marginTop,
                bottomMargin = marginBottom,
                leftMargin = marginLeft,
                rightMargin = marginRight,
            )
        }
    }

    /**
     * Both are lateinit: listener is assigned in onAttach and binding in onCreateView, which the
     * lifecycle runs before onViewCreated reads them.
     */
    private lateinit var listener: Listener
    private lateinit var binding: SdkErrorFragmentBinding

    private fun onPrimaryClick(props: Props, v: View) = with(props.primaryAction) { action(listener) }
    /**
     * The !! holds because this click handler is only installed when secondaryAction is non-null.
     */
    private fun onSecondaryClick(props: Props, v: View) = with(props.secondaryAction!!) { action(listener) }

    /**
     * showStatusMessage replaces messageResId with the status's own message text. errorType is
     * only used in the logged ErrorOccurred event.
     */
    private data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * action takes the Listener as its argument, so a preset can hold a reference like
         * Listener::onRetry or a private extension and run it against whichever host is attached.
         */
        data class Action(val labelResId: Int, val action: (Listener) -> Unit)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with IllegalStateException at attach time when the host does not implement
        // Listener, instead of later on a button click.
        listener = context as? Listener ?: throw IllegalStateException(context.toString() + StringStore.resolve(13683))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SdkErrorFragmentBinding.inflate(inflater, container)
        val layout = binding.root as ConstraintLayout
        // The lambda gives the layout's own padding and margins as the base bounds for
        // applyInsets.
        layout.applyInsets(true, true, true, true, false, false, false) { getInsets(layout) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lastStatusValue comes from SdkErrorActivity and is passed to readStatus together with
        // the arguments.
        val lastStatusValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val status = StatusBundle.readStatus(requireArguments(), lastStatusValue)

        // Order matters: isNetworkUnavailable is tested before isNetworkError, so a code matching
        // both gets the onFinish variant. Codes matching no flag go to the explicit list. Any
        // other code gets a copy of loginFailureProps that shows the status message when
        // status.showMessage is true.
        val props = when {
            status.statusCode.isNetworkUnavailable -> networkErrorFinishProps

            status.statusCode.isNetworkError -> networkErrorProps

            status.statusCode.isRestartRequired -> {
                // True picks the device restart text, otherwise the game restart text. Both
                // presets report ErrorType.drm.
                if (CryptoErrorManager.isDrmErrorWithinWindow(context, status.statusCode)) {
                    deviceRestartProps
                } else {
                    gameRestartProps
                }
            }

            else -> when (status.statusCode) {
                StatusCode.GAME_UPDATE_REQUIRED -> gameUpdateProps
                StatusCode.SDK_INIT_FAILED -> sdkInitFailedProps
                StatusCode.TOKENS_EXCEEDED, StatusCode.TOKEN_LIMIT_REACHED -> tokensExceededProps
                StatusCode.GAME_NO_LONGER_AVAILABLE -> gameUnavailableProps
                // Reuses the network preset, so OK kills the app with the network error reason.
                StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> networkErrorProps
                else -> loginFailureProps.copy(showStatusMessage = status.showMessage)
            }
        }

        binding.titleTextView.setText(props.titleResId)

        // The text is the body followed by StringUtils.SEPARATOR and the error_code string filled
        // with describeStatus. For TOKENS_EXCEEDED, for example, it is
        // error_tokens_exceeded_message, the separator, then the formatted code.
        val sb = StringBuilder()
        if (props.showStatusMessage) {
            sb.append(status.message)
        } else {
            sb.append(getString(props.messageResId))
        }

        val formattedCode = ErrorMessageUtils.describeStatus(status.statusCode)
        sb.append(StringUtils.SEPARATOR).append(getString(R.string.error_code, formattedCode))
        binding.messageTextView.text = sb.toString()

        binding.primaryActionButton.setText(props.primaryAction.labelResId)
        binding.primaryActionButton.setOnClickListener { onPrimaryClick(props, it) }

        // GONE, not INVISIBLE, so a preset without a secondary action also frees the button's
        // space in the layout.
        if (props.secondaryAction != null) {
            binding.secondaryActionButton.visibility = View.VISIBLE
            binding.secondaryActionButton.setText(props.secondaryAction.labelResId)
            binding.secondaryActionButton.setOnClickListener { onSecondaryClick(props, it) }
        } else {
            binding.secondaryActionButton.visibility = View.GONE
        }

        // ErrorDetails carries the status message and the numeric status code as a string. It is
        // paired with the preset's errorType and the current game play session id.
        val errorOccurred = ErrorOccurred(
            null,
            null,
            props.errorType,
            ErrorDetails(status.message, status.statusCode.value.toString(), true, null, null),
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        )
        Logger.logEvent(errorOccurred)

        // activity is null once the fragment is detached, and then endRender is skipped.
        activity?.run {
            endRender(
                this,
                RenderCompletionReason.FAILED
            )
        }
    }
}

/**
 * Each kill helper looks up a reason string from a string table and passes it to onKillApp. The
 * presets reference these helpers as function references matching (Listener) -> Unit.
 */
private fun SdkErrorFragment.Listener.killAppForNetworkError() {
    onKillApp(StringStore.decode(13681))
}

private fun SdkErrorFragment.Listener.killAppForSdkInitFailed() {
    onKillApp(StringStore.lookup(13679))
}

private fun SdkErrorFragment.Listener.killAppForLoginFailure() {
    onKillApp(StringTable.lookup(13677))
}

private fun SdkErrorFragment.Listener.killAppForDeviceRestart() {
    onKillApp(StringTable.get(13676))
}

private fun SdkErrorFragment.Listener.killAppForGameRestart() {
    onKillApp(StringVault.get(13676))
}

/**
 * Primary action of gameUnavailableProps; passes a reason from StringStore to
 * onFindMoreNetflixGames.
 */
private fun SdkErrorFragment.Listener.findMoreNetflixGames() {
    onFindMoreNetflixGames(StringStore.lookup(13682))
}

/**
 * Primary action of gameUpdateProps; unlike the other helpers, it passes no reason.
 */
private fun SdkErrorFragment.Listener.goToPlayStore() {
    onGoPlayStoreAndRetry()
}
