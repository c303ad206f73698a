/*
 * Shows the comment input layout as a dialog over the activity, dimmed and without content
 * animation. Three caller blocks hook into its lifecycle: one before it shows, one when its
 * content is bound, and one before it dismisses. Each block receives this dialog, so the caller
 * can reach its views at every stage.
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

class CommentInputDialog(
    activity: Activity,
    onPreShow: (DialogLayer) -> Unit,
    onBindData: (DialogLayer) -> Unit,
    onPreDismiss: (DialogLayer) -> Unit
) :
        DialogLayer(activity) {

    init {
        contentView(R.layout.dialog_comment_input)
        contentAnimator(NullAnimatorCreator())
        backgroundDimDefault()
        // Soft keyboard handling is switched on for the input field in this layout.
        addInputMethodCompat(true)

        onPreShow {
            // Each hook passes this dialog to the caller's block of the same name.
            onPreShow.invoke(this@CommentInputDialog)
        }

        onBindData {
            onBindData.invoke(this@CommentInputDialog)
        }

        onPreDismiss {
            onPreDismiss.invoke(this@CommentInputDialog)
        }
    }
}
