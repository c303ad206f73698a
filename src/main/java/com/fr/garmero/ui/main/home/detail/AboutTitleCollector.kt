/*
 * Feeds each emitted list of titles to NewDetailActivity: it stores the list in aboutTitle, shows
 * clLawAbout only when the list is non-empty, and refreshes the bottom menu. For a non-empty list
 * it builds a new LawAboutViewPager2Adapter from the titles and mId, then links tabAboutLayout to
 * viewPager so that tab i shows aboutTitle[i].
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

class AboutTitleCollector(val activity: NewDetailActivity) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) = with(activity) {
        aboutTitle = value
        mBinding.clLawAbout.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        setClBottomMenuShow()
        if (value.isNotEmpty()) {
            lawAboutAdapter = LawAboutViewPager2Adapter(
                activity as FragmentActivity,
                aboutTitle,
                mId
            )
            mBinding.viewPager.isUserInputEnabled = true
            mBinding.viewPager.offscreenPageLimit = 4
            TabLayoutMediator(
                mBinding.tabAboutLayout, mBinding.viewPager
            ) { tab, position -> tab.text = aboutTitle[position] }.apply {
                // The adapter must be set before attach(), because TabLayoutMediator rejects a
                // ViewPager2 that has no adapter when it is attached.
                mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                mBinding.viewPager.adapter = lawAboutAdapter
                attach()
            }
        }
    }

}
