package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

/**
 * Top bar of the regulatory-point screen with a project-switch dropdown. The caller owns
 * expandedState: this composable opens it from the switch button and closes it on dismiss or on a
 * pick.
 */
@Composable
fun TitleTabScreen(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(Color.White),
    expandedState: MutableState<Boolean>,
    model: RegulatoryPointViewModel = viewModel(),
    onBackAction: () -> Unit,
    onDropdownMenuItemClick: (String) -> Unit,
    onPunishmentPointClick: () -> Unit,
) {
    // Both states start as null until the LiveData emits, so every use below has to handle null.
    val regulatoryPointProjectsLiveData by model.regulatoryPointProjectsLiveData.observeAsState()
    val regulatoryPointProject by model.selectedProjectLiveData.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * 顶部状态栏
         */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 13.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBackAction.invoke() }) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "Filter",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }

            // Switching is offered only when there are at least two projects; a null list counts
            // as zero.
            if ((regulatoryPointProjectsLiveData?.size ?: 0) > 1) {
                TextButton(onClick = { expandedState.value = true }) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.width(64.dp)
                    ) {
                        Text(
                            text = "切换",
                            color = Color(0xff76d997),
                            fontSize = 15.sp
                        )
                        Icon(Icons.Filled.KeyboardArrowDown, null, tint = Color(0xff76d997))
                    }
                    Icon(Icons.Filled.KeyboardArrowDown, null, tint = Color(0xff76d997))
                }
            } else {
                // Same 64.dp width as the switch button, so that SpaceBetween keeps the title in
                // the same place when the button is hidden.
                Spacer(modifier = Modifier.width(64.dp))
            }

            Text(
                text = regulatoryPointProject?.name ?: "银行业监管要点",
                color = Color(0xd9000000),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )


            // The check is "!= false", so the focus button also shows when no project is selected
            // or the flag is null. It is hidden only when the flag is explicitly false.
            if (regulatoryPointProject?.showPunishFocus != false) {
                TextButton(onClick = { onPunishmentPointClick.invoke() }) {
                    Row(modifier = Modifier.width(64.dp)) {
                        Icon(
                            imageVector = Icons.Filled.PriorityHigh,
                            contentDescription = "选中就是重点按钮",
                            tint = Color(0xfffc544c)
                        )
                        Text(
                            text = "重点",
                            color = Color(0xfffc544c),
                            fontSize = 15.sp
                        )
                    }
                }
            } else {
                // 如果条件不满足，添加一个空的 Composable 以占位
                Spacer(modifier = Modifier.width(64.dp))
            }
        }
        /**
         * 下拉项目列表
         */
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
        ) {
            // Null entries are skipped, and a null list gives an empty menu. On click,
            // selectedProject is set and the menu closed before the callback runs; the callback
            // gets "" when the name is null.
            regulatoryPointProjectsLiveData?.mapNotNull { it }?.forEach { title ->
                DropdownMenuItem(
                    text = { Text(text = title.name ?: "") },
                    trailingIcon = {
                        if (title.id == model.selectedProjectLiveData.value?.id) {
                            // The check mark compares ids against the LiveData's current value,
                            // read directly rather than through the observed state.
                            Icon(
                                Icons.Filled.Done,
                                tint = Color.Green,
                                contentDescription = null
                            )
                        }
                    },
                    onClick = {
                        model.selectedProject = title
                        expandedState.value = false
                        onDropdownMenuItemClick.invoke(title.name ?: "")
                    },
                    modifier = Modifier.background(Color.White)
                )
            }
        }
    }
}
