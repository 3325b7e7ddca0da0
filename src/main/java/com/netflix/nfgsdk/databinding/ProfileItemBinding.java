/*
 * Binds an already-inflated profile row and exposes its avatar image and name text. bind looks up
 * avatar first, then profile_name; the first one absent jumps through the labelled break to a
 * NullPointerException that names it, so a returned binding always holds both views.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView profileName;

  private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.profileName = profileName;
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw can report which id failed; if both views are
    // missing, the message names avatar.
    int id;
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new ProfileItemBinding((ConstraintLayout) rootView, avatar, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
