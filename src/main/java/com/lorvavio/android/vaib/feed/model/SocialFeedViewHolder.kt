/*
 * Builds the social feed item view and wires it once at creation. It binds the lifecycle owner,
 * adds an optional menu to the bottom toolbar, turns double taps on the post image into a
 * like-button click, and sets the image's shared-element transition. The owner is held in a
 * WeakReference, so this model does not keep it alive. If the owner is gone, the binding gets null
 * and the menu is added without being tied to a lifecycle.
 */
package com.lorvavio.android.vaib.feed.model

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import com.lorvavio.android.vaib.databinding.ItemSocialFeedBinding
import app.epoxy.models.SocialFeedItemModel
import java.lang.ref.WeakReference

class SocialFeedViewHolder(
    owner: LifecycleOwner?,
    private val bottomMenuProviderFactory: ((() -> FeedDto?) -> MenuProvider)?
) : SocialFeedItemModel() {
    private val lifecycleOwnerRef = WeakReference(owner)
    private class DoubleTapGestureListener(private val binding: ItemSocialFeedBinding) : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown lets the detector keep tracking the touch sequence, so that
        // onDoubleTap can fire.
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent) = binding.likeButton.performClick()
    }

    /**
     * Reads binding.feedItem on each call, so the menu sees the item bound now, not the one bound at
     * creation.
     */
    private class FeedDtoProvider(private val binding: ItemSocialFeedBinding) : () -> FeedDto? {
        override fun invoke() = binding.feedItem
    }

    /**
     * Support double tap gesture
     */
    @SuppressLint("ClickableViewAccessibility", )
    private fun setupGestureDetector(binding: ItemSocialFeedBinding) {
        val gestureListener = DoubleTapGestureListener(binding)
        val gestureDetector = GestureDetectorCompat(binding.root.context, gestureListener)

        // Set gesture on the post
        binding.postImage.setOnTouchListener { v, event -> onGestureTouch(gestureDetector, v, event) }
    }

    private fun onGestureTouch(gestureDetector: GestureDetectorCompat, v: View, event: MotionEvent): Boolean {
        // The detector's result becomes the touch listener's result, so the image consumes the
        // events that the detector reports as handled.
        return gestureDetector.onTouchEvent(event)
    }

    private fun attachMenuProvider(binding: ItemSocialFeedBinding) {
        // With no factory the method returns here and no menu is added.
        val bottomMenuProvider = bottomMenuProviderFactory?.invoke(FeedDtoProvider(binding)) ?: return
        // When an owner is present, the menu is tied to its lifecycle and is removed with it;
        // otherwise it stays on the toolbar.
        binding.lifecycleOwner?.also {
            binding.bottomToolbar.addMenuProvider(bottomMenuProvider, it)
        } ?: run {
            binding.bottomToolbar.addMenuProvider(bottomMenuProvider)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = super.buildView(parent)
        // If the tag is not this binding type, the view is returned with none of the wiring below.
        val binding = view.tag as? ItemSocialFeedBinding
        binding?.apply {
            // This must run before attachMenuProvider, which reads binding.lifecycleOwner to
            // choose how the menu is added.
            lifecycleOwner = lifecycleOwnerRef.get()
            attachMenuProvider(binding)
            setupGestureDetector(binding)
            // Set shared element transition
            postImage.enterReturnTrans(TransitionConfig(true, true, true, false, root))
        }
        return view
    }
}
