/*
 * Runs a home screen with three regulation pages in a ViewPager under a custom tab layout, and
 * keeps the tabs, the title text and the scrolling-tab bar in step with the selected page. Child
 * pages report their result counts through setNum1/2/3 into `list`. Those counts feed the tab
 * subtitles, decide whether the fuzzy-search dialog opens, and pick the page to jump to after a
 * unified search. allSearch and resetSearch pass a search or a reset from one page to the other
 * two, then updateSelectTab polls until no page is loading. initView must run before anything
 * reads the lateinit `fragments` or `titles`.
 */
package com.fr.garmero.ui.main.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.elvishew.xlog.XLog
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.FragmentHomeBinding
import com.fr.garmero.ui.dialog.VoiceConversionDialog
import com.fr.garmero.ui.main.MainViewModel
import com.fr.garmero.ui.main.my.UpdateDialog
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.compareVersion
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 主页
 */
@AndroidEntryPoint(BaseVmFragment::class)

class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding,HomeViewModel>() {

    private var mTitles: List<String>? = null
    private var mVoiceConversionDialog: VoiceConversionDialog? = null
    private lateinit var titles: List<String>
    /**
     * Result count per page, indexed by pager position; a 0 count drives the fuzzy-search dialog
     * on page 0 and the page choice in updateSelectTab.
     */
    var list = mutableListOf<Int>(0, 0, 0)
    /**
     * The order here fixes each page's position, which every cast in the `when` blocks below
     * relies on.
     */
    lateinit var fragments: List<Fragment>

    val unitSearchViewModel: UnitSearchViewModel by viewModels()
    val mMainViewModel: MainViewModel by viewModels()

    override fun getViewBinding() = FragmentHomeBinding.inflate(layoutInflater)
    override fun viewModelClass(): Class<HomeViewModel> =HomeViewModel::class.java

    override fun initView() {
        // CommonUtil.isGoOnline decides which callback runs: the first hides the AI-search entry
        // and the second shows it.
        CommonUtil.isGoOnline({
            mBinding.clAiSearchRoot.visibility = View.GONE
        }, {
            mBinding.clAiSearchRoot.visibility = View.VISIBLE
        })
        // Must stay in the same order as `titles` and the casts below; swapping pages makes those
        // casts throw ClassCastException.
        fragments = listOf(FinancialRegulationsFragment(), RegulatoryDevelopmentsFragment(),RegulatoryLibraryFragment())
        titles = listOf( "金融法规", "监管动态","全法规库")

        // The adapter holds these same instances, so calls made through `fragments` reach the
        // pages actually on screen.
        mBinding.viewPager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments, titles)
        // With three pages, a limit of 2 keeps both other pages alive from any position, so
        // allSearch and resetSearch can call pages that are not visible.
        mBinding.viewPager.offscreenPageLimit = 2

        // A tab click only moves the pager; the page-change listener then calls setSelect to sync
        // the tab back.
        mBinding.tabLayout.addTags(titles , 0,mBinding.tabLayout,{
            mBinding.viewPager.currentItem = it
        })

        mBinding.tabLayout.changeSubTitle( list )

        // Start with the regular tab layout shown and the scrolling bar hidden.
        showSrollingTab(false)

        LogUtil.i("end-addTags")

