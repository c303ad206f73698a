package com.fr.garmero.ui.main.regulatory

import androidx.fragment.app.Fragment

/**
 * 以 Fragment 自身作为 ViewModelStore 的持有者
 */
inline fun fragmentOwnerProducer(fragment: Fragment): () -> Fragment = { fragment }
