/*
 * Maps a status string from the server onto a fixed set of order states.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
enum class OrderStatus(private val key: String) {

  PENDING("pending"),
  PROCESSING("processing"),
  COMPLETED("completed"),
  UNKNOWN("unknown");

  companion object {
    /**
     * Matching ignores case, so "Completed" gives COMPLETED; null or unrecognized keys fall back
     * to UNKNOWN.
     */
    fun fromKey(key: String?) = values().firstOrNull { it.key.equals(key, true) } ?: UNKNOWN
  }
}
