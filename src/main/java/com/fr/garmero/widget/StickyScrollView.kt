package com.fr.garmero.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * The scroll container of the statute classification screens. Its users only listen to scroll
 * changes and call smoothScrollTo, which NestedScrollView provides, so it adds nothing of its own.
 */
class StickyScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
