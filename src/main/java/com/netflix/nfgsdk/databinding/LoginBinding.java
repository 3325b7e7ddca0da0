/*
 * Binds an already inflated login layout, exposing its email and password inputs, inline error
 * texts, action buttons, country picker and disclaimer views as fields. There is no inflate
 * method: the caller inflates the view and passes it to bind, which looks up each child by id
 * below that root. Twenty required children are checked in order, and the first missing one aborts
 * with a NullPointerException naming its id. The guideline and the trial sidebar group are
 * optional and may stay null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Layout for the login fields
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The view passed to bind; loginRootConstraintLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  /**
   * Guideline and Group are ConstraintLayout helpers; both fields are null when the bound layout
   * lacks them, so callers must check before use.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Filled from the view with id krakenLoginTrialSidebar, so the field name does not match the id
   * it is read from.
   */
  @Nullable
  public final Group trialSidebar;

  @NonNull
  public final NetflixTextButton loginActionBtn;

  @NonNull
  public final NetflixTextButton loginActionForgotPass;

  @NonNull
  public final NetflixTextButton loginActionHelp;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  private ConstraintLayout loginRootConstraintLayout;

  @NonNull
  public final NetflixTextView loginTrialDescription;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View loginTrialDivider;

  /**
   * Read from the id logo, not an id named after the field; if this view is absent, the error
   * names id/logo.
   */
  @NonNull
  private ImageView loginTrialLogo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull
  public final NetflixTextButton registerActionBtn;

  @NonNull
  public final NetflixTextButton showPassword;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView backButton,
      @NonNull CountryFlagPicker countryPicker, @NonNull LinearLayout emailHolder,
      @NonNull NetflixTextView emailInlineError, @Nullable Guideline guideline,
      @Nullable Group trialSidebar, @NonNull NetflixTextButton loginActionBtn,
      @NonNull NetflixTextButton loginActionForgotPass, @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputEditText loginPassword,
      @NonNull ConstraintLayout loginRootConstraintLayout,
      @NonNull NetflixTextView loginTrialDescription, @NonNull View loginTrialDivider,
      @NonNull ImageView loginTrialLogo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionBtn, @NonNull NetflixTextButton showPassword,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.guideline = guideline;
    this.trialSidebar = trialSidebar;
    this.loginActionBtn = loginActionBtn;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.loginRootConstraintLayout = loginRootConstraintLayout;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.loginTrialLogo = loginTrialLogo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionBtn = registerActionBtn;
    this.showPassword = showPassword;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Records the id of each required lookup just before it runs, so the exception after the block
    // can name the view that was null.
    int id;
    // Any break leaves this block before the constructor call, skipping all later lookups.
    missingId: {
      id = R.id.back_button;
      // findChildViewById scans the children of rootView and their subtrees, and returns null if
      // rootView is not a ViewGroup, which would fail this first check.
      NetflixImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryFlagPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = ViewBindings.findChildViewById(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      Group trialSidebar = ViewBindings.findChildViewById(rootView, R.id.krakenLoginTrialSidebar);

      id = R.id.login_action_btn;
      NetflixTextButton loginActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginActionBtn == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (loginActionForgotPass == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // The root is never matched by a child lookup, so it is cast directly; a root of another
      // type throws ClassCastException here, before the remaining checks run.
      ConstraintLayout loginRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.login_trial_description;
      NetflixTextView loginTrialDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginTrialDescription == null) {
        break missingId;
      }

      id = R.id.login_trial_divider;
      View loginTrialDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginTrialDivider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView loginTrialLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginTrialLogo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = ViewBindings.findChildViewById(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      // A view of a class other than RecaptchaDisclaimer under this id throws at this assignment
      // instead of returning null.
      RecaptchaDisclaimer recaptchaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = R.id.register_action_btn;
      NetflixTextButton registerActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerActionBtn == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      // Last required check; passing it means all twenty required views are non-null.
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object fills both rootView and
      // loginRootConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, backButton, countryPicker, emailHolder,
          emailInlineError, guideline, trialSidebar, loginActionBtn, loginActionForgotPass,
          loginActionHelp, loginEmail, loginPassword, loginRootConstraintLayout,
          loginTrialDescription, loginTrialDivider, loginTrialLogo, passwordHolder,
          passwordInlineError, passwordTextInputLayout, recaptchaDisclaimer,
          recaptchaDisclaimerCta, registerActionBtn, showPassword, usernameTextInputLayout);
    }
    // For example, a layout whose only absent required view is the show password button throws
    // with a message ending in id/show_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
