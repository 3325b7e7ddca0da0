/*
 * Wraps an already-inflated card view and exposes its count text as a typed field. bind looks the
 * child up by id and either builds the binding or throws an exception that names the missing id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  public final MaterialCardView cardView;

  private AchievementCardBinding(@NonNull MaterialCardView rootView,
      @NonNull NetflixTextView achievementCount, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.cardView = cardView;
  }

  @NonNull
  public static AchievementCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast rather than looked up by id; a root of any
      // other type fails here with a ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The same card is passed as both root and cardView, so both fields always refer to one
      // view.
      return new AchievementCardBinding(cardView, achievementCount, cardView);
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
