/*
 * Wraps a view that is itself a NetflixTextView, with no child lookups; the same object serves as
 * the root and as the public textView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class SingleTextViewBinding implements ViewBinding {

    @NonNull
    private final NetflixTextView rootView;

    @NonNull
    public final NetflixTextView textView;

    private SingleTextViewBinding(@NonNull NetflixTextView rootView, @NonNull NetflixTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SingleTextViewBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException with the message rootView; a non-null view that
        // is not a NetflixTextView fails the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            NetflixTextView textView = (NetflixTextView) view;
            return new SingleTextViewBinding(textView, textView);
        }
    }
}
