/*
 * Hosts a screen that pairs an H5 page in a WebView with native Compose filter controls for
 * punishment points, and keeps the two in sync. Filter state lives in PunishmentPointViewModel and
 * CaseViewModel. Each filter change builds a RegulatoryPointRequestBean that starts at page 1, and
 * most changes also post a JSON message to the page through onNativeMessageReceived. The page
 * calls back through JsInterface to open point details, switch to the native list by tag, or
 * handle empty clicks; details opened through actionViewLauncher return a project and tag that
 * start a fresh query. An integer show mode in the view model decides whether the header, the page
 * or the native list is visible, and initObserve mirrors view-model flows into plain fields that
 * the JS callbacks read.
 */
package com.fr.garmero.ui.activity

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.fr.garmero.data.bean.Bucket
import com.fr.garmero.data.bean.GoPointDetailFromH5RespData
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.SendH5MsgBean
import com.fr.garmero.data.bean.SendH5MsgInfoBean
import com.fr.garmero.data.bean.SetPointGroupTagFromH5RespData
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.ui.activity.screen.PunishmentPointTitleScreen
import com.fr.garmero.ui.activity.screen.PointTabScreen
import com.fr.garmero.ui.activity.screen.OriginalTypeLayout
import com.fr.garmero.ui.activity.screen.PointContentScreen
import com.fr.garmero.ui.activity.ui.theme.GarmeRoTheme
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.dialog.OrganizationTypeDialog
import com.fr.garmero.ui.dialog.RegulatoryPointSetTabDialog
import com.fr.garmero.ui.main.home.cases.OrganizationDialog
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.regulatory.screen.FloatButton
import com.fr.garmero.util.OrientationDetector
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_PunishmentPointActivity base class named here. Extending it lets Hilt
 * inject this activity and supply the view models obtained through viewModels().
 */
@AndroidEntryPoint(FragmentActivity::class)
class PunishmentPointActivity : Hilt_PunishmentPointActivity() {

    /**
     * Both view models are scoped to the activity, so filter state kept in them survives a
     * configuration change such as a rotation.
     */
    internal val mViewModel: PunishmentPointViewModel by viewModels()
    /**
     * CaseViewModel holds the organization text and the agency list shared with
     * OrganizationDialog. Its caseOrganizationText LiveData is read directly in each list request.
     */
    internal val mCaseViewModel: CaseViewModel by viewModels()

    /**
     * Read once, on first access. A missing extra yields "", which toIntOrNull later turns into a
     * null projectId for getPointTab. The value is also put into the page URL and passed to point
     * details opened from the native list.
     */
    internal val projectId: String by lazy { intent.getStringExtra(PROJECT_ID) ?: "" }

    companion object {
        /**
         * Intent extra key shared by newInstance and the projectId property.
         */
        const val PROJECT_ID = "project_id"

        /**
         * Starts the activity with the caller's context and stores the project id under
         * PROJECT_ID; no instance is returned.
         */
        @JvmStatic
        fun newInstance(context: Context, projectId: String) {
            Intent(context, PunishmentPointActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
                context.startActivity(this)
            }
        }
    }

    /**
     * Only sets the Compose content inside GarmeRoTheme. savedInstanceState is passed to super and
     * is not read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GarmeRoTheme {
                PunishmentPointContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Plain mirrors of view-model flows, written by the collectors that initObserve starts. The
     * result callback and the JsInterface methods read these fields rather than Compose state, so
     * they see the defaults below until initObserve has run.
     */
    internal var keyWordStr = ""
    internal var titleStr = ""
    internal var pointTagStr = ""
    internal var organizationStr = ""
    internal var isEffective = true

