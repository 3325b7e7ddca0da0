/*
 * Shows a login dialog that takes an email or phone number and a password, checks them locally,
 * and hands them to the shared SdkAuthViewModel to sign in. onCreateView reads the launch
 * arguments that newInstance stored, obtains the activity-scoped view model, and subscribes to its
 * error events and country changes; onViewCreated then wires every view and listener, so it relies
 * on viewModel already being set. Sign-in runs validateAndSignIn, then a player gate, then
 * continueSignIn, which fetches a recaptcha token before calling viewModel.login. Failures come
 * back as ShowError events that handleInlineErrors turns into inline errors and accessibility
 * text, and the text watchers clear those errors again.
 */
package com.netflix.mediaclient.ui.auth.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AuthStatus
import com.netflix.mediaclient.input.KeyboardUtils
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.TouchAreaUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogLoginBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Dialog fragment that owns the login form; build it through newInstance, because onCreateView
 * dereferences arguments with !! and throws when no arguments bundle was set.
 */
class LoginDialogFragment : NetflixDialogFragment() {
    /**
     * Assigned only inside onCreateView when a host activity exists; it is scoped to that
     * activity, so other screens of the same activity share this instance and its events.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * False while the password is masked; only togglePasswordVisibility flips it, and the toggle
     * label is kept in step with it.
     */
    private var passwordVisible = false
    /**
     * Non-null from onCreateView until onDestroyView; every binding!! below assumes it is called
     * inside that window.
     */
    private var binding: DialogLoginBinding? = null
    private var loadingOverlay: View? = null
    private var signingInText: TextView? = null
    var passwordToggleButton: NetflixTextButton? = null
    var passwordError: TextView? = null
    var emailError: TextView? = null
    var passwordContainer: View? = null
    var emailContainer: View? = null
    var countryFlagPicker: CountryFlagPicker? = null

    private var emailInput: EditText? = null
    private var passwordInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private var helpButton: NetflixTextButton? = null
    private var createAccountButton: NetflixTextButton? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var recaptchaManager: RecaptchaManager? = null
    /**
     * Set in onPause and cleared in onResume; within this class its value is only written to the
     * log.
     */
    private var isPaused: Boolean = false

    /**
     * Optional prefill values and back-press mode, read from the arguments bundle in onCreateView
     * before the views exist and applied in onViewCreated.
     */
    private var fillInEmail: String? = null
    private var fillInPassword: String? = null
    private var backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE

    private var emailLayout: View? = null

    /**
     * Set to the email field's text on every validateAndSignIn call; the recaptcha callback in
     * continueSignIn later sends it as the login identifier, with null turned into an empty
     * string.
     */
    var lastEmail: String? = null
    /**
     * Recomputed by setCountry and null whenever the selected country is missing from the view
     * model's country list.
     */
    var formattedCountryCode: String? = null
    var countryIso: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Adds a login level to the navigation metric; onDestroyView removes the same level, so
        // the two calls bracket the view's lifetime.
        QoeController.current()?.navigationMetric?.addNavigationLevel(activity as NetflixActivity, AppView.login)
        endNavigateSession()

        binding = DialogLoginBinding.inflate(inflater, container)

        // The !! makes a missing arguments bundle fail here; getBackPressFlow also throws if the
        // stored flow name is not a LoginBackPressFlow constant.
        fillInEmail = getFillInEmail(arguments!!)
        fillInPassword = getFillInPwd(arguments!!)
        backPressFlow = getBackPressFlow(arguments!!)

