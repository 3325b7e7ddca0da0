/*
 * Inflates the interstitial pager card and binds its ViewPager2, a TabLayout, and the back, done,
 * primary and close buttons. Every child is required, so inflate either returns a binding with all
 * six views or throws naming the first missing id. The root is a CardView, returned by getRoot as
 * a View and by getRootCardView with its own type.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * View pager containing the interstitial pages
 */
public final class InterstitialViewpagerBinding implements ViewBinding {
  /**
   * Must be a CardView; inflate casts the inflated root to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton primaryButton;

  private InterstitialViewpagerBinding(@NonNull CardView rootView,
      @NonNull NetflixTextButton backButton, @NonNull ImageButton closeButton,
      @NonNull NetflixTextButton doneButton, @NonNull ViewPager2 interstitialPager,
      @NonNull TabLayout interstitialTabLayout, @NonNull NetflixTextButton primaryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final CardView getRootCardView() {
    return rootView;
  }

  @NonNull
  public static InterstitialViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; the caller must add the root, and parent only sets its layout
    // parameters.
    View root = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
    int id;
    // Checks run in the order of the fields; the first null breaks out to the exception, and the
    // remaining views are not looked up.
    missingId: {
      id = R.id.back_button;
      NetflixTextButton backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      // If this view is absent, id already holds R.id.closeButton, so the message names
      // closeButton rather than the back button checked before it.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = ViewBindings.findChildViewById(root, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = ViewBindings.findChildViewById(root, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new InterstitialViewpagerBinding((CardView) root, backButton, closeButton, doneButton,
          interstitialPager, interstitialTabLayout, primaryButton);
    }
    // Converts the stored id to its full resource name for the message; an id the resources do not
    // know would make this call throw instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
