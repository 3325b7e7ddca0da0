/*
 * Inflates the achievement notification layout straight into a caller-supplied parent and binds
 * four required children found under that parent: a container, body and title text views, and a
 * trophy icon. Because the parent serves as the root, getRoot returns the caller's own ViewGroup
 * rather than a new view. Callers use the public body and title fields, and the container and icon
 * are held privately.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementNotificationsBinding implements ViewBinding {

    private final View rootView;

    @NonNull
    private ConstraintLayout container;

    @NonNull
    public final NetflixTextView body;

    @NonNull
    public final NetflixTextView title;

    @NonNull
    private NetflixImageView trophyIcon;

    private AchievementNotificationsBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout container,
            @NonNull NetflixTextView body,
            @NonNull NetflixTextView title,
            @NonNull NetflixImageView trophyIcon
    ) {
        this.rootView = rootView;
        this.container = container;
        this.body = body;
        this.title = title;
        this.trophyIcon = trophyIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AchievementNotificationsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The layout is attached to the parent, which then serves as the root.
        inflater.inflate(R.layout.achievement_notifications, parent);

        // id is advanced before each lookup so that a failure reports the first missing view; the
        // lookups run only after inflation has added the layout's children to parent.
        int id = R.id.achievements_container;
        ConstraintLayout container = ViewBindings.findChildViewById(parent, R.id.achievements_container);
        if (container != null) {
            id = R.id.body;
            NetflixTextView body = ViewBindings.findChildViewById(parent, R.id.body);
            if (body != null) {
                id = R.id.title;
                NetflixTextView title = ViewBindings.findChildViewById(parent, R.id.title);
                if (title != null) {
                    id = R.id.trophy_icon;
                    NetflixImageView trophyIcon = ViewBindings.findChildViewById(parent, R.id.trophy_icon);
                    if (trophyIcon != null) {
                        // parent is stored as the root because the inflated views now live inside
                        // it.
                        return new AchievementNotificationsBinding(
                                parent,
                                container,
                                body,
                                title,
                                trophyIcon
                        );
                    }
                }
            }
        }
        // Thrown after the layout was already attached, so parent keeps the inflated children even
        // though no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
