package com.fr.garmero.ui.main.home.statute

import androidx.fragment.app.Fragment

/**
 * 返回给定的 Fragment，作为 ViewModel 的所有者。
 * @param fragment 作为所有者返回的 Fragment 实例
 */
class ViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Always returns the fragment that was passed in, so it is the owner.
        return fragment
    }
}
