/*
 * Builds the Compose screen for PunishmentPointActivity: it draws edge to edge, tints both system
 * bars and fills the screen with the same light background, then starts the view models' first
 * loads and shows ContentComposeView. The project ID is set on mViewModel before getInitData runs
 * with it.
 */
package com.fr.garmero.ui.activity

import android.annotation.SuppressLint
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@SuppressLint("SourceLockedOrientationActivity", "UnrememberedMutableState")
@Composable
fun PunishmentPointActivity.PunishmentPointContent() {
    enableEdgeToEdge()
    val systemUiController = rememberSystemUiController()

    SideEffect {
        // SideEffect applies the bar colour again after each successful composition, and darkIcons
        // keeps the bar icons readable on the light background.
        systemUiController.setSystemBarsColor(color = Color(0xFFECF0F8), darkIcons = true)

    }
    // The padding keeps the content out from under the status and navigation bars, which
    // edge-to-edge drawing would otherwise cover.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        color = Color(0xFFECF0F8)
    ){

        // Runs once: the observers are started by ContentComposeView's LaunchedEffect.
        LaunchedEffect(Unit) {
            mCaseViewModel.queryConfig()
            //设置viewModel的项目ID
            mViewModel.setSelectedProjectId(projectId)
            // toIntOrNull gives null when projectId is not a plain integer, so "12a" reaches
            // getInitData as null.
            mViewModel.getInitData(projectId.toIntOrNull())
        }

        ContentComposeView()
    }
}
