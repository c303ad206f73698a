/*
 * Shows a clear icon button only while the observed organization title is non-empty. Tapping it
 * sets the view model's organization text to an empty string.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

@Composable
private fun RegulatoryAgencyClearButton(titleStrState: State<String?>, mCaseViewModel: CaseViewModel){
    val titleStr = titleStrState.value
    // A null title and an empty title both hide the button, so nothing is drawn.
    if(!titleStr.isNullOrEmpty()){
        IconButton(onClick = {
            mCaseViewModel.setOrganizationText("")
        }) {
            Icon(Icons.Default.Clear, contentDescription = "清除选择")
        }
    }
}