        mBinding.flBackTop.setOnClickListener {
            scrollToTop()
        }
    }

    override fun initData() {
        super.initData()
        
        // The result arrives through versionBean in observe, which decides whether to show the
        // update dialog.
        mViewModel.getVersion(2)
    }

    override fun onResume() {
        super.onResume()

        // Refreshing in onResume updates VIP, user and permission data each time the screen
        // returns to the foreground.
        mViewModel.getUserVIP_2()
        mViewModel.getUser_2()
        //刷新AI搜索权限
        mMainViewModel.hasAISearchPermission()
    }

    override fun setListener() {
        super.setListener()

        mBinding.clAiSearchRoot.setOnclickNoRepeat {
            // The flag stays false until hasPermissionLiveData emits, so a click before that shows
            // the toast.
            if (mHasAISearchPermission) {
                // The stored login token is sent as a query parameter of the page URL.
                WebActivity.launch(
                    requireContext(),
                    "${WebUrl.baseUrl}app/robert?token=${SpUtil.getString("token")}",
                    "",
                    1002,
                    false)
            } else {
                ToastUtil.show("您暂无该功能使用权限，如需开通请联系小助手")
            }
        }

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Here `position` equals viewPager.currentItem, which the `when` below reads.
            override fun onPageSelected(position: Int) {

                mBinding.tabLayout.setSelect(position)
                mBinding.txtTitle.text = titles[position]
                when (mBinding.viewPager.currentItem) {
                    0 -> {
                        val fragment = fragments[mBinding.viewPager.currentItem] as FinancialRegulationsFragment
                        showSrollingTab(fragment.getShowSrollingTab())

                        // The fuzzy-search dialog opens only when page 0 has no results. For
                        // example, with list = [0, 5, 3], selecting page 0 opens it; with [4, 5,
                        // 3] the listener returns first.
                        if (list[0] != 0) return
                        fragment.showFuzzySearchDialog()
                    }
                    1 -> {
                        val fragment = fragments[mBinding.viewPager.currentItem] as RegulatoryDevelopmentsFragment
                        showSrollingTab(fragment.getShowSrollingTab())
                    }
                    2 -> {
                        val fragment = fragments[mBinding.viewPager.currentItem] as RegulatoryLibraryFragment
                        showSrollingTab(fragment.showSrollingTab)
                    }
                }
            }
        })

    }

    /**
     * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
     * others stay STARTED.
     */
    class SimpleFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) : FragmentPagerAdapter( fm ,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItemId(position: Int): Long {
            // FragmentPagerAdapter uses this id to tag and find each page fragment, so each
            // instance keeps its own id.
            return fragments[position].hashCode().toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged treat every page as changed.
            return POSITION_NONE
        }
    }

    /**
     * Assigned only by the userVIP observer; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserVIP: UserVIP

    /**
     * 观察数据
     */
    override fun observe() {
        super.observe()
        mViewModel.versionBean.observe(this) {
            // Versions are compared part by part. The `!!` throws if the app's version name is null.
            if (compareVersion(it.version, YUtils.getVersionName()!!) > 0) {
                // The dialog shows only when the server version is higher than the installed one;
                // equal or lower versions do nothing.
                UpdateDialog.getInstance(it).show(childFragmentManager, "UpdateDialog")
            }
        }

        mMainViewModel.hasPermissionLiveData.observe(this ,{
            //AI搜索权限
            mHasAISearchPermission = it
        })

        mViewModel.userVIP.observe(this) {
            mUserVIP = it
        }

        mViewModel.user.observe(this) {
            // A null user is ignored; otherwise avatar and nickname are cached in SpUtil.
            it?.let {
                SpUtil.setString("avatar",it.avatar)
                SpUtil.setString("nick",it.nick)
            }
        }
    }

    var mHasAISearchPermission = false

    //跳转列表
    fun setTabSelect(tabSelectedType: Int) {
        // Only pages 0 and 1 reset their search and set the title here; page 2 is only selected.
        // Setting currentItem afterwards fires onPageSelected only if the page actually changes.
        mBinding.tabLayout.setSelect(tabSelectedType)

        when (tabSelectedType) {
            0 -> {
                mBinding.txtTitle.text = titles[0]

                val fragment = fragments[tabSelectedType] as FinancialRegulationsFragment
                fragment.resetSearch()
                showSrollingTab(fragment.getShowSrollingTab())
            }
            1 -> {
                mBinding.txtTitle.text = titles[1]

                val fragment = fragments[tabSelectedType] as RegulatoryDevelopmentsFragment
                fragment.resetSearch()
                showSrollingTab(fragment.getShowSrollingTab())
            }
        }

        mBinding.viewPager.currentItem = tabSelectedType
    }
    
    /**
     * Shows either the scrolling bar or the tab layout, never both. When it shows the scrolling
     * bar, it also refreshes txtTitle from the current page.
     */
    fun showSrollingTab( isShow :Boolean ){
        if (isShow){
            mBinding.tabScrolling.visibility = View.VISIBLE
            mBinding.tabLayout.visibility = View.GONE

            mBinding.txtTitle.text = titles[mBinding.viewPager.currentItem]
        }else{
            mBinding.tabScrolling.visibility = View.GONE
            mBinding.tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 返回顶部功能
     */
    fun scrollToTop() {
        // Sends the request to whichever page is visible; a position outside 0..2 does nothing.
        when (mBinding.viewPager.currentItem) {
            0 -> {
                val fragment = fragments[mBinding.viewPager.currentItem] as FinancialRegulationsFragment
                fragment.scrollToTop()
            }
            1 -> {
                val fragment = fragments[mBinding.viewPager.currentItem] as RegulatoryDevelopmentsFragment
                fragment.scrollToTop()
            }
            2 -> {
                val fragment = fragments[mBinding.viewPager.currentItem] as RegulatoryLibraryFragment
                fragment.scrollToTop()
            }
        }
    }

    //各个页面数据回传
    fun setNum1(num: Int) {
        // Each setter updates one slot and then pushes the whole list to the tab subtitles.
        list.set(0 , num)
        mBinding.tabLayout.changeSubTitle( list )
    }

    fun setNum2(num: Int) {
        list.set(1 , num)
        mBinding.tabLayout.changeSubTitle( list )
    }
    fun setNum3(num: Int) {
        list.set(2 , num)
        mBinding.tabLayout.changeSubTitle( list )
    }

    private fun updateSelectTab(){
        // lifecycleScope cancels this loop when the fragment is destroyed.
        lifecycleScope.launch{
            delay(1000)

            // 每秒检查一次，各页面都加载完成且当前页无结果时，切换到第一个有结果的页面
            while (true) {
                if (!(fragments[0] as FinancialRegulationsFragment).isLoading
                    && !(fragments[1] as RegulatoryDevelopmentsFragment).isLoading
                    && !(fragments[2] as RegulatoryLibraryFragment).isLoading) {

                    XLog.tag("isLoading").e("-----------updateSelectTab start-----------")

                    val curSelectIndex = mBinding.viewPager.currentItem
                    XLog.tag("isLoading").e("curSelectIndex"+curSelectIndex)
                    XLog.tag("isLoading").e("list"+list)
                    // If the current page already has results, the pager stays where it is and the
                    // coroutine ends.
                    if ( list[curSelectIndex] != 0) return@launch

                    // Picks the lowest-index page with results. For example, current 0 with list
                    // [0, 0, 7] moves to page 2. If every count is 0, nothing returns and checking
                    // goes on every second.
                    for (( index,value ) in list.withIndex()){
                        if (value == 0 ) continue
                        mBinding.viewPager.currentItem = index
                        XLog.tag("isLoading").e("Binding.viewPager.currentItem"+index)
                        return@launch
                    }
                }
                delay(1000)
            }
        }
    }

    //入口重置
    fun resetSearch(index:Int){
        // `index` is the page the reset came from; only the other two pages are reset, and an
        // index outside 0..2 resets nothing.
        when(index){
            0->{
                val fra2 = fragments[1] as RegulatoryDevelopmentsFragment
                fra2.resetSearch()

                val fra3 = fragments[2] as RegulatoryLibraryFragment
                fra3.resetSearch()
            }
            1->{
                val fra1 = fragments[0] as FinancialRegulationsFragment
                fra1.resetSearch()

                val fra3 = fragments[2] as RegulatoryLibraryFragment
                fra3.resetSearch()
            }
            2->{
                val fra1 = fragments[0] as FinancialRegulationsFragment
                fra1.resetSearch()

                val fra2 = fragments[1] as RegulatoryDevelopmentsFragment
                fra2.resetSearch()
            }
        }
    }

    /**
     * 外部统一搜索
     */
    fun allSearch(
        title: String = "",
        no: String = "",
        content: String = "",
        startTime: String = "",
        endTime: String = "",
        unit: String = "",
        index :Int
    ) {
        // The page at `index` is not called here; only the other two get the same filters. An
        // index outside 0..2 calls no page but still starts updateSelectTab.
        when(index){
            0->{
                val fra2 = fragments[1] as RegulatoryDevelopmentsFragment
                fra2.allSearch(title,no,content,startTime,endTime,unit)

                val fra3 = fragments[2] as RegulatoryLibraryFragment
                fra3.allSearch(title,no,content,startTime,endTime,unit)
            }
            1->{
                val fra1 = fragments[0] as FinancialRegulationsFragment
                fra1.allSearch(title,no,content,startTime,endTime,unit)

                val fra3 = fragments[2] as RegulatoryLibraryFragment
                fra3.allSearch(title,no,content,startTime,endTime,unit)
            }
            2->{
                val fra1 = fragments[0] as FinancialRegulationsFragment
                fra1.allSearch(title,no,content,startTime,endTime,unit)

                val fra2 = fragments[1] as RegulatoryDevelopmentsFragment
                fra2.allSearch(title,no,content,startTime,endTime,unit)
            }
        }

        // Starts polling until every page has loaded, then moves to a page with results when the
        // current one has none.
        updateSelectTab()

        XLog.tag("isLoading").e("统一搜索")
    }
}
