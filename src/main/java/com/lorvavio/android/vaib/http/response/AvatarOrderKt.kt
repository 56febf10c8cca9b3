@file:JvmName("AvatarOrderKt")

package com.lorvavio.android.vaib.http.response

import app.settings.fallbackOnError

import com.lorvavio.android.vaib.manager.billing.FnfOrder

/**
 * Choose an order for payments and display.
 *
 * @param googleOrderId order id used to find the matching order or mini-album
 * @return pair of the order and the matching [FnfOrder], or null if none is found
 */
fun List<AvatarOrder>.getPayableOrder(
    orderType: FnfOrder.Type,
    googleOrderId: String
): Pair<AvatarOrder, FnfOrder?>? {
    return when (orderType) {
        FnfOrder.Type.AvatarGeneration -> {
            (firstOrNull {
                // return order that matches googleOrderId
                it.googleOrderId == googleOrderId
            }
                // no order found with googleOrderId, fallback to search PENDING order
                ?: firstOrNull { it.isPayable })?.let {
                // The order is also its own FnfOrder match.
                it to it
            }
        }

        // googleOrderId is ignored here; the first order with an UnWatermark label wins, and no
        // FnfOrder is paired.
        FnfOrder.Type.UnWatermark -> {
            firstOrNull {
                it.extraLabels?.any { label ->
                    label.type == FnfOrder.Type.UnWatermark
                } == true
            }?.let {
                it to null
            }
        }

        FnfOrder.Type.MiniAlbum -> {
            // Stops at the first order holding a purchased mini album with this googleOrderId,
            // pairing the order with that album.
            this.asSequence().mapNotNull {
                it.miniAlbums?.firstOrNull { m ->
                    m.googleOrderId == googleOrderId
                }?.let { m ->
                    it to m
                }
            }.firstOrNull()
                ?: firstOrNull { it.purchasableItems?.miniAlbums?.any { m -> m.productType != null } == true }?.let {
                    // Fallback: the first order offering a purchasable mini album with a product
                    // type, paired with null.
                    it to null
                }
        }

        is FnfOrder.Type.General -> {
            UnsupportedOperationException("Unknown productType:$orderType").fallbackOnError(null)
        }
    }
}
