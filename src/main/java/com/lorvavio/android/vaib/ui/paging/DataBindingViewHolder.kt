package com.lorvavio.android.vaib.ui.paging

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's item view is the binding's root.
 */
open class DataBindingViewHolder<B : ViewDataBinding> protected constructor(val binding: B) : RecyclerView.ViewHolder(binding.root)
