/*
 * Shows a grey hint inside the caller's Box only when the view model has no added units and the
 * organization text is blank; otherwise it draws nothing.
 */
package com.fr.garmero.ui.activity.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fr.garmero.viewmodel.UnitSearchViewModel

//  下拉列表占位符部分
@SuppressLint("UnrememberedMutableState", "MutableCollectionMutableState")
internal class UnitOptionPlaceholder(
    private val unitSearchViewModel: UnitSearchViewModel?,
    private val organizationStr: State<String>,
    private val boxScope: BoxScope
) : @Composable () -> Unit {
    /**
     * A null view model counts as having no added units, so in that case the hint depends only on
     * organizationStr.
     */
    @Composable
    override fun invoke() {
        // 使用具体的逻辑表达式来清晰地表达条件
        val shouldDisplayText = (unitSearchViewModel?.addUnit?.value.isNullOrEmpty()) && (organizationStr.value.isNullOrBlank())

        // 只有当两个条件都满足时才显示占位符文本
        if (shouldDisplayText) {
            Text(
                text = "请选择发布机构",
                modifier = boxScope.run {
                    // Running on boxScope gives access to align, which exists only in BoxScope. It
                    // places the hint at the start edge, centred vertically, in the caller's Box.
                    Modifier
                        .wrapContentSize()
                        .align(alignment = Alignment.CenterStart)
                },
                color = Color(0x40000000),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
