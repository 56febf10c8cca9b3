package com.lorvavio.android.vaib.ui.feed;

import androidx.annotation.Nullable;

import d7.a;

import t6.b0_2;

/**
 * Chainable setters for the avatar size row; setSize2 takes an int.
 */
public interface SocialFeedAvatarSizeModelBuilder {

    SocialFeedAvatarSizeModelBuilder setText(@Nullable CharSequence charSequence);

    SocialFeedAvatarSizeModelBuilder setClickListener(a<b0_2> listener);

    SocialFeedAvatarSizeModelBuilder setSize2(int i);

}
