/*
 * Configures a bottom popup above a target view that uses the article interpret layout, with a
 * dimmed background, bottom slide animation and swipe-down dismissal. View setup belongs to the
 * caller's constructor block, which receives this dialog when the content is bound. A touch
 * outside the popup also closes it.
 */
package com.fr.garmero.ui.main.home.detail.dialog

import android.view.Gravity
import android.view.View
import com.fr.garmero.R
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

class RecommendInterpretationDialog(
    targetView: View,
    onBindData: (RecommendInterpretationDialog) -> Unit,
) : MaterialPopupLayer(targetView) {

    init {
        contentView(R.layout.dialog_article_interpret)
        gravity(Gravity.BOTTOM)
        setDirection(PopupLayer.Align.Direction.VERTICAL)
        // ABOVE with vertical direction puts the popup over the target view.
        setVertical(PopupLayer.Align.Vertical.ABOVE)
        // 8 = swipe towards the bottom
        swipeDismiss(8)
        backgroundDimDefault()
        setOutsideInterceptTouchEvent(false)
        animStyle(AnimStyle.BOTTOM)
        // Closes the popup on any touch outside its content.
        setOnOutsideTouchListener {
            dismiss()
        }

        // Runs the caller's block with this dialog as its argument.
        onBindData {
            onBindData.invoke(this@RecommendInterpretationDialog)
        }
    }
}
