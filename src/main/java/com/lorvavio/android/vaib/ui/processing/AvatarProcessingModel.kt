/*
 * Holds one avatar order's status, progress, and processing and creation times; @Keep stops code
 * shrinking from removing it.
 */
package com.lorvavio.android.vaib.ui.processing

import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.response.OrderStatus

@Keep
data class AvatarProcessingModel(
  val id: String,
  val orderStatus: OrderStatus,
  val processAt: Long,
  val createAt: Long,
  val progress: Int,
)
