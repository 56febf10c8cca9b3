/*
 * Looks up the row's container and two text views by id for CountryCodeModel to fill and make
 * clickable.
 */
package com.lorvavio.android.vaib.ui.login

import android.view.View
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R

class CountryCodeViewHolder : ViewBoundEpoxyModel() {

    val viewContainer by viewById<View>(R.id.viewContainer)
    val tvName by viewById<MaterialTextView>(R.id.tvName)
    val tvCode by viewById<MaterialTextView>(R.id.tvCode)
}
