/*
 * Runs the screen where a profile's public game handle is created or edited. onCreateView wires
 * the view model's LiveData streams (profile, suggested handle, tooltip flag, suggest-button state
 * and one-off events) to the inflated views. Every text change goes through onHandleTextChanged,
 * which checks emptiness, length, characters and the unchanged handle locally before asking the
 * view model for a server availability check. Availability and save results come back as events
 * and are drawn by showHandleAvailable, showCheckError and handleSetResult, which toggle the save
 * button, helper text and error styling. Fields such as isCreatingHandle, pendingNetworkCheck and
 * checkJob carry state between listeners that are set up at different times.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources.getSystem
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.cl.ErrorReporter
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ViewBounds
import com.netflix.mediaclient.util.applyInsets
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endRender
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringTableAdapter

/**
 * binding, viewModel and overlayManager are only assigned in onCreateView, so any member that
 * reads them, including the public onNetworkChange and onHandleTextChanged, must not run before
 * the view is created.
 */
class IdentityFragment : NetflixFragment() {
    private lateinit var binding: IdentityFragmentBinding
    private lateinit var viewModel: IdentityViewModel
    private lateinit var overlayManager: ComposeViewOverlayManager

    /**
     * Latest profile from viewModel.profile, null until the first emission; typed text is compared
     * with its handle so that re-entering the current handle skips the server check.
     */
    private var userProfile: UserProfile? = null

    // Whether the profile has no handle yet, so saving creates the first one
    private var isCreatingHandle = false

    // logging
    private val logger = ClLoggerImpl()
    /**
     * Identity, network and internal failures from this screen are all reported through this one
     * reporter, which wraps the logger created with the fragment.
     */
    private val metricsCollector: ErrorReporter = ErrorReporter(logger)

    /**
     * Set to true only when an availability check failed with a network error, so onNetworkChange
     * can rerun it; every path through onHandleTextChanged clears it again.
     */
    private var pendingNetworkCheck = false

    /**
     * Reassigned in onCreateView to true only on a fresh creation, and cleared after the first
     * non-null profile, so the profile's handle is written into the field at most once per view.
     */
    private var shouldPrefillHandle = true

    /**
     * Delayed job that reveals the loading view; cancelled when a newer check starts or when an
     * availability result arrives.
     */
    private var checkJob: Job? = null
    /**
     * A check that is answered within this one second never shows the loading view.
     */
    private val debounceTimeout : Duration = 1.toDuration(DurationUnit.SECONDS)

