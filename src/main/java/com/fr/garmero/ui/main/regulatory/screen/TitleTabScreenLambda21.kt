/*
 * Stores a flag, a state, three composable slots, four actions and two indices. On invoke it
 * renders TitleTabScreenContent21 with them, followed by the composer and changed flags it
 * received.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * [TitleTabScreenContent21]
 */
internal class TitleTabScreenLambda21(
    private val enabled: Boolean,
    private val state: State<Any?>,
    private val contentFirst: @Composable () -> Unit,
    private val contentSecond: @Composable () -> Unit,
    private val contentThird: @Composable () -> Unit,
    private val actionFirst: () -> Unit,
    private val actionSecond: () -> Unit,
    private val actionThird: () -> Unit,
    private val actionFourth: () -> Unit,
    private val indexA: Int,
    private val indexB: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The three content slots share one type and the four actions share another, so only their
        // order here decides which value reaches each parameter.
        TitleTabScreenContent21(
            enabled, state, contentFirst, contentSecond, contentThird, actionFirst,
            actionSecond, actionThird, actionFourth, indexA, indexB, composer,
            changed)
    }
}
