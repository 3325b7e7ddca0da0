/*
 * Binds an already inflated about-device layout to typed fields, with no inflation of its own.
 * bind looks up five required text views under the given view in a fixed order and stops at the
 * first one that is missing. The root must be a ConstraintLayout, because bind casts it. Callers
 * read the public text view fields after bind returns.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AboutDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixTextView deviceEsn;

    @NonNull
    public final NetflixTextView gameAppBuildVersion;

    @NonNull
    public final NetflixTextView gameAppVersion;

    @NonNull
    public final NetflixTextView messagingOnboarding;

    @NonNull
    public final NetflixTextView ngpUserVer;

    private AboutDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView deviceEsn, @NonNull NetflixTextView gameAppBuildVersion, @NonNull NetflixTextView gameAppVersion, @NonNull NetflixTextView messagingOnboarding, @NonNull NetflixTextView ngpUserVer) {
        this.rootView = rootView;
        this.deviceEsn = deviceEsn;
        this.gameAppBuildVersion = gameAppBuildVersion;
        this.gameAppVersion = gameAppVersion;
        this.messagingOnboarding = messagingOnboarding;
        this.ngpUserVer = ngpUserVer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AboutDeviceBinding bind(@NonNull View view) {
        // id always holds the id of the view being looked up, so a null result leaves it pointing
        // at the missing view; for example, if deviceEsn is found but game_app_build_version is
        // not, id was last set to game_app_build_version when control reaches the throw.
        int id = R.id.deviceEsn;
        NetflixTextView deviceEsn = ViewBindings.findChildViewById(view, R.id.deviceEsn);
        if (deviceEsn != null) {
            id = R.id.game_app_build_version;
            NetflixTextView gameAppBuildVersion = ViewBindings.findChildViewById(view, R.id.game_app_build_version);
            if (gameAppBuildVersion != null) {
                id = R.id.gameAppVersion;
                NetflixTextView gameAppVersion = ViewBindings.findChildViewById(view, R.id.gameAppVersion);
                if (gameAppVersion != null) {
                    id = R.id.messagingOnboarding;
                    NetflixTextView messagingOnboarding = ViewBindings.findChildViewById(view, R.id.messagingOnboarding);
                    if (messagingOnboarding != null) {
                        id = R.id.ngpUserVer;
                        NetflixTextView ngpUserVer = ViewBindings.findChildViewById(view, R.id.ngpUserVer);
                        if (ngpUserVer != null) {
                            // The cast throws ClassCastException if the passed view is not a
                            // ConstraintLayout, even after every child was found.
                            return new AboutDeviceBinding((ConstraintLayout) view, deviceEsn, gameAppBuildVersion, gameAppVersion, messagingOnboarding, ngpUserVer);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
