package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarTheme;

import d7.l_2;
import t6.b0_2;

/**
 * Chainable setters for one theme cell; selection and theme are set independently.
 */
public interface AvatarThemeModelBuilder {
    AvatarThemeModelBuilder selected(boolean isSelected);

    AvatarThemeModelBuilder theme(AvatarTheme theme);

    AvatarThemeModelBuilder id(@Nullable CharSequence id);

    AvatarThemeModelBuilder clickListener(l_2<? super AvatarTheme, b0_2> clickListener);
}
