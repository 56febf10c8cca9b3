/*
 * Chained setters for one mood row; each returns the builder, so calls can be strung together
 * before the model is added.
 */
package com.lorvavio.android.vaib.ui.post.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.MoodItemResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface MoodItemViewModelBuilder {
    MoodItemViewModelBuilder selected(boolean isSelected);

    /**
     * A null subtitle is accepted and passed on to id(CharSequence).
     */
    MoodItemViewModelBuilder setSubtitle(@Nullable CharSequence subtitle);

    MoodItemViewModelBuilder itemListener(Function1<? super MoodItemResponse, Unit> listener);

    MoodItemViewModelBuilder moodItem(MoodItemResponse moodItem);
}
