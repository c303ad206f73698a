package com.fr.garmero.ui.activity

import android.graphics.Color

/**
 * ARGB. 0xe6 alpha is about 90% opaque white, and 0x80 is about 50% opaque dark grey.
 */
private val lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)
private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
