package com.lorvavio.android.vaib.ui.post

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vaib.ai.R

/**
 * ItemDecoration that applies spacing to the items of a grid layout.
 *
 * This decoration provides:
 * - Edge spacing on the outer side of the leftmost and rightmost columns
 * - Inner spacing between items in the middle
 * - No top spacing for the first row and double edge spacing above every other row
 * - No bottom spacing
 *
 * @param context The context used to access dimension resources
 * @param spanCount The number of columns in the grid
 */
class GridItemDecoration(
    context: Context,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /** Spacing between items horizontally */
    private val innerHorizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

    /** Spacing at the edges of the grid */
    private val edgeSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

    /**
     * Calculates the spacing around each grid item
     *
     * @param outRect The rectangle to receive the offsets
     * @param view The child view for which to calculate decorations
     * @param parent The RecyclerView this decoration is being applied to
     * @param state The current state of RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // For a view with no adapter position this is -1, which gives column -1, so both sides get
        // inner spacing.
        val position = parent.getChildAdapterPosition(view)
        // Assumes every item spans one column; e.g. spanCount 3, position 7 gives column 1, row 2.
        val column = position % spanCount
        val row = position / spanCount

        // Calculate horizontal spacing based on column position
        // First column (column 0) gets edge spacing on the left
        // Last column (column spanCount-1) gets edge spacing on the right
        val leftSpacing = if (column == 0) {
            edgeSpacing
        } else {
            innerHorizontalSpacing
        }

        // With spanCount 1, column 0 is also the last column, so it gets edge spacing on both
        // sides.
        val rightSpacing = if (column == spanCount - 1) {
            edgeSpacing
        } else {
            innerHorizontalSpacing
        }

        // Calculate vertical spacing based on row position
        // First row gets no top spacing
        // All other rows get 2x edge spacing on top
        // Bottom spacing is always 0
        val topSpacing = if (row == 0) {
            0
        } else {
            // Bottom is always 0, so the gap between rows is exactly this: two edge spacings.
            // Neighbours in a row are two inner spacings apart.
            edgeSpacing * 2
        }

        // Apply calculated spacing to each side of the item
        outRect.set(leftSpacing, topSpacing, rightSpacing, 0)
    }
}
