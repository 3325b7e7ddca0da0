/*
 * Inflates the handles information card and binds its title, three example leaderboard rows and an
 * optional subtitle. inflate checks the four required text views in order and throws naming the
 * first missing one; the subtitle is looked up without a check and may be null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Informational card about user handles, with example leaderboard entries
 */
public final class InterstitialHandlesCardBinding implements ViewBinding {
  /**
   * Root of the card; getRoot and getRootScrollView both return it, the latter typed so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView exampleLeaderboardBronze;

  @NonNull
  private NetflixTextView exampleLeaderboardGold;

  @NonNull
  private NetflixTextView exampleLeaderboardSilver;

  /**
   * Of the views found in this layout, only the title is a public field; the others are held
   * privately.
   */
  @NonNull
  public final NetflixTextView handleEducationCardTitle;

  /**
   * Null when the layout in use does not contain the subtitle view.
   */
  @Nullable
  private NetflixTextView leaderboardCardSubtitle;

  private InterstitialHandlesCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView exampleLeaderboardBronze,
      @NonNull NetflixTextView exampleLeaderboardGold,
      @NonNull NetflixTextView exampleLeaderboardSilver,
      @NonNull NetflixTextView handleEducationCardTitle,
      @Nullable NetflixTextView leaderboardCardSubtitle) {
    this.rootView = rootView;
    this.exampleLeaderboardBronze = exampleLeaderboardBronze;
    this.exampleLeaderboardGold = exampleLeaderboardGold;
    this.exampleLeaderboardSilver = exampleLeaderboardSilver;
    this.handleEducationCardTitle = handleEducationCardTitle;
    this.leaderboardCardSubtitle = leaderboardCardSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public static InterstitialHandlesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Created detached from parent; the caller is responsible for adding the returned root to a
    // container.
    View root = inflater.inflate(R.layout.interstitial_handles_card, parent, false);
    int id;
    // Each required lookup first stores its id, so a break out of this block reports the right
    // view.
    missingId: {
      id = R.id.example_leaderboard_bronze;
      NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardBronze == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_gold;
      NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardGold == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_silver;
      NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(root, id);
      if (exampleLeaderboardSilver == null) {
        break missingId;
      }

      id = R.id.handle_education_card_title;
      NetflixTextView handleEducationCardTitle = ViewBindings.findChildViewById(root, id);
      if (handleEducationCardTitle == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      NetflixTextView leaderboardCardSubtitle =
          ViewBindings.findChildViewById(root, R.id.leaderboard_card_subtitle);

      // The root is cast to NestedScrollView, so the layout's top element must be one or this
      // throws ClassCastException.
      return new InterstitialHandlesCardBinding((NestedScrollView) root, exampleLeaderboardBronze,
          exampleLeaderboardGold, exampleLeaderboardSilver, handleEducationCardTitle,
          leaderboardCardSubtitle);
    }
    // For example, a missing gold row yields a message ending in id/example_leaderboard_gold.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
