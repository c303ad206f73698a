/*
 * Shows regulatory points behind a permission check, either as a web map page in a WebView or as a
 * native list, in one of three modes held by selectedFloatButtonShowStateFlow. In mode 0 it shows
 * the title bar, the tab row and the web view. In mode 1 it shows the title bar, the tab row and
 * the native list. In mode 2 it shows only the web view, full screen. Filter values live in the
 * view model's flows; initObserve copies them into plain fields so that JsInterface and the
 * activity-result callback can read them outside Compose. Each project, tab or tag change reloads
 * the list at page 1, and most of them also post an event to the page through evaluateJavascript.
 */
package com.fr.garmero.ui.main.regulatory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.GoPointDetailFromH5RespData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.SendH5MsgBean
import com.fr.garmero.data.bean.SendH5MsgInfoBean
import com.fr.garmero.data.bean.SetPointGroupTagFromH5RespData
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.FragmentRegulatoryPointsBinding
import com.fr.garmero.ui.activity.PointDetailActivity
import com.fr.garmero.ui.activity.PunishmentPointActivity
import com.fr.garmero.ui.dialog.IssuingUnitDialog
import com.fr.garmero.ui.dialog.RegulatoryPointSetTabDialog
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.RegulatoryPointActivity
import com.fr.garmero.ui.main.regulatory.screen.FloatButton
import com.fr.garmero.ui.main.regulatory.screen.PointTabScreen
import com.fr.garmero.ui.main.regulatory.screen.RegulatoryPointsContentScreen
import com.fr.garmero.ui.main.regulatory.screen.TitleTabScreen
import com.fr.garmero.util.OrientationDetector
import com.fr.garmero.util.XLogUtil
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_RegulatoryPointsFragment, which extends BaseVmFragment, so this class gets
 * that base's mBinding, mViewModel and lifecycle hooks together with field injection.
 */
@AndroidEntryPoint(BaseVmFragment::class)
class RegulatoryPointsFragment : Hilt_RegulatoryPointsFragment<FragmentRegulatoryPointsBinding, RegulatoryPointViewModel>() {
    /**
     * Tells the base fragment which view model class backs mViewModel, the object that every flow
     * and request below goes through.
     */
    override fun viewModelClass(): Class<RegulatoryPointViewModel> = RegulatoryPointViewModel::class.java

    /**
     * Fragment-scoped view model for issuing units. Every list request reads two of its values:
     * addUnit, the list of picked units, and unitText, the typed unit text.
     */
    internal val unitSearchViewModel: UnitSearchViewModel by viewModels()

    /**
     * Plain copies of view-model flows, updated in initObserve. Inside ContentComposeView, locals
     * with the same names hold Compose State objects and shadow these fields. JsInterface and
     * actionViewLauncher read the fields themselves.
     */
    var selectedFloatButtonShow = 0
    // 关键字
    internal var keyWordStr = ""
    // 标题
    internal var titleStr = ""
    // 标签
    internal var pointTagStr = ""
    // 发布单位
    internal var organizationStr = ""

