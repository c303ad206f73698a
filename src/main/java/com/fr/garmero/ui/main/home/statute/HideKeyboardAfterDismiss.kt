/*
 * Hides the soft keyboard a short time after a popup layer is dismissed. The wait runs in the
 * fragment's view lifecycle scope, so it is cancelled if that view is destroyed first.
 */
package com.fr.garmero.ui.main.home.statute

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import per.goweii.layer.design.material.MaterialPopupLayer

/**
 * 关闭弹出层后隐藏键盘
 */
fun hideKeyboardAfterDismiss(layer: MaterialPopupLayer, fragment: StatuteClassificationFragment) {
    // 使用 CoroutineScope 来执行协程操作
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // 延迟后再隐藏键盘
        delay(100)

        // 隐藏键盘
        val inputMethodManager =
            layer.activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the tvLawUnit field, and flag 0 asks for no extra hide
        // behaviour.
        inputMethodManager.hideSoftInputFromWindow(
            fragment.mBinding.tvLawUnit.windowToken,
            0
        )
    }
}
