/*
 * Arranges items in rows that wrap onto new lines, and reports that it cannot scroll vertically,
 * so the list does not scroll on its own.
 */
package com.fr.garmero.ui.main.home.detail

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

internal class NewDetailActivityCaseClassLayerManager(activity: NewDetailActivity) : FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
    override fun canScrollVertically() = false
}
