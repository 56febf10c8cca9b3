/*
 * Declares the chainable setters a collection avatar row offers: text, avatar, click callback and
 * selected flag. Each returns the builder so the calls can be strung together.
 */
package com.lorvavio.android.vaib.ui.collection.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface AvatarCollectionItemModelBuilder {

    AvatarCollectionItemModelBuilder setText(@Nullable CharSequence text);

    AvatarCollectionItemModelBuilder setAvatar(AvatarResponse avatar);

    AvatarCollectionItemModelBuilder setOnAvatarClick(Function1<? super AvatarResponse, Unit> listener);

    AvatarCollectionItemModelBuilder setItemSelected(boolean selected);

}
