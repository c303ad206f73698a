/*
 * Holds a node's id, nesting level and observable expanded flag.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.runtime.MutableState

data class LevelData(
    val id: String,
    var expandStatus: MutableState<Boolean>,
    val level: Int
)
