package com.lorvavio.android.vaib.ui.collection.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarResponse;

import d7.l_2;

import t6.b0_2;

/**
 * Chainable setters for one avatar collection row; each returns the builder so calls can be strung
 * together.
 */
public interface AvatarCollectionItemModelBuilder {

    AvatarCollectionItemModelBuilder setText(@Nullable CharSequence text);

    AvatarCollectionItemModelBuilder setAvatar(AvatarResponse avatar);

    AvatarCollectionItemModelBuilder setOnAvatarClick(l_2<? super AvatarResponse, b0_2> listener);

    AvatarCollectionItemModelBuilder setItemSelected(boolean selected);

}
