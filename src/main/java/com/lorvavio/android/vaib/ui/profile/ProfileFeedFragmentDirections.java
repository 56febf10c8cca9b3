package com.lorvavio.android.vaib.ui.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.vaib.ai.R;

/**
 * Navigation actions that leave the profile feed screen.
 */
public class ProfileFeedFragmentDirections {

    /**
     * Opens the edit profile screen with no arguments.
     */
    @NonNull
    public static NavDirections actionProfileFeedFragmentToEditProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileFeedFragment_to_editProfileFragment);
    }
}
