/*
 * Holds a named classification with optional icon URLs and a replaceable list of nested reports.
 * Each report has its own mutable selection flag and implements the flow layout's draggable
 * interface.
 */
package com.fr.garmero.data.bean

import com.fr.wx.utils.android_drag_flowlayout.IDraggable

data class DomainClassificationBean(
    val id: Int,
    val name: String,
    val highlightIconUrl: String?,
    val iconUrl: String?,
    var reports: List<Report>,
    var selected: Boolean = false,
    //默认为 -1
    var localMipmap: Int = -1,
) {
    data class Report(
        val abbreviationTitle: String?,
        val id: String,
        val showType: Int,
        val statuteCount: Int,
        val step: Int,
        val title: String,
        //默认为 false
        var selected: Boolean = false
    ) : IDraggable {
        /**
         * Always returns true, so every report can be dragged.
         */
        override fun isDraggable(): Boolean {
            return true
        }

        override fun toString(): String {
            return "Report(abbreviationTitle=$abbreviationTitle, id='$id', showType=$showType, statuteCount=$statuteCount, step=$step, title='$title', selected=$selected)"
        }
    }


    /**
     * Leaves out both icon URLs, so the text shows only id, name, reports, selection and mipmap.
     */
    override fun toString(): String {
        return "DomainClassificationBean(id=$id, name='$name', reports=$reports, selected=$selected, localMipmap=$localMipmap)"
    }
}