        // Transparent window background for the dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The view model is fetched from the activity's ViewModelProvider, so it outlives this
        // dialog; onViewCreated reads viewModel directly, so a host activity must be present at
        // this point.
        activity?.let {
            val factory = SdkAuthViewModelFactory(it)
            viewModel = ViewModelProvider(it, factory).get(SdkAuthViewModel::class.java)

            // repeatOnLifecycle collects only while the fragment is at least STARTED and restarts
            // collection on each return to STARTED; this collector ignores every event except
            // ShowError.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.navigateTo.collect { event ->
                        if (event is SdkAuthViewModel.Event.ShowError) {
                            handleInlineErrors(event)
                        }
                    }
                }
            }

            // Observe country code changes from the view model
            viewModel.currentCountryCode.observe(this) { currentIso ->
                currentIso?.let { setCountry(it.id) }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any later binding!! access, for example
        // from a late callback, would throw.
        binding = null
        QoeController.current()?.navigationMetric?.removeNavigationLevel(activity as NetflixActivity, AppView.login, forced = false)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.info(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(13472),
            u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13575) + isPaused,
        )
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Each resume puts focus back in the email field, whatever field had it before the pause.
        emailInput?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWidthPercent(this, 90, 740)
        val backButton = binding!!.content.backButton
        // The back button appears only when a back-press flow was passed in; with NONE it stays
        // hidden, and system back falls through to default dialog handling.
        if (backPressFlow != LoginBackPressFlow.NONE) {
            backButton.isVisible = true
            backButton.setOnClickListener {
                navigateBack()
            }
        } else {
            backButton.isVisible = false
        }

        // Initialize views
        emailInput = binding!!.content.emailInput
        passwordInput = binding!!.content.passwordInput
        // Prefills only when a value was supplied; with null arguments both fields start empty.
        fillInEmail?.let { email ->
            (emailInput as TextInputEditText).setText(email)
        }
        fillInPassword?.let { password ->
            (passwordInput as TextInputEditText).setText(password)
        }
        emailContainer = binding!!.content.emailContainer
        passwordContainer = binding!!.content.passwordContainer

        // Grows each input's touch area to at least the accessibility minimum button size so small
        // fields stay easy to tap.
        val requiredAccessibleSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        TouchAreaUtils.expandTouchArea(binding!!.content.emailInputArea, binding!!.content.emailInput, requiredAccessibleSize)
        TouchAreaUtils.expandTouchArea(binding!!.content.passwordInputArea, binding!!.content.passwordInput, requiredAccessibleSize)

        helpButton = binding!!.content.loginHelpButton
        loadingOverlay = binding!!.loadingOverlay
        progressBar = binding!!.root.findViewById(R.id.loading_view)
        signingInText = binding!!.signingInText
        passwordToggleButton = binding!!.content.passwordToggleButton
        passwordError = binding!!.content.passwordError
        emailError = binding!!.content.emailError
        recaptchaDisclaimer = binding!!.content.recaptchaDisclaimer
        createAccountButton = binding!!.content.createAccountButton
        countryFlagPicker = binding!!.content.countryFlagPicker

        // The lookup by tag keeps a second country selector from opening while one is already
        // shown; the preselected country is the view model's current country or, failing that, the
        // app locale's country.
        countryFlagPicker?.setOnClickListener {
            activity?.let { activity ->
                val tag = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13569)
                // Only opens a new selector when no fragment with this tag exists in the
                // activity's fragment manager.
                if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                    val selectedIso = viewModel.currentCountryCode?.value?.id
                        ?: viewModel.getCurrentAppLocale(activity)?.country
                    CountrySelectorTakeoverDialogFragment.newInstance(selectedIso)
                        .show(activity.supportFragmentManager, tag)
                }
            }
        }

        // Setup email input focus state
        emailInput?.requestFocus()
        // Container selection mirrors input focus, so the container's selected-state styling
        // follows the field that has the cursor.
        emailContainer?.isSelected = emailInput?.hasFocus() == true
        emailInput?.setOnFocusChangeListener { _, hasFocus ->
            emailContainer?.isSelected = hasFocus
        }

        // Setup password input focus state
        passwordContainer?.isSelected = passwordInput?.hasFocus() == true
        // Reads hasFocus() from the view rather than the listener's argument; the resulting
        // selected state is the same.
        passwordInput?.setOnFocusChangeListener { _, _ ->
            passwordContainer?.isSelected = passwordInput?.hasFocus() == true
        }

        // Every edit of the email field clears both inline errors, their error backgrounds and the
        // error accessibility delegates, then picks phone or email mode.
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordError?.visibility = View.GONE
                emailError?.visibility = View.GONE

                passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
                passwordInput?.setBackgroundResource(R.drawable.login_input_background)
                emailContainer?.setBackgroundResource(R.drawable.login_input_background)
                emailInput?.setBackgroundResource(R.drawable.login_input_background)

                emailInput?.accessibilityDelegate = null
                passwordInput?.accessibilityDelegate = null

                if (isValidPhoneInput(s.toString())) {
                    switchToPhoneNumberUI()
                } else {
                    switchToEmailUI()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Pressing Done on the keyboard from the password field runs the same validation as the
        // sign-in button; returning true marks the action handled, and other actions go on to
        // default handling.
        passwordInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSignIn()
                true
            } else false
        }

        // Same clearing as the email watcher, but password edits never change the phone or email
        // mode.
        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordError?.visibility = View.GONE
                emailError?.visibility = View.GONE

                passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
                passwordInput?.setBackgroundResource(R.drawable.login_input_background)
                emailContainer?.setBackgroundResource(R.drawable.login_input_background)
                emailInput?.setBackgroundResource(R.drawable.login_input_background)

                emailInput?.accessibilityDelegate = null
                passwordInput?.accessibilityDelegate = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        passwordToggleButton?.setOnClickListener {
            togglePasswordVisibility()
        }

        // Logs a navigate session for the button tap, then checks the password length before
        // validateAndSignIn runs; validateAndSignIn is called in both cases and makes its own
        // checks.
        binding!!.content.signInButton.setOnClickListener {
            val sessionId = Logger.startSession(
                Navigate(AppView.signInButton, AppView.login, null, null),
            )
            Logger.endSession(sessionId)
            val password = passwordInput?.text.toString()

            // Example: "abc" has 3 characters, below MIN_PASSWORD_CHARS of 4, so the inline error,
            // red background and focus move are applied.
            if (password.length < MIN_PASSWORD_CHARS) {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordContainer?.requestFocus()

                // The delegate fetches its strings when accessibility asks for node info, so
                // screen readers announce the missing-password error instead of the field text.
                passwordInput?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = getString(R.string.label_no_password_inline_error)
                        info.hintText = getString(R.string.login_password_label)
                    }
                }
            }
            validateAndSignIn()
        }

        binding!!.content.loginHelpButton.setOnClickListener {
            // The login help page is opened only from the callback given to
            // PlayerGateDialog.showIfConfigured for the LOGIN_HELP location.
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.LOGIN_HELP) {
                ExternalLinkActivity.startActivity(
                    requireActivity(),
                    LOGIN_HELP_URL,
                    null,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openLoginHelp"),
                )
            }
        }

        binding!!.content.generalHelpButton.setOnClickListener {
            // Same gate pattern as the login help button, using the HELP location and the general
            // help page.
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.HELP) {
                ExternalLinkActivity.startActivity(
                    requireActivity(),
                    "https://www.streamingapp.example/help?appsource=android",
                    null,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openHelp"),
                )
            }
        }

        // Without an activity there is no recaptcha manager; the disclaimer is then hidden, as it
        // is whenever canDoRecaptcha is not true.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.apply {
            visibility = if (recaptchaManager?.canDoRecaptcha() == true) View.VISIBLE else View.GONE
            // The disclaimer's listener hides the whole form through hideInputs;
            // showRegistrationUi, reached through the create-account button, brings it back.
            setupRecaptchaListener(parentFragmentManager) { hideInputs() }
        }

        createAccountButton?.setOnClickListener {
            showRegistrationUi()
        }

        // Registration views are shown only when registration is enabled in the login flow
        if(viewModel.enableRegistrationInLoginFlow) {
            binding!!.content.registrationContainer.visibility = View.VISIBLE
            binding!!.content.registrationText.visibility = View.VISIBLE
            binding!!.content.getStartedButton.visibility = View.VISIBLE

            binding!!.content.registrationGroup?.visibility = View.VISIBLE

            binding!!.content.registrationContainer.visibility = View.VISIBLE
            binding!!.content.registrationGuideline?.setGuidelinePercent(0.54f)
        } else {
            binding!!.content.registrationContainer.visibility = View.GONE
            binding!!.content.registrationText.visibility = View.GONE
            binding!!.content.getStartedButton.visibility = View.GONE

            binding!!.content.registrationGroup?.visibility = View.GONE
            binding!!.content.registrationGuideline?.setGuidelinePercent(1.0f)
        }

        // Logs the tap, closes this dialog first, then asks the view model to start the trial
        // flow.
        binding!!.content.getStartedButton.setOnClickListener {
            val sessionId = Logger.startSession(
                Navigate(AppView.getStartedButton, AppView.login, null, null),
            )
            Logger.endSession(sessionId)
            dismiss()
            viewModel.handleTrial()
        }

        // Back handling is only registered on a ComponentDialog; the callback is tied to this
        // fragment's lifecycle and is removed with it.
        requireDialog().let { dialog ->
            if (dialog is ComponentDialog) {
                // With a back-press flow set, back does the same as the back button; with NONE,
                // the callback disables itself for good and dispatches again, so the dialog's own
                // back handling runs instead of this callback.
                dialog.onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            if (backPressFlow != LoginBackPressFlow.NONE) {
                                navigateBack()
                            } else {
                                // No back press flow, let the dialog handle the back press
                                this.isEnabled = false
                                (requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Logs the back navigation, lets the view model act on the stored flow, then dismisses; the
     * view model call happens before the dismiss.
     */
    private fun navigateBack() {
        val sessionId = Logger.startSession(
            Navigate(AppView.backButton, AppView.login, null, null),
        )
        Logger.endSession(sessionId)
        viewModel.handleLoginBack(backPressFlow)
        this@LoginDialogFragment.dismiss()
    }

    /**
     * Public way for callers to leave the loading state after a sign-in attempt, re-enabling the
     * buttons and hiding the overlay.
     */
    fun reset() {
        setLoading(false)
    }

    /**
     * A null transformation shows the password as plain text and PasswordTransformationMethod
     * masks it again; in both directions the cursor is moved to the end of the text.
     */
    private fun togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordInput?.transformationMethod = null
            passwordInput?.text?.let { passwordInput?.setSelection(it.length) }
            passwordToggleButton?.text = getString(R.string.login_password_hide_label)
            passwordVisible = true
        } else {
            passwordInput?.transformationMethod = PasswordTransformationMethod()
            passwordInput?.text?.let { passwordInput?.setSelection(it.length) }
            passwordToggleButton?.text = getString(R.string.login_password_show_label)
            passwordVisible = false
        }
    }

    /**
     * Only EMAIL_NOT_FOUND, INCORRECT_PASSWORD and PHONE_NOT_FOUND get an inline error; every
     * ShowError status, mapped or not, is logged as a sign-in failure with its status code value
     * and name.
     */
    private fun handleInlineErrors(event: SdkAuthViewModel.Event.ShowError) {
        val status = event.status
        if (AuthStatus.EMAIL_NOT_FOUND == status) {
            showStatusError(StatusCode.ACCOUNT_NOT_FOUND_EMAIL)
        } else if (AuthStatus.INCORRECT_PASSWORD == status) {
            showStatusError(StatusCode.INCORRECT_PASSWORD)
        } else if (AuthStatus.PHONE_NOT_FOUND == status) {
            showStatusError(StatusCode.NO_ACCOUNT_FOR_PHONE)
        }
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.statusCode.value.toString(),
                    status.statusCode.name,
                    true,
                    null,
                    null,
                ),
                AuthType.password,
            ),
        )
    }

    // Digits, spaces and common phone punctuation, at least two characters
    private fun isValidPhoneInput(input: String): Boolean =
        Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1

    /**
     * Email mode only hides the country picker; the stored country values are kept.
     */
    private fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Runs on every edit that still looks like a phone number, so each call sets the country back
     * to the app locale's country before showing the picker; nothing changes when there is no
     * context or locale country.
     */
    private fun switchToPhoneNumberUI() {
        context?.let { context ->
            viewModel.getCurrentAppLocale(context)?.country?.let { setCountry(it) }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    /**
     * Collapses the form to just the create-account button; the keyboard is hidden through the
     * focused view's window token, or through a new unattached View when nothing has focus.
     */
    private fun hideInputs() {
        emailContainer?.visibility = View.GONE
        passwordContainer?.visibility = View.GONE
        binding!!.content.signInButton.visibility = View.GONE
        binding!!.content.registrationContainer.visibility = View.GONE
        binding!!.content.registrationText.visibility = View.GONE
        binding!!.content.getStartedButton.visibility = View.GONE

        helpButton?.visibility = View.GONE
        emailError?.visibility = View.GONE
        passwordError?.visibility = View.GONE

        createAccountButton?.visibility = View.VISIBLE

        binding!!.content.registrationGroup?.visibility = View.GONE
        binding!!.content.registrationGuideline?.setGuidelinePercent(1.0f)
        val imm = context?.getSystemService(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(726)) as InputMethodManager
        imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(context)).windowToken, 0)
    }

    /**
     * Each handled code shows its error text, turns the matching container red, installs an
     * accessibility delegate with the same text and moves focus to that field; any other code is
     * only logged.
     */
    fun showStatusError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.ACCOUNT_NOT_FOUND_EMAIL, StatusCode.EMAIL_NOT_RECOGNIZED, StatusCode.NO_ACCOUNT_FOR_EMAIL -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.text = getString(R.string.error_account_not_found_email_inline)
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_email_inline),
                    resources.getString(R.string.login_email_or_phone_label),
                )
                emailInput?.requestFocus()
            }
            // ACCOUNT_NOT_FOUND_PHONE and NO_ACCOUNT_FOR_PHONE produce the same message,
            // background and focus change on the email field.
            StatusCode.ACCOUNT_NOT_FOUND_PHONE -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.text = getString(R.string.error_account_not_found_phone_inline)
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_phone_inline),
                    resources.getString(R.string.login_email_or_phone_label),
                )
                emailInput?.requestFocus()
            }
            StatusCode.NO_ACCOUNT_FOR_PHONE -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.text = getString(R.string.error_account_not_found_phone_inline)
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_phone_inline),
                    resources.getString(R.string.login_email_or_phone_label),
                )
                emailInput?.requestFocus()
            }
            StatusCode.INCORRECT_PASSWORD -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.text = getString(R.string.error_incorrect_password_inline)
                passwordInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_incorrect_password_inline),
                    resources.getString(R.string.login_password_label),
                )
                passwordInput?.requestFocus()
            }
            StatusCode.MISSING_PASSWORD -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.text = getString(R.string.label_no_password_inline_error)
                passwordInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.label_no_password_inline_error),
                    resources.getString(R.string.login_password_label),
                )
                passwordInput?.requestFocus()
            }
            else -> {
                Log.info(TAG, "Unhandled Status code: ${statusCode.name}")
            }
        }
    }

    /**
     * Replaces the field's accessibility text with the error message and its hint with the field
     * label; the text watchers remove it by setting the delegate back to null on the next edit.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String,
    ) : View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    /**
     * Both checks always run, and the email check comes second, so with an empty email and a short
     * password focus ends on the email field while the password dialog is also shown.
     */
    private fun validateAndSignIn() {
        var requestFocusView: View? = null

        emailInput?.error = null
        passwordInput?.error = null

        val email = emailInput?.text.toString()
        lastEmail = email
        val password = passwordInput?.text.toString()

        var mCancel = false

        // An empty password or one under 4 characters hides the keyboard and shows a service-agent
        // dialog whose main action opens the login help page and whose second action only carries
        // a try-again label.
        if (StringUtils.isEmpty(password) || password.length < MIN_PASSWORD_CHARS) {
            passwordError?.setText(getString(R.string.label_password_inline_error))

            requestFocusView = passwordInput
            passwordInput?.let {
                KeyboardUtils.hideSoftKeyboard(it)
            }
            // The cast assumes the host activity is an SdkBaseActivity; any other host fails here
            // with a ClassCastException.
            val activity = requireActivity() as SdkBaseActivity
            activity.displayServiceAgentDialog(
                getString(R.string.label_password_required),
                getString(R.string.description_password_required_to_play),
                getString(R.string.error_cta_create_password),
                {
                    ExternalLinkActivity.startActivity(
                        requireActivity(),
                        LOGIN_HELP_URL,
                        null,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate("openLoginHelp"),
                    )
                },
                getString(R.string.error_cta_try_again),
                null,
                false,
            )
            mCancel = true
        }

        // Only emptiness is checked; any non-empty text, whether email or phone, passes.
        if (StringUtils.isEmpty(email)) {
            emailError?.visibility = View.VISIBLE
            emailError?.setText(getString(R.string.invalid_email))
            requestFocusView = emailInput
            mCancel = true
        }

        // When a check failed, focus goes to the last field that failed; otherwise sign-in
        // continues through the player gate for the SIGN_IN location.
        if (mCancel) {
            Log.debug(TAG, "There was an error - skipping login and showing error msg")
            requestFocusView?.requestFocus()
        } else {
            // Launch the player gate dialog if one is configured
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.SIGN_IN) {
                continueSignIn(password)
            }
        }
    }

    /**
     * Shows the signing-in text, hides the keyboard and enters the loading state; the login
     * request itself is sent only from the recaptcha callback, so it needs a recaptcha manager.
     */
    private fun continueSignIn(password: String) {
        // Disable inputs and proceed with authentication
        signingInText?.setText(R.string.login_progress_signing_in)
        passwordInput?.let {
            KeyboardUtils.hideSoftKeyboard(it)
        }
        setLoading(true)
        Log.debug(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(13472),
            "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha()
        )
        recaptchaManager?.getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
            override fun onRecaptchaResponse(token: String?) {
                // A null token is passed through unchanged; the identifier is lastEmail, the value
                // captured in validateAndSignIn.
                viewModel.login(LoginParams.NativeLoginParams(lastEmail.orEmpty(), password, recaptchaResponseToken = token))
            }
        })
    }

    /**
     * While loading, the sign-in, get-started and help buttons are disabled and the overlay and
     * progress bar are shown; passing false reverses all of these.
     */
    private fun setLoading(loading: Boolean) {
        binding!!.content.signInButton.isEnabled = !loading
        binding!!.content.getStartedButton.isEnabled = !loading
        helpButton?.isEnabled = !loading

        loadingOverlay?.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        progressBar?.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Matches the ISO code against the view model's country list ignoring case, so "us" finds
     * "US"; with no list or no match, formattedCountryCode becomes null while the flag is still
     * updated.
     */
    private fun setCountry(iso: String) {
        countryIso = iso
        // getting phone code
        val countryData = viewModel.countries?.value?.firstOrNull { iso.equals(it.code, ignoreCase = true) }
        formattedCountryCode = countryData?.let { country ->
            PhoneCode(
                country.code,
                country.phoneCodePrefix ?: "",
                country.name?.value ?: ""
            ).formattedCountryCode
        }
        countryFlagPicker?.updateFlag(iso)
    }

    /**
     * Reverses hideInputs: the form fields, sign-in and help buttons come back, registration views
     * follow enableRegistrationInLoginFlow, and the create-account button hides again.
     */
    private fun showRegistrationUi() {
        emailContainer?.visibility = View.VISIBLE
        passwordContainer?.visibility = View.VISIBLE
        binding!!.content.signInButton.visibility = View.VISIBLE
        // Register container
        binding!!.content.registrationContainer.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.content.registrationText.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.content.getStartedButton.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE

        helpButton?.visibility = View.VISIBLE

        binding!!.content.registrationGroup?.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE

        // Only the enabled case moves the guideline; when disabled it keeps the 1.0 that
        // onViewCreated or hideInputs set.
        if(viewModel.enableRegistrationInLoginFlow) {
            binding!!.content.registrationGuideline?.setGuidelinePercent(0.54f)
        }
        createAccountButton?.visibility = View.GONE
        // Re-arms the disclaimer's learn-more action so using it collapses the form again.
        recaptchaDisclaimer?.setupLearnMore(parentFragmentManager) {
            hideInputs()
        }
    }

    companion object {
        const val LOGIN_HELP_URL = "https://www.streamingapp.example/loginhelp?appsource=android"
        /**
         * Minimum password length in characters; checked on the sign-in button and again in
         * validateAndSignIn.
         */
        const val MIN_PASSWORD_CHARS = 4

        const val TAG = "LoginFragment_TAG"
        /**
         * Argument keys are prefixed with TAG so they stay distinct inside the arguments bundle.
         */
        private const val ARG_KEY_FILL_IN_EMAIL = "${TAG}ARG_KEY_FILL_IN_EMAIL"
        private const val ARG_KEY_FILL_IN_PWD = "${TAG}ARG_KEY_FILL_IN_PWD"
        private const val ARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"

        private fun getFillInEmail(args: Bundle): String? =
            args.getString(ARG_KEY_FILL_IN_EMAIL)

        private fun getFillInPwd(args: Bundle): String? =
            args.getString(ARG_KEY_FILL_IN_PWD)

        /**
         * valueOf throws IllegalArgumentException for a string that is not a constant name;
         * bundles built by newInstance always hold backPressFlow.name, so they read back the same
         * constant.
         */
        private fun getBackPressFlow(args: Bundle): LoginBackPressFlow {
            val backPressFlowString = args.getString(
                ARG_KEY_BACK_PRESS_FLOW,
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(244),
            )
            return LoginBackPressFlow.valueOf(backPressFlowString)
        }

        /**
         * Stores the prefill values and the flow name in the arguments bundle; null prefill values
         * read back as null, so the fields start empty, and the flow defaults to NONE.
         */
        fun newInstance(
            fillInEmail: String? = null,
            fillInPwd: String? = null,
            backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE,
        ): LoginDialogFragment =
            LoginDialogFragment().apply {
                val args = Bundle().apply {
                    putString(ARG_KEY_FILL_IN_EMAIL, fillInEmail)
                    putString(ARG_KEY_FILL_IN_PWD, fillInPwd)
                    putString(ARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
                }
                arguments = args
            }
    }
}
