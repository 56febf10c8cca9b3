/*
 * Declares the chainable calls for a feed avatar card: numeric ids, the avatar, and a callback
 * taking an AvatarResponse. Each call returns the builder.
 */
package com.lorvavio.android.vaib.ui.feed;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface SocialFeedAvatarModelBuilder {

    SocialFeedAvatarModelBuilder id(@Nullable Number... numberArr);

    SocialFeedAvatarModelBuilder avatar(AvatarResponse avatarResponse);

    SocialFeedAvatarModelBuilder itemListener(Function1<? super AvatarResponse, Unit> listener);

}
