/*
 * A composable lambda with an empty body, so composing it emits nothing.
 */
package com.fr.garmero.ui.activity

import androidx.compose.runtime.Composable

internal val PunishmentPointLambda1: @Composable () -> Unit = {
}
