/*
 * Inflates the achievements screen and collects its child views into one object, so callers use
 * fields instead of repeated id lookups. The static inflate method builds the view tree and looks
 * up each child by id. It throws a named error as soon as a required child is absent, and
 * otherwise passes every result to the private constructor. Fields marked nullable, such as the
 * three recycler lists and the two title bindings, may come back empty, so callers must check them
 * before use.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Layout for the achievements list
 */
public final class AchievementsFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the cast in inflate requires the layout's root element to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  private NetflixImageView achievementCountTrophy;

  /**
   * Null when the inflated layout has no view with this id; the same holds for every field marked
   * nullable below.
   */
  @Nullable
  public final EpoxyRecyclerView allAchievementsRecyclerView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  private NetflixTextView body;

  @NonNull
  private NetflixImageView centeredLogo;

  /**
   * Wraps the included title layout found by id, or is null when that layout is not present.
   */
  @Nullable
  public final ListTitleBinding listTitleLocked;

  @Nullable
  public final ListTitleBinding listTitleUnlocked;

  @Nullable
  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  @Nullable
  public final LinearLayout offlineGroup;

  /**
   * Holds the same object as rootView, since inflate assigns the root to both.
   */
  @NonNull
  private NestedScrollView scrollView;

  @Nullable
  public final FrameLayout sublistTitlesContainer;

  @Nullable
  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  private AchievementsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount,
      @NonNull NetflixImageView achievementCountTrophy,
      @Nullable EpoxyRecyclerView allAchievementsRecyclerView, @NonNull NetflixImageView backButton,
      @NonNull NetflixTextView body, @NonNull NetflixImageView centeredLogo,
      @Nullable ListTitleBinding listTitleLocked, @Nullable ListTitleBinding listTitleUnlocked,
      @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView, @Nullable LinearLayout offlineGroup,
      @NonNull NestedScrollView scrollView, @Nullable FrameLayout sublistTitlesContainer,
      @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountTrophy = achievementCountTrophy;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.body = body;
    this.centeredLogo = centeredLogo;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.scrollView = scrollView;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  @NonNull
  public final NestedScrollView getRootScrollView() {
    // Returns the same instance as getRoot, typed as the scroll view so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters; the caller must add
    // getRoot to a container itself.
    View root = inflater.inflate(R.layout.achievements_fragment, parent, false);
    // Holds the id of the required view being checked, so that after a break it names the one that
    // was missing.
    int id;
    // A break skips the return and falls through to the exception below; the first missing
    // required view stops the checks, so only that one is reported.
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(root, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = ViewBindings.findChildViewById(root, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      EpoxyRecyclerView allAchievementsRecyclerView =
          ViewBindings.findChildViewById(root, R.id.all_achievements_recycler_view);

      id = R.id.back_button;
      NetflixImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = ViewBindings.findChildViewById(root, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.centered_logo;
      NetflixImageView centeredLogo = ViewBindings.findChildViewById(root, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // Optional lookups never assign id; a null result here is kept and passed on, never reported
      // as an error.
      View listTitleLocked = ViewBindings.findChildViewById(root, R.id.list_title_locked);
      ListTitleBinding listTitleLockedBinding;
      if (listTitleLocked == null) {
        listTitleLockedBinding = null;
      } else {
        // Only a found view is bound; an absent include leaves the binding null instead of
        // failing.
        listTitleLockedBinding = ListTitleBinding.bind(listTitleLocked);
      }

      View listTitleUnlocked = ViewBindings.findChildViewById(root, R.id.list_title_unlocked);
      ListTitleBinding listTitleUnlockedBinding;
      if (listTitleUnlocked == null) {
        listTitleUnlockedBinding = null;
      } else {
        listTitleUnlockedBinding = ListTitleBinding.bind(listTitleUnlocked);
      }

      EpoxyRecyclerView lockedAchievementsRecyclerView =
          ViewBindings.findChildViewById(root, R.id.locked_achievements_recycler_view);

      LinearLayout offlineGroup = ViewBindings.findChildViewById(root, R.id.offline_group);

      // The root is used directly because findChildViewById searches only the root's descendants,
      // never the root itself.
      NestedScrollView scrollView = (NestedScrollView) root;

      FrameLayout sublistTitlesContainer =
          ViewBindings.findChildViewById(root, R.id.sublist_titles_container);

      EpoxyRecyclerView unlockedAchievementsRecyclerView =
          ViewBindings.findChildViewById(root, R.id.unlocked_achievements_recycler_view);

      return new AchievementsFragmentBinding((NestedScrollView) root, achievementCount,
          achievementCountTrophy, allAchievementsRecyclerView, backButton, body, centeredLogo,
          listTitleLockedBinding, listTitleUnlockedBinding, lockedAchievementsRecyclerView,
          offlineGroup, scrollView, sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // Turns the numeric id into its full resource name; for example, a missing back button gives a
    // message ending in id/back_button.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
