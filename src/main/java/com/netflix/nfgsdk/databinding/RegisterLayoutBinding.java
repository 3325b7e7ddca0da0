/*
 * Inflates the register screen, a frame that holds an embedded login form plus a status group and
 * message, and binds them to fields. The form's own views are bound by passing the found subtree
 * to LoginFormBinding.bind, so one call builds both bindings. Ids are checked in order, and the
 * first missing one becomes a NullPointerException naming it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout loginStatusGroup;

  @NonNull
  public final NetflixTextView loginStatusMessage;

  /**
   * Set to the same cast root as rootView, so both always refer to one frame.
   */
  private FrameLayout rootFrame;

  private RegisterLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.register_layout, parent, false);
    int id;
    missingId: {
      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // Runs before the status views are checked. If a view inside the form is absent,
      // LoginFormBinding.bind throws its own exception naming that inner id, and this method never
      // reaches its own throw.
      LoginFormBinding binding_loginForm = LoginFormBinding.bind(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // Cast after all lookups, so a root that is not a FrameLayout fails with a
      // ClassCastException only once every child has been found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new RegisterLayoutBinding(rootFrame, binding_loginForm, loginStatusGroup,
          loginStatusMessage, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
