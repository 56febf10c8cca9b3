/*
 * Declares chainable setters for a theme header row: id, span size override and its text content.
 */
package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

public interface AvatarThemeHeaderModelBuilder {
    AvatarThemeHeaderModelBuilder id(@Nullable CharSequence charSequence);

    AvatarThemeHeaderModelBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback);

    AvatarThemeHeaderModelBuilder content(String text);
}