    /**
     * -1 stands for no tag group and is sent as a null tagGroupId. A root tag of 1 turns on
     * firstPunish. A root tag of 2 turns on highFrequency and also selects sort 2; any other root
     * tag gives sort 3.
     */
    internal var selectedTagGroupIdTag = 0
    internal var selectedRootTagStateTag = 0
    /**
     * lateinit: the result callback and toListByTag check isInitialized before reading it, and
     * fall back to "", which means no org-type filter.
     */
    internal lateinit var selectedOrgTypeBean: Bucket
    /**
     * When true, both firstPunish and highFrequency are sent as true, whatever the root tag is.
     */
    internal var isFirstPunishAndHighFrequency = false

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Both PointDetailActivity launches use this launcher, so
     * every detail screen that returns RESULT_OK ends up in this callback.
     */
    private val actionViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Logs every result, including canceled ones. Only RESULT_OK results refresh the list.
        XLog.e(it)
        if (it.resultCode == Activity.RESULT_OK) {

            // The detail screen returns JSON under the "data" extra, and Gson maps it to the
            // project id and tag used below.
            val data = it.data?.getStringExtra("data")
            val bean = Gson().fromJson(data, SetPointGroupTagFromH5RespData::class.java)

            // Switches to show mode 1, the native list, and stores the returned project and tag,
            // so later filter changes query the same project.
            mViewModel.setSelectedFloatButtonShow(1)
            mViewModel.setSelectedProjectId(bean.projectId)
            mViewModel.setPointTagStr(bean.tag)
            // Flags a tag reset for the list screen and clears the combined
            // first-punish/high-frequency filter. The request below sends neither firstPunish nor
            // highFrequency.
            mViewModel.setResetPointTag(true)
            mViewModel.setFirstPunishAndHighFrequencyState(false)

            // The "全部" bucket means no org-type filter. It maps to "", which then sends
            // companyTypeNames as null.
            val key = if (::selectedOrgTypeBean.isInitialized) {
                // Example: a selected bucket keyed "全部" gives "", and any other key, such as "X",
                // gives "X".
                if (selectedOrgTypeBean.key != "全部") selectedOrgTypeBean.key else ""
            } else ""

            // Projects 51 and 216 are always queried together
            val list = if (bean?.projectId == "51" || bean?.projectId == "216") listOf(
                "51",
                "216"
            ) else bean?.projectId?.split(",")

            // A new query always restarts at page 1. Example: projectId
            // "3,7" gives ["3","7"], "216" gives ["51","216"], and null gives an empty list.
            mViewModel.getRegulatoryPointList(
                RegulatoryPointRequestBean(
                    tagProjectIds = list ?: listOf(),
                    tagGroupId = if (selectedTagGroupIdTag != -1) selectedTagGroupIdTag else null,
                    keyword = keyWordStr,
                    content = "",
                    title = titleStr,
                    tagName = bean.tag,
                    casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                        ?: "",
                    companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                    status = if (isEffective.not()) "Effective" else null,
                    pageIndex = 1,
                    sort = if (selectedRootTagStateTag == 2) 2 else 3,
                )
            )
        }
    }

    /**
     * Sets up the observers this activity needs. It is called once from the WebView's
     * LaunchedEffect, so it runs only after composition has started, and the mirrored fields keep
     * their defaults until then.
     */
    internal fun initObserve() {
        // When setConfigResultLiveData emits true, the point tabs are reloaded for the activity's
        // own project id and the current org type. A false value is ignored.
        mViewModel.setConfigResultLiveData.observe(this) {
            if (it) mViewModel.getPointTab(
                projectId = projectId.toIntOrNull(),
                companyType = selectedOrgTypeBean.key
            )
        }

        // collectLatest never returns while its flow is active, so each flow gets its own child
        // coroutine. Collecting them one after another in a single coroutine would only ever reach
        // the first. All of them stop when the activity's lifecycle is destroyed.
        lifecycleScope.launch {

            launch {
                mViewModel.keyWordStrStateFlow.collectLatest {
                    keyWordStr = it
                }
            }
            launch {
                mViewModel.selectedOrgTypeBeanState.collectLatest {
                    // Once this collector has run, selectedOrgTypeBean is initialized, and from
                    // then on the isInitialized checks pass.
                    selectedOrgTypeBean = it
                }
            }
            launch {
                mViewModel.titleStrStateFlow.collectLatest {
                    titleStr = it
                }
            }
            launch {
                mViewModel.pointTagStrStateFlow.collectLatest {
                    pointTagStr = it
                }
            }

            launch {
                // caseOrganizationText is LiveData. asFlow bridges it so it can be collected like
                // the StateFlows around it.
                mCaseViewModel.caseOrganizationText.asFlow().collectLatest {
                    organizationStr = it
                }
            }

            launch {
                mViewModel.isEffectiveStateFlow.collectLatest {
                    isEffective = it
                }
            }

            launch {
                mViewModel.selectedTagGroupIdTagStateFlow.collectLatest {
                    selectedTagGroupIdTag = it
                }
            }

            launch {
                mViewModel.selectedRootTagStateFlow.collectLatest {
                    selectedRootTagStateTag = it
                }
            }

            launch {
                mViewModel.isFirstPunishAndHighFrequencyStateFlow.collectLatest {
                    isFirstPunishAndHighFrequency = it
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    inner class JsInterface {

        /**
         * Opens PointDetailActivity for a batch reported by the page, and the result comes back
         * through actionViewLauncher. A null projectId in the JSON becomes "0".
         */
        @JavascriptInterface
        fun onMapBatchClick(json: String) {
            XLog.e("onMapBatchClick")
            XLog.e(json)
            val bean = Gson().fromJson(json, GoPointDetailFromH5RespData::class.java)
            PointDetailActivity.newInstance(
                actionViewLauncher,
                this@PunishmentPointActivity,
                batchId = bean.batchId,
                projectId = (bean?.projectId ?: 0).toString()
            )
        }

        /**
         * Handles a page request to show the native list filtered by a tag. It switches to show
         * mode 1, stores the tag, then queries page 1 with the current mirrored filters.
         */
        @JavascriptInterface
        fun toListByTag(json: String) {

            XLog.e("toListByTag")
            XLog.e(json)
            val bean = Gson().fromJson(json, SetPointGroupTagFromH5RespData::class.java)
            mViewModel.setSelectedFloatButtonShow(1)
            mViewModel.setPointTagStr(bean.tag)

            // Example: root tag 1 with the flag off gives firstPunish true and highFrequency
            // false. With the flag on, both are true whatever the root tag is.
            val isListedIn = selectedRootTagStateTag == 1 || isFirstPunishAndHighFrequency
            val isRegulateOrgIn = selectedRootTagStateTag == 2 || isFirstPunishAndHighFrequency

            // The same "全部" rule as in the result callback: "all" sends no companyTypeNames.
            val key = if (::selectedOrgTypeBean.isInitialized) {
                if (selectedOrgTypeBean.key != "全部") selectedOrgTypeBean.key else ""
            } else ""
            // Same project expansion as the result callback: "51" or "216" queries both, other
            // values are split on commas, and a null projectId sends an empty list.
            val list = if (bean.projectId == "51" || bean.projectId == "216") listOf(
                "51", "216"
            ) else bean.projectId?.split(",")
            // Unlike the result callback, this request sends firstPunish and highFrequency, and
            // the stored selected project id is left unchanged.
            mViewModel.getRegulatoryPointList(
                RegulatoryPointRequestBean(
                    tagProjectIds = list ?: listOf(),
                    tagGroupId = if (selectedTagGroupIdTag != -1) selectedTagGroupIdTag else null,
                    keyword = keyWordStr,
                    content = "",
                    title = titleStr,
                    tagName = bean.tag,
                    casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                        ?: "",
                    companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                    status = if (isEffective.not()) "Effective" else null,
                    firstPunish = isListedIn,
                    highFrequency = isRegulateOrgIn,
                    pageIndex = 1,
                    sort = if (selectedRootTagStateTag == 2) 2 else 3,
                )
            )
        }

        /**
         * The JSON argument is only logged. The work itself is done by EmptyClickHandler.
         */
        @JavascriptInterface
        fun onEmptyClick(json: String) {
            XLog.e("onEmptyClick")
            XLog.e(json)
            // Launched on lifecycleScope so EmptyClickHandler runs on the main dispatcher. It is
            // cancelled if the activity is destroyed.
            lifecycleScope.launch {
                EmptyClickHandler(this@PunishmentPointActivity)()
            }
        }
    }

    /**
     * Builds the whole screen: a WebView kept for the composable's lifetime, the title and tab
     * header, and either the page or the native list, chosen by the show mode. Each filter
     * callback in it reads the collected states below at click time and rebuilds a page-1 request
     * from them.
     */
    @Composable
    fun ContentComposeView() {

        // Recomputed on each recomposition, but only the value captured by the LaunchedEffect's
        // single run is loaded into the page.
        val url =
            "${WebUrl.baseUrl}app/pointsh5?isPunish=1&projectId=${projectId}&token=${
                SpUtil.getString("token")
            }"

        // Tab data for PointTabScreen and the set-tab dialog. It is null before the first
        // getPointTab result; in that case no tabs show and the set action does nothing.
        val regulatoryPointTabDataBeanState =
            mViewModel.regulatoryPointTabDataLiveData.observeAsState()

        val loading by mViewModel.loadingFlow.collectAsState()

        val selectedOrgTypeBeanState = mViewModel.selectedOrgTypeBeanState.collectAsState()

        // Company-type buckets from the aggregation, or an empty list before the description has
        // loaded. Both org-type dialogs list these.
        val typesList = mViewModel.regulatoryPointDescRespBeanState.collectAsState().value
            ?.aggregations?.allPunishCasusCompanyTypes?.buckets ?: emptyList()

        // Agency list whose single default entry supplies the category for OrganizationDialog.
        val casePunishmentAgencyList =
            mCaseViewModel.casePunishmentAgencyList.observeAsState()

        // Show mode 0 shows the header, the org-type layout and the page. Mode 1 shows the header
        // and the native list. Mode 2 shows only the page.
        val selectedFloatButtonShowState =
            mViewModel.selectedFloatButtonShowStateFlow.collectAsState()

        val selectedTagFlow = mViewModel.selectedTagFlow.collectAsState()

        // These States are read inside click lambdas, so each callback sees the value at click
        // time rather than at composition time.
        val keyWordStrStateFlow = mViewModel.keyWordStrStateFlow.collectAsState()
        val titleStrStateFlow = mViewModel.titleStrStateFlow.collectAsState()
        val pointTagStrStateFlow = mViewModel.pointTagStrStateFlow.collectAsState()
        val isResetPointTagFlow = mViewModel.isResetPointTagFlow.collectAsState()
        // The initial value "" covers the time before the LiveData has a value. The requests read
        // the LiveData directly, with their own "" fallback.
        val caseOrganizationText = mCaseViewModel.caseOrganizationText.observeAsState("")
        val isFirstPunishAndHighFrequencyStateFlow =
            mViewModel.isFirstPunishAndHighFrequencyStateFlow.collectAsState()

        val isEffectiveStateFlow =
            mViewModel.isEffectiveStateFlow.collectAsState()

        val selectedRootTagStateFlow = mViewModel.selectedRootTagStateFlow.collectAsState()

        val selectedTagGroupIdTagStateFlow =
            mViewModel.selectedTagGroupIdTagStateFlow.collectAsState()

        val isMeFromActionView = remember { mutableStateOf(false) }

        val progressbarIsVisible = remember { mutableStateOf(false) }

        val progresssIsVisible = remember { mutableStateOf(false) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shared by PointTabScreen and the set-tab dialog callback, which scrolls the tab row
            // to the chosen group.
            val lazyListState = rememberLazyListState()

            val coroutineScope = rememberCoroutineScope()

            val context = LocalContext.current
            // remember keeps a single WebView across recompositions, so the loaded page and its
            // script state survive switches between show modes.
            val webView = remember { WebView(context) }

            // Keyed on the remembered WebView, so configuration, page loading and initObserve run
            // once per WebView, not on every recomposition.
            LaunchedEffect(webView) {
                webView.settings.apply {
                    // Enable javaScript.
                    javaScriptEnabled = true
                    // DOM storage and the database let the page keep client-side state. The wide
                    // viewport with overview mode fits the page's width to the view.
                    domStorageEnabled = true
                    databaseEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    defaultTextEncodingName = "utf-8"
                }

                // Registered before loadUrl, so the first page load already sees the bridge under
                // the name pointShJsInterface.
                webView.addJavascriptInterface(JsInterface(), "pointShJsInterface")
                webView.loadUrl(url)

                // Observers start only here, after the page load has begun.
                initObserve()
            }

            // The title and tab header are hidden in show mode 2.
            if (selectedFloatButtonShowState.value != 2) {
                // Switching the root tag resets the org type to the "全部" bucket and queries with
                // no company-type filter. singleOrNull returns null when there is no "全部" bucket
                // or more than one; in that case the org type and the point tabs are left as they
                // are.
                PunishmentPointTitleScreen(
                    selectedTagIndexAction = { rootTag ->
                        mViewModel.setSelectedRootTagState(rootTag)

                        val list =
                            mViewModel.regulatoryPointDescRespBeanState.value?.aggregations?.allPunishCasusCompanyTypes?.buckets?.singleOrNull {
                                it.key == "全部"
                            }
                        if (list != null) {
                            // Stores the "全部" bucket as the org type, which dialog titles and
                            // later requests read.
                            mViewModel.onSelectedOrgTypeChanged(list)
                            // The stored selected project id can differ from the activity's
                            // projectId. It drives both the tab reload and the list request.
                            val value = mViewModel.selectedProjectIdLiveData.value
                            // Reloads the tabs for the stored selected project and passes the new
                            // root index along.
                            mViewModel.getPointTab(
                                projectId = value?.toIntOrNull(),
                                companyType = list.key,
                                selectedRootIndex = rootTag,
                            )
                        }
                        val key = list?.let {
                            // key is always "" here, because it comes either from the "全部" bucket
                            // or from a null one. companyTypeNames is therefore sent as null.
                            if (it.key != "全部") it.key else ""
                        } ?: ""

                        val isListedIn = rootTag == 1 || isFirstPunishAndHighFrequencyStateFlow.value
                        val isRegulateOrgIn = rootTag == 2 || isFirstPunishAndHighFrequencyStateFlow.value
                        val value = mViewModel.selectedProjectIdLiveData.value
                        val projectIdList = if (value == "51" || value == "216") listOf(
                            "51",
                            "216"
                        ) else value?.split(",")
                        mViewModel.getRegulatoryPointList(
                            RegulatoryPointRequestBean(
                                tagProjectIds = projectIdList ?: listOf(),
                                tagGroupId = if (selectedTagGroupIdTagStateFlow.value != -1) selectedTagGroupIdTagStateFlow.value else null,
                                keyword = keyWordStrStateFlow.value,
                                content = "",
                                title = titleStrStateFlow.value,
                                tagName = pointTagStrStateFlow.value,
                                casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                                    ?: "",
                                companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                                status = if (isEffectiveStateFlow.value.not()) "Effective" else null,
                                firstPunish = isListedIn,
                                highFrequency = isRegulateOrgIn,
                                pageIndex = 1,
                                sort = if (rootTag == 2) 2 else 3,
                            )
                        )

                        val pointType = when (rootTag) {
                            // Tells the page the new point type: 1 sends "firstPunish", 2 sends
                            // "highFrequency", and any other value sends "punish".
                            1 -> "firstPunish"
                            2 -> "highFrequency"
                            else -> "punish"
                        }
                        val bean = SendH5MsgBean(
                            "onChoosePointType",
                            SendH5MsgInfoBean(typeName = pointType)
                        )
                        val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                        XLog.e("切换项目->向h5发送的值$js")
                        webView.evaluateJavascript(js) { XLog.e("切换项目->h5返回的值$it") }
                    },
                    backAction = { finish() },
                )

                // Selecting a tab stores its name and id, with a null id stored as -1. It then
                // queries page 1 with that group and sends onChooseTab to the page. The request
                // uses the tapped groupId directly instead of reading the stored state back. -1
                // and null both send a null tagGroupId, to the request and to the page.
                PointTabScreen(
                    selectedTagState = selectedTagFlow,
                    regulatoryPointGroups = regulatoryPointTabDataBeanState.value?.groupsTab ?: listOf(),
                    lazyListState = lazyListState,
                    onSelectedGroup = { groupId, groupName ->
                        mViewModel.setSelectedTag(groupName)
                        mViewModel.setSelectedTagGroupIdTagState(groupId ?: -1)

                        val isListedIn = selectedRootTagStateFlow.value == 1 || isFirstPunishAndHighFrequencyStateFlow.value
                        val isRegulateOrgIn = selectedRootTagStateFlow.value == 2 || isFirstPunishAndHighFrequencyStateFlow.value
                        val key = if (selectedOrgTypeBeanState.value.key != "全部") selectedOrgTypeBeanState.value.key else ""
                        val value = mViewModel.selectedProjectIdLiveData.value
                        val list = if (value == "51" || value == "216") listOf(
                            "51",
                            "216"
                        ) else value?.split(",")
                        mViewModel.getRegulatoryPointList(
                            RegulatoryPointRequestBean(
                                tagProjectIds = list ?: listOf(),
                                tagGroupId = if (groupId != -1) groupId else null,
                                keyword = keyWordStrStateFlow.value,
                                content = "",
                                title = titleStrStateFlow.value,
                                tagName = pointTagStrStateFlow.value,
                                casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                                    ?: "",
                                companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                                status = if (isEffectiveStateFlow.value.not()) "Effective" else null,
                                firstPunish = isListedIn,
                                highFrequency = isRegulateOrgIn,
                                pageIndex = 1,
                                sort = if (selectedRootTagStateFlow.value == 2) 2 else 3,
                            )
                        )

                        val bean = SendH5MsgBean(
                            "onChooseTab",
                            SendH5MsgInfoBean(
                                tagGroupId = if (groupId != -1 && groupId != null) groupId.toString() else null
                            )
                        )
                        val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                        XLog.e("切换项目->向h5发送的值$js")
                        webView.evaluateJavascript(js) { XLog.e("切换项目->h5返回的值$it") }
                    },
                    onSetAction = {
                        regulatoryPointTabDataBeanState.value?.let { tabData ->
                            RegulatoryPointSetTabDialog.newInstance(
                                { selectedTagName ->
                                    // The first tab is the "all" tab and is skipped
                                    val list = regulatoryPointTabDataBeanState.value?.groupsTab?.drop(1)
                                    // Example: with tabs [all, A, B] and "B" chosen, list is [A,
                                    // B] and the index is 1, so the row scrolls to item 2. An
                                    // unknown name gives index -1, a scroll to item 0, and the
                                    // default tag name with group -1.
                                    val data = list?.firstOrNull { it.groupName == selectedTagName }
                                    // animateScrollToItem suspends, so it runs in the
                                    // composition's coroutine scope. The selection and the query
                                    // below do not wait for it.
                                    coroutineScope.launch {
                                        val index = list?.indexOf(data) ?: -1
                                        lazyListState.animateScrollToItem(if (index >= 0) index + 1 else 0)
                                    }
                                    // When nothing matches, the literal default name and group -1
                                    // are stored, so later queries send a null tagGroupId.
                                    mViewModel.setSelectedTag(data?.groupName ?: "全部要点")
                                    mViewModel.setSelectedTagGroupIdTagState(data?.groupId ?: -1)

                                    val isListedIn = selectedRootTagStateFlow.value == 1 || isFirstPunishAndHighFrequencyStateFlow.value
                                    val isRegulateOrgIn = selectedRootTagStateFlow.value == 2 || isFirstPunishAndHighFrequencyStateFlow.value
                                    val key = if (selectedOrgTypeBeanState.value.key != "全部") selectedOrgTypeBeanState.value.key else ""
                                    val value = mViewModel.selectedProjectIdLiveData.value
                                    // Same "51"/"216" pairing as elsewhere. A null selected
                                    // project id sends an empty list.
                                    val projectIdList = if (value == "51" || value == "216") listOf(
                                        "51",
                                        "216"
                                    ) else value?.split(",")
                                    // -1 is sent to the page as a null groupId and to the request
                                    // as a null tagGroupId.
                                    val groupId = data?.groupId ?: -1
                                    // groupId comes from the looked-up tab, so the request and the
                                    // onChooseTab message match the item scrolled to.
                                    mViewModel.getRegulatoryPointList(
                                        RegulatoryPointRequestBean(
                                            tagProjectIds = projectIdList ?: listOf(),
                                            tagGroupId = if (groupId != -1) groupId else null,
                                            keyword = keyWordStrStateFlow.value,
                                            content = "",
                                            title = titleStrStateFlow.value,
                                            tagName = pointTagStrStateFlow.value,
                                            casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                                                ?: "",
                                            companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                                            status = if (isEffectiveStateFlow.value.not()) "Effective" else null,
                                            firstPunish = isListedIn,
                                            highFrequency = isRegulateOrgIn,
                                            pageIndex = 1,
                                            sort = if (selectedRootTagStateFlow.value == 2) 2 else 3,
                                        )
                                    )

                                    val bean = SendH5MsgBean(
                                        "onChooseTab",
                                        SendH5MsgInfoBean(
                                            tagGroupId = if (groupId != -1) groupId.toString() else null
                                        )
                                    )
                                    // The JSON is placed inside a single-quoted JavaScript string
                                    // and passed to the page's onNativeMessageReceived function.
                                    // The callback only logs what the page returns.
                                    val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                                    XLog.e("切换项目->向h5发送的值$js")
                                    webView.evaluateJavascript(js) { XLog.e("切换项目->h5返回的值$it") }
                                },
                                {
                                    // The dialog's second callback only sends onChangeTab to the
                                    // page, with an empty info object. No list query is made.
                                    val bean = SendH5MsgBean("onChangeTab", SendH5MsgInfoBean())
                                    val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                                    XLog.e("向h5发送的值$js")
                                    webView.evaluateJavascript(js) { XLog.e("h5返回的值$it") }
                                },
                                mViewModel,
                                tabData
                            ).show(supportFragmentManager, "RegulatoryPointSetTabDialog")
                        }
                    }
                )

                // Separates the header from the content area below it.
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEBEBEB))
            }

            // The Box stacks the content, the loading spinner and the float button in that drawing
            // order, so the button is drawn on top.
            Box(contentAlignment = Alignment.TopStart) {
                // Runs on every recomposition of this Box and logs the current show mode.
                XLog.e("selectedFloatButtonShowState.value ${selectedFloatButtonShowState.value}")
                // Show mode 1 replaces the page with the native list.
                if (selectedFloatButtonShowState.value != 1) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (selectedFloatButtonShowState.value == 0) {
                            // Only mode 0 shows OriginalTypeLayout. Its org-type action opens a
                            // dialog titled with the current bucket key and count, for example
                            // "X(12)".
                            OriginalTypeLayout(
                                model = mViewModel,
                                onOrganizationTypeSetAction = {
                                    val title =
                                        "${selectedOrgTypeBeanState.value.key}(${selectedOrgTypeBeanState.value.doc_count})"
                                    OrganizationTypeDialog(typesList, title) { bucket ->
                                        val isListedIn = selectedRootTagStateFlow.value == 1 || isFirstPunishAndHighFrequencyStateFlow.value
                                        // The flags are derived from the root tag and the combined
                                        // flag in the same way as in toListByTag.
                                        val isRegulateOrgIn = selectedRootTagStateFlow.value == 2 || isFirstPunishAndHighFrequencyStateFlow.value
                                        // The chosen bucket's key is used directly, because
                                        // selectedOrgTypeBeanState still holds the previous type
                                        // until onSelectedOrgTypeChanged runs below.
                                        val key = if (bucket.key != "全部") bucket.key else ""
                                        val value = mViewModel.selectedProjectIdLiveData.value
                                        val list = if (value == "51" || value == "216") listOf(
                                            "51",
                                            "216"
                                        ) else value?.split(",")
                                        mViewModel.getRegulatoryPointList(
                                            RegulatoryPointRequestBean(
                                                tagProjectIds = list ?: listOf(),
                                                tagGroupId = if (selectedTagGroupIdTagStateFlow.value != -1) selectedTagGroupIdTagStateFlow.value else null,
                                                keyword = keyWordStrStateFlow.value,
                                                content = "",
                                                title = titleStrStateFlow.value,
                                                tagName = pointTagStrStateFlow.value,
                                                casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                                                    ?: "",
                                                companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                                                status = if (isEffectiveStateFlow.value.not()) "Effective" else null,
                                                firstPunish = isListedIn,
                                                highFrequency = isRegulateOrgIn,
                                                pageIndex = 1,
                                                sort = if (selectedRootTagStateFlow.value == 2) 2 else 3,
                                            )
                                        )

                                        // "全部" is sent to the page as a null companyType, matching
                                        // the null companyTypeNames in the request.
                                        val bean = SendH5MsgBean(
                                            "onChooseCompanyType",
                                            SendH5MsgInfoBean(
                                                companyType = if (bucket.key != "全部") bucket.key else null
                                            )
                                        )
                                        val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                                        XLog.e("切换项目->向h5发送的值$js")
                                        webView.evaluateJavascript(js) { XLog.e("切换项目->h5返回的值$it") }

                                        // The org type is updated only after the query and the
                                        // page message, and then the tabs are reloaded for the new
                                        // type. A blank or non-numeric selected project id gives a
                                        // null projectId.
                                        mViewModel.onSelectedOrgTypeChanged(bucket)
                                        mViewModel.getPointTab(
                                            projectId = (mViewModel.selectedProjectIdLiveData.value ?: "").toIntOrNull(),
                                            companyType = bucket.key
                                        )
                                    }.show(supportFragmentManager, "OrganizationTypeDialog")
                                },
                            )
                        }

                        //唯一webView实例
                        AndroidView(
                            factory = {
                                (webView.parent as? ViewGroup)?.removeView(webView)
                                webView
                            },
                            modifier = Modifier.fillMaxSize(),
                            update = { }
                        )

                    }
                } else {
                    // The native list receives the collected filter states to display and edit.
                    // Its agency action opens OrganizationDialog with the category of the single
                    // default agency, or "" when no agency or several are default. Its detail
                    // action opens PointDetailActivity through actionViewLauncher with the
                    // activity's projectId, not the stored selected one.
                    @Suppress("UNCHECKED_CAST")
                    PointContentScreen(
                        keyWordStrState = keyWordStrStateFlow,
                        titleStrState = titleStrStateFlow,
                        pointTagStrState = pointTagStrStateFlow,
                        organizationStrState = caseOrganizationText,
                        selectedRootTagState = selectedRootTagStateFlow,
                        selectedTagGroupIdTagState = selectedTagGroupIdTagStateFlow,
                        isFirstPunishAndHighFrequencyState = isFirstPunishAndHighFrequencyStateFlow,
                        isEffectiveState = isEffectiveStateFlow,
                        isResetPointTag = isResetPointTagFlow as MutableState<Boolean>,
                        onOrganizationTypeSetAction = {
                            val title =
                                "${selectedOrgTypeBeanState.value.key}(${selectedOrgTypeBeanState.value.doc_count})"
                            OrganizationTypeDialog(typesList, title) { bucket ->
                                val isListedIn = selectedRootTagStateFlow.value == 1 || isFirstPunishAndHighFrequencyStateFlow.value
                                // This org-type dialog repeats the one in mode 0: it queries with
                                // the chosen bucket, messages the page, then updates the org type
                                // and reloads the tabs.
                                val isRegulateOrgIn = selectedRootTagStateFlow.value == 2 || isFirstPunishAndHighFrequencyStateFlow.value
                                val key = if (bucket.key != "全部") bucket.key else ""
                                // Read at click time, so a project returned from the detail screen
                                // is used.
                                val value = mViewModel.selectedProjectIdLiveData.value
                                val list = if (value == "51" || value == "216") listOf(
                                    "51",
                                    "216"
                                ) else value?.split(",")
                                mViewModel.getRegulatoryPointList(
                                    RegulatoryPointRequestBean(
                                        tagProjectIds = list ?: listOf(),
                                        tagGroupId = if (selectedTagGroupIdTagStateFlow.value != -1) selectedTagGroupIdTagStateFlow.value else null,
                                        keyword = keyWordStrStateFlow.value,
                                        content = "",
                                        title = titleStrStateFlow.value,
                                        tagName = pointTagStrStateFlow.value,
                                        casusPublishOrganization = mCaseViewModel.caseOrganizationText.value
                                            ?: "",
                                        companyTypeNames = if (key.isNotEmpty()) listOf(key) else null,
                                        status = if (isEffectiveStateFlow.value.not()) "Effective" else null,
                                        firstPunish = isListedIn,
                                        highFrequency = isRegulateOrgIn,
                                        pageIndex = 1,
                                        sort = if (selectedRootTagStateFlow.value == 2) 2 else 3,
                                    )
                                )

                                val bean = SendH5MsgBean(
                                    "onChooseCompanyType",
                                    SendH5MsgInfoBean(
                                        companyType = if (bucket.key != "全部") bucket.key else null
                                    )
                                )
                                val js = "javascript:onNativeMessageReceived('${Gson().toJson(bean)}')"
                                XLog.e("切换项目->向h5发送的值$js")
                                webView.evaluateJavascript(js) { XLog.e("切换项目->h5返回的值$it") }

                                // Same order as in mode 0: the previous org type stays in state
                                // until the query and the message are done.
                                mViewModel.onSelectedOrgTypeChanged(bucket)
                                mViewModel.getPointTab(
                                    projectId = (mViewModel.selectedProjectIdLiveData.value ?: "").toIntOrNull(),
                                    companyType = bucket.key
                                )
                            }.show(supportFragmentManager, "OrganizationTypeDialog")
                        },
                        onRegulatoryAgenciesSetAction = { organization ->
                            // Only a single default agency is used as the category
                            val defaultAgency =
                                casePunishmentAgencyList.value?.singleOrNull { it.isDefault }
                            OrganizationDialog(
                                mCaseViewModel,
                                defaultAgency?.category ?: "",
                                organization
                            ).show(supportFragmentManager, "ClauseDialog")
                        },
                        goDetailAction = { batchId ->
                            with(PointDetailActivity) {
                                newInstance(
                                    actionViewLauncher = actionViewLauncher,
                                    context = context,
                                    batchId = batchId.toString(),
                                    projectId = this@PunishmentPointActivity.projectId
                                )
                            }
                        }
                    )
                }

                // While loadingFlow is true, the spinner is drawn over the content, centered by
                // wrapContentSize inside a full-size modifier.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize(Alignment.Center),
                        color = Color.White,
                        trackColor = Color(0xFF2C68FF),
                    )
                }

                // The float button reads the show mode. onClick only logs. onClick1 switches to
                // mode 1 and passes 90 to the orientation detector. onClick3 clears every filter,
                // and onClick2 toggles between modes.
                FloatButton(
                    isExpand = true,
                    selectedFloatButtonIndex = selectedFloatButtonShowState,
                    expandContent1 = { Text(text = "筛选条件") },
                    expandContent2 = { Text(text = "生成简报") },
                    // more option action
                    onClick = {
                        XLog.e("")
                    },
                    onClick3 = {
                        //清空条件
                        mViewModel.setKeyWordStr("")
                        mViewModel.setTitleStr("")
                        mViewModel.setPointTagStr("")
                        mViewModel.setFirstPunishAndHighFrequencyState(false)
                        mViewModel.setEffectiveState(true)
                        mCaseViewModel.setOrganizationText("")
                        mViewModel.setSelectedFloatButtonShow(0)

                        val bucket =
                            mViewModel.regulatoryPointDescRespBeanState.value?.aggregations?.allPunishCasusCompanyTypes?.buckets?.singleOrNull {
                                it.key == "全部"
                            }
                        if (bucket != null) {
                            // The org type goes back to the "全部" bucket only when exactly one such
                            // bucket exists, and the tabs are then reloaded for it.
                            mViewModel.onSelectedOrgTypeChanged(bucket)
                            mViewModel.getPointTab(
                                projectId = (mViewModel.selectedProjectIdLiveData.value ?: "").toIntOrNull(),
                                companyType = bucket.key
                            )
                        }

                        val value = mViewModel.selectedProjectIdLiveData.value
                        if (!value.isNullOrBlank()) {
                            // The query runs only with a non-blank selected project id. It sends
                            // empty text filters, no status and no companyTypeNames, and keeps the
                            // current tag group. firstPunish and highFrequency come from the root
                            // tag alone, since the combined flag was just cleared. Example: "3,7"
                            // queries ["3","7"] with sort 3 unless the root tag is 2.
                            val isListedIn = selectedRootTagStateFlow.value == 1
                            val isRegulateOrgIn = selectedRootTagStateFlow.value == 2
                            val list = if (value == "51" || value == "216") listOf(
                                "51",
                                "216"
                            ) else value.split(",")
                            // Built from literal empty values rather than the collected States,
                            // which may not yet reflect the setters called above.
                            mViewModel.getRegulatoryPointList(
                                RegulatoryPointRequestBean(
                                    tagProjectIds = list,
                                    tagGroupId = if (selectedTagGroupIdTagStateFlow.value != -1) selectedTagGroupIdTagStateFlow.value else null,
                                    keyword = "",
                                    content = "",
                                    title = "",
                                    tagName = "",
                                    casusPublishOrganization = "",
                                    status = null,
                                    firstPunish = isListedIn,
                                    highFrequency = isRegulateOrgIn,
                                    pageIndex = 1,
                                    sort = if (selectedRootTagStateFlow.value == 2) 2 else 3,
                                )
                            )
                        }
                    },
                    onClick1 = {
                        mViewModel.setSelectedFloatButtonShow(1)
                        mOrientationDetector.setRequestedOrientation(90)
                    },
                    onClick2 = {
                        if (selectedFloatButtonShowState.value == 0) {
                            // From mode 0 the button switches to mode 2 and passes 0 to the
                            // orientation detector. From any other mode it returns to mode 0 and
                            // passes 90.
                            mViewModel.setSelectedFloatButtonShow(2)
                            mOrientationDetector.setRequestedOrientation(0)
                        } else {
                            mViewModel.setSelectedFloatButtonShow(0)
                            mOrientationDetector.setRequestedOrientation(90)
                        }
                    }
                )
            }
        }
    }

    /**
     * Preview entry point that renders ContentComposeView inside GarmeRoTheme in a 340 by 640 dp
     * frame.
     */
    @Preview(showBackground = true, showSystemUi = true, widthDp = 340, heightDp = 640)
    @Composable
    fun GreetingPreview() {
        GarmeRoTheme {
            ContentComposeView()
        }
    }

    /**
     * Created lazily on first use, which is the first orientation request from the float button.
     */
    private val mOrientationDetector by lazy { OrientationDetector(this) }

}
