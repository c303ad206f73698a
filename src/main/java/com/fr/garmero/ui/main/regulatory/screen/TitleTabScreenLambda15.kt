/*
 * Stores fourteen values as a callable that takes a Composer and a changed-flags Int, so it can be
 * passed where composable content is expected. Invoking it renders TitleTabScreenContent15 with
 * every stored value followed by the two call arguments.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel

/**
 * [TitleTabScreenContent15]
 */
internal class TitleTabScreenLambda15(
    private val stateFirst: State<Any?>,
    private val stateSecond: State<Any?>,
    private val stateThird: State<Any?>,
    private val stateFourth: State<Any?>,
    private val stateFifth: State<Any?>,
    private val mutableState: MutableState<Any?>,
    private val title: String,
    private val regulatoryViewModel: RegulatoryPointViewModel,
    private val unitSearchViewModel: UnitSearchViewModel,
    private val content: @Composable () -> Unit,
    private val onSelect: (Any) -> Unit,
    private val indexA: Int,
    private val indexB: Int,
    private val indexC: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional, and five of them share the type State<Any?>. Reordering the
        // fields or this list would still build but would hand each parameter a different state.
        TitleTabScreenContent15(
            stateFirst, stateSecond, stateThird, stateFourth, stateFifth, mutableState, title,
            regulatoryViewModel, unitSearchViewModel, content, onSelect, indexA, indexB, indexC,
            composer, changed)
    }
}
