package com.lorvavio.android.vaib.ui.post.adapter;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.MoodItemResponse;

import d7.l_2;

import t6.b0_2;

/**
 * Builder for one mood row; each setter returns the builder for chaining.
 */
public interface MoodItemViewModelBuilder {
    MoodItemViewModelBuilder setSelected(boolean isSelected);

    /**
     * A null subtitle is accepted and passed on to f0.
     */
    MoodItemViewModelBuilder setSubtitle(@Nullable CharSequence subtitle);

    MoodItemViewModelBuilder setOnMoodSelected(l_2<? super MoodItemResponse, b0_2> listener);

    MoodItemViewModelBuilder setMoodItem(MoodItemResponse moodItem);
}
