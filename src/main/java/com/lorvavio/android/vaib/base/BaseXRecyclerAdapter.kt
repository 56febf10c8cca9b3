/*
 * Provides a base RecyclerView adapter that owns a growable item list and notifies the list on
 * clears and appends. Subclasses choose a layout per view type and bind each item. Holders cache
 * view lookups and pass clicks to a listener fixed when each holder is created. No listener is
 * assigned in this class, so holders are created without click handlers.
 */
package com.lorvavio.android.vaib.base

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Base Adapter with some common functionality like custom [BaseViewHolder] and setting item click listeners
 *
 */
abstract class BaseXRecyclerAdapter<T> : RecyclerView.Adapter<BaseXRecyclerAdapter.BaseViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    private val _items = arrayListOf<T>()

    private var mClickListener: ItemClickListener? = null

    /**
     * Exposes the backing list itself. Changes made through it trigger no notifications, so the
     * caller must notify.
     */
    val items: ArrayList<T>
        get() = _items

    abstract fun getLayoutId(viewType: Int): Int

    override fun getItemCount(): Int {
        return _items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        _items.clear()
        // Every position is removed, so it notifies a full refresh instead of a range.
        notifyDataSetChanged()
    }

    fun addItems(models: List<T>?) {
        // A null list is ignored; an empty list still sends a zero-length insert notice.
        models ?: return
        // The size is taken before adding. For example, 3 items plus 2 new ones notifies the range
        // starting at 3 with count 2.
        val lastSize = itemCount
        _items.addAll(models)
        notifyItemRangeInserted(lastSize, models.size)
    }

    /**
     * Returns the same backing list, typed as read-only.
     */
    fun getItemList(): List<T> {
        return _items
    }

    /**
     * Convenience method to bind views with data based on your custom view holder
     * @param holder custom BaseViewHolder
     * @param position integer position
     * @param itemData custom item object so you can bind data based on your development need
     */
    abstract fun bindItem(holder: BaseViewHolder, position: Int, itemData: T)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(getLayoutId(viewType), parent, false)
        // The listener is captured now, so a later change reaches only holders created after it.
        return BaseViewHolder(mClickListener, view)
    }

    class BaseViewHolder(
        private val recyclerItemClickListener: ItemClickListener?,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val views: SparseArray<View> = SparseArray()
        /**
         * Click handlers are installed only when a listener exists at creation time.
         */
        init {
            recyclerItemClickListener?.let {
                itemView.setOnClickListener { v: View -> handleClick(this, v) }
                itemView.setOnLongClickListener { v: View -> handleLongClick(this, v) }
            }
        }

        /**
         * Caches each lookup by id, so repeated binds skip findViewById. A missing id stores null
         * and is searched again on the next call.
         */
        fun <T : View> findView(@IdRes resId: Int): T {
            var v = views[resId]
            if (v == null) {
                v = itemView.findViewById(resId)
                views.put(resId, v)
            }
            // Unchecked cast: asking for the wrong view type fails where the caller uses the
            // result.
            return v as T
        }

        companion object {
            private fun handleClick(holder: BaseViewHolder, view: View) {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // not bound.
                holder.recyclerItemClickListener?.onItemClick(view, holder.bindingAdapterPosition)
            }

            private fun handleLongClick(holder: BaseViewHolder, view: View): Boolean {
                holder.recyclerItemClickListener?.onItemLongClick(view, holder.bindingAdapterPosition)
                // Returning true consumes the long press, so no regular click follows it.
                return true
            }
        }

    }

}
