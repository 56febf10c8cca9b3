/*
 * Chained setters for a pick-guide row model: ids as numbers, or the guide item.
 */
package com.lorvavio.android.vaib.create.adapter;

import androidx.annotation.Nullable;

public interface PickGuideItemModelBuilder {
    PickGuideItemModelBuilder setIds(@Nullable Number... id);

    PickGuideItemModelBuilder item(PickGuideItem item);
}
