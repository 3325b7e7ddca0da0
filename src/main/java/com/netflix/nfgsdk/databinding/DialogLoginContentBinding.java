/*
 * bind wraps a form view that is already inflated, such as the content view DialogLoginBinding
 * finds. The constructor looks each child up by id once and keeps it in a public final field, so
 * callers read views without searching again. getRoot returns the view it was given. There is no
 * inflate method.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * The sign-in form (layout dialog_login_content): email or phone and password with their inline
 * errors, the sign-in, help and registration actions. The registration group and guideline are
 * absent from this layout, so they are null.
 */
public final class DialogLoginContentBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final NetflixImageView backButton;
  @NonNull public final View emailContainer;
  @NonNull public final View emailInputArea;
  @NonNull public final TextInputEditText emailInput;
  @NonNull public final CountryFlagPicker countryFlagPicker;
  @NonNull public final TextView emailError;
  @NonNull public final View passwordContainer;
  @NonNull public final View passwordInputArea;
  @NonNull public final TextInputEditText passwordInput;
  @NonNull public final NetflixTextButton passwordToggleButton;
  @NonNull public final TextView passwordError;
  @NonNull public final NetflixTextButton signInButton;
  @NonNull public final NetflixTextButton loginHelpButton;
  @NonNull public final NetflixTextButton generalHelpButton;
  @NonNull public final RecaptchaDisclaimer recaptchaDisclaimer;
  @NonNull public final NetflixTextButton createAccountButton;
  @NonNull public final View registrationContainer;
  @NonNull public final TextView registrationText;
  @NonNull public final NetflixTextButton getStartedButton;
  @Nullable public final Group registrationGroup;
  @Nullable public final Guideline registrationGuideline;

  private DialogLoginContentBinding(@NonNull View root) {
    rootView = root;
    backButton = root.findViewById(R.id.back_button);
    emailContainer = root.findViewById(R.id.email_container);
    emailInputArea = root.findViewById(R.id.email_input_area);
    emailInput = root.findViewById(R.id.email_input);
    countryFlagPicker = root.findViewById(R.id.country_flag_picker);
    emailError = root.findViewById(R.id.email_error);
    passwordContainer = root.findViewById(R.id.password_container);
    passwordInputArea = root.findViewById(R.id.password_input_area);
    passwordInput = root.findViewById(R.id.password_input);
    passwordToggleButton = root.findViewById(R.id.password_toggle_button);
    passwordError = root.findViewById(R.id.password_error);
    signInButton = root.findViewById(R.id.sign_in_button);
    loginHelpButton = root.findViewById(R.id.login_help_button);
    generalHelpButton = root.findViewById(R.id.general_help_button);
    recaptchaDisclaimer = root.findViewById(R.id.recaptcha_disclaimer);
    createAccountButton = root.findViewById(R.id.create_account_button);
    registrationContainer = root.findViewById(R.id.registration_container);
    registrationText = root.findViewById(R.id.registration_text);
    getStartedButton = root.findViewById(R.id.get_started_button);
    // These two are the declared-nullable fields, since their ids are absent from this layout;
    // callers must check them for null before use.
    registrationGroup = root.findViewById(R.id.registration_group);
    registrationGuideline = root.findViewById(R.id.registration_guideline);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind does no checks, so unlike ListTitleBinding a missing view does not throw here; it only
   * shows up as a null field.
   */
  @NonNull
  public static DialogLoginContentBinding bind(@NonNull View root) {
    return new DialogLoginContentBinding(root);
  }
}
