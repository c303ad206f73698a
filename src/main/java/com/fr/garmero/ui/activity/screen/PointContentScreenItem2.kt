/*
 * Hosts the keyword search field and pushes every edit to the view model through setKeyWordStr.
 * The field receives the MutableState held inside isReset rather than the Ref itself.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel

import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.PointContentScreenItem2(
    keyWordStrState: State<String>,
    isReset: Ref.ObjectRef<MutableState<Boolean>>,
    model: PunishmentPointViewModel,


    ) {
    ContentSearchLayout(
        keyWordStrState = keyWordStrState,
        isReset = isReset.element,
        onEditValueChange = {
            model.setKeyWordStr(it)


        }
    )
}
