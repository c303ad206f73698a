/*
 * Holds composable lambdas for a delete-email confirmation: confirm and cancel button labels, each
 * with its own text colour, plus a title and a message asking whether to delete the current email.
 */
package com.fr.garmero.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$ConfirmDeleteEmailDialogKt` {

  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = "确定", color = Color(0xFF2C68FF))
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = "取消", color = Color(0xA6000000))
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text(text = "提示")
  }

  internal val lambda_4: @Composable () -> Unit = {
    Text(text = "请问您确认是否要删除当前邮箱")
  }
}
