/*
 * Inflates the login layout and binds its included login form, status group and status message,
 * throwing a NullPointerException if any is missing. inflate wraps the form child in a
 * LoginFormBinding, checks the other two children in order, and hands all three to the private
 * constructor with the root FrameLayout, which both getRoot and getRootFrameLayout return.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating login_layout.xml
 */
public final class LoginLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * A nested binding over the included form view rather than the view itself.
     */
    public final LoginFormBinding loginForm;

    public final LinearLayout loginStatusGroup;

    public final NetflixTextView loginStatusMessage;

    private LoginLayoutBinding(FrameLayout rootView, LoginFormBinding loginForm,
                               LinearLayout loginStatusGroup, NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final FrameLayout getRootFrameLayout() {
        return rootView;
    }

    public static LoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the returned
        // view has no parent yet.
        View rootView = inflater.inflate(R.layout.login_layout, parent, false);
        int id;
        missingId:
        {
            id = R.id.login_form;
            View loginForm = ViewBindings.findChildViewById(rootView, id);
            if (loginForm == null) {
                break missingId;
            }
            // Built before the status views are checked; if either of them is missing, this
            // binding is dropped and the exception names the status view instead.
            LoginFormBinding binderform = LoginFormBinding.bind(loginForm);

            id = R.id.login_status_group;
            LinearLayout loginStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginStatusGroup == null) {
                break missingId;
            }

            id = R.id.login_status_message;
            NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (loginStatusMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new LoginLayoutBinding((FrameLayout) rootView, binderform, loginStatusGroup,
                    loginStatusMessage);
        }
        // For example, a missing status message leaves id at R.id.login_status_message, so the
        // message ends with that name in package:id/login_status_message form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
