/*
 * Wraps a downstream collector so that each PunishCompanyTypeBean reaches it with a rebuilt
 * children list. A synthetic Child comes first, carrying the parent's id and name, -1 as its
 * fourth argument and a label built by prefixing the parent name. Every original child follows in
 * order, stamped with parentId and parentName. A parent with no children still gets that one
 * synthetic entry.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.data.bean.Child
import com.fr.garmero.data.bean.PunishCompanyTypeBean

import kotlinx.coroutines.flow.FlowCollector

class PunishCompanyTypesCollector<T>(private val unsafeFlow: FlowCollector<PunishCompanyTypeBean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit PunishCompanyTypeBean values, or this unchecked cast throws
        // ClassCastException.
        val parentItem = value as PunishCompanyTypeBean
        val mutableChildrenList = mutableListOf<Child>()
        val childrenList = parentItem.children
        if (!childrenList.isNullOrEmpty()) {
            childrenList.forEachIndexed { index, children ->
                // An "all" entry for the parent goes before its first child
                if (index == 0) {
                    mutableChildrenList.add(
                        Child(
                            parentItem.id,
                            parentItem.name,
                            false,
                            -1,
                            "\u5168\u90e8" + parentItem.name,
                            false
                        )
                    )
                }
                // Children are changed in place, so the original child objects now also point to
                // this parent.
                children.parentId = parentItem.id
                children.parentName = parentItem.name
                mutableChildrenList.add(children)
            }
        } else {
            mutableChildrenList.add(
                Child(
                    parentItem.id,
                    parentItem.name,
                    false,
                    -1,
                    "\u5168\u90e8" + parentItem.name,
                    false
                )
            )
        }
        // This is set true even when the original list was empty, because the new list always
        // holds at least the synthetic entry.
        parentItem.hasChildren = true
        parentItem.children = mutableChildrenList

        unsafeFlow.emit(parentItem)
    }
}
