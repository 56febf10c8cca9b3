/*
 * A MaterialToolbar that inflates its own title layout and offers setters for the title, back
 * button, end image and the end and left texts. The two shorter constructors delegate to the
 * three-argument one. That constructor inflates the binding, adds its root as a child, applies an
 * android:text attribute as the title and zeroes the content insets. Every setter returns the view
 * through apply, so calls can be chained. Show and set setters make a child VISIBLE, while the
 * hide setters use GONE.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.extension.dpToPx
import app.extension.onClick2
import com.lorvavio.android.vaib.databinding.ViewToolbarTitleViewBinding
import com.google.android.material.appbar.MaterialToolbar

class ToolBarTitleView : MaterialToolbar {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is false, so the root is only attached by the addView call below. binding
        // has no initializer, so it must be assigned in this constructor.
        binding = ViewToolbarTitleViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)

        if (attrs != null) {
            // Only android.R.attr.text is requested, so index 0 of the typed array is that
            // attribute. The string is read before the array is recycled.
            val attrsArray = intArrayOf(android.R.attr.text)
            val typedArray = context.obtainStyledAttributes(attrs, attrsArray)
            val titleFromAttributes = typedArray.getString(0)
            typedArray.recycle()

            if (titleFromAttributes != null) {
                setTitleText(titleFromAttributes)
            }
        }
        // With zero insets, the inflated content can reach the toolbar's start and end edges.
        setContentInsetsRelative(0, 0)
    }

    private val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Looks up the platform status_bar_height dimension in system resources. If the ID is missing,
     * the result stays -1. Only a size of exactly 0 falls back to 35.dpToPx().
     */
    val statusBarHeight: Int
        get() {
            var statusBarHeight: Int
            val resourceId = Resources.getSystem()
                .getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) {
                Resources.getSystem().getDimensionPixelSize(resourceId)
            } else {
                -1
            }
            if (statusBarHeight == 0) {
                statusBarHeight = 35.dpToPx()
            }
            return statusBarHeight
        }

    private var binding: ViewToolbarTitleViewBinding

    fun setBackListener(listener: () -> Unit) = apply {
        binding.back.onClick2 { listener() }
    }

    /**
     * Makes the end image visible before setting its image and click listener.
     */
    fun setEndImageResourceListener(@DrawableRes imageRes: Int, listener: () -> Unit) = apply {
        binding.end.visibility = View.VISIBLE
        binding.end.setImageResource(imageRes)
        binding.end.onClick2 { listener() }
    }

    fun setEndText(text: String) = apply {
        binding.endText.visibility = View.VISIBLE
        binding.endText.text = text
    }

    fun setEndTextColor(@ColorRes color: Int) = apply {
        binding.endText.setTextColor(ContextCompat.getColor(context, color))
    }


    fun setEndTextListener(listener: () -> Unit) = apply {
        binding.endText.onClick2 { listener() }
    }

    fun setLeftText(text: String) = apply {
        binding.leftText.visibility = View.VISIBLE
        binding.leftText.text = text
    }

    fun setLeftTextListener(listener: () -> Unit) = apply {
        binding.leftText.onClick2 { listener() }
    }

    fun hideBackButton() = apply {
        binding.back.visibility = View.GONE
    }

    fun hideEndText() = apply {
        binding.endText.visibility = View.GONE
    }

    fun hideLeftText() = apply {
        binding.leftText.visibility = View.GONE
    }

    /**
     * A null title clears the text.
     */
    fun setTitleText(title: String?) = apply {
        binding.title.text = title
    }

    fun showBackButton() = apply {
        binding.back.visibility = View.VISIBLE
    }
}
