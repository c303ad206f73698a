/*
 * Arranges items in rows that wrap onto a new line when full, and always reports that it cannot
 * scroll vertically.
 */
package com.fr.garmero.ui.main.home.detail

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class CaseClassLayerLayoutManager( activity: NewContentActivity): FlexboxLayoutManager(activity ,FlexDirection.ROW, FlexWrap.WRAP) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
