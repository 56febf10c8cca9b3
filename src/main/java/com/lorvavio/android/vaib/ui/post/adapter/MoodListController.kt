/*
 * Builds one card model per mood, keyed by its id, and marks the card whose id equals the selected
 * id string; card clicks go to itemAction.
 */
package com.lorvavio.android.vaib.ui.post.adapter

import com.airbnb.epoxy.Typed2EpoxyController
import com.lorvavio.android.vaib.http.response.MoodItemResponse

class MoodListController(
  private val itemAction: (MoodItemResponse) -> Unit
) : Typed2EpoxyController<String, List<MoodItemResponse>>() {
  override fun buildModels(data1: String?, data2: List<MoodItemResponse>?) {
    // A null list builds no models.
    data2?.forEach { mood ->
      MoodItemModelBuilder().apply {
        id(mood.id)
        moodItem(mood)
        itemListener { itemAction(it) }
        // A null selection marks no card; a selection of "b" marks only the mood whose id is "b".
        selected(data1?.equals(mood.id) == true)
      }.addTo(this)
    }
  }
}
