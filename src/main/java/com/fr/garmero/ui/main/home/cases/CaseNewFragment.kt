package com.fr.garmero.ui.main.home.cases

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseNewUIViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.cases.search.PunishCompanySubTypeAdapter
import com.fr.garmero.ui.main.home.cases.search.PunishCompanyTypeAdapter
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity
import com.fr.garmero.widget.FilterItemView
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.layer.dialog.DialogLayer

/**
 * @desc : 处罚案例列表
 */
@AndroidEntryPoint
class CaseNewFragment : BaseFragment<FragmentCaseNewBinding, CaseViewModel>() {

    var selectedCategory: String? = null
    var dataType: Int? = null
    var childDataType: Int? = null
    var pageIndex: Int = 0
    var doublePenalty: Boolean = false
    var punishType: String? = null
    var sortDirection: Int = 0
    var selectedSubCategoryParamName: String? = null
    var selectedSubCategoryParamValue: String? = null
    private var currentSize: Int = 0
    private var isContainCaseClassPermission: Boolean = false
    private var isFromEvent: Boolean = false
    private var isUnitTipLayerLoadFinish: Boolean = false
    private var lastAppBarLayoutOffset: Int = 0
    private var mAdapter: CaseNewAdapter? = null
    private var mPunishmentPopupLayer: DialogLayer? = null
    private var materialPopupLayer: DialogLayer? = null
    private var punishedObjectPopupLayer: DialogLayer? = null
    private var relevantTypeLayer: DialogLayer? = null
    private var unitTipLayer: DialogLayer? = null
    private var punishment: FilterData? = null
    val markIds = mutableListOf<String>()
    val punishList = mutableListOf<String>()
    val punishMethods = mutableListOf<String>()
    var selectedPunishMethod: String = ""
    var groupShowType: String = ""
    val tagList = mutableListOf<ExhibitionGroupsRequestBean>()
    /**
     * -1 means no root tag is selected yet.
     */
    var selectedTagRootId: Int = -1
    var selectedTagRootName: String = ""
    var showType: Int = 1
    var childShowType: Int = 1
    var selectedClassGroupTag: String = "全部"
    private var isShowAllSearchCondition: Boolean = true
    val selectedCompanyTypeNameList = mutableListOf<RelevantTypeBean>()
    /**
     * The "全部" entry carries a null value, so picking it sends no object filter rather than a
     * code.
     */
    private val objects: MutableList<SearchCaseActivity.FilterData> =
        mutableListOf(
            SearchCaseActivity.FilterData("全部", null),
            SearchCaseActivity.FilterData("机构", "1"),
            SearchCaseActivity.FilterData("个人", "2")
        )
    /**
     * Starts on "全部", the first entry, so a fresh screen applies no object filter.
     */
    private var obj = objects[0]
    /**
     * Values are request codes, not an order: "一月内" sends "3" and "一周内" sends "2", so reordering
     * the list must keep each label with its code.
     */
    private val dates: MutableList<SearchCaseActivity.FilterData> =
        mutableListOf(
            SearchCaseActivity.FilterData("全部", null),
            SearchCaseActivity.FilterData("一年内", "1"),
            SearchCaseActivity.FilterData("一月内", "3"),
            SearchCaseActivity.FilterData("一周内", "2")
        )
    /**
     * Starts on "全部", the first entry, so a fresh screen applies no date filter.
     */
    private var date = dates[0]

    /**
     * Built on first access with the fragment's context, so it must first be touched while the
     * fragment is attached.
     */
    private val filterItemLayout: FilterItemView by lazy { FilterItemView(context) }
    /**
     * The second label matches punishmentTimes[0], so the bar shows the same sort that
     * punishmentTime starts with.
     */
    private val defaultItems = listOf("处罚对象", "发布时间降序")
    private val punishments = mutableListOf<FilterData>()
    private val punishmentObjects: MutableList<FilterData> =
        mutableListOf(
            FilterData("全部", null, false, true, true),
            FilterData("机构", 0),
            FilterData("个人", 1)
        )
    private val punishmentTimes: MutableList<FilterData> =
        mutableListOf(
            FilterData("发布时间降序", null, false, true, true),
            FilterData("发布时间升序", 0),
            FilterData("罚没金额降序", 1),
            FilterData("罚没金额升序", 2)
        )
    /**
     * -1 means no item is selected yet.
     */
    private var currSelIndex = -1
    private var caseExhibitionGroupTagData: List<CaseExhibitionGroupTagBean> = ArrayList()
    private var punishmentObject = punishmentObjects[0]
    /**
     * The default sort is the first entry, "发布时间降序", which matches the label shown in
     * defaultItems.
     */
    private var punishmentTime = punishmentTimes[0]

    /**
     * Inflated once and reused. With no parent passed, the root's layout params are not applied
     * until it is added to a container.
     */
    private val headCase: View by lazy {
        layoutInflater.inflate(
            R.layout.financial_header_case_new, null, false
        )
    }

    private val mRelevantTypeAdapter =
        object : BaseQuickAdapter<RelevantTypeBean, BaseViewHolder>(R.layout.item_relevant_type) {
            override fun convert(holder: BaseViewHolder, item: RelevantTypeBean) {
            }
        }

    private val punishCompanyTypeAdapter by lazy { PunishCompanyTypeAdapter() }
    private val mPunishCompanySubTypeAdapter by lazy { PunishCompanySubTypeAdapter() }
    private val mUnitTipAdapter by lazy { CaseOrganizationTipAdapter() }
    private val mCaseClassGroupAdapter by lazy { CaseClassGroupAdapter() }
    private val mCaseClassGroupOneLevelAdapter by lazy { CaseClassGroupOneLevelAdapter() }
    private val mCaseClassGroupTwoLevelAdapter by lazy { CaseClassGroupTwoLevelAdapter() }
    private val mCaseGroupLargeTag1Adapter by lazy { CaseGroupLargeTag1Adapter() }
    private val mCaseGroupLargeTag2Adapter by lazy { CaseGroupLargeTag2Adapter() }

    var pageSize: Int = 20
    private var maxPage: Int = 9
    var sort: Int = 2

    private val mPunishmentAdapter by lazy { CasePunishmentAdapter() }
    private val mPunishmentOneLevelAdapter by lazy { CasePunishmentOneLevelAdapter() }
    /**
     * Scoped to this fragment and created on first access, so its state survives configuration
     * changes.
     */
    private val caseNewUIViewModel: CaseNewUIViewModel by lazy {
        ViewModelProvider(this)[CaseNewUIViewModel::class.java]
    }

    override fun viewModelClass(): Class<CaseViewModel> = CaseViewModel::class.java

    override fun getViewBinding(): FragmentCaseNewBinding =
        FragmentCaseNewBinding.inflate(layoutInflater)

    override fun initView() {
        //设置沉浸式状态栏
        mBinding.rlRootLayout.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        mBinding.filterView.addItems(defaultItems, function = { _ -> })

        initRecyclerView()
        setAdapter()

    }

}