    companion object {
        const val TAG = "nf_IdentityFragment"

        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IdentityFragmentBinding.inflate(inflater, container)
        val activityParent = requireActivity()

        val vmFactory = IdentityViewModelFactory()
        // Scoped to the activity, so the view model and its LiveData outlive this view; the
        // observers below use the view lifecycle owner, so they stop when the view is destroyed.
        viewModel = ViewModelProvider(activityParent, vmFactory)[IdentityViewModel::class.java]
        overlayManager = ComposeViewOverlayManager(activityParent)
        val isFresh = savedInstanceState == null
        shouldPrefillHandle = isFresh
        // Local to this view, so the TextWatcher is attached once per view even though the profile
        // observer can fire many times.
        var isTextWatcherAdded = false

        viewModel.uiEvents.observe(getViewLifecycleOwner()) { event: IdentityViewModel.Event ->
            when (event) {
                is IdentityViewModel.Event.HandleAvailabilityResult -> {
                    // An answer arrived, so the delayed job must not show the loading view any
                    // more; the branches that render a result also hide it if it is already
                    // visible.
                    checkJob?.let { job -> job.cancel() }
                    when (event.status?.status) {
                        HandleAvailability.Available -> showHandleAvailable()
                        // The message is hidden but the check is remembered, so onNetworkChange
                        // can retry the same text later.
                        HandleAvailability.NetworkError -> {
                            pendingNetworkCheck = true
                            showCheckError(event.status, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                        }
                        // These failures do not block saving: HIDE_ERROR shows the server message
                        // or an empty string and leaves the save button enabled.
                        HandleAvailability.ServerUnavailableError,
                        HandleAvailability.UnexpectedResponse,
                        HandleAvailability.GenericError -> showCheckError(event.status, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                        // Only a taken handle gets the error styling with saving disabled.
                        HandleAvailability.Unavailable -> showCheckError(event.status, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                        null -> {}
                    }
                }

                is IdentityViewModel.Event.SetHandleResult -> handleSetResult(event.status)
            }
        }

        viewModel.profile.observe(getViewLifecycleOwner()) { profile ->
            userProfile = profile
            if (profile != null) {
                // On the first emission the TextWatcher is not attached yet (it is added further
                // down in this callback), so this setText does not start a validation. An empty
                // handle starts the create flow and asks for a suggestion; an existing one starts
                // the edit flow and only enables the suggest button.
                if (shouldPrefillHandle) {
                    shouldPrefillHandle = false
                    binding.handleInputField.setText(profile.getFullHandle())
                    updateInputPadding(profile.getFullHandle().isNullOrEmpty(), false)
                    if(profile.getFullHandle().isNullOrEmpty()) {
                        isCreatingHandle = true
                        viewModel.suggestHandle(false, true)
                    } else {
                        isCreatingHandle = false
                        viewModel.enableSuggestHandle()
                    }
                }
                // Button label and title follow the current handle on every emission, not only the
                // one that prefilled the field.
                binding.handleCreationButton.text = if (profile.getFullHandle().isNullOrEmpty())
                    getText(R.string.handle_creation_button_text) else getText(R.string.manage_handle_save_button)

                val titleText = if (profile.getFullHandle().isNullOrEmpty())
                    getText(R.string.create_game_handle_title) else getText(R.string.manage_game_handle_title)

                binding.handleTitle.contentDescription = titleText
                binding.handleTitle.text = titleText
            }

            // The description comes from an HTML string resource formatted with the profile name,
            // which becomes an empty string when there is no profile.
            val htmlCsr = Html.fromHtml(if (userProfile?.getFullHandle().isNullOrEmpty())
                getString(R.string.handle_creation_description_text, userProfile?.getProfileName() ?: "")
                    else getString(R.string.handle_management_description_text, userProfile?.getProfileName() ?: ""),
                Html.FROM_HTML_MODE_LEGACY)
            binding.handleDesc.setText(htmlCsr)

            if (!isTextWatcherAdded) {
                isTextWatcherAdded = true
                binding.handleInputField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit, including setText from a suggestion, runs the full
                        // validation path.
                        onHandleTextChanged(s?.toString().orEmpty())
                    }
                })
            }
            // update the padding on focus change as well
            binding.handleInputField.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    updateInputPadding(binding.handleInputField.text?.isEmpty() == true,
                        hasFocus)
                }

            // Captured per emission; the click listener below is replaced each time, so the dialog
            // always gets the latest profile's avatar and name.
            val profileImageUrl: String? = userProfile?.getAvatarUrl()
            val profileName: String? = userProfile?.getProfileName()
            binding.learnMoreButton.setOnClickListener {
                // Which screen the tap is logged from depends on isCreatingHandle at click time.
                val event = Selected(
                    AppView.learnMoreButton,
                    if (isCreatingHandle) AppView.createPublicHandle else AppView.editPublicHandle,
                    CommandValue.LearnMoreCommand,
                    null
                )
                Logger.logEvent(event)
                activity?.apply {
                    InterstitialDialogFragment.newInstance(profileImageUrl, profileName)
                        .show(supportFragmentManager, "nf_InterstitialDialogFragment_TAG")
                }
            }
        }
        // Starts loading the profile that feeds the observer above.
        viewModel.fetchProfilesList()

        viewModel.suggestedHandle.observe(getViewLifecycleOwner()) { suggestedHandle ->
            if(suggestedHandle.isNotEmpty()) {
                // Through the TextWatcher this text is validated, and if it passes, checked with
                // the server, just like typed input.
                binding.handleInputField.setText(suggestedHandle)
                updateInputPadding(false, binding.handleInputField.hasFocus())
            }
        }

