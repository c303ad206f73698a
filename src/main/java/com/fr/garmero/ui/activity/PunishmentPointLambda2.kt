/*
 * A composable lambda with an empty body, so composing it draws nothing.
 */
package com.fr.garmero.ui.activity

import androidx.compose.runtime.Composable

internal val PunishmentPointLambda2: @Composable () -> Unit = {
}
