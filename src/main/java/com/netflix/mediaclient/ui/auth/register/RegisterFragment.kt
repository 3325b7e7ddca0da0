/*
 * Shows a sign-up dialog whose email and password fields, consent checkboxes and texts all come
 * from a registration configuration held in an activity-scoped SdkAuthViewModel. onCreateView
 * binds the layout, gets the view model and starts listening for error events and country code
 * changes. onViewCreated then waits for the configuration and builds the form in setupViews. Every
 * edit re-checks the fields and the required consents to enable the submit button.
 * submitRegistration validates locally, switches to a loading state and hands the input to the
 * view model, whose errors come back as inline messages under the matching field.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AuthStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.input.KeyboardUtils
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RegisterBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.TouchAreaUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RegisterLayoutBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class RegisterFragment : NetflixDialogFragment() {

    private var recaptchaManager: RecaptchaManager? = null
    private var binding: RegisterLayoutBinding? = null
    private var loginContainer: View? = null
    internal var emailField: EditText? = null
    internal var passwordField: EditText? = null
    internal var passwordToggle: NetflixTextButton? = null
    internal var emailError: TextView? = null
    internal var errorTextView: TextView? = null
    private var email: String? = null
    /**
     * Tracks whether the password is shown as plain text, so togglePasswordVisibility knows which
     * way to switch.
     */
    private var passwordVisible = false
    /**
     * Placeholder until onCreateView replaces it with the flow stored in the arguments; it is what
     * handleRegisterBack receives on back.
     */
    private var backPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN
    private var countryFlagPicker: CountryFlagPicker? = null
    private var rootContainer: View? = null
    private var inlineError: TextView? = null
    private var loadingView: ProgressBar? = null
    internal var emailContainer: View? = null
    internal var passwordContainer: View? = null
    private var hasTitle = false
    private var hasSubtitle = false
    /**
     * Set by setLoading; while true the system back callback does nothing, so the dialog can't be
     * closed mid-request.
     */
    private var isLoading = false
    private var countryId: String? = null
    private var formattedCountryCode: String? = null

    /**
     * Holds the checked state of every consent shown, optional ones included, keyed by consent
     * key; all of it is sent on submit.
     */
    private val consentMap = mutableMapOf<String, Boolean>()
    private var isPaused = false
    /**
     * Holds only the required consents; updateSubmitEnabled demands each of them be true in
     * consentMap.
     */
    private var consentList: List<ModeFields.Consent> = emptyList()
    /**
     * Kept from setupViews so submitRegistration can read the flow key it must pass to register.
     */
    private var registrationConfig: NgpRegistrationConfigurationMutation.Data? = null
    /**
     * Assigned in onCreateView; any use before then throws because the property is lateinit.
     */
    internal lateinit var sdkViewModel: SdkAuthViewModel

    /**
     * Replaces the node text with the error message and keeps the field label as hint, so a screen
     * reader announces the error rather than the typed value.
     */
    class LoginErrorAccessibilityDelegate(private val errorText: String, private val hintText: String) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(view, info)
            info.setText(errorText)
            info.hintText = hintText
        }
    }

    /**
     * The checkbox tag holds the consent key set in setupViews, so the map entry matches the key
     * that consentList looks up.
     */
    private fun onConsentChanged(checkbox: CompoundButton, isChecked: Boolean) {
        val name = checkbox.getTag() as String
        consentMap[name] = isChecked
        updateSubmitEnabled()
    }

    /**
     * Maps only three auth statuses to inline errors; every other status shows nothing inline but
     * is still logged below.
     */
    private fun handleInlineErrors(event: SdkAuthViewModel.Event.ShowError) {
        // A missing status is treated as an internal error, so the logged details never lack a
        // code.
        val status = event.status ?: CommonStatus.INTERNAL_ERROR
        if (AuthStatus.EMAIL_NOT_FOUND == status) {
            showStatusError(StatusCode.EMAIL_NOT_FOUND)
        } else if (AuthStatus.INCORRECT_PASSWORD == status) {
            showStatusError(StatusCode.INCORRECT_PASSWORD)
        } else if (AuthStatus.PHONE_NOT_FOUND == status) {
            showStatusError(StatusCode.PHONE_NOT_FOUND)
        }
        // Logged for every error event, mapped or not, with the numeric code and its name as error
        // details.
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.identity,
                ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Phone-related codes also mark the email field, since that one field takes either an email or
     * a phone number; unknown codes are only logged.
     */
    internal fun showStatusError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.EMAIL_NOT_FOUND, StatusCode.EMAIL_ACCOUNT_NOT_FOUND, StatusCode.EMAIL_NOT_REGISTERED -> {
                showEmailError(getString(R.string.error_account_not_found_email_inline))
                emailField?.requestFocus()
            }
            StatusCode.PHONE_ACCOUNT_NOT_FOUND -> {
                showEmailError(getString(R.string.error_account_not_found_phone_inline))
                emailField?.requestFocus()
            }
            StatusCode.INCORRECT_PASSWORD, StatusCode.INVALID_PASSWORD -> {
                showPasswordError(getString(R.string.error_incorrect_password_inline))
                passwordField?.requestFocus()
            }
            StatusCode.PHONE_NOT_FOUND -> {
                showEmailError(getString(R.string.error_account_not_found_phone_inline))
                emailField?.requestFocus()
            }
            else -> Log.d(TAG, "Unhanlded Status code: " + statusCode.name)
        }
    }

    private fun showEmailError(message: String) {
        // Reads the label from the layout, so binding must still exist; after onDestroyView this
        // throws.
        val hintText = binding!!.loginForm.usernameTextInputLayout.hint?.toString() ?: ""
        emailError?.text = message
        emailError?.visibility = View.VISIBLE
        emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
        // Fields keep the error delegate until the view is rebuilt; clearing the visible error in
        // the text watcher does not remove it.
        emailField?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(message, hintText))
    }

    /**
     * Swaps the form for the progress group and back again, so exactly one of them is visible at a
     * time.
     */
    private fun setLoading(loading: Boolean) {
        isLoading = loading
        if (loading) {
            // Both dimensions are WRAP_CONTENT, so the dialog shrinks around the spinner.
            dialog?.window?.setLayout(-2, -2)
        } else {
            // Restores the sizing with the same 90 and 740 that onViewCreated first applies.
            setWidthPercent(this, 90, 740)
        }
        rootContainer?.visibility = if (loading) View.VISIBLE else View.GONE
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        loginContainer?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Example: both fields filled with two consents, one required and unchecked, gives false;
     * checking it flips the button on.
     */
    internal fun updateSubmitEnabled() {
        val hasFields = !emailField?.text.isNullOrBlank() && !passwordField?.text.isNullOrBlank()
        // With no required consents, all on an empty list is true, so only the two fields matter.
        val allConsented = consentList.all { consent -> consentMap[consent.consentFields.consentKey] == true }
        binding!!.loginForm.loginActionBtn.isEnabled = hasFields && allConsented
    }

    /**
     * Focus and background are reapplied on every resume, and the button state is recomputed in
     * case the fields changed while paused.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        emailField?.requestFocus()
        // A color of 0 is fully transparent, letting the layout draw its own dialog shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        updateSubmitEnabled()
    }

    /**
     * The string must name a RegisterBackPressFlow constant exactly; valueOf throws
     * IllegalArgumentException otherwise.
     */
    private fun backPressFlowFrom(bundle: Bundle): RegisterBackPressFlow {
        // Read under the key newInstance puts it under.
        val str = bundle.getString(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13620),
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(13487)
        )
        return RegisterBackPressFlow.valueOf(str)
    }

    /**
     * Hides the status line and leaves loading; used when submit can't proceed so the form comes
     * back.
     */
    fun reset() {
        inlineError?.visibility = View.GONE
        setLoading(false)
    }

    /**
     * Mirrors showEmailError for the password field, but takes the label from a string resource
     * rather than the layout hint.
     */
    private fun showPasswordError(message: String) {
        val label = getString(R.string.login_password_label)
        errorTextView?.text = message
        errorTextView?.visibility = View.VISIBLE
        passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
        passwordField?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(message, label))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 1 is STYLE_NO_TITLE and theme 0 keeps the default dialog theme.
        setStyle(1, 0)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.d(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(13491),
            _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(13575) + true
        )
    }

    /**
     * A null transformation shows the password as plain text; the PasswordTransformationMethod
     * masks it again.
     */
    private fun togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordField?.transformationMethod = null
            // Puts the cursor back at the end of the text after the transformation changes.
            passwordField?.text?.let { text -> passwordField?.setSelection(text.length) }
            passwordToggle?.text = getString(R.string.login_password_hide_label)
            passwordVisible = true
        } else {
            passwordField?.transformationMethod = PasswordTransformationMethod()
            passwordField?.text?.let { text -> passwordField?.setSelection(text.length) }
            passwordToggle?.text = getString(R.string.login_password_show_label)
            passwordVisible = false
        }
    }

    /**
     * Arguments must be present, as newInstance sets them; a fragment created otherwise throws
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = getArguments()
        backPressFlow = backPressFlowFrom(bundle!!)
        QoeController.current()?.navigationMetric?.addNavigationLevel(activity as NetflixActivity, AppView.registration)
        endNavigateSession()
        binding = RegisterLayoutBinding.inflate(inflater, container)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val hostActivity = requireActivity()
        // Scoped to the host activity, so this fragment shares the view model, its events and its
        // country code with other screens of the same activity.
        this.sdkViewModel = ViewModelProvider(hostActivity, SdkAuthViewModelFactory(hostActivity))[SdkAuthViewModel::class.java]
        // Error events are collected only while the fragment is at least STARTED; collection stops
        // when it drops below that and starts again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sdkViewModel.navigateTo.collect { event ->
                    if (event is SdkAuthViewModel.Event.ShowError) {
                        handleInlineErrors(event)
                    }
                }
            }
        }
        // Observed with the fragment as owner, not the view lifecycle owner.
        sdkViewModel.currentCountryCode.observe(this) { phoneCode ->
            onCountryCodeChanged(phoneCode)
        }
        return binding!!.root
    }

    /**
     * A null code is ignored. The country is looked up case-insensitively among the loaded
     * countries; if none matches, formattedCountryCode becomes null while the flag still updates.
     */
    private fun onCountryCodeChanged(phoneCode: PhoneCode?) {
        if (phoneCode != null) {
            val id = phoneCode.id
            countryId = id
            val country = sdkViewModel.countries?.value?.firstOrNull { id.equals(it.code, ignoreCase = true) }
            formattedCountryCode = country?.let {
                PhoneCode(it.code, it.phoneCodePrefix ?: "", it.name?.value ?: "").formattedCountryCode
            }
            // Does nothing until setupViews has assigned the picker.
            countryFlagPicker?.updateFlag(id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on every binding!! use would throw, so callbacks that touch binding must not
        // run after the view is gone.
        binding = null
        QoeController.current()?.navigationMetric?.removeNavigationLevel(activity as NetflixActivity, AppView.registration, forced = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs once for each configuration the view model publishes, and only while the
        // view exists.
        sdkViewModel.registrationConfig.observe(viewLifecycleOwner) { data ->
            setupViews(data)
        }
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(13612))
                // Back is consumed but ignored while loading; otherwise the view model is told
                // which flow to return to before the dialog closes.
                if (!isLoading) {
                    sdkViewModel.handleRegisterBack(backPressFlow)
                    dismiss()
                }
            }
        })
        setWidthPercent(this, 90, 740)
    }

    /**
     * Requires a non-null config; the form mode may still be null, in which case the layout keeps
     * its own labels and texts.
     */
    private fun setupViews(config: NgpRegistrationConfigurationMutation.Data?) {
        registrationConfig = config
        val registrationMode = config!!.ngpSignupInit?.signupFlowState?.mode()?.modeFields()?.onSignupFormMode
        emailField = binding!!.loginForm.loginEmail
        passwordField = binding!!.loginForm.loginPassword
        emailContainer = binding!!.loginForm.emailHolder
        passwordContainer = binding!!.loginForm.passwordHolder
        val minTouchSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        TouchAreaUtils.expandTouchArea(binding!!.loginForm.usernameTextInputLayout, binding!!.loginForm.loginEmail, minTouchSize)
        TouchAreaUtils.expandTouchArea(binding!!.loginForm.passwordTextInputLayout, binding!!.loginForm.loginPassword, minTouchSize)
        val contentRoot = binding!!.loginForm.rootLayout
        contentRoot.minWidth = contentRoot.resources.getDimensionPixelOffset(R.dimen.welcome_login_dialog_width)
        loginContainer = contentRoot
        rootContainer = binding!!.loginStatusGroup
        loadingView = binding!!.root.findViewById(R.id.loading_view)
        inlineError = binding!!.loginStatusMessage
        passwordToggle = binding!!.loginForm.showPassword
        errorTextView = binding!!.loginForm.passwordInlineError
        emailError = binding!!.loginForm.emailInlineError
        countryFlagPicker = binding!!.loginForm.countryPicker
        countryFlagPicker?.setOnClickListener { showCountrySelector() }
        emailField?.requestFocus()
        // The container's selected state mirrors focus so its background shows which field is
        // active.
        emailContainer?.isSelected = emailField?.hasFocus() == true
        emailField?.setOnFocusChangeListener { _, hasFocus ->
            emailContainer?.isSelected = hasFocus
        }
        registrationMode?.email?.inputFields?.label?.value?.let { hint ->
            binding!!.loginForm.usernameTextInputLayout.hint = hint
        }
        registrationMode?.password?.inputFields?.label?.value?.let { hint ->
            binding!!.loginForm.passwordTextInputLayout.hint = hint
        }
        passwordContainer?.isSelected = passwordField?.hasFocus() == true
        passwordField?.setOnFocusChangeListener { _, _ ->
            passwordContainer?.isSelected = passwordField?.hasFocus() == true
        }
        emailField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Only clears an error once the text becomes valid; an invalid edit leaves any
                // shown error in place until submit re-checks it.
                if (isValidEmail(emailField?.text.toString())) {
                    emailError?.visibility = View.GONE
                    emailContainer?.setBackgroundResource(R.drawable.login_input_background)
                }
                updateSubmitEnabled()
            }
        })
        passwordField?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            private fun isLoginAction(actionId: Int): Boolean {
                // Besides the configured login action, 0 (IME_ACTION_UNSPECIFIED) and 6
                // (IME_ACTION_DONE) also submit, which covers hardware Enter as well.
                return actionId == resources.getInteger(R.integer.ime_action_login) || actionId == 0 || actionId == 6
            }

            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                Log.i(TAG, "Editor action: $actionId, keyEvent: $keyEvent")
                if (isLoginAction(actionId)) {
                    submitRegistration()
                    return true
                }
                return false
            }
        })
        passwordField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Example: typing the sixth character makes the password valid and clears its
                // error; at 61 characters it is invalid again, but the error stays hidden until
                // submit.
                if (isValidPassword(passwordField?.text?.toString())) {
                    errorTextView?.visibility = View.GONE
                    passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
                }
                val password = passwordField?.text?.toString()
                // The show/hide toggle appears only while the password has non-blank text.
                if (!password.isNullOrBlank()) {
                    passwordToggle?.visibility = View.VISIBLE
                } else {
                    passwordToggle?.visibility = View.GONE
                }
                updateSubmitEnabled()
            }
        })
        passwordToggle?.setOnClickListener { togglePasswordVisibility() }
        binding!!.loginForm.loginActionBtn.setOnClickListener { submitRegistration() }
        binding!!.loginForm.loginActionHelp.setOnClickListener { openHelp() }
        binding!!.loginForm.backButton.setOnClickListener { onBackClicked() }
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        // Header and subheader are hidden when the configuration gives no text for them.
        hasTitle = registrationMode?.title?.textFields?.value != null
        hasSubtitle = registrationMode?.description?.textFields?.value != null
        binding!!.loginForm.header.visibility = if (hasTitle) View.VISIBLE else View.GONE
        registrationMode?.title?.textFields?.value?.let { text ->
            binding!!.loginForm.header.text = text
        }
        binding!!.loginForm.subHeader.visibility = if (hasSubtitle) View.VISIBLE else View.GONE
        registrationMode?.description?.textFields?.value?.let { text ->
            binding!!.loginForm.subHeader.text = text
        }
        registrationMode?.submit?.label?.textFields?.value?.let { text ->
            binding!!.loginForm.loginActionBtn.text = text
        }
        // Footer lines are joined into one text with StringUtils.SEPARATOR between them; an empty
        // or missing list hides the footer.
        binding!!.loginForm.footer.visibility =
            if (!registrationMode?.footerLines.isNullOrEmpty()) View.VISIBLE else View.GONE
        registrationMode?.footerLines?.let { disclaimers ->
            binding!!.loginForm.footer.text =
                disclaimers.map { it.textFields.value }.joinToString(StringUtils.SEPARATOR)
        }
        val linkUrl = registrationMode?.privacyStatementURL
        if (linkUrl != null) {
            binding!!.loginForm.privacy.visibility = View.VISIBLE
            binding!!.loginForm.privacy.setOnClickListener { openUrl(linkUrl) }
        } else {
            binding!!.loginForm.privacy.visibility = View.GONE
        }
        // Every consent gets a checkbox, but only required ones are kept in consentList for the
        // button check.
        val consents = registrationMode?.consents
        if (consents != null && consents.isNotEmpty()) {
            binding!!.loginForm.consents.visibility = View.VISIBLE
            consentList = consents.filter { it.consentFields.required }
            for (consent in consents) {
                val itemBinding = ConsentViewBinding.inflate(layoutInflater)
                val itemRoot = itemBinding.root
                itemBinding.consentCheckbox.isChecked = consent.consentFields.isPreChecked
                itemBinding.consentCheckbox.tag = consent.consentFields.consentKey
                itemBinding.consentCheckbox.setOnCheckedChangeListener { button, isChecked ->
                    onConsentChanged(button, isChecked)
                }
                // Seeding the map with the pre-checked value keeps it in step with the checkbox
                // before the user touches it.
                consentMap[consent.consentFields.consentKey] = consent.consentFields.isPreChecked
                itemBinding.consentText.text = consent.consentFields.label?.locValue?.value
                binding!!.loginForm.consents.addView(itemRoot)
            }
            // Recomputed once the consents are known, since pre-checked required consents may
            // already allow submitting.
            updateSubmitEnabled()
        } else {
            binding!!.loginForm.consents.visibility = View.GONE
        }
    }

    private fun showCountrySelector() {
        val hostActivity = activity ?: return
        val tag = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13569)
        // Skips showing the selector if one is already shown under the same tag, so repeated taps
        // don't stack dialogs.
        if (hostActivity.supportFragmentManager.findFragmentByTag(tag) == null) {
            // Prefers the country already chosen in the view model and falls back to the country
            // of the app locale.
            val selectedId = sdkViewModel.currentCountryCode?.value?.id
                ?: sdkViewModel.getCurrentAppLocale(hostActivity)?.country
            CountrySelectorTakeoverDialogFragment.newInstance(selectedId)
                .show(hostActivity.supportFragmentManager, tag)
        }
    }

    /**
     * Starts the intent only if an app can handle it, avoiding ActivityNotFoundException;
     * otherwise the tap does nothing.
     */
    private fun openHelp() {
        val intent = Intent(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(796), HELP_URI)
        val hostActivity = activity
        if (hostActivity != null && intent.resolveActivity(hostActivity.packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(_u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(796), Uri.parse(url))
        val hostActivity = activity
        if (hostActivity != null && intent.resolveActivity(hostActivity.packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun onBackClicked() {
        // The session is started and ended at once, logging the back tap as a single navigation
        // from registration.
        val sessionId = Logger.startSession(Navigate(AppView.backButton, AppView.registration, null, null))
        Logger.endSession(sessionId)
        sdkViewModel.handleRegisterBack(backPressFlow)
        dismiss()
    }

    companion object {
        const val TAG = "RegisterFragment_TAG"

        private val HELP_URI: Uri = Uri.parse("http://www.help.example/help?source=android")

        /**
         * Inclusive on both ends: 6 and 60 characters pass, 5 and 61 fail.
         */
        val validPasswordLengthRange = IntRange(6, 60)

        /**
         * Requires a non-blank string matching the platform's EMAIL_ADDRESS pattern.
         */
        internal fun isValidEmail(email: String?): Boolean {
            return !email.isNullOrBlank()
                    && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        internal fun isValidPassword(password: String?): Boolean {
            return !password.isNullOrBlank() && password.length in validPasswordLengthRange
        }

        /**
         * The flow travels as its enum name so backPressFlowFrom can rebuild it with valueOf, even
         * after the fragment is recreated.
         */
        fun newInstance(backPressFlow: RegisterBackPressFlow): RegisterFragment {
            val arguments = Bundle().apply {
                putString(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13620), backPressFlow.name)
            }
            return RegisterFragment().apply { this.arguments = arguments }
        }
    }

    /**
     * Validation runs before any network call; nothing is sent unless both fields pass.
     */
    internal fun submitRegistration() {
        emailField?.setError(null as CharSequence?)
        passwordField?.setError(null as CharSequence?)
        val emailText = emailField?.text.toString()
        this.email = emailText
        val passwordText = passwordField?.text.toString()
        var firstErrorField: View? = null
        var hasError = false
        // The password is checked first and the email second, so when both fail the email field
        // ends up as firstErrorField and gets focus.
        if (!isValidPassword(passwordText)) {
            showPasswordError(getString(R.string.label_password_inline_error_2))
            firstErrorField = passwordField
            hasError = true
        }
        if (!isValidEmail(emailText)) {
            showEmailError(getString(R.string.invalid_email_2))
            firstErrorField = emailField
            hasError = true
        }
        if (hasError) {
            Log.e(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(13491), "There was an error - skipping registration and showing error msg")
            firstErrorField?.requestFocus()
            return
        }
        this.inlineError?.setText(R.string.login_progress_signing_in)
        this.inlineError?.visibility = View.VISIBLE
        this.passwordField?.let { KeyboardUtils.hideSoftKeyboard(it) }
        // The form is hidden before the flow key check, so a missing key must undo it through
        // reset.
        setLoading(true)
        // Without a flow key from the saved configuration the request can't be built, so the form
        // is restored and nothing is sent.
        val flowContext = this.registrationConfig?.ngpSignupInit?.signupFlowState?.flowKey() ?: run {
            reset()
            return
        }
        val sessionId = Logger.startSession(Navigate(AppView.nextButton, AppView.registration, null, null))
        Logger.endSession(sessionId)
        val viewModel = sdkViewModel
        // Every consent shown is sent with its current state, optional ones included.
        val consents = consentMap.map { entry -> ConsentInput(entry.key, entry.value) }
        // The values are never null here, so all three inputs are sent as present.
        viewModel.register(
            flowContext,
            NGPSignupRegistrationInputFields(
                Optional.presentIfNotNull(emailText),
                Optional.presentIfNotNull(passwordText),
                Optional.presentIfNotNull(consents)
            )
        )
        // Removes the registration navigation level as soon as the request is handed off, without
        // waiting for its result.
        QoeController.current()?.navigationMetric?.removeNavigationLevel(activity as NetflixActivity, AppView.registration, forced = false)
    }
}
