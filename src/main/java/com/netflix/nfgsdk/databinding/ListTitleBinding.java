/*
 * bind looks up the single required child, the title, in a view that is already inflated, and
 * throws if it is missing. getRoot returns that view cast to ConstraintLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A list title (the achievements lists' headers) that the achievements screen includes; binds views
 * already inflated (layout list_title).
 */
public final class ListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView title;

  private ListTitleBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static ListTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the throw below with id still holding the id
    // that failed, so the message names it.
    missingId: {
      id = R.id.title;
      NetflixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListTitleBinding((ConstraintLayout) rootView, title);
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
