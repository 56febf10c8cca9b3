/*
 * Holds a no-argument callback as its single data-class property.
 */
package com.lorvavio.android.vaib.widget

data class ClickAction(val action: () -> Unit)
