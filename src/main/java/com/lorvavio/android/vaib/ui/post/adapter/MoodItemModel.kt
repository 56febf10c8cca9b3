/*
 * Renders one mood as a selectable card. bind puts the formatted mood text in the holder's text
 * view, sends card clicks to itemListener with this mood, and copies the selected flag onto the
 * card.
 */
package com.lorvavio.android.vaib.ui.post.adapter

import app.extension.onClick2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.MoodItemResponse
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R

abstract class MoodItemModel :
  EpoxyModelWithHolder<MoodItemModel.MoodItemHolder>() {
  @EpoxyAttribute lateinit var moodItem: MoodItemResponse
  @EpoxyAttribute @JvmField var selected: Boolean = false
  /**
   * Must be set before bind runs, like moodItem; the list controller sets both on each model it
   * builds.
   */
  @EpoxyAttribute lateinit var itemListener: (MoodItemResponse) -> Unit

  override fun bind(holder: MoodItemHolder) {
    holder.tvMood.text = moodItem.formatMood()
    holder.cvContainer.onClick2 { itemListener(moodItem) }
    // This is set on every bind because a recycled card would otherwise keep the previous item's
    // selection.
    holder.cvContainer.isSelected = selected
  }

  class MoodItemHolder : ViewBoundEpoxyModel() {
    val tvMood by viewById<MaterialTextView>(R.id.tvMood)
    val cvContainer by viewById<MaterialCardView>(R.id.cvContainer)
  }
}
