/*
 * Builds a material popup for the case review layout, anchored above a target view with bottom
 * gravity, default dimming and a bottom slide animation. The constructor block receives this
 * dialog when the layer binds its content. The popup closes on a downward swipe, a touch outside,
 * or a click on the cancel or confirm view.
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

class CaseReviewLayerDialog(
    targetView: View,
    onBindData: (CaseReviewLayerDialog) -> Unit,
) : MaterialPopupLayer(targetView) {

    init {
        contentView(R.layout.dialog_case_review_bottom)
        gravity(Gravity.BOTTOM)
        setDirection(PopupLayer.Align.Direction.VERTICAL)
        setVertical(PopupLayer.Align.Vertical.ABOVE)
        // 8 = swipe towards the bottom
        swipeDismiss(8)
        backgroundDimDefault()
        animStyle(AnimStyle.BOTTOM)
        // The animation style is set before the outside-touch options; the order of these setters
        // does not change the result.
        setOutsideInterceptTouchEvent(false)
        setOnOutsideTouchListener {
            dismiss()
        }

        onBindData {
            onBindData.invoke(this@CaseReviewLayerDialog)
        }
        // Both ids must exist in the review layout for these clicks to close the dialog; the empty
        // listener adds no other behaviour.
        addOnClickToDismissListener({ _,_ -> }, R.id.tvRelevantTypeCancel, R.id.tvRelevantTypeConfirm)

    }
}
