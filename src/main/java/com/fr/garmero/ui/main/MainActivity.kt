/*
 * Hosts the main screen: a bottom navigation bar switches among five fragments that share one
 * container and are hidden or shown by tag, not replaced. init runs the first-launch SDK setup,
 * registers with EventBus, starts the trajectory service, builds the tabs and hooks listeners and
 * LiveData observers. onResume asks MainViewModel for fresh data, and the results come back
 * through those observers. Other screens switch tabs by posting a HomeEvent. Statute extras from
 * launch or onNewIntent select the fourth tab and are exposed through getStatuteId and
 * getStatuteTitle.
 */
package com.fr.garmero.ui.main

import com.fr.garmero.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.ActivityMainBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.service.TrajectoryService
import com.fr.garmero.ui.dialog.MemberExpireTipDialog
import com.fr.garmero.ui.main.home.HomeFragment
import com.fr.garmero.ui.main.home.RegulatoryPointActivity
import com.fr.garmero.ui.main.home.cases.CaseNewFragment
import com.fr.garmero.ui.main.home.cases.CaseRootFragment
import com.fr.garmero.ui.main.my.MyFragment
import com.fr.garmero.ui.main.my.VipExpireTipsDialog
import com.fr.garmero.ui.main.originalInterpretation.OriginalInterpretationFragment
import com.fr.garmero.ui.main.regulatory.RegulatoryPointsFragment
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.OrientationDetector
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.widget.DraggableButton
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Index of the tab shown at startup; nothing here changes it when the user switches tabs.
     */
    private var currIndex = 0
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private var exitTime: Long = 0
    private val classTag = "ClassTag"
    /**
     * These tags, in the order given in tagFragmentList, must line up with the fragments list, the
     * menu item mapping and HomeEvent.homeIndex.
     */
    private val caseTag = "CaseFragment"
    private val homeTag = "HomeTag"
    private val myTag = "MyFragment"
    private val newTag = "NewViewFragment"
    private val regulatoryPointsTag = "RegulatoryPointsFragment"

    companion object {
        /**
         * With the default false, the online branch of init shows the draggable AI button rather
         * than the tip overlay.
         */
        fun launch(context: Context, isShowAITips: Boolean = false) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(IS_SHOW_AI_TIPS, isShowAITips)
            })
        }

        const val IS_SHOW_AI_TIPS = "isShowAITips"
        const val STATUTE_ID = "statuteId"
        const val STATUTE_TITLE = "statuteTitle"
    }

    /**
     * Assigned in init before the first showFragment call; an earlier call would throw because it
     * is uninitialized.
     */
    private lateinit var tagFragmentList: List<String>
    /**
     * Created once; an instance is only added the first time its tag is missing from the
     * FragmentManager, so after recreation the restored fragment is shown and the list instance
     * goes unused.
     */
    private val fragments: ArrayList<Fragment> = java.util.ArrayList()
    private val mViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    private val mUserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    private val mOrientationDetector by lazy { OrientationDetector(this) }
    override fun init() {
        // The flag is persisted, so initSDK runs only while the stored flag is unset; every later
        // launch skips it.
        if (!SpUtil.getBoolean("IS_CAN_INIT")) {
            SpUtil.setBoolean("IS_CAN_INIT", true)
            App.instance.initSDK()
        }
        //开启硬件加速
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Paired with unregister in onDestroy; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this)
        // This service is stopped only by the double-back exit in onBackPressed.
        startService(Intent(this, TrajectoryService::class.java))
        tagFragmentList = listOf(
            homeTag, caseTag, regulatoryPointsTag, newTag, myTag
        )
        // A null tint list lets the menu icons keep their own colors instead of the navigation
        // view's tint.
        mBinding.navView.itemIconTintList = null
        mBinding.navView.inflateMenu(R.menu.bottom_nav_menu)
        fragments.add(HomeFragment())
        fragments.add(CaseRootFragment())
        fragments.add(RegulatoryPointsFragment())
        fragments.add(OriginalInterpretationFragment())
        fragments.add(MyFragment())
        showFragment(currIndex)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        // The first lambda hides both AI entry points; the second shows exactly one of them, the
        // tip overlay or the draggable button, chosen by the launch extra.
        CommonUtil.isGoOnline({
            mBinding.clAiTip.visibility = View.GONE
            mBinding.dragBtnToAi.visibility = View.GONE
        }, {
            val isShowAiTips = intent.getBooleanExtra(IS_SHOW_AI_TIPS, false)
            mBinding.clAiTip.visibility = if (isShowAiTips) View.VISIBLE else View.GONE
            mBinding.dragBtnToAi.visibility = if (isShowAiTips) View.GONE else View.VISIBLE
        })
        // Every tab tap also refreshes user info; returning true marks the tapped item as
        // selected. Item ids map to indices 0 to 4 in tagFragmentList order.
        mBinding.navView.setOnNavigationItemSelectedListener {
            mUserViewModel.getUserInfo()
            when (it.itemId) {
                R.id.navigation_home -> {
                    showFragment(0)
                }

                R.id.navigation_search_case -> {
                    showFragment(1)
                }

                R.id.navigation_regulatory_point -> {
                    showFragment(2)
                }

                R.id.navigation_new_view -> {
                    showFragment(3)
                }

                R.id.navigation_my -> {
                    showFragment(4)
                }
            }
            true
        }
        statuteId = intent.getStringExtra(STATUTE_ID)
        statuteTitle = intent.getStringExtra(STATUTE_TITLE)
        // Setting selectedItemId fires the listener above, which runs showFragment(3).
        if (!statuteId.isNullOrEmpty()) mBinding.navView.selectedItemId = R.id.navigation_new_view
        initListener()
        initObserve()
        initData()
    }

    private fun initListener() {
        mBinding.clAiTip.setOnclickNoRepeat {

        }
        mBinding.fabtn.setOnclickNoRepeat {
            // The flag comes from hasPermissionLiveData and stays false until the first value
            // arrives after onResume, so early taps show the no-permission toast.
            if (mHasAISearchPermission) {
                // The stored token goes in the query string. 1002 is passed on to
                // WebActivity.launch with the URL.
                WebActivity.launch(this, "${WebUrl.baseUrl}app/robert?token=${SpUtil.getString("token")}", "", 1002, false)
            } else {
                ToastUtil.show("您暂无该功能使用权限，如需开通请联系小助手")
            }
        }
        mBinding.dragBtnToAi.setOnClickListener(object : DraggableButton.OnClickListener {
            override fun onClick() {
                startActivity(Intent(this@MainActivity, RegulatoryPointActivity::class.java))
            }
        })
        // Records the acknowledgement through the view model, then swaps the overlay for the
        // draggable button.
        mBinding.tvIKnow.setOnclickNoRepeat {
            mViewModel.setAISearchConfig()
            mBinding.clAiTip.visibility = View.GONE
            mBinding.dragBtnToAi.visibility = View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the version, VIP and permission data are
        // fetched again each time.
        mViewModel.getUserVIPInfo()
        mViewModel.getVersion(2)
        mViewModel.hasAISearchPermission()
        //极光推送注册id查询
        val registrationID = JPushInterface.getRegistrationID(this)
        LogUtil.i("registrationID:$registrationID")
        // The registration ID can be empty before the push SDK finishes registering, so it is
        // saved only once present.
        if (!registrationID.isNullOrEmpty()) {
            mViewModel.saveRegistrationId(registrationID)
        }
    }

    private fun initObserve() {
        mViewModel.versionBean.observe(this) {
            LogUtil.e("$it")
        }
        mViewModel.hasPermissionLiveData.observe(this) {
            mHasAISearchPermission = it
        }
        mViewModel.showVipExpireTip.observe(this) {
            // The pair's first value gates the dialog, and the dialog is shown only when the
            // second value, its data, is also non-null.
            if (it.first) {
                it.second?.let { data -> VipExpireTipsDialog(data).show(supportFragmentManager, "VipExpireTipsDialog") }
            }
        }
        mViewModel.showRedBadge.observe(this) {
            if (it != null) {
                // Example: redNum 5 shows a red badge reading 5, and with maxCharacterCount 3 a
                // value such as 150 is shown as 99+. With redNum 0 and a new version, the badge
                // has no number and appears as a red dot.
                if (it.redNum > 0) {
                    val orCreateBadge = mBinding.navView.getOrCreateBadge(R.id.navigation_my)
                    orCreateBadge.backgroundColor = Color.RED
                    orCreateBadge.maxCharacterCount = 3
                    orCreateBadge.number = it.redNum
                } else {
                    if (it.isContainNewVersion) {
                        mBinding.navView.getOrCreateBadge(R.id.navigation_my).backgroundColor = Color.RED
                    } else {
                        mBinding.navView.removeBadge(R.id.navigation_my)
                    }
                }
            } else {
                mBinding.navView.removeBadge(R.id.navigation_my)
            }
        }
        mViewModel.userVIPExpirationDays.observe(this) {
            if (it != null && it.isShowDialog) {
                MemberExpireTipDialog.newInstance(it.surplusDay).show(supportFragmentManager, "MemberExpireTipDialog")
            }
        }
    }

    /**
     * Written only by the hasPermissionLiveData observer.
     */
    var mHasAISearchPermission = false

    override fun initImmersionBar() {
    }

    private var statuteId: String? = ""
    private var statuteTitle: String? = ""

    /**
     * New extras overwrite both fields even when absent, which leaves them null, but the tab
     * changes only for a non-empty id.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        statuteId = intent?.getStringExtra(STATUTE_ID)
        statuteTitle = intent?.getStringExtra(STATUTE_TITLE)
        if (!statuteId.isNullOrEmpty()) {
            mBinding.navView.selectedItemId = R.id.navigation_new_view
        }
    }

    /**
     * Returns an empty string for a null or empty id, so callers never get null.
     */
    fun getStatuteId(): String {
        return if (!statuteId.isNullOrEmpty()) statuteId!! else ""
    }

    fun getStatuteTitle(): String {
        return if (!statuteTitle.isNullOrEmpty()) statuteTitle!! else ""
    }

    private fun setMenuItem() {
        val isShowFeature = SpUtil.getBoolean("isShow2", false)
        mBinding.navView.menu.findItem(R.id.navigation_new_view).isVisible = isShowFeature
    }

    /**
     * 显示fragment
     *
     * @param index 位置
     */
    private fun showFragment(index: Int) {
        // Example, index 2: any tagged fragments already added are hidden, then the
        // "RegulatoryPointsFragment" tag is looked up; on the first visit it is missing, so
        // fragments[2] is added under that tag, and later visits just show it.
        val ft = supportFragmentManager.beginTransaction()
        /** 隐藏所有fragment*/
        for (fragmentTag in tagFragmentList) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                ft.hide(fragment)
            }
        }
        /** 先根据Tag从FragmentManager中查找fragment*/
        var fragment = supportFragmentManager.findFragmentByTag(tagFragmentList[index])
        when (fragment) {
            /** 如果之前没有添加过*/
            null -> {
                fragment = fragments[index]
                ft.add(R.id.fl_content, fragment, tagFragmentList[index])
            }

            else -> {
                ft.show(fragment)
            }
        }
        // The synchronous commit means the fragment can be found by tag right away, which
        // onEventMainThread relies on; allowing state loss avoids an exception when this runs
        // after the state has been saved.
        ft.commitNowAllowingStateLoss()
    }

    /** 用于其他Fragment或者Activity切换当面MainActivity中的Fragment*/
    @Subscribe
    fun onEventMainThread(event: HomeEvent) {
        when (event.homeIndex) {
            0 -> {
                // Selecting the item runs showFragment synchronously, so the tagged HomeFragment
                // exists by the time of the lookup and cast below.
                mBinding.navView.selectedItemId = R.id.navigation_home
                /** 首页一级Fragment*/
                val fragment = supportFragmentManager.findFragmentByTag(tagFragmentList[event.homeIndex]) as HomeFragment
                // Maps event.index to the home tab: 3 selects tab 1, 4 selects tab 2, and any
                // other value selects tab 0.
                when (event.index) {
                    3 -> {
                        fragment.setTabSelect(1)
                    }

                    4 -> {
                        fragment.setTabSelect(2)
                    }

                    else -> {
                        fragment.setTabSelect(0)
                    }
                }
            }

            1 -> {
                mBinding.navView.selectedItemId = R.id.navigation_search_case
                /** 案例Fragment*/
                val lFragment = supportFragmentManager.findFragmentByTag(tagFragmentList[event.homeIndex]) as CaseRootFragment
                when (event.index) {
                    0 -> {
                        // Looks for the CaseNewFragment among the case root's children. If there
                        // is none, the safe calls below do nothing; null data resets it to its
                        // default tab.
                        var fragment = lFragment.childFragmentManager.fragments.filterIsInstance<CaseNewFragment>().firstOrNull()
                        if (event.data == null) {
                            fragment?.setTabDefaultSelect()
                        } else {
                            fragment?.setTabSelect(event.category, event.groupName, event.groupType, event.data)
                        }
                    }

                    else -> {
                        // Any index other than 0 selects tab 1 of the case root fragment.
                        lFragment.setTabSelect(1)
                    }
                }
            }

            2 -> {
                mBinding.navView.selectedItemId = R.id.navigation_regulatory_point
            }

            3 -> {
                mBinding.navView.selectedItemId = R.id.navigation_new_view
            }

            4 -> {
                mBinding.navView.selectedItemId = R.id.navigation_my
            }

            else -> {

            }
        }

    }

    fun setFullView(isFull: Boolean, original: Int) {
        // Hides the navigation bar for full-screen content and passes the requested orientation to
        // the detector, which is created on first use.
        mBinding.navView.visibility = if (isFull) View.GONE else View.VISIBLE
        mOrientationDetector.setRequestedOrientation(original)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        if (mBinding.navView.selectedItemId == R.id.navigation_regulatory_point) {
            val fragment = supportFragmentManager.findFragmentByTag(tagFragmentList[2]) as? RegulatoryPointsFragment
            // A value of 2 here makes back close the fragment's full view and consume the press.
            if (fragment?.selectedFloatButtonShow == 2) {
                fragment?.hideFullView()
                return
            }
        }

        // 两次返回间隔小于2秒则退出
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 (1500
        // apart) closes all activities and stops the service; a press at 12500 instead (2500
        // apart) shows the toast again and resets the time. super.onBackPressed is never called.
        if (currentTime - exitTime < 2000) {
            ActivityUtil.closeAllActivity()
            //停止轨迹追踪服务
            stopService(Intent(this, TrajectoryService::class.java))
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
            exitTime = currentTime
        }
    }

    private fun initData() {
    }

}
