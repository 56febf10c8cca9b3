// Small replacement for Epoxy's epoxy-paging3 PagingDataEpoxyController, a library no registry here serves; only the members the app calls.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.flow.Flow

/**
 * An [EpoxyController] fed with [PagingData]: [submitData] hands the data to an
 * [AsyncPagingDataDiffer], every change to its list requests a model build, and the build adds one
 * model per position through [buildItemModel] (a null item is a placeholder not loaded yet).
 * Binding the model at a position tells the differ that position is in view, so further pages load.
 */
abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = defaultItemDiffCallback(),
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
    )

    /** Load states of the current [PagingData] (refresh, prepend, append). */
    val loadStateFlow: Flow<CombinedLoadStates> get() = differ.loadStateFlow

    /** Builds the model for the item at [currentPosition]; [item] is null for a placeholder. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    final override fun buildModels() {
        for (position in 0 until differ.itemCount) {
            add(buildItemModel(position, differ.peek(position)))
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        // getItem (not peek) is the access hint that makes the differ load around this position.
        if (position < differ.itemCount) differ.getItem(position)
    }

    /** Presents [pagingData]; suspends until it is replaced by a newer one or its stream ends. */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** Reloads the data from the start, through a new PagingSource. */
    fun refresh() = differ.refresh()

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> defaultItemDiffCallback() = DEFAULT_ITEM_DIFF_CALLBACK as DiffUtil.ItemCallback<T>

        val DEFAULT_ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
