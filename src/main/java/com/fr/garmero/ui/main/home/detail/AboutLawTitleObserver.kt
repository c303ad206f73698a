/*
 * Collects the law title list only while the activity's lifecycle is active and stores it. Each
 * non-empty list builds a new pager adapter and a tab mediator that labels tabs from those titles.
 * An empty list leaves the previous pager setup in place.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 关于法律的 tab 标题观察相关扩展函数
 */
suspend fun NewContentActivity.observeAboutLawTitles() {
    aboutLawViewModel.titleList.flowWithLifecycle(lifecycle).collect { list ->
        aboutTitle = list
        if (aboutTitle.isNotEmpty()) {
            lawAboutAdapter = LawAboutViewPager2Adapter(this, aboutTitle, mId)
            mBinding.viewPager.isUserInputEnabled = true
            mBinding.viewPager.offscreenPageLimit = 4 //预加载的数量
            val mediator =
                TabLayoutMediator(mBinding.tabAboutLayout, mBinding.viewPager) { tab, position ->
                    tab.text = aboutTitle[position]
                }
            mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            mBinding.viewPager.adapter = lawAboutAdapter
            // Attach runs after the adapter is set because TabLayoutMediator needs an adapter when
            // attaching.
            mediator.attach()
        }
    }
}
