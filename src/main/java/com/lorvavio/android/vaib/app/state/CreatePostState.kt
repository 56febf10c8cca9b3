package com.lorvavio.android.vaib.app.state

/**
 * The create-post screen's state, as CreatePostViewModel emits it and CreatePostFragment shows it
 * on its "Create post" button.
 */
sealed class CreatePostState {
    /** Nothing running: the button is enabled (also after a failed post, to try again). */
    object Idle : CreatePostState()

    /** The mood list is loading (active: progress on the button) or has loaded (not active). */
    data class Pending(val active: Boolean) : CreatePostState()

    /**
     * The post is being sent (active: progress on the button, disabled), or the server took it
     * (not active), after which the screen leaves for the feed.
     */
    data class Failed(val active: Boolean) : CreatePostState()
}
