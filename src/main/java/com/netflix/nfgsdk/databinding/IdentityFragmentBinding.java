/*
 * Inflates the identity_fragment layout and resolves its buttons, input field, helper and counter
 * texts, toolbar and progress bars into fields. inflate checks required children in a fixed order
 * and throws a NullPointerException naming the first absent one. Two children, the creation-button
 * container and loadingView, are looked up without a check and may be null. The root
 * NestedScrollView is stored as both rootView and scrollView and is what getRoot and
 * getRootScrollView return.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating identity_fragment.xml
 */
public final class IdentityFragmentBinding implements ViewBinding {
    public final NetflixTextButton handleCreationButton;

    /**
     * May be null: inflate looks it up without a presence check.
     */
    private FrameLayout handleCreationButtonContainer;

    public final NetflixTextView handleDesc;

    public final LinearLayout handleEntryContainer;

    public final NetflixTextView handleHelperText;

    /**
     * Private, yet still required: inflate throws if it is missing.
     */
    private LinearLayout handleHelperTextContainer;

    private NetflixImageView handleImage;

    public final TextInputEditText handleInputField;

    public final NetflixTextView handleTextCounter;

    public final TextInputLayout handleTextInputLayout;

    public final NetflixTextView handleTitle;

    public final Toolbar handleToolbar;

    public final NetflixTextButton learnMoreButton;

    public final ProgressBar loadingIndicator;

    /**
     * May be null because inflate treats it as optional, unlike loadingIndicator, which is
     * required.
     */
    public final ProgressBar loadingView;

    public final AppCompatImageButton suggestHandleButton;

    /**
     * The inflated root; the same object is also stored in scrollView.
     */
    private final NestedScrollView rootView;

    private NestedScrollView scrollView;

    private IdentityFragmentBinding(NestedScrollView rootView, NetflixTextButton handleCreationButton,
                                    FrameLayout handleCreationButtonContainer, NetflixTextView handleDesc,
                                    LinearLayout handleEntryContainer, NetflixTextView handleHelperText,
                                    LinearLayout handleHelperTextContainer, NetflixImageView handleImage,
                                    TextInputEditText handleInputField, NetflixTextView handleTextCounter,
                                    TextInputLayout handleTextInputLayout, NetflixTextView handleTitle,
                                    Toolbar handleToolbar, NetflixTextButton learnMoreButton,
                                    ProgressBar loadingIndicator, ProgressBar loadingView, NestedScrollView scrollView,
                                    AppCompatImageButton suggestHandleButton) {
        this.rootView = rootView;
        this.handleCreationButton = handleCreationButton;
        this.handleCreationButtonContainer = handleCreationButtonContainer;
        this.handleDesc = handleDesc;
        this.handleEntryContainer = handleEntryContainer;
        this.handleHelperText = handleHelperText;
        this.handleHelperTextContainer = handleHelperTextContainer;
        this.handleImage = handleImage;
        this.handleInputField = handleInputField;
        this.handleTextCounter = handleTextCounter;
        this.handleTextInputLayout = handleTextInputLayout;
        this.handleTitle = handleTitle;
        this.handleToolbar = handleToolbar;
        this.learnMoreButton = learnMoreButton;
        this.loadingIndicator = loadingIndicator;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.suggestHandleButton = suggestHandleButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final NestedScrollView getRootScrollView() {
        return rootView;
    }

    public static IdentityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the returned
        // view has no parent yet.
        View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);

        // Set before every required lookup so the exception after the block names the view that
        // failed; the optional lookups pass their ids directly and leave id untouched, so they are
        // never reported.
        int id;
        missingId:
        {
            id = R.id.handle_creation_button;
            NetflixTextButton handleCreationButton = ViewBindings.findChildViewById(rootView, id);
            if (handleCreationButton == null) {
                break missingId;
            }

            // optional view
            FrameLayout handleCreationButtonContainer = ViewBindings.findChildViewById(rootView,
                    R.id.handle_creation_button_container);

            // The order of these checks decides which id is reported when several views are
            // missing: the earliest in the sequence wins.
            id = R.id.handle_desc;
            NetflixTextView handleDesc = ViewBindings.findChildViewById(rootView, id);
            if (handleDesc == null) {
                break missingId;
            }

            id = R.id.handle_entry_container;
            LinearLayout handleEntryContainer = ViewBindings.findChildViewById(rootView, id);
            if (handleEntryContainer == null) {
                break missingId;
            }

            id = R.id.handle_helper_text;
            NetflixTextView handleHelperText = ViewBindings.findChildViewById(rootView, id);
            if (handleHelperText == null) {
                break missingId;
            }

            // Unlike the button container above, this container is required even though its field
            // is private.
            id = R.id.handle_helper_text_container;
            LinearLayout handleHelperTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (handleHelperTextContainer == null) {
                break missingId;
            }

            id = R.id.handle_image;
            NetflixImageView handleImage = ViewBindings.findChildViewById(rootView, id);
            if (handleImage == null) {
                break missingId;
            }

            id = R.id.handle_input_field;
            TextInputEditText handleInputField = ViewBindings.findChildViewById(rootView, id);
            if (handleInputField == null) {
                break missingId;
            }

            id = R.id.handle_text_counter;
            NetflixTextView handleTextCounter = ViewBindings.findChildViewById(rootView, id);
            if (handleTextCounter == null) {
                break missingId;
            }

            id = R.id.handle_text_input_layout;
            TextInputLayout handleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (handleTextInputLayout == null) {
                break missingId;
            }

            id = R.id.handle_title;
            NetflixTextView handleTitle = ViewBindings.findChildViewById(rootView, id);
            if (handleTitle == null) {
                break missingId;
            }

            id = R.id.handle_toolbar;
            Toolbar handleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (handleToolbar == null) {
                break missingId;
            }

            id = R.id.learn_more_button;
            NetflixTextButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }

            // Required, whereas loading_view, looked up just after, is optional.
            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // optional view
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);

            // findChildViewById skips the root itself, so the root is cast; a root of another type
            // throws ClassCastException before suggest_handle_button is checked.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.suggest_handle_button;
            AppCompatImageButton suggestHandleButton = ViewBindings.findChildViewById(rootView, id);
            if (suggestHandleButton == null) {
                break missingId;
            }

            // Argument order must match the constructor: loadingView comes before scrollView, and
            // the root is passed both first and as scrollView.
            return new IdentityFragmentBinding(scrollView, handleCreationButton,
                    handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
                    handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
                    handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
                    loadingView, scrollView, suggestHandleButton);
        }
        // For example, with handle_title and learn_more_button both absent, the block is left at
        // handle_title, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
