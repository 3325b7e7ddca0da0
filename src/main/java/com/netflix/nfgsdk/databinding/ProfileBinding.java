/*
 * bind finds the two required children, avatar and name, in an already inflated view and throws a
 * NullPointerException naming the first id not found. getRoot returns the root cast to
 * ConstraintLayout.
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

/**
 * The profile (avatar and name) that the interstitial profile card includes; binds views already
 * inflated (layout profile).
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView name;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order, avatar then name, and id is set before each lookup. When both
    // views are missing, the message therefore names avatar.
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      NetflixTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ProfileBinding((ConstraintLayout) rootView, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full name (package, type and entry), which is more readable
    // than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
