package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * The menu's achievements card that menu_fragment includes as achievement_count_group (layout
 * menu_achievements; written from its readers: MenuFragmentBinding binds it, MenuFragment shows the
 * card and its count); binds views already inflated.
 */
public final class MenuAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final NetflixTextView countText;

  private MenuAchievementsBinding(@NonNull LinearLayout rootView, @NonNull NetflixTextView countText) {
    this.rootView = rootView;
    this.card = rootView;
    this.countText = countText;
  }

  @NonNull
  public static MenuAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new MenuAchievementsBinding((LinearLayout) rootView, countText);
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
