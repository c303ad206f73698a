/*
 * Holds composable lambdas as fields of a singleton object, so each one is built once when the
 * object initialises. They are an empty slot, a 14sp confirm label for a RowScope button, and two
 * icons drawn from mipmap resources with empty content descriptions.
 */
package com.fr.garmero.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.fr.garmero.R

object `ComposableSingletons$RegulatoryPointSetTabDialogKt` {

  internal val lambda_1: @Composable () -> Unit = {
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    val fontSize = 14.sp
    Text(text = "确定", color = Color(0xFF165DFF), fontSize = fontSize)
  }

  internal val lambda_3: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.mipmap.ic_move), contentDescription = "")
  }

  internal val lambda_4: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.mipmap.ic_arrow_right), contentDescription = "")
  }
}
