/*
 * Inflates the right-aligned game menu button layout straight into a parent ViewGroup and binds
 * its three required child views. The parent itself is kept as the root that getRoot returns. Each
 * child is looked up by id in turn, and the first one missing stops the binding with a
 * NullPointerException.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GameMenuButtonRightAlignedLayoutBinding implements ViewBinding {
  private GameMenuButtonRightAlignedLayoutBinding(
      View view,
      LinearLayout linearLayout,
      TextView textView,
      ImageView imageView) {
    this.rootView = view;
    this.gameMenuButtonLayout = linearLayout;
    this.messageHeader = textView;
    this.profileIconImageView = imageView;
  }

  public static GameMenuButtonRightAlignedLayoutBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup) {
    // With a non-null parent and no attach flag, the layout is attached to viewGroup, so the
    // children are then searched for inside viewGroup.
    layoutInflater.inflate(R.layout.game_menu_button_right_aligned_layout, viewGroup);
    int id = R.id.game_menu_button_layout;
    LinearLayout linearLayout = ((LinearLayout) ViewBindings.findChildViewById(viewGroup, id));
    if (linearLayout != null) {
      id = R.id.message_header;
      TextView textView = ((TextView) ViewBindings.findChildViewById(viewGroup, id));
      if (textView != null) {
        id = R.id.profile_icon_image_view;
        ImageView imageView = ((ImageView) ViewBindings.findChildViewById(viewGroup, id));
        if (imageView != null) {
          return new GameMenuButtonRightAlignedLayoutBinding(viewGroup, linearLayout, textView,
              imageView);
        }
      }
    }
    // id always holds the last id looked up, which is the one that came back null, so the message
    // names that id's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(
        viewGroup.getResources().getResourceName(id)));
  }

  private final View rootView;

  private LinearLayout gameMenuButtonLayout;

  public final TextView messageHeader;

  public final ImageView profileIconImageView;

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
