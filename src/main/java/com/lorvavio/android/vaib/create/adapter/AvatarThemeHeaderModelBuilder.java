package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.p_2.b_2;

/**
 * Every setter returns the builder so calls can be chained.
 */
public interface AvatarThemeHeaderModelBuilder {
    AvatarThemeHeaderModelBuilder id(@Nullable CharSequence charSequence);

    AvatarThemeHeaderModelBuilder spanSizeOverride(@Nullable b_2 spanSizeCallback);

    AvatarThemeHeaderModelBuilder content(String text);
}
