/*
 * inflate builds the dialog_login layout, finds the included form, the loading overlay and the
 * signing-in text by id, and wraps them; the form's own views are bound by
 * DialogLoginContentBinding. getRoot hands back the FrameLayout the layout inflated to.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/**
 * The sign-in dialog (layout dialog_login): its form ({@link DialogLoginContentBinding}, the
 * included layout "content") under the loading overlay with its "signing in" text and progress.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogLoginContentBinding content;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final TextView signingInText;

  private DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull DialogLoginContentBinding content,
      @NonNull View loadingOverlay, @NonNull TextView signingInText) {
    this.rootView = rootView;
    this.content = content;
    this.loadingOverlay = loadingOverlay;
    this.signingInText = signingInText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
    // root itself. The cast below needs the layout's top view to be a FrameLayout.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // None of these lookups is null-checked here; the content view goes straight to
    // DialogLoginContentBinding.bind.
    return new DialogLoginBinding((FrameLayout) root,
        DialogLoginContentBinding.bind(root.findViewById(R.id.content)),
        root.findViewById(R.id.loading_overlay), root.findViewById(R.id.signing_in_text));
  }
}
