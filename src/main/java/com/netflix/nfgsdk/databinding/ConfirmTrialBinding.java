/*
 * Inflates the trial confirmation layout and exposes its header, consent list, terms and privacy
 * buttons, sign-out and primary buttons as fields. Every child is required: inflate looks each one
 * up by id and throws at the first that is absent, so a successful call yields no null fields. The
 * root is a NestedScrollView, returned by both getRoot and getRootScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Layout for confirming a trial, with consents, terms and privacy links
 */
public final class ConfirmTrialBinding implements ViewBinding {
  /**
   * Also stored as confirmTrialRootScrollView; both refer to the inflated root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView agree;

  @NonNull
  private NestedScrollView confirmTrialRootScrollView;

  @NonNull
  public final LinearLayout consents;

  @NonNull
  private ConstraintLayout content;

  @NonNull
  public final NetflixTextView footer;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private ImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton privacy;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  public final NetflixTextView subHeader;

  @NonNull
  public final NetflixTextButton terms;

  @NonNull
  private Space topSpacer;

  private ConfirmTrialBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView agree,
      @NonNull NestedScrollView confirmTrialRootScrollView, @NonNull LinearLayout consents,
      @NonNull ConstraintLayout content, @NonNull NetflixTextView footer,
      @NonNull NetflixTextView header, @NonNull ImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton privacy,
      @NonNull NetflixTextButton signOut, @NonNull NetflixTextView subHeader,
      @NonNull NetflixTextButton terms, @NonNull Space topSpacer) {
    this.rootView = rootView;
    this.agree = agree;
    this.confirmTrialRootScrollView = confirmTrialRootScrollView;
    this.consents = consents;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.privacy = privacy;
    this.signOut = signOut;
    this.subHeader = subHeader;
    this.terms = terms;
    this.topSpacer = topSpacer;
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
  public static ConfirmTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; parent only shapes the layout parameters, and the caller adds the
    // root to the hierarchy.
    View root = inflater.inflate(R.layout.confirm_trial_layout, parent, false);
    int id;
    // A break here jumps past the return to the exception after the block, carrying the id set
    // just before the failed lookup.
    missingId: {
      id = R.id.agree;
      // findChildViewById infers the target type from the variable, so a view of another class
      // under this id fails with a ClassCastException rather than a null.
      NetflixTextView agree = ViewBindings.findChildViewById(root, id);
      if (agree == null) {
        break missingId;
      }

      // Taken from the root directly, since child lookups never match the root view; this cast
      // fails if the layout root is some other class.
      NestedScrollView confirmTrialRootScrollView = (NestedScrollView) root;

      id = R.id.consents;
      LinearLayout consents = ViewBindings.findChildViewById(root, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = ViewBindings.findChildViewById(root, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(root, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = ViewBindings.findChildViewById(root, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.signOut;
      NetflixTextButton signOut = ViewBindings.findChildViewById(root, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewBindings.findChildViewById(root, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.terms;
      NetflixTextButton terms = ViewBindings.findChildViewById(root, id);
      if (terms == null) {
        break missingId;
      }

      // Last required check; reaching the return means all twelve looked-up children were found.
      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(root, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as
      // confirmTrialRootScrollView.
      return new ConfirmTrialBinding((NestedScrollView) root, agree, confirmTrialRootScrollView,
          consents, content, footer, header, logo, primaryButton, privacy, signOut, subHeader,
          terms, topSpacer);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/sub_header
    // when that view is absent, so the message names the exact layout id to check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
