/*
 * Inflates the profile gate layout, whose root is a scroll view, and binds its inner constraint
 * layout, the Flow helper and a text view. inflate looks up each child id in order and throws a
 * NullPointerException naming the first one absent. getRoot and getRootLayout both return the
 * scroll view root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesGateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Set from the same cast root as rootView, so the two always point to one object; scrollView and
   * textView2 are private and reachable only inside this class.
   */
  private NestedScrollView scrollView;

  @NonNull
  public final Flow profilesFlow;

  private NetflixTextView textView2;

  private ProfilesGateBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull NestedScrollView scrollView,
      @NonNull Flow profilesFlow, @NonNull NetflixTextView textView2) {
    this.rootView = rootView;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.scrollView = scrollView;
    this.profilesFlow = profilesFlow;
    this.textView2 = textView2;
  }

  @NonNull
  public static ProfilesGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.profiles_gate_layout, parent, false);
    int id;
    missingId: {
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it is cast rather than found by id. The cast runs
      // after constraintLayoutRoot is found, so a root of the wrong type raises a
      // ClassCastException only when that child exists.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.profilesFlow;
      Flow profilesFlow = ViewBindings.findChildViewById(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ProfilesGateBinding(scrollView, constraintLayoutRoot, scrollView,
          profilesFlow, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
