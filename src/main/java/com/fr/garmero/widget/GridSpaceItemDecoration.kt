package com.fr.garmero.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid with spanCount columns: rowSpacing px between rows and
 * columnSpacing px between columns, none on the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Float,
    private val columnSpacing: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = (column * columnSpacing / spanCount).toInt()
        outRect.right = (columnSpacing - (column + 1) * columnSpacing / spanCount).toInt()
        if (position >= spanCount) {
            outRect.top = rowSpacing.toInt()
        }
    }
}
