package com.lorvavio.android.vaib.ui.feed;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Chainable setters for the avatar size row; size takes an int.
 */
public interface SocialFeedAvatarSizeModelBuilder {

    SocialFeedAvatarSizeModelBuilder id(@Nullable CharSequence charSequence);

    SocialFeedAvatarSizeModelBuilder itemListener(Function0<Unit> listener);

    SocialFeedAvatarSizeModelBuilder size(int i);

}