    /**
     * Built on first access. The fragment must be attached by then, because casting a null
     * activity to Activity throws.
     */
    private val mOrientationDetector: OrientationDetector by lazy {
        OrientationDetector(activity as Activity)
    }
    /**
     * Builds the Compose UI first, then starts the observers, then asks for the common
     * organizations that fill unitSearchViewModel for the list screen and the unit dialog.
     */
    override fun initView() {
        XLogUtil.e("RegulatoryPointsFragment")
        // The whole screen is a ComposeView inside the binding. ContentComposeView reads the view
        // model directly, so the fragment holds no Compose state of its own.
        mBinding.composeRegulatoryPoints.setContent {
            ContentComposeView()
        }
        // Must run after mViewModel is available. Until the collectors below run, the filter
        // fields keep their empty-string defaults.
        initObserve()
        //获取发布单位下的常用单位
        unitSearchViewModel.getCommonOrganization()
    }
    /*
       数据观察
    */
    private fun initObserve() {
        // Reloads the tabs only after a successful config save. A comma-separated id, e.g.
        // "51,216", reloads its first id; a non-numeric id makes getPointTab receive null.
        mViewModel.setConfigResultLiveData.observe(this){
            if (it) {
                mViewModel.getPointTab(mViewModel.selectedProjectIdLiveData.value?.substringBefore(",")?.toIntOrNull())
            }
        }

        // Each flow is collected in its own child coroutine. A collect suspends until its scope is
        // cancelled, so collecting them one after another in one coroutine would never reach the
        // second flow. All of them stop when the fragment's lifecycleScope ends.
        lifecycleScope.launch {
            launch { mViewModel.keyWordStrStateFlow.collect { keyWordStr = it } }
            launch { mViewModel.titleStrStateFlow.collect { titleStr = it } }
            launch { mViewModel.pointTagStrStateFlow.collect { pointTagStr = it } }
            launch { mViewModel.organizationStrStateFlow.collect { organizationStr = it } }
            launch { mViewModel.selectedFloatButtonShowStateFlow.collect { selectedFloatButtonShow = it } }
            // The selected tag is only logged here. The UI reads it through collectAsState
            // instead.
            launch { mViewModel.selectedTagFlow.collect { XLogUtil.i(it) } }
            // The progress bar follows the view model's loading state.
            launch { observeLoadingFlow(this@RegulatoryPointsFragment) }
        }
    }
    /*
    处理页面和控件
*/
    @SuppressLint("JavascriptInterface")
    @Composable
    private fun ContentComposeView(){
        //获取要点标签数据
        val pointTabDataBean = mViewModel.regulatoryPointTabDataLiveData.observeAsState()
        // 项目id
        val selectedProjectId = mViewModel.selectedProjectIdLiveData.observeAsState()
        // 选中tag标签
        val selectedTag = mViewModel.selectedTagFlow.collectAsState()
        // 关键字
        val keyWordStr = mViewModel.keyWordStrStateFlow.collectAsState()
        // 标题
        val titleStr = mViewModel.titleStrStateFlow.collectAsState()
        // 标签
        val pointTagStr = mViewModel.pointTagStrStateFlow.collectAsState()
        // 是不是重置标签
        val isResetPointTag = mViewModel.isResetPointTagFlow.collectAsState()
        // 发布单位
        val organizationStr = mViewModel.organizationStrStateFlow.collectAsState()
        //选中的悬浮框 0.显示悬浮框 1.显示整屏列表 2.显示整屏to
        val selectedFloatButtonShow = mViewModel.selectedFloatButtonShowStateFlow.collectAsState()
        //地址
        val baseUrl = WebUrl.baseUrl + "app/pointsh5?token=${SpUtil.getString("token")}"
        // 是否有该模块的权限
        val isHasApplicableModules  by mViewModel.applicableModules.collectAsState()


        //判断是否有权限
        if (!isHasApplicableModules) {
            // Permission-denied layout. While applicableModules is false, nothing else is built:
            // no WebView, no tabs and no float buttons. The page loads only once the flow turns
            // true.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_unenouth_permission),
                        contentDescription = "",
                        modifier = Modifier.size(120.dp)
                    )
                    Spacer(modifier = Modifier.height(11.dp))
                    Text(
                        modifier = Modifier.padding(15.dp),
                        text = "您暂无权限访问本页面",
                        fontSize = 14.sp,
                        color = Color(0xFFB4B6BA)
                    )
                    Spacer(modifier = Modifier.height(22.dp))
                    Text(
                        modifier = Modifier.padding(15.dp),
                        text = "付费购买用户才可使用\n您可通过微信或客服电话，联系我们\n联系方式：000-000-00000（同微信）\n",
                        fontSize = 14.sp,
                        color = Color(0xFF080707),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }else {
            // url
            val baseUrl = WebUrl.baseUrl + "app/pointsh5?token=${SpUtil.getString("token")}"
            // Permitted layout: title and tabs stacked in a Column above a Box that layers the
            // content, the float buttons and an optional dim overlay.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //加载页面
                val context = LocalContext.current
                // The WebView is remembered, so it survives recomposition and keeps its loaded
                // page while the mode switches. It is created with the Compose host context and is
                // the same object later handed to AndroidView and evaluateJavascript.
                val webView = remember {
                    WebView(context)
                }
                //悬浮框是否展开
                val expanded = remember { mutableStateOf(false) }
                // 是否显示向导
                val isShowGuid = remember { mutableStateOf(SpUtil.getBoolean("isShowGuid", true)) }
                // 底部悬浮框是否展开
                val floatExpanded = remember { mutableStateOf(false) }

                //列表状态
                val pointTagLazyRowState = rememberLazyListState()
                // Scope tied to this composition, used to animate the tab row from a dialog
                // callback that runs outside composition.
                val coroutineScope = rememberCoroutineScope()
                // Keyed on the remembered WebView, so the page loads once per WebView instance and
                // not on every recomposition.
                LaunchedEffect(webView) {
                    //加载页面
                    // Pages call these methods through the global name "App", e.g.
                    // App.toListByTag(json). WebView invokes them on its own background
                    // thread, not the main thread.
                    LoadWebViewEffect(webView, this@RegulatoryPointsFragment, baseUrl).load()
                }

                // Title and tab row are dropped only in mode 2, the full-screen map; modes 0 and 1
                // both keep them.
                if (selectedFloatButtonShow.value != 2) {
                    TitleTabScreen(
                        expandedState = expanded,
                        onBackAction = {
                            activity?.finish()
                        },
                        onDropdownMenuItemClick = {
                            if (!it.isNullOrBlank()) {
                                // 切换标签选中全部要点
                                mViewModel.setSelectedTag("全部要点")
                                // 关闭弹窗
                                expanded.value = false
                                // Project ids "51" and "216" always expand to the pair
                                // ["51","216"]; any other value is split on commas. For example,
                                // "51,216" also gives ["51","216"] and "7" gives ["7"]. The same
                                // rule repeats wherever a request is built in this class.
                                val projectIdListStr = if(it == "51" || it == "216") {
                                    listOf<String>("51", "216")
                                }else {
                                    it.split(",")
                                }
                                // Changing the project restarts the list at page 1 under the
                                // "全部要点" tag, while keeping the current keyword, title, tag and
                                // unit filters. content is always sent empty.
                                mViewModel.getRegulatoryPointList(
                                    regulatoryPointRequest = RegulatoryPointRequestBean(
                                        tagProjectIds = projectIdListStr,
                                        keyword = keyWordStr.value,
                                        content = "",
                                        title = titleStr.value,
                                        tagName = pointTagStr.value,
                                        organizationName = if (unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                                            // Unit filter rule, used in every request here: when
                                            // addUnit is null or empty, the typed unitText is sent
                                            // (or "" if that is null); otherwise the picked unit
                                            // names are joined with "/". For example, picked units
                                            // A and B give "A/B".
                                            unitSearchViewModel.unitText.value ?: ""
                                        } else {
                                            unitSearchViewModel.addUnit.value!!.joinToString("/") {
                                                it.name
                                            }
                                        },
                                        pageIndex = 1
                                    )
                                )
                                // The page receives the raw selected id string, not the expanded
                                // list sent to the list request.
                                val sendH5MsgInfoBean = SendH5MsgInfoBean(
                                    projectId = it
                                )
                                val sendH5MsgBean = SendH5MsgBean(
                                    eventName = "onChangeProject",
                                    info = sendH5MsgInfoBean
                                )
                                // Wraps the Gson JSON of the event in a call to the page's
                                // onNativeMessageReceived function, passed as a quoted string
                                // literal. Here it is an onChangeProject event whose info carries
                                // the project id.
                                val sendMessageStr =  "javascript:onNativeMessageReceived('${Gson().toJson(sendH5MsgBean)}')"
                                XLogUtil.i("切换项目(onChangeProject)->向h5发送的值${sendMessageStr}")
                                // Runs in a click handler, so on the main thread, which WebView
                                // requires for evaluateJavascript. The callback gets the script's
                                // return value, which is only logged.
                                webView.evaluateJavascript(sendMessageStr) { result ->
                                    XLogUtil.i("切换项目(onChangeProject)->向h5发送的值${result}")
                                }
                            }

                        },
                        onPunishmentPointClick = {
                            val selectedProjectId = mViewModel.selectedProjectIdLiveData.value
                            selectedProjectId?.let {
                                // Opens only when a project id has been selected; otherwise the
                                // click does nothing. The merged pair "51,216" opens as 51.
                                PunishmentPointActivity.newInstance(context,selectedProjectId.substringBefore(","))
                            }
                        }
                    )
                    // 点击要点显示标签,
                    PointTabScreen(
                        model = mViewModel,
                        selectedTagState = selectedTag,
                        list = pointTabDataBean.value?.groupsTab
                            ?: listOf(),
                        lazyListState = pointTagLazyRowState,
                        onSelectedGroup = { tagId, _ ->
                            val projectIdListStr = if(pointTabDataBean.value?.projectId == "51" || pointTabDataBean.value?.projectId == "216") {
                                // The project comes from the loaded tab data here, not from
                                // selectedProjectIdLiveData. If the tab data or its projectId is
                                // null, the list is null and the request falls back to an empty id
                                // list.
                                listOf<String>("51", "216")
                            }else {
                                pointTabDataBean.value?.projectId?.split(",")
                            }
                            mViewModel.getRegulatoryPointList(
                                regulatoryPointRequest = RegulatoryPointRequestBean(
                                    tagProjectIds = projectIdListStr ?: listOf(),
                                    tagGroupId = tagId,
                                    keyword = keyWordStr.value,
                                    content = "",
                                    title = titleStr.value,
                                    tagName = pointTagStr.value,
                                    organizationName = if (unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                                        // Same unit rule as on project change, so switching tabs
                                        // keeps the unit filter.
                                        unitSearchViewModel.unitText.value ?: ""
                                    } else {
                                        // Picked units win over typed text whenever addUnit is
                                        // non-empty.
                                        unitSearchViewModel.addUnit.value!!.joinToString("/") {
                                            // Only each Organization's name goes into the joined
                                            // string.
                                            it.name
                                        }
                                    },
                                    pageIndex = 1
                                )
                            )
                            val sendH5MsgInfoBean = SendH5MsgInfoBean(
                                tagGroupId = tagId?.toString()
                            )
                            val sendH5MsgBean = SendH5MsgBean(
                                eventName = "onChooseTab",
                                info = sendH5MsgInfoBean
                            )
                            val sendMessageStr =  "javascript:onNativeMessageReceived('${Gson().toJson(sendH5MsgBean)}')"
                            XLogUtil.i("切换标签向h5发送的值${sendMessageStr}")
                            webView.evaluateJavascript(sendMessageStr) { result ->
                                XLogUtil.i("切换标签h5返回的值${result}")
                            }
                        },
                        onSetAction = {
                            activity?.let {
                                // The settings dialog opens only when an activity is attached and
                                // tab data has loaded; otherwise the tap does nothing.
                                pointTabDataBean.value?.let { it1 ->
                                    RegulatoryPointSetTabDialog.newInstance(
                                        mOnSetSelectedTagAction = { selectedTagName ->
                                            val groupList = pointTabDataBean.value?.groupsTab?.drop(1)
                                            val selectedGroupData = groupList?.firstOrNull{ it.groupName == selectedTagName }
                                            coroutineScope.launch {
                                                // 滚动到选中的分组
                                                if (selectedGroupData != null) {
                                                    // groupList skips the first tab, so a group at
                                                    // position 2 in groupsTab has index 1 here, and
                                                    // index + 1 scrolls the row back to item 2. A name
                                                    // matching only the first tab, or no tab, finds
                                                    // nothing: there is no scroll, and tagGroupId is
                                                    // sent as null.
                                                    val index = groupList.indexOf(selectedGroupData)
                                                    if (index >= 0) {
                                                        // Animated scroll on coroutineScope, because the
                                                        // dialog callback is not a coroutine and
                                                        // animateScrollToItem suspends.
                                                        pointTagLazyRowState.animateScrollToItem(index + 1)
                                                    }
                                                }
                                            }
                                            val projectListStr =
                                                if(pointTabDataBean.value?.projectId == "51" || pointTabDataBean.value?.projectId == "216") {
                                                    // Same 51/216 merge, based on the loaded tab data's
                                                    // project.
                                                    listOf<String>("51", "216")
                                                }else {
                                                    pointTabDataBean.value?.projectId?.split(",")
                                                }
                                            mViewModel.getRegulatoryPointList(
                                                regulatoryPointRequest = RegulatoryPointRequestBean(
                                                    tagProjectIds = projectListStr ?: listOf(),
                                                    tagGroupId = selectedGroupData?.groupId,
                                                    keyword = keyWordStr.value,
                                                    content = "",
                                                    title = titleStr.value,
                                                    tagName = pointTagStr.value,
                                                    organizationName = if (unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                                                        // Same unit rule as the other requests.
                                                        unitSearchViewModel.unitText.value ?: ""
                                                    } else {
                                                        // Joined names again use "/" as the separator.
                                                        unitSearchViewModel.addUnit.value!!.joinToString("/") {
                                                            it.name
                                                        }
                                                    },
                                                    pageIndex = 1
                                                )
                                            )
                                        },
                                        mOnChangeConfirmAction = {
                                            val sendH5MsgBean = SendH5MsgBean(
                                                eventName = "onChangeTab",
                                                info = SendH5MsgInfoBean(
                                                )
                                            )
                                            val sendMessageStr =
                                                "javascript:onNativeMessageReceived('${Gson().toJson(sendH5MsgBean)}')"
                                            XLogUtil.i("切换标签向h5发送的值${sendMessageStr}")
                                            webView.evaluateJavascript(
                                                sendMessageStr
                                            ) { result ->
                                                XLogUtil.i("切换标签h5返回的值${result}")
                                            }
                                        },
                                        mRegulatoryPointViewModel = mViewModel,
                                        pointTabData = it1
                                    ).show(it.supportFragmentManager, "RegulatoryPointSetTabDialog")
                                }
                            }

                        }
                    )
                }
                // Children are drawn in order, so the float buttons sit above the content, and the
                // dim overlay, when present, sits above both.
                Box(
                    modifier = Modifier
                ){
                    // 显示地图或者要点列表
                    if (selectedFloatButtonShow.value != 1) {
                        // Leaving mode 1 brings this AndroidView back with the same WebView. The
                        // factory first detaches the WebView from any old parent, because Android
                        // throws when a view that already has a parent is added again.
                        AndroidView(
                            factory = {
                                (webView.parent as? ViewGroup)?.removeView(webView)
                                webView
                            },
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                        }
                    }else {
                        //显示列表
                        RegulatoryPointsContentScreen(
                            selectedTagState = selectedTag,
                            keyWordStrState = keyWordStr,
                            titleStrState = titleStr,
                            pointTagStrState = pointTagStr,
                            organizationStrState = organizationStr,
                            isResetPointTag = isResetPointTag as MutableState<Boolean>,
                            projectId = selectedProjectId.value ?: "",
                            regulatoryPointViewModel = mViewModel,
                            unitSearchViewModel = unitSearchViewModel,
                            mShowMoreOrganizationDialogAction = {orglist, inputStr ->
                                val list = ArrayList<Organization>()
                                orglist.forEach {
                                    // Copies the organizations into a new ArrayList, which becomes
                                    // the dialog's pos argument.
                                    list.add(it)
                                }
                                IssuingUnitDialog.newInstance(
                                    mUnitSearchViewModel = unitSearchViewModel,
                                    pos = list,
                                    inputContent = inputStr
                                ).show(childFragmentManager, "IssuingUnitDialog")
                            },
                            onItemClick = {
                                PointDetailActivity.newInstance(actionViewLauncher,context, it.id.toString(),it.tagProjectIds.firstOrNull().toString())
                            } ,
                        )
                    }
                    // 悬浮框切换显示的按钮
                    val changeButtonOnClick: @Composable () -> Unit = {
                        floatButtonTop(isShowGuid, floatExpanded)
                    }
                    // 悬浮框选中显示按钮
                    val floatButtonOnClick: @Composable () -> Unit = {
                        floatButtonBottom(floatExpanded,isShowGuid)
                    }
                    // 内容区域有变化
                    val tagRegionOnclick:() -> Unit = {
                    }
                    // 关闭要点列表
                    val pointListOnClick:() -> Unit = {
                        mViewModel.setSelectedFloatButtonShow(0)
                    }
                    // 选中要点列表
                    val contentOnClick:() -> Unit = {
                        mViewModel.setSelectedFloatButtonShow(1)
                        setFullView(false, 90)
                    }

                    // Mode changes: onClick1 goes to 0, onClick2 goes to 1 with the non-full
                    // layout, and onClick3 toggles between 0 and 2. The lambda defined for onClick
                    // does nothing.
                    FloatButton(
                        true,
                        selectedFloatButtonIndex = selectedFloatButtonShow,
                        expandContent1 = changeButtonOnClick,
                        expandContent2 = floatButtonOnClick,
                        onClick = tagRegionOnclick,
                        onClick1 = pointListOnClick,
                        onClick2 = contentOnClick,
                        onClick3 = {
                            if (selectedFloatButtonShow.value == 0) {
                                // Only mode 0 enters full screen. From mode 1 or 2 the same button
                                // goes back to 0, for example 1 → 0 without passing through 2.
                                mViewModel.setSelectedFloatButtonShow(2)
                                // Full view in mode 2 is passed 0 as original; every exit passes
                                // 90.
                                setFullView(true, 0)
                            }else {
                                mViewModel.setSelectedFloatButtonShow(0)
                                // Same exit path as hideFullView and onHiddenChanged: mode 0 and
                                // the non-full layout.
                                setFullView(false, 90)
                            }
                        }
                    )

                    // While the title dropdown is open, a translucent black layer covers the
                    // content and float buttons. Being last in the Box, it is drawn on top.
                    if (expanded.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(0xC2000000))
                        )
                    }


                }
            }
        }
    }


    /**
     * js通信交互
     */
    inner class JsInterface {
        /**
         * 地图批量点选
         * @param json 返回数据
         *  {
         *         "batchId":"J513401006209",
         *         "projectId":216
         * }
         */
        @JavascriptInterface
        fun onMapBatchClick(json: String) {
            // Called by the page, not on the main thread. Work on view-model state is therefore
            // posted to lifecycleScope, whose dispatcher is the main thread.
            XLogUtil.e("onMapBatchClick")
            XLogUtil.e(json)
            // Expects JSON with batchId and projectId, as in the KDoc sample. The batchId is sent
            // to the detail screen as its id.
            val goPointDetailFromH5RespData = Gson().fromJson(json, GoPointDetailFromH5RespData::class.java)
            // Resets the tag to "全部要点" on the main thread before the follow-up coroutine runs.
            lifecycleScope.launch {
                mViewModel.setSelectedTag("全部要点")
                onMapBatchClickCoroutine()
            }
            context?.let {
                // Opens detail only while the fragment has a context. A null projectId is sent as
                // "0". Launching through actionViewLauncher sends the detail screen's result back
                // to the callback registered below.
                PointDetailActivity.newInstance(actionViewLauncher,it, goPointDetailFromH5RespData.batchId,(goPointDetailFromH5RespData?.projectId ?: 0).toString())
            }

        }

        /***
         * 切换标签
         */
        @JavascriptInterface
        fun toListByTag(json:String) {

            // Page request to list points by tag. The tag from the JSON becomes both the stored
            // pointTagStr and the request's tagName.
            XLogUtil.e("toListByTag")
            XLogUtil.e(json)
            // Expects JSON with projectId and tag, the same shape actionViewLauncher parses from
            // the detail result.
            val setPointGroupTagFromH5RespData = Gson().fromJson(json, SetPointGroupTagFromH5RespData::class.java)
            lifecycleScope.launch {
                mViewModel.setSelectedTag("全部要点")
                // The tag reset and the delayed float-button step run in lifecycleScope. The lines
                // below run directly on the calling thread.
                showFloatButtonAfterDelay(this@RegulatoryPointsFragment)
            }
            // The request passes the page's tag directly, not the pointTagStr field. The field is
            // updated only when its flow collector runs, and may not have changed yet.
            mViewModel.setPointTagStr(setPointGroupTagFromH5RespData.tag)
            // 项目id的列表
            val projectIdListStr = if(setPointGroupTagFromH5RespData.projectId == "51" || setPointGroupTagFromH5RespData.projectId == "216") {
                // Same 51/216 merge as the Compose handlers; a null projectId falls back to an
                // empty list in the request.
                listOf<String>("51", "216")
            }else {
                setPointGroupTagFromH5RespData.projectId?.split(",")
            }
            // keyWordStr and titleStr here are the fragment fields kept in step by initObserve,
            // not Compose State, so no .value is needed.
            mViewModel.getRegulatoryPointList(
                regulatoryPointRequest = RegulatoryPointRequestBean(
                    tagProjectIds = projectIdListStr ?: listOf(),
                    keyword = keyWordStr,
                    content = "",
                    title = titleStr,
                    tagName = setPointGroupTagFromH5RespData.tag,
                    organizationName = if (unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                        // Same unit rule as in the Compose handlers.
                        unitSearchViewModel.unitText.value ?: ""
                    } else {
                        // Picked unit names joined with "/".
                        unitSearchViewModel.addUnit.value!!.joinToString("/") {
                            it.name
                        }
                    },
                    pageIndex = 1
                )
            )

        }

        /**
         * 点击地图空白处
         * @param json 返回数据
         */
        @JavascriptInterface
        fun onEmptyClick(json:String) {
            // The JSON is only logged; a map tap on empty space just returns the tab row to
            // "全部要点".
            XLogUtil.e("onEmptyClick")
            XLogUtil.e(json)
            // 回到全部要点标签
            lifecycleScope.launch {
                // Posted to lifecycleScope because this runs on the WebView's JS thread.
                mViewModel.setSelectedTag("全部要点")
            }

        }

    }

    /**
     * Fired when a host shows or hides this fragment without replacing it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        XLogUtil.e("onHiddenChanged")
        // Showing the fragment again reloads the tabs of the chosen project ("51,216" reloads 51).
        // Hiding it restores the non-full-screen layout so the activity is not left full screen.
        if (!hidden) {
            // 网络请求
            mViewModel.getPointTab(mViewModel.selectedProjectIdLiveData.value?.substringBefore(",")?.toIntOrNull())
        } else {
            setFullView(false, 90)
        }
    }

    /**
     * Inflated with the fragment's own layoutInflater; the root holds composeRegulatoryPoints,
     * which initView fills.
     */
    override fun getViewBinding(): FragmentRegulatoryPointsBinding {
        return FragmentRegulatoryPointsBinding.inflate(layoutInflater)
    }

    //注册
    private val actionViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered while the fragment is constructed, because ActivityResult launchers must
            // be registered before the fragment reaches the CREATED state.
            XLogUtil.i(it)
            // Only a RESULT_OK result changes anything. Its "data" extra is the same projectId/tag
            // JSON that toListByTag receives.
            if (it.resultCode == Activity.RESULT_OK) {
                val intentResult = it.data?.getStringExtra("data")
                val setPointGroupTagFromH5RespData = Gson().fromJson(intentResult, SetPointGroupTagFromH5RespData::class.java)
                // Switches to the native list (mode 1) under the "全部要点" tag before the request, so
                // the results appear in the list view.
                mViewModel.setSelectedTag("全部要点")
                mViewModel.setSelectedFloatButtonShow(1)
                // The project id is stored as received, e.g. "216", without the 51/216 expansion
                // used for the request.
                mViewModel.setSelectedProjectId(setPointGroupTagFromH5RespData.projectId)

                mViewModel.setPointTagStr(setPointGroupTagFromH5RespData.tag)
                // Sets the reset flag that RegulatoryPointsContentScreen receives as
                // isResetPointTag.
                mViewModel.setResetPointTag(true)
                // 用于请求的项目id
                val projectIdListStr = if(setPointGroupTagFromH5RespData.projectId == "51" || setPointGroupTagFromH5RespData.projectId == "216") {
                    // Merged project pair for the request, as in toListByTag.
                    listOf<String>("51", "216")
                }else {
                    setPointGroupTagFromH5RespData.projectId?.split(",")
                }
                mViewModel.getRegulatoryPointList(
                    regulatoryPointRequest = RegulatoryPointRequestBean(
                        tagProjectIds = projectIdListStr ?: listOf(),
                        keyword = keyWordStr,
                        content = "",
                        title = titleStr,
                        tagName = setPointGroupTagFromH5RespData.tag,
                        organizationName = if (unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                            // Same unit rule as every other list request.
                            unitSearchViewModel.unitText.value ?: ""
                        } else {
                            // Picked unit names joined with "/".
                            unitSearchViewModel.addUnit.value!!.joinToString("/") {
                                it.name
                            }
                        },
                        pageIndex = 1
                    )
                )
            }
    }
    /**
     * Full view in whichever activity hosts the fragment: MainActivity (tab 2) or
     * RegulatoryPointActivity.
     */
    internal fun setFullView(isFull: Boolean, original: Int) {
        (activity as? RegulatoryPointActivity)?.setFullView(isFull, original)
        (activity as? MainActivity)?.setFullView(isFull, original)
    }

    /**
     * 隐藏全屏幕
     * */
    fun hideFullView() {
        // Public entry for hosts: returns to mode 0 and restores the non-full layout, the same
        // pair used when leaving mode 2.
        mViewModel.setSelectedFloatButtonShow(0)
        // Passes 90 as original, like every other exit from full view.
        setFullView(false, 90)
    }
}
