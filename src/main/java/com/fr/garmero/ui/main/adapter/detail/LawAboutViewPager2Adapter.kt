/*
 * Supplies one fragment per tab title for a ViewPager2. The size of data is the page count, and
 * createFragment picks a fragment class by matching the title at that position. Every fragment is
 * created with userId.
 */
package com.fr.garmero.ui.main.adapter.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fr.garmero.ui.fragment.relevantlaw.RegulationArticlesFragment
import com.fr.garmero.ui.fragment.relevantlaw.RegulationCasesFragment
import com.fr.garmero.ui.fragment.relevantlaw.RegulationInterpretationFragment
import com.fr.garmero.ui.fragment.relevantlaw.RegulationLawFragment

class LawAboutViewPager2Adapter(
    activity:FragmentActivity,
    val data:List<String>,
    var userId : String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // Titles are matched as exact strings. Any title outside the four listed falls back to
        // RegulationLawFragment, the same fragment the third title gets.
        return when(data[position]) {
            "关联文章" -> return RegulationArticlesFragment.newInstance(userId)
            "关联案例" -> return RegulationCasesFragment.newInstance(userId)
            "关联法规" -> return RegulationLawFragment.newInstance(userId)
            "法规解读" -> return RegulationInterpretationFragment.newInstance(userId)
            else -> { return RegulationLawFragment.newInstance(userId)}
        }
    }
}
