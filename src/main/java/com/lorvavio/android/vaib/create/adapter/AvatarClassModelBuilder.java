package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarClass;

import d7.l_2;
import t6.b0_2;

/**
 * Chainable setters for one avatar class row. clickListener accepts an l_2 over AvatarClass or a
 * supertype.
 */
public interface AvatarClassModelBuilder {
    AvatarClassModelBuilder clickListener(l_2<? super AvatarClass, b0_2> clickListener);

    AvatarClassModelBuilder item(AvatarClass avatarClass);

    AvatarClassModelBuilder id(@Nullable CharSequence charSequence);

    AvatarClassModelBuilder selected(boolean classSelected);
}
