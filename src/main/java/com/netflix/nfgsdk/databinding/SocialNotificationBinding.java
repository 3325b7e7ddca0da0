/*
 * Inflates the social notification layout straight into a given parent and binds its avatar, body,
 * title and notification container. getRoot returns that parent rather than the inflated content,
 * and the container is kept in a private field. Lookups run in a fixed order, and the first absent
 * id becomes a NullPointerException naming it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class SocialNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView body;

  private ConstraintLayout socialNotification;

  @NonNull
  public final NetflixTextView title;

  private SocialNotificationBinding(@NonNull View rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView body, @NonNull ConstraintLayout socialNotification,
      @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.socialNotification = socialNotification;
    this.title = title;
  }

  @NonNull
  public static SocialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to the parent, which then serves as the root
    inflater.inflate(R.layout.social_notification, parent);
    int id;
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = ViewBindings.findChildViewById(parent, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.social_notification;
      // Found as a child of parent like the other views, because the binding's root is parent
      // itself and not the inflated layout.
      ConstraintLayout socialNotification = ViewBindings.findChildViewById(parent, id);
      if (socialNotification == null) {
        break missingId;
      }

      id = R.id.title;
      NetflixTextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      // Every field except rootView comes from a successful lookup, so a returned binding never
      // holds a null view.
      return new SocialNotificationBinding(parent, avatar, body, socialNotification, title);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
