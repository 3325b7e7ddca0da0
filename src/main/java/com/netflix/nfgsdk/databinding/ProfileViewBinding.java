/*
 * Inflates profile_view as a tree with no parent and binds six of its child views: the avatar, its
 * pin-lock image, the handle icon, the handle text, the handle container and the profile name. The
 * lookups run in a fixed order, each nested inside the success of the one before. The first
 * missing view therefore stops the search and raises an exception that names it. getRootLayout and
 * getRoot return the same root, typed as ConstraintLayout and as View.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixImageView avatar;

    @NonNull
    public final NetflixImageView avatarPinLock;

    @NonNull
    public final NetflixImageView iconHandle;

    @NonNull
    public final NetflixTextView profileHandle;

    @NonNull
    public final LinearLayout profileHandleContainer;

    @NonNull
    public final NetflixTextView profileName;

    private ProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
            @NonNull NetflixImageView avatarPinLock, @NonNull NetflixImageView iconHandle,
            @NonNull NetflixTextView profileHandle, @NonNull LinearLayout profileHandleContainer,
            @NonNull NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPinLock = avatarPinLock;
        this.iconHandle = iconHandle;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileName = profileName;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach getRoot() to a hierarchy
        // itself, and the root's own layout attributes are not resolved against any parent.
        View root = inflater.inflate(R.layout.profile_view, null, false);
        // i is set to the wanted ID before each lookup. For example, if avatar and avatar_pin_lock
        // exist but icon_handle does not, the code falls through with i equal to R.id.icon_handle,
        // and the exception reports that name.
        int i = R.id.avatar;
        NetflixImageView avatar = ViewBindings.findChildViewById(root, i);
        if (avatar != null) {
            i = R.id.avatar_pin_lock;
            NetflixImageView avatarPinLock = ViewBindings.findChildViewById(root, i);
            if (avatarPinLock != null) {
                i = R.id.icon_handle;
                NetflixImageView iconHandle = ViewBindings.findChildViewById(root, i);
                if (iconHandle != null) {
                    i = R.id.profile_handle;
                    NetflixTextView profileHandle = ViewBindings.findChildViewById(root, i);
                    if (profileHandle != null) {
                        i = R.id.profile_handle_container;
                        LinearLayout profileHandleContainer = ViewBindings.findChildViewById(root, i);
                        if (profileHandleContainer != null) {
                            i = R.id.profile_name;
                            NetflixTextView profileName = ViewBindings.findChildViewById(root, i);
                            if (profileName != null) {
                                // Reached only when all six lookups succeed; the cast requires the
                                // layout's root to be a ConstraintLayout.
                                return new ProfileViewBinding((ConstraintLayout) root, avatar, avatarPinLock,
                                        iconHandle, profileHandle, profileHandleContainer, profileName);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
}
