package com.fr.garmero.ui.main.home.detail

import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.util.CommonUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder

@AndroidEntryPoint
@Suppress("SetTextI18n")
class NewContentActivity : BaseNewContentActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    private var mContent = ""

    private var bottomPopupWindow: PopupWindow? = null
    private var isDetailMenuOpen = false
    private lateinit var iwxapi: IWXAPI
    private var lastFinishTime = 0L
    lateinit var mId: String
    private lateinit var regulationMenuAdapter: RegulationMenuAdapter
    private var menuList: MutableList<RegulationMenuBean> = mutableListOf()// 法规分类目录数据
    private var textSize = 16

    private var menuParagraphId = 0

    private var webColor = ""

    /**
     * 显示详情目录弹窗
     */
    fun showDetailPopWindow() {
        // The shadow and focus change here are undone in closeDetailMenuWindow. Keep the two in
        // step.
        mBinding.shadowView.visibility = View.VISIBLE
        isPenetrationFocus(false)
        val selfActivity = this@NewContentActivity
        val detailMenuView = LayoutInflater.from(selfActivity)
            .inflate(R.layout.bottom_detail_menu, null)
        detailMenuView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        bottomPopupWindow = PopupWindow(
            detailMenuView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_600).toInt()
        )
        bottomPopupWindow?.run {
            animationStyle = R.style.bottom_unit_animation
            val rvRegulation = detailMenuView.findViewById<RecyclerView>(R.id.rv_regulation)
            val clTopTouch = detailMenuView.findViewById<ConstraintLayout>(R.id.cl_top_touch)
            regulationMenuAdapter = RegulationMenuAdapter()
            rvRegulation.layoutManager = LinearLayoutManager(selfActivity, RecyclerView.VERTICAL, false)
            regulationMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                val itemData = adapter.getItem(position) as RegulationMenuBean
                when (view.id) {
                    R.id.tv_one_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                    R.id.tv_two_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                    R.id.tv_three_title -> {
                        detailInfoViewModel.paragraphId.value = itemData.paragraphId
                    }
                }
                // The selection is updated before closing, so the menu shows the chosen item next
                // time it opens.
                regulationMenuAdapter.singleSelect(position)
                closeDetailMenuWindow()
                mDetailBottomViewModel.setLawDirectoryShowState(false)
            }
            rvRegulation.adapter = regulationMenuAdapter
            regulationMenuAdapter.setList(menuList)
            // Outside touches do not dismiss the popup. It closes only through
            // closeDetailMenuWindow.
            isFocusable = false
            isOutsideTouchable = false
            // Every way of dismissing the popup clears both the local and the shared open state.
            setOnDismissListener {
                isDetailMenuOpen = false
                mDetailBottomViewModel.setIsDetailMenuOpenDataFlow(false)
            }
            // The y offset equals the popup height, so the popup is shifted up by its own height
            // from the container anchor.
            showAsDropDown(
                mBinding.container,
                0,
                (-resources.getDimension(R.dimen.dp_600).toInt()),
                Gravity.CENTER
            )
            isDetailMenuOpen = true
            mDetailBottomViewModel.setIsDetailMenuOpenDataFlow(true)

            var posY = 0f
            var currentPosY = 0f
            clTopTouch.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> posY = event.y
                    MotionEvent.ACTION_UP -> currentPosY = event.y
                    MotionEvent.ACTION_MOVE -> {
                        val distanceY = currentPosY - posY
                        if (distanceY > 0) {
                            closeDetailMenuWindow()
                            mDetailBottomViewModel.setLawDirectoryShowState(false)
                        }
                    }
                }
                // Returning true consumes every touch on the top handle.
                true
            }
        }
    }

    /**
     * 关闭详情目录弹窗
     */
    fun closeDetailMenuWindow() {
        mBinding.shadowView.visibility = View.GONE
        isPenetrationFocus(true)
        bottomPopupWindow?.dismiss()
    }

    /**
     * 隐藏底部容器
     */
    fun hideBottomView() {
        mBinding.bottomContainer.visibility = View.GONE
    }

    /**
     * 开始进入法规
     */
    fun startEnterLaw() {
        aboutLawShownWindow(true)
        mBinding.clAboutLawInfo.visibility = View.VISIBLE
    }

    /**
     * 获取拼接参数后的跳转链接
     * @param originUrl 链接
     */
    fun getShouldOverrideUrlLoadingUrl(originUrl: String): String {
        // The reset runs before the host check, so any intercepted navigation clears the menu
        // paragraph, even when it leaves our host.
        menuParagraphId = 0

        // Only links on our own host get the token and display parameters. Other hosts are loaded
        // unchanged.
        if (Uri.parse(originUrl).authority != getAuthority()) {
            return originUrl
        }
        return originUrl + urlAppendParams()
    }

    /**
     * 跳转时拼接链接后面的参数
     */
    private fun urlAppendParams(): String {
        var content = ""
        if (mContent.isNotEmpty()) {
            // The content parameter is added only when there is search text. It is URL-encoded as
            // UTF-8 so spaces and Chinese text survive in the query.
            content = "&content=" + URLEncoder.encode(mContent, "UTF-8")
        }
        val backgroundColor = "&backgroundColor=$webColor"
        val paragraphId = "&gps=$menuParagraphId"
        val fontSize = "#fontSize=$textSize"

        // Example with token "t1", webColor "c", menuParagraphId 0, textSize 16 and empty
        // mContent: "?token=t1&backgroundColor=c&gps=0#fontSize=16". fontSize follows '#', so it
        // is a fragment, not a query parameter.
        return "?token=${SpUtil.getString("token")}" + backgroundColor + paragraphId + content + fontSize
    }

    /**
     * 设置mId、webPageType初始值
     */
    fun setViewDefaultFromUrlPageStart(uri: Uri) {
        if (uri.authority == getAuthority()) {
            LogUtil.i("${uri.path}")
            uri.path?.let {
                val baseUri = Uri.parse(it.split("?")[0])
                // The last path segment becomes mId, e.g. "/law/detail/123" gives "123". A path
                // ending in "/" gives an empty mId.
                mId = baseUri.path!!.substring(baseUri.path!!.lastIndexOf("/") + 1)
            }

            //判断webPageType值
            when{
                (uri.path!!.contains("law") && !uri.path!!.contains("preview")) -> { mViewModel.webPageType = 0 } //法规
                (uri.path!!.contains("full")) -> { mViewModel.webPageType = 2 } //法条
                (uri.path!!.contains("case")) -> { mViewModel.webPageType = 3 } //单个案例
                (uri.path!!.contains("fucas")) -> { mViewModel.webPageType = 4 } //裁判文书
                (uri.path!!.contains("eassy")) -> { mViewModel.webPageType = 5 } //论文
                (uri.path!!.contains("dynamic")) -> { mViewModel.webPageType = 6 } //业务资讯
                (uri.path!!.contains("law") && uri.path!!.contains("preview")) -> {mViewModel.webPageType = 13} //页面预览
            }
        }
    }

    fun setViewDefaultFromUrlPageFinish(view: WebView?, uri: Uri) {
        if (uri.authority == getAuthority()) {
            LogUtil.i("${uri.path}")

            // 判断系统时间作为是否重复请求的判断
            val currentTime = System.currentTimeMillis()
            // Only one finish callback per second is handled, so repeated page-finish events do
            // not re-run this. The first call always passes because lastFinishTime starts at 0.
            if (lastFinishTime != 0L && currentTime - lastFinishTime < 1000) {
                return
            }
            lastFinishTime = currentTime

            // The id is taken from the WebView's current URL, not from uri, and stays unchanged
            // when the URL is null.
            view?.url?.let {
                val baseUrl = Uri.parse(it.split("?")[0])
                mId = baseUrl.path!!.substring(baseUrl.path!!.lastIndexOf("/") + 1)
            }

            //判断webPageType值
            when{
                (uri.path!!.contains("law") && !uri.path!!.contains("preview")) -> { mViewModel.webPageType = 0 } //法规
                (uri.path!!.contains("full")) -> { mViewModel.webPageType = 2 } //法条
                (uri.path!!.contains("case")) -> { mViewModel.webPageType = 3 } //单个案例
                (uri.path!!.contains("fucas")) -> { mViewModel.webPageType = 4 } //裁判文书
                (uri.path!!.contains("eassy")) -> { mViewModel.webPageType = 5 } //论文
                (uri.path!!.contains("dynamic")) -> { mViewModel.webPageType = 6 } //业务资讯
                (uri.path!!.contains("law") && uri.path!!.contains("preview")) -> {mViewModel.webPageType = 13} //页面预览
            }

        }
    }

    /**
     * 注册至微信
     */
    private fun regToWx() {
        // 微信
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true) // 第二个参数是指应用在微信开放平台上的AppId
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER") // 将应用的appId注册到微信
    }

    /**
     * 请求权限
     */
    private fun requestPermission(back: () -> Unit){
        CommonUtil.initPermission(
            this,
            if(Build.VERSION.SDK_INT >= 33) {
                listOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_AUDIO"
                )
            }else{
                listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            },
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
            {
                back.invoke()
                // The flag is set after any answer, so the denial toast appears only if no earlier
                // grant or denial was recorded.
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }, {
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致某些功能无法使用")
                }
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
        )
    }
}
