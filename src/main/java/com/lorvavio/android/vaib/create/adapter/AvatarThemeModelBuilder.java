/*
 * Declares chainable setters for one theme row: its AvatarTheme item, a selected flag, an id, and
 * a click callback accepting AvatarTheme or a supertype.
 */
package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.AvatarTheme;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface AvatarThemeModelBuilder {
    AvatarThemeModelBuilder selected(boolean isSelected);

    AvatarThemeModelBuilder item(AvatarTheme item);

    AvatarThemeModelBuilder id(@Nullable CharSequence id);

    AvatarThemeModelBuilder clickListener(Function1<? super AvatarTheme, Unit> clickListener);
}
