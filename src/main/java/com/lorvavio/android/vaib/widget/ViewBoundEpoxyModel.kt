/*
 * An Epoxy holder base that keeps the bound item view and lets subclasses declare child views as
 * delegated properties, looked up by ID on first read.
 */
package com.lorvavio.android.vaib.widget

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBoundEpoxyModel : EpoxyHolder() {

    override fun bindView(itemView: View) {
        view = itemView
    }

    lateinit var view: View

    /**
     * The lookup reads view, so a delegated property must not be read before bindView. A missing
     * ID throws IllegalStateException naming the property.
     */
    protected fun <V : View> viewById(id: Int): ReadOnlyProperty<ViewBoundEpoxyModel, V> {
        return LazyView { holder, prop ->
            holder.view.findViewById<V>(id)
                ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.")
        }
    }

    /** The name the holders use for [viewById]. */
    protected fun <V : View> bind(id: Int) = viewById<V>(id)

    private class LazyView<V : Any?>(
        private val initializer: (ViewBoundEpoxyModel, KProperty<*>) -> V
    ) : ReadOnlyProperty<ViewBoundEpoxyModel, V> {
        // Marks that the view has not been looked up yet
        private object UninitializedValue

        private var value: Any? = UninitializedValue

        override fun getValue(thisRef: ViewBoundEpoxyModel, property: KProperty<*>): V {
            // After the first lookup the result is cached, so later reads skip findViewById.
            if (value == UninitializedValue) value = initializer(thisRef, property)
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
