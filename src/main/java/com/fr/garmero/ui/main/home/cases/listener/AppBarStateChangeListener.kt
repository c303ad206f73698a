/*
 * Maps AppBarLayout offsets to states: an offset of 0 is EXPANDED, an absolute offset of at least
 * totalScrollRange is COLLAPSED, and anything else is IDLE. For example, -300 with a range of 300
 * is COLLAPSED. onStateChanged fires only when the state differs from the last one.
 */
package com.fr.garmero.ui.main.home.cases.listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns AppBarLayout offsets into expanded / collapsed / in-between states, and reports only
 * changes of state.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts at IDLE, so a first in-between offset is not reported, but a first expanded offset
     * is.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
