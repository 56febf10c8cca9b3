/*
 * Declares the chainable setters callers use to configure a header row: id, span size override and
 * the text content, each returning the builder.
 */
package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

public interface AvatarClassHeaderModelBuilder {
    AvatarClassHeaderModelBuilder id(@Nullable CharSequence charSequence);

    AvatarClassHeaderModelBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback);

    AvatarClassHeaderModelBuilder content(String text);
}
