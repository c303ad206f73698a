/*
 * Shows the comment content layout as a full dialog over the activity, dimmed behind and with no
 * content animation. The caller's block is run with this dialog when its content is bound.
 */
package com.fr.garmero.ui.main.home.detail.dialog

import android.app.Activity
import com.fr.garmero.R
import per.goweii.layer.core.anim.NullAnimatorCreator
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.core.ktx.onPreShow
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView

class CommentContentDialog(activity: Activity, onBindData: (DialogLayer) -> Unit) :
        DialogLayer(activity) {

    init {
        contentView(R.layout.dialog_comment_content)
        // NullAnimatorCreator turns off the content's show and hide animation, so the dialog
        // appears and disappears at once.
        contentAnimator(NullAnimatorCreator())
        backgroundDimDefault()
        // Turns on the layer's soft keyboard handling for this dialog.
        addInputMethodCompat(true)

        onPreShow {
        }

        onBindData {
            onBindData.invoke(this@CommentContentDialog)
        }

        onPreDismiss {
        }
    }
}
