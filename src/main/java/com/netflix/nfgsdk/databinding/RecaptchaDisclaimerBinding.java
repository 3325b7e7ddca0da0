/*
 * Inflates the recaptcha disclaimer straight into a given parent and binds its info text and
 * not-bot button. Unlike the bindings that keep their own inflated root, getRoot returns the
 * parent that was passed in.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView info;

  @NonNull
  public final NetflixTextButton notBot;

  private RecaptchaDisclaimerBinding(@NonNull View rootView, @NonNull NetflixTextView info,
      @NonNull NetflixTextButton notBot) {
    this.rootView = rootView;
    this.info = info;
    this.notBot = notBot;
  }

  @NonNull
  public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to the parent, which then serves as the root
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);
    int id;
    missingId: {
      id = R.id.recaptcha_info;
      // Lookups search the parent's children and take the first match, which may be a view that
      // was already in the parent before this inflate.
      NetflixTextView info = ViewBindings.findChildViewById(parent, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.recaptcha_notbot;
      NetflixTextButton notBot = ViewBindings.findChildViewById(parent, id);
      if (notBot == null) {
        break missingId;
      }

      return new RecaptchaDisclaimerBinding(parent, info, notBot);
    }
    // Names the missing id through the parent's resources, because here the parent is the root.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
