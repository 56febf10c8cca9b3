package com.lorvavio.android.vaib.ui.feed;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarResponse;

import d7.l_2;

import t6.b0_2;

public interface SocialFeedAvatarModelBuilder {

    SocialFeedAvatarModelBuilder setIds(@Nullable Number... numberArr);

    SocialFeedAvatarModelBuilder setAvatar(AvatarResponse avatarResponse);

    SocialFeedAvatarModelBuilder setClickListener(l_2<? super AvatarResponse, b0_2> listener);

}
