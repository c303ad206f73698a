package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun PunishmentPointTitleScreen(
    selectedTagIndexAction: (tagIndex: Int) -> Unit,
    backAction: () -> Unit,
) {
    // Selection starts at 0 without calling selectedTagIndexAction; only a click reports an index.
    // It is held with remember, so it resets to 0 whenever this composable leaves and re-enters
    // composition.
    val selectedTabIndexState = remember {
        mutableStateOf(0)
    }

    val listState = remember {
        // The order of these titles fixes the index passed to selectedTagIndexAction: 0, 1 and 2
        // in list order.
        mutableStateListOf("处罚要点", "首罚要点", "高频要点")
    }

    Box {
        Row(
            modifier = Modifier
                .padding(horizontal = 53.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            TabRow(
                selectedTabIndex = selectedTabIndexState.value,
                containerColor = Color.Transparent,
                contentColor = Color(0xFF2C68FF),
                indicator = { tabPositions ->
                    if (selectedTabIndexState.value < tabPositions.size) {
                        // The indicator is drawn only while the selected index has a measured tab
                        // position, so an index past the end of tabPositions is never read.
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(
                                    tabPositions[selectedTabIndexState.value],
                                    48.dp)
                                .height(3.dp)
                                .background(Color(0xFF2C68FF)),
                        )
                    }
                },
                divider = {}
            ) {
                listState.forEachIndexed { index, s ->
                    Tab(
                        selected = index == selectedTabIndexState.value,
                        onClick = {
                            selectedTabIndexState.value = index
                            selectedTagIndexAction(index)
                        },
                        selectedContentColor = Color(0xFF2C68FF),
                        unselectedContentColor = Color(0xD95F6A82)
                    ) {
                        Text(
                            text = s,
                            fontWeight = if (index == selectedTabIndexState.value) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }


        }

        IconButton(onClick =  backAction ) {

        }
    }
}
