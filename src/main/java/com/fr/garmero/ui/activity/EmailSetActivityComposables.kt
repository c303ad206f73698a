/*
 * Holds a single composable lambda, backIcon, which points to EmailSetBackIcon.
 */
package com.fr.garmero.ui.activity

import androidx.compose.runtime.Composable

internal object EmailSetActivityComposables {

    val backIcon: @Composable () -> Unit = EmailSetBackIcon

}