        viewModel.showSuggestHandleTooltip.observe(getViewLifecycleOwner()) { shouldShow ->
            if (shouldShow == true) {
                try {
                    val anchorView: View? =
                        binding.suggestHandleButton
                    if (anchorView != null) {
                        // isLaidOut is false before the first layout pass, when the anchor has no
                        // size or position yet, so the tooltip waits for a global layout callback
                        // instead.
                        if (anchorView.isLaidOut) {
                            showSuggestHandleTooltip(anchorView)
                        }
                        else {
                            // wait for the first layout pass before anchoring the tooltip
                            anchorView.viewTreeObserver.addOnGlobalLayoutListener(
                                object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // Removed first because global layout fires on every
                                        // layout pass; without this the tooltip would be shown
                                        // again each time.
                                        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        showSuggestHandleTooltip(anchorView)
                                    }
                                })
                        }
                    }

                } catch (e: Exception) {
                    // A failure while showing the tooltip is reported as an internal identity
                    // error with the exception message appended, and is not rethrown.
                    metricsCollector
                        .reportStatus(
                            ErrorType.identity,
                            StringBuilder(StringTable.get(13746))
                                .append(e.message)
                                .toString(),
                            CommonStatus.INTERNAL_ERROR as Status,
                            false
                        )
                }
            }
        }
        binding.handleToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.handleCreationButton.setOnClickListener {
            // check if we have network connection
            if (ConnectivityUtils.isNetworkConnected(requireActivity())) {
                viewModel.setHandle(binding.handleInputField.text.toString(), isCreatingHandle)
                // The button is disabled, the spinner shown and textScaleX 0 hides the label while
                // saving; handleSetResult restores all three whatever the outcome.
                binding.handleCreationButton.isEnabled = false
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.handleCreationButton.textScaleX = 0.0f
            } else {
                handleSetResult(SetHandleRequest.Result(SetHandleStatus.NetworkError, null, null))
            }
        }

        // The counter limit comes from the same maxLength that onHandleTextChanged enforces.
        binding.handleTextInputLayout.counterMaxLength = viewModel.maxLength
        val buttonTV = binding.suggestHandleButton
        viewModel.suggestHandleState.observe(getViewLifecycleOwner()) { suggestHandleState ->
            when (suggestHandleState) {
                IdentityViewModel.SuggestHandleState.ENABLED -> {
                    buttonTV.isEnabled = true
                    buttonTV.visibility = View.VISIBLE
                }
                IdentityViewModel.SuggestHandleState.DISABLED -> {
                    buttonTV.isEnabled = false
                    buttonTV.visibility = View.VISIBLE
                }
                // Any other value, including the else branch below, hides and disables the button.
                IdentityViewModel.SuggestHandleState.NOT_AVAILABLE -> {
                    buttonTV.isEnabled = false
                    buttonTV.visibility = View.GONE
                }
                else -> {
                    buttonTV.isEnabled = false
                    buttonTV.visibility = View.GONE
                }
            }
        }
        buttonTV.setOnClickListener {
            // Unlike the automatic request in the profile observer, a tap passes true as the first
            // argument and the current create or edit mode as the second.
            viewModel.suggestHandle(true, isCreatingHandle)
        }
        val root = binding.root
        // The lambda gives applyInsets the root's own padding and margins as a ViewBounds; margins
        // count as 0 when the layout params are not MarginLayoutParams.
        root.applyInsets(
            padStart = true,
            padEnd = true,
            padTop = true,
            padBottom = true,
            false,
            false,
            false
        ) {
            // capture the initial padding and margins of the root view
            val layoutParams = root.layoutParams!!
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            ViewBounds(
                root.paddingLeft,
                root.paddingTop,
                root.paddingRight,
                root.paddingBottom,
                marginParams?.leftMargin ?: 0,
                marginParams?.topMargin ?: 0,
                marginParams?.rightMargin ?: 0,
                marginParams?.bottomMargin ?: 0
            )
        }
         return binding.root
    }

    /**
     * Called from outside on network changes; it revalidates the current text only when the last
     * availability check failed with a network error.
     */
    fun onNetworkChange() {
        // rerun a pending handle check once the network changes
        if (pendingNetworkCheck) {
            onHandleTextChanged(binding.handleInputField.text.toString())
        }
    }

    /**
     * Clears any error text, paints the available style and enables saving.
     */
    private fun showHandleAvailable() {
        setHelperText(getString(R.string.handle_available_text), false)
        binding.handleEntryContainer
            .setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleHelperText.setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
        binding.loadingView?.visibility = View.GONE;
        binding.handleCreationButton.isEnabled = true
    }

    /**
     * Always re-enables the button, hides the spinner and restores the label first, undoing what
     * the save click set, then branches on the status; a null result or status changes nothing
     * more.
     */
    private fun handleSetResult(result: SetHandleRequest.Result?) {
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1.0f
        when (result?.status) {
            null -> {}
            SetHandleStatus.Success -> {
                // RESULT_OK with an empty Intent tells the launching activity that the handle was
                // saved before the screen closes.
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
            SetHandleStatus.NetworkError -> {
                val title = getString(R.string.error_no_network_title)
                val message = getString(R.string.error_no_network_message)
                showErrorDialog(title, message)
                metricsCollector
                    .reportStatus(
                        ErrorType.network,
                        StringTableAdapter.get(13734),
                        CommonStatus.NETWORK_ERROR as Status,
                        true)
            }
            // Both statuses share the generic failure texts and are reported as server errors.
            SetHandleStatus.ServerUnavailableError, SetHandleStatus.GenericError -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = getString(R.string.error_login_failure_unknown_message)
                showErrorDialog(title, message)
                metricsCollector
                    .reportStatus(
                        ErrorType.network,
                        StringStore.get(13732),
                        CommonStatus.SERVER_ERROR as Status,
                        true
                    )
            }
            else -> {
                // Any other status is rendered from the server's alert, using its title, message
                // and button label where present and local strings otherwise.
                val failure: AlertFields? = result?.alert
                // The service-agent dialog needs this activity type; with any other host only the
                // report below is sent.
                if (activity is NetflixActivity) {
                    var title = failure?.title?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_title)
                    var message = failure?.message?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_message_generic)
                    // Only the three handle codes are appended to the message; a missing,
                    // non-numeric or different code leaves the message as it is.
                    val code = when (failure?.errorCode?.toIntOrNull()) {
                        StatusCode.HANDLE_INVALID.getValue() -> StatusCode.HANDLE_INVALID
                        StatusCode.HANDLE_REJECTED.getValue() -> StatusCode.HANDLE_REJECTED
                        StatusCode.HANDLE_CHANGE_FAILED.getValue() -> StatusCode.HANDLE_CHANGE_FAILED
                        else -> null
                    }
                    if (code != null) {
                        message += (StringUtils.SEPARATOR
                                + getString(R.string.error_code, code.getValue().toString()))
                    }
                    val okString = failure?.dismissAction?.label?.localizedStringFields?.value ?: getString(R.string.label_ok)
                    (activity as NetflixActivity).displayServiceAgentDialog(
                        title, message, okString, {}
                        , true)
                }
                // The raw errorCode string is reported even when it matched none of the three
                // codes; without one, the network-failure code is used.
                val code = failure?.errorCode ?: StatusCode.NETWORK_FAILURE.getValue().toString()
                metricsCollector
                    .reportMessage(ErrorType.network, StringStore.lookup(13731), code)
            }
        }
    }

    /**
     * A null title falls back to the generic handle error title.
     */
    private fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            {},
            true
        )
    }

    /**
     * The server's message is used when the result carries one, else a local text for the code;
     * for example TOO_SHORT_COUNT with minLength 3 formats the short-handle message with 3.
     */
    private fun showCheckError (errorCode: CheckHandleAvailabilityRequest.Result? , code:
    IdentityViewModel.HandleCheckError) {
        val errorStringFromSvc = errorCode?.alert?.message?.localizedStringFields?.value
        // the server message is shown when present, else a local one for the error
        val errorMessage = errorStringFromSvc ?: when (code) {
            IdentityViewModel.HandleCheckError.NOT_AVAILABLE -> getString(R.string.handle_error_not_available)
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
        }

        setHelperText(errorMessage, true)

        // HIDE_ERROR keeps the current background and text colour and enables saving; every other
        // code paints the error style and disables saving.
        if (code != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleHelperText.setTextColor(resources.getColor(R.color.handle_input_text_border_error, null))
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        binding.loadingView?.visibility = View.GONE;
    }

    /**
     * Neutral style with saving disabled; used for empty input and while a server check is
     * pending, so saving waits for an availability result.
     */
    private fun resetInputStyle() {
        setHelperText("", false)
        binding.handleHelperText.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.loadingView?.visibility = View.GONE;
        binding.handleCreationButton.isEnabled = false
    }

    /**
     * Sets the separate helper view and routes the same text into either the layout's helper or
     * its error slot, clearing the other.
     */
    private fun setHelperText(text: String, isError: Boolean) {
        binding.handleHelperText.text = text
        // an error replaces the helper text of the input layout and the other way round
        if (isError) {
            binding.handleTextInputLayout.helperText = null
            binding.handleTextInputLayout.error = text
        } else {
            binding.handleTextInputLayout.helperText = text
            binding.handleTextInputLayout.error = null
        }
    }

    /**
     * Order matters: update the counter, cancel any suggestion and server check in flight, then
     * stop at the first local rule that fails, and only start a server check when all pass. For
     * example, if minLength is 3 and maxLength 16, "ab" stops as too short, a 17-character text as
     * too long, and a text the regex rejects as invalid.
     */
    fun onHandleTextChanged(handle: String) {

        binding.handleTextCounter.text = getString(R.string.handle_character_counter, handle.length.toString())
        viewModel.cancelSuggestHandleJob()
        // cancel any previous server handle check request.
        viewModel.cancelHandleAvailabilityCheck()

        if (handle.isEmpty()) {
            // if the field is now empty, reset to initial state and disable save button
            viewModel.cancelHandleAvailabilityCheck()
            resetInputStyle()
            pendingNetworkCheck = false
            return
        }

        // client side validation first
        // too short
        if (handle.length in 1..<viewModel.minLength) {
            // Each local rejection is wrapped in a validate-input session with a synthetic
            // Unavailable result carrying the HANDLE_INVALID code, so it is logged the same way as
            // a server answer.
            viewModel.startValidateInputCLSession()
            val dummyResult = CheckHandleAvailabilityRequest.Result(
                status = HandleAvailability.Unavailable,
                alert = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.HANDLE_INVALID.getValue().toString())
            )
            showCheckError(dummyResult, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
            viewModel.endValidateInputCLSession(dummyResult)
            pendingNetworkCheck = false
            return
        }
        // too long
        if (handle.length > viewModel.maxLength) {
            val dummyResult = CheckHandleAvailabilityRequest.Result(
                status = HandleAvailability.Unavailable,
                alert = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.HANDLE_INVALID.getValue().toString())
            )
            viewModel.startValidateInputCLSession()
            showCheckError(dummyResult,IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
            viewModel.endValidateInputCLSession(dummyResult)
            pendingNetworkCheck = false
            return
        }

        // invalid characters
        if (!viewModel.regex.matches(handle)) {
            val dummyResult = CheckHandleAvailabilityRequest.Result(
                status = HandleAvailability.Unavailable,
                alert = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.HANDLE_INVALID.getValue().toString())
            )
            viewModel.startValidateInputCLSession()
            showCheckError(dummyResult, IdentityViewModel.HandleCheckError.INVALID_CHAR)
            viewModel.endValidateInputCLSession(dummyResult)
            pendingNetworkCheck = false
            return
        }
        // check our current handle and enable saving
        if (userProfile?.getFullHandle()?.equals(handle, ignoreCase = true) == true) {
            showHandleAvailable()
            pendingNetworkCheck = false
            return
        }

        // Replaces any earlier delayed job, and the neutral style keeps saving disabled until the
        // result event arrives.
        checkJob?.cancel()
        resetInputStyle()
        checkJob =
            viewLifecycleOwner.lifecycleScope.launch {
                // show the indicator only when the check takes longer than the debounce timeout
                delay(debounceTimeout)
                binding.loadingView?.visibility = View.VISIBLE
            }
        // The answer comes back through uiEvents as a HandleAvailabilityResult.
        viewModel.checkHandleAvailability(handle)
        pendingNetworkCheck = false
    }

    /**
     * Empty and unfocused: 2dp top and 8dp bottom; otherwise 8dp top and 2dp bottom; the sides
     * stay 16dp. Values use the system display metrics and are truncated, so 8dp at density 2.0 is
     * 16px and at 1.5 is 12px.
     */
    private fun updateInputPadding(isTextEmpty: Boolean, hasFocus: Boolean) {
        // shift the padding toward the bottom while the field is empty and unfocused
        if (isTextEmpty && !hasFocus) {
            binding.handleTextInputLayout.setPadding(
                applyDimension(COMPLEX_UNIT_DIP, 16F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 2F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 16F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 8F, getSystem().displayMetrics)
                    .toInt()
            )
        } else {
            binding.handleTextInputLayout.setPadding(
                applyDimension(COMPLEX_UNIT_DIP, 16F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 8F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 16F, getSystem().displayMetrics)
                    .toInt(),
                applyDimension(COMPLEX_UNIT_DIP, 2F, getSystem().displayMetrics)
                    .toInt()
            )
        }
    }

    /**
     * Shows the tooltip above the anchor; dismissing it tells the view model that it has been
     * shown.
     */
    private fun showSuggestHandleTooltip(anchorView: View) {
        val style = HawkinsTooltip.Style(
            Theme.Standard,
            4.dp,
            horizontalOffset = 0.dp,
            verticalOffset = 0.dp,
            position = HawkinsTooltip.Position.Top,
            arrowOffset = 0.dp,
            minWidth = 0.dp
        )
        overlayManager.showTooltip(
            anchorView,
            style = style,
            onDismiss = {
                viewModel.suggestHandleTooltipShown()
            },
            content = {
                Text(text = stringResource(R.string.suggest_handle_tooltip_text))
            }
        )
    }

    /**
     * Hands the current text to the activity-scoped view model, which outlives the view; nothing
     * extra is written to the Bundle here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // store what is currently in the input field for state restore
        viewModel.updateEditTextFieldForStateRestore(binding.handleInputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the render as completed successfully once the view exists; this is skipped when
        // the fragment has no context.
        context?.let { endRender(it, RenderCompletionReason.SUCCESS) }
    }
}
