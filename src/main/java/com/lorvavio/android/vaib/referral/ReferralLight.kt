/*
 * Holds one referral light slot: its position and whether it is lit.
 */
package com.lorvavio.android.vaib.referral

data class ReferralLight(val index: Int, val lightOn: Boolean)
