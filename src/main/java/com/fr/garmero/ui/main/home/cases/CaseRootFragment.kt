/*
 * Hosts a pager of up to two case pages under a top tab strip, and shows a generate-report button
 * only on the second page for some membership types. initView widens the pager's touch slop,
 * builds the pager adapter and the tab mediator, then wires the button click. A page-change
 * callback restyles the tab custom views on each selection. Membership comes from the view model's
 * userVIP live data, which observe turns into userVipType and writes to SpUtil, and onResume
 * requests it again. Both paths end in setGenerateReportView, which decides visibility from the
 * pager's current item and userVipType.
 */
package com.fr.garmero.ui.main.home.cases

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.http.Api
import com.fr.garmero.databinding.FragmentCaseRootBinding
import com.fr.garmero.ui.main.home.cases.viewmodel.CaseModelRootViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.android.material.tabs.TabLayoutMediator
import com.yechaoa.yutilskt.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaseRootFragment : BaseVmFragment<FragmentCaseRootBinding, CaseModelRootViewModel>() {
    companion object {
        const val TAG = "CaseRootFragment"
    }
    override fun viewModelClass(): Class<CaseModelRootViewModel> {
        return CaseModelRootViewModel::class.java
    }

    override fun getViewBinding(): FragmentCaseRootBinding {
        return FragmentCaseRootBinding.inflate(layoutInflater)
    }

    override fun initView() {
       //解决viewPager2RecyclerView 滑动速度过快问题
       try {
            // Reflection reaches ViewPager2's private inner RecyclerView and multiplies its touch
            // slop by 7, so a drag must travel seven times as far before paging starts; for
            // example, a slop of 8 px becomes 56 px. Any reflection failure is only logged, and
            // the default slop stays.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(mBinding.vpCaseModel) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 7
            Log.d(TAG,"testOver")
        } catch (e: Exception) {
            Log.d(TAG,e.toString())
        }
        initVP()
        initListener()
    }
    /**
     * Holds the membership label that setGenerateReportView checks. It stays empty until the first
     * userVIP result, which keeps the report button hidden.
     */
    private var userVipType =""
    //选择会员状态
    override fun observe() {
        super.observe()
        mViewModel.userVIP.observe(this, Observer {userVIP ->
            userVIP?.let {
                 userVipType = it.type
                SpUtil.setString("applicableModules",userVIP.applicableModules)
                 // Article members get the fixed label ArticleMember, which hides the report
                 // button. This branch leaves the stored userRole unchanged.
                 if (userVIP.isArticleMember){
                     userVipType = "ArticleMember"
                 }else{
                     // Only a module list of exactly "6" maps to senior_full_case. For example,
                     // "6,7" or an empty string falls back to userVIP.type.
                     val list = userVIP.applicableModules.split(",")
                     if (list.size==1&&list[0]=="6"){
                         userVipType = "senior_full_case"
                         SpUtil.setString("userRole","senior_full_case")
                     }else{
                         userVipType = userVIP.type
                         SpUtil.setString("userRole",userVIP.type)
                     }
                 }
                // The check runs again here because the result can arrive while page 1 is already
                // showing.
                setGenerateReportView()
            }
        })
    }
    private fun initListener() {
        mBinding.tvGenerateReport.setOnclickNoRepeat {
            // Nothing opens while the fragment has no context.
            context?.let {
                // The token is read at click time, so a token refreshed after the view was built
                // is still used. The garmero.baseUrl setting replaces the report host.
                val reportUrl = "${Api.hostSetting ?: "https://www.reportsite.example/"}app/report/create?token=${SpUtil.getString("token")}"
                PenaltyAnalysisDetailActivity.startInstance(it, reportUrl)
            }
        }
    }

    /**
     * The callback is lazy so that the same instance is registered in initVP and unregistered in
     * onDestroyView.
     */
    private val changeCallBack by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 每次滚动到一个页面时候调用
                Log.e("", "$position")
                setSelectedView(position)
            }
        }
    }

     /**
      * Restyles both tab custom views for the selected page. The selected tab gets white text and
      * its selected icon, and the other gets grey text and its plain icon. Null-safe calls skip
      * tabs whose custom view is not set yet. Positions other than 0 and 1 change nothing.
      */
     fun setSelectedView(position: Int) {
        if (position == 0) {
            mBinding.llRootView.setBackgroundColor(Color.parseColor("#ECF0F8"))
            // 处罚案例 选中
            val tabPunishment = mBinding.tabRootModeSelectTop.getTabAt(position)
            val tabAnalysis = mBinding.tabRootModeSelectTop.getTabAt(position + 1)
            val tabPunishmentCustomView = tabPunishment?.customView
            val tvPunishment =
                tabPunishmentCustomView?.findViewById<TextView>(R.id.tvPunishmentCase)
            val ivPunishment =
                tabPunishmentCustomView?.findViewById<ImageView>(R.id.ivPunishmentCase)
            tvPunishment?.setTextColor(Color.parseColor("#ffffff"))
            ivPunishment?.let { Glide.with(this).load(R.mipmap.icon_punishment_cases_selected).into(it) }
            val punishmentText = tvPunishment?.text

            // 处罚分析 未选中
            val tabAnalysisCustomView = tabAnalysis?.customView
            val tvAnalysis = tabAnalysisCustomView?.findViewById<TextView>(R.id.tvPenaltyAnalysis)
            tvAnalysis?.setTextColor(Color.parseColor("#ff5f6a82"))
            val ivAnalysis = tabAnalysisCustomView?.findViewById<ImageView>(R.id.ivPenaltyAnalysis)
            ivAnalysis?.let { Glide.with(this).load(R.mipmap.icon_penalty_analysis_unselect).into(it) }
            // Page 0 always hides the report button, whatever the membership.
            mBinding.tvGenerateReport.visibility = View.GONE
            Log.e("", punishmentText.toString())
        } else if (position == 1) {
            mBinding.llRootView.setBackgroundColor(Color.WHITE)
            val tabPunishment = mBinding.tabRootModeSelectTop.getTabAt(position - 1)
            val tabAnalysis = mBinding.tabRootModeSelectTop.getTabAt(position)
            val tabPunishmentCustomView = tabPunishment?.customView
            val tvPunishment =
                tabPunishmentCustomView?.findViewById<TextView>(R.id.tvPunishmentCase)
            val ivPunishment =
                tabPunishmentCustomView?.findViewById<ImageView>(R.id.ivPunishmentCase)
            tvPunishment?.setTextColor(Color.parseColor("#ff5f6a82"))
            ivPunishment?.let { Glide.with(this).load(R.mipmap.icon_punishment_cases).into(it) }
            Log.e("", tvPunishment?.text.toString())

            // 处罚分析 选中
            val tabAnalysisCustomView = tabAnalysis?.customView
            val tvAnalysis = tabAnalysisCustomView?.findViewById<TextView>(R.id.tvPenaltyAnalysis)
            tvAnalysis?.setTextColor(Color.parseColor("#ffffff"))
            val ivAnalysis = tabAnalysisCustomView?.findViewById<ImageView>(R.id.ivPenaltyAnalysis)
            ivAnalysis?.let { Glide.with(this).load(R.mipmap.icon_penalty_analysis_selected).into(it) }
            // On page 1, visibility is left to the membership check.
            setGenerateReportView()
        }
    }
    private lateinit var mediator : TabLayoutMediator
    //tab页签处理
    fun setTabSelect(tabSelectedType: Int){
        // Selects the tab after 500 ms inside the fragment's lifecycleScope, so the call is
        // cancelled if the fragment is destroyed first. Through the mediator, the tab selection
        // moves the pager, and that fires changeCallBack.
        lifecycleScope.launch{
            delay(500)
            withContext(Dispatchers.Main) {
                val tab = mBinding.tabRootModeSelectTop.getTabAt(tabSelectedType)
                mBinding.tabRootModeSelectTop.selectTab(tab)
            }
        }
    }

    /**
     * The button shows only when the pager is on page 1 and userVipType is general, senior or
     * employees. For example, senior_full_case or ArticleMember on page 1 hides it.
     */
    private fun setGenerateReportView() {
        lifecycleScope.launch {
            // This reads the pager's current item, not the TabLayout's selection.
            if (mBinding.vpCaseModel.currentItem == 1) {
                if (userVipType == "general" || userVipType == "senior" || userVipType == "employees") {
                    mBinding.tvGenerateReport.visibility = View.VISIBLE

                } else {
                    mBinding.tvGenerateReport.visibility = View.GONE
                }
            } else {
                mBinding.tvGenerateReport.visibility = View.GONE
            }
        }
    }
    private fun initVP() {
        // -1 is ViewPager2's default offscreen limit, which leaves retention of offscreen pages to
        // the inner RecyclerView.
        mBinding.vpCaseModel.offscreenPageLimit = -1
        activity?.let {
             // childFragmentManager and the fragment's own lifecycle make the page fragments
             // children of this fragment.
             mBinding.vpCaseModel.adapter = object : FragmentStateAdapter(
                childFragmentManager,
                lifecycle
            ) {
                // The count is worked out again on every call. If CommonUtil.isGoOnline runs its
                // first lambda, only page 0 exists, so neither the analysis tab nor the report
                // button can appear. Otherwise there are two pages.
                override fun getItemCount(): Int {
                    var itemCount = 2
                    CommonUtil.isGoOnline({
                        itemCount = 1
                    },  {
                        itemCount = 2
                    })
                    return itemCount
                }

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) CaseNewFragment() else PenaltyAnalysisFragment()
                }
            }
            mBinding.vpCaseModel.registerOnPageChangeCallback(changeCallBack)
            //tab页签处理
            mediator =
                TabLayoutMediator(
                    mBinding.tabRootModeSelectTop,
                    mBinding.vpCaseModel
                ) { tab, position ->
                    Log.e("", "$tab$position")
                    // setSelectedView later searches these custom views for the tvPunishmentCase
                    // and tvPenaltyAnalysis ids.
                    if (position == 0) {
                        tab.setCustomView(R.layout.tab_punishment_cases)
                    } else {
                        tab.setCustomView(R.layout.tab_penalty_analysis)
                    }
                }
            // attach builds the tabs from the adapter and keeps tab selection and pager position
            // in step until detach.
            mediator.attach()
        }
    }
    override fun onResume() {
        super.onResume()
        // Fresh membership is requested on each resume. The setGenerateReportView call right after
        // uses the previous userVipType until the observer runs it again.
        mViewModel.getUserVIP()
        setGenerateReportView()
    }
    override fun onDestroyView() {
        // The mediator is detached and the callback unregistered before super.onDestroyView runs.
        mediator.detach()
        mBinding.vpCaseModel.unregisterOnPageChangeCallback(changeCallBack)
        super.onDestroyView()
    }

}
