/*
 * Shows paged items through data binding: one shared diff callback compares items, and each bind
 * hands the holder's binding and its item to the subclass's bindItem.
 */
package com.lorvavio.android.vaib.ui.paging

import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

abstract class DataBindingPagingAdapter<T : Any, B : ViewDataBinding, VH : DataBindingViewHolder<B>> protected constructor() : PagingDataAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Items count as the same entry when their hash codes match; only then are contents compared
     * with equals to decide on a rebind.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.hashCode() == newItem.hashCode()
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}) {

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder.binding, getItem(position))
    }

    abstract fun bindItem(binding: B, data: T?)
}
