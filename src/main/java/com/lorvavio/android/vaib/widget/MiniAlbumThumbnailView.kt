/*
 * Album thumbnail card with a major and a minor text, an icon and an image loaded through Coil,
 * styled by one of three statuses. setStatus first resets visibility, text color and stroke
 * through updateVisibility, then applies the overrides for that status. The LOCKED blur reloads
 * the last URL passed to setThumbnail, so setThumbnail must be called before setStatus for the
 * blur to show.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.extension.invisible
import app.extension.onClick2
import app.extension.show
import coil.load
import com.lorvavio.android.vaib.databinding.ViewMiniAlbumThumbnailBinding
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.coil.BlurTransformation
import com.lorvavio.android.vaib.utils.setUiText
import com.vaib.ai.R

class MiniAlbumThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    enum class ThumbnailStatus {
        UNLOCKED,
        LOCKED,
        SELECTED
    }

    private val unlockedStrokeColor = ContextCompat.getColor(context, R.color.color_text_main)
    private val defaultStrokeColor = ContextCompat.getColor(context, R.color.light_turquoise)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.color_012E2D)
    private val mainTextColor = ContextCompat.getColor(context, R.color.color_text_main)
    /**
     * The layout is inflated directly into this FrameLayout.
     */
    private val binding = ViewMiniAlbumThumbnailBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Stored so that LOCKED can reload the same image with a blur; while it is null, LOCKED shows
     * the image as it was.
     */
    private var thumbnailUrl: String? = null

    /**
     * Locked shows the icon and the minor text and hides the major text. Visibility is INVISIBLE
     * rather than GONE, so the layout keeps its size.
     */
    private fun updateVisibility(locked: Boolean) {
        binding.run {
            icon.visibility = if (locked) View.VISIBLE else View.INVISIBLE
            textMinor.visibility = if (locked) View.VISIBLE else View.INVISIBLE
            textMajor.visibility = if (locked) View.INVISIBLE else View.VISIBLE
            thumbnail.show()
            // default
            textMajor.setTextColor(mainTextColor)
            card.strokeColor = defaultStrokeColor
        }
    }

    fun setMajor(text: CharSequence) {
        binding.textMajor.text = text
    }

    fun setMinor(text: UiText) {
        binding.textMinor.setUiText(text)
    }

    fun setStatus(status: ThumbnailStatus) {
        when (status) {
            ThumbnailStatus.UNLOCKED -> {
                updateVisibility(false)
                binding.card.strokeColor = unlockedStrokeColor
            }
            ThumbnailStatus.LOCKED -> {
                updateVisibility(true)
                thumbnailUrl?.let {
                    binding.image.load(it) {
                        transformations(BlurTransformation(context))
                    }
                }
            }
            ThumbnailStatus.SELECTED -> {
                updateVisibility(false)
                binding.textMajor.setTextColor(selectedTextColor)
                // The thumbnail view is hidden but keeps its space.
                binding.thumbnail.invisible()
            }
        }
    }

    fun setThumbnail(urlString: String) {
        thumbnailUrl = urlString
        binding.image.load(urlString)
    }

    fun setThumbnailClickListener(listener: () -> Unit) {
        binding.card.onClick2 {
            listener()
        }
    }
}
