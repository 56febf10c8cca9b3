/*
 * Callback pair reporting that an avatar at a list position was selected or deselected.
 */
package com.lorvavio.android.vaib.album

interface AvatarSelectionListener {
    fun onAvatarSelected(position: Int, avatar: Avatar)

    fun onAvatarDeselected(position: Int, avatar: Avatar)
}
