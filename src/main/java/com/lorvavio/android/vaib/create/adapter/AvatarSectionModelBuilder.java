package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.p_2.b_2;
import com.lorvavio.android.vaib.http.response.AvatarTheme;

import java.util.List;
import java.util.Set;

import d7.l_2;
import t6.b0_2;

/**
 * Chainable setters for a section row built from a category name, a theme list and a set of string
 * ids.
 */
public interface AvatarSectionModelBuilder {
    AvatarSectionModelBuilder categoryName(String categoryName);

    AvatarSectionModelBuilder selectedIds(Set<String> selectedIds);

    AvatarSectionModelBuilder avatarThemes(List<AvatarTheme> avatarThemes);

    AvatarSectionModelBuilder id(@Nullable CharSequence charSequence);

    AvatarSectionModelBuilder spanSizeOverride(@Nullable b_2 spanSizeCallback);

    AvatarSectionModelBuilder clickListener(l_2<? super AvatarTheme, b0_2> clickListener);
}
