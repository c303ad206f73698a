/*
 * Exposes two composable lambdas, which point to PunishmentPointLambda1 and PunishmentPointLambda2
 * in that order.
 */
package com.fr.garmero.ui.activity

import androidx.compose.runtime.Composable

internal object PunishmentPointComposables {

    val lambda1: @Composable () -> Unit = PunishmentPointLambda1

    val lambda2: @Composable () -> Unit = PunishmentPointLambda2

}
