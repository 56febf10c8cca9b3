package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.p_2.b_2;

/**
 * Every setter returns the builder so that calls can be chained.
 */
public interface AvatarClassHeaderModelBuilder {
    AvatarClassHeaderModelBuilder id(@Nullable CharSequence charSequence);

    AvatarClassHeaderModelBuilder spanSizeOverride(@Nullable b_2 spanSizeCallback);

    AvatarClassHeaderModelBuilder content(String text);
}
