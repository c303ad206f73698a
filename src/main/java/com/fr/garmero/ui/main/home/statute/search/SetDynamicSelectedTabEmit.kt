/*
 * Pushes the selected dynamic class tab into dynamicSelectedTabStateFlow so collectors of that
 * flow receive it.
 */
package com.fr.garmero.ui.main.home.statute.search

import com.fr.garmero.data.bean.DynamicClassConfigBean

suspend fun StatuteViewModel.setDynamicSelectedTabEmit(tab:DynamicClassConfigBean.DynamicClassConfigBeanItem){
    dynamicSelectedTabStateFlow.emit(tab)
}
