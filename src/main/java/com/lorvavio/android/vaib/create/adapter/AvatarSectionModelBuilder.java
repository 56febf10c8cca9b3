/*
 * Declares the chainable setters for a section row: its category name, the list of AvatarTheme
 * entries, the set of selected ids, a click callback over AvatarTheme or a supertype, plus id and
 * span size override.
 */
package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.lorvavio.android.vaib.http.response.AvatarTheme;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface AvatarSectionModelBuilder {
    AvatarSectionModelBuilder categoryName(String categoryName);

    AvatarSectionModelBuilder selectedIds(Set<String> selectedIds);

    AvatarSectionModelBuilder avatarThemes(List<AvatarTheme> avatarThemes);

    AvatarSectionModelBuilder id(@Nullable CharSequence charSequence);

    AvatarSectionModelBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback);

    AvatarSectionModelBuilder clickListener(Function1<? super AvatarTheme, Unit> clickListener);
}
