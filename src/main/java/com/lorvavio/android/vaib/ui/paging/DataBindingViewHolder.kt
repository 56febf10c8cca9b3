package com.lorvavio.android.vaib.ui.paging

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class DataBindingViewHolder<B : ViewDataBinding> protected constructor() : RecyclerView.ViewHolder(null as View?) {

    /**
     * The setter is private, and reading binding before it is assigned throws.
     */
    lateinit var binding: B
        private set
}
