/*
 * Fills the project-switch dropdown with a heading, then one menu item per project with dividers
 * between them. Clicking an item marks only that project checked and tells the view model the
 * selected id. It then reloads the point tabs, notifies the caller and closes the menu, in that
 * order.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

@Composable
fun TitleTabDropdownMenuContent(
    projectsState: State<List<RegulatoryPointProjectDataBean>?>,
    viewModel: RegulatoryPointViewModel,
    onDropdownMenuItemClick: (String) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    val projects by projectsState
    Text(
        text = "切换行业要点:",
        fontSize = 14.sp,
        color = Color(0xA6000000),
        fontWeight = FontWeight.Normal,
        modifier = Modifier.padding(start = 21.dp, top = 18.dp, bottom = 5.dp)
    )
    // With a null or empty project list, only the heading shows.
    if (!projects.isNullOrEmpty()) {
        // The click handler re-marks every project by id, so duplicate ids would all become
        // checked. getPointTab receives null for an id that is not a number.
        projects?.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = { TitleTabProjectNameText(item = item) },
                onClick = {
                    projects?.forEach { project ->
                        project.isChecked = project.projectId == item.projectId
                    }
                    viewModel.setSelectedProjectId(item.projectId)
                    viewModel.getPointTab(item.projectId.toIntOrNull())
                    onDropdownMenuItemClick.invoke(item.projectId)
                    expandedState.value = false
                },
                trailingIcon = { TitleTabCheckIcon(item = item) }
            )
            // Draws a divider after each item but the last, so three projects get two dividers.
            if (!projects.isNullOrEmpty() && index < (projects!!.size - 1)) {
                Divider(
                    color = Color(0xEEEEEEEE),
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(start = 12.dp, end = 9.dp),
                )
            }
        }
    }
}
