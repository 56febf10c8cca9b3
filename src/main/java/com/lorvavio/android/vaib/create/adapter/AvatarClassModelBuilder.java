package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarClass;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Chainable setters for one avatar class row. clickListener accepts a Function1 over AvatarClass or
 * a supertype.
 */
public interface AvatarClassModelBuilder {
    AvatarClassModelBuilder clickListener(Function1<? super AvatarClass, Unit> clickListener);

    AvatarClassModelBuilder item(AvatarClass avatarClass);

    AvatarClassModelBuilder id(@Nullable CharSequence charSequence);

    AvatarClassModelBuilder selected(boolean classSelected);
}
