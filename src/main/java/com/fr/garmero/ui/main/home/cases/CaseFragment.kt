/*
 * Runs a case search form with fields for title, punishing unit, legal basis and article, region,
 * related party, actor and a date range, plus a list of recommended cases. Each text field shows
 * its clear icon only while it holds text, and reports each non-blank edit to the view model
 * through saveTrajectory under its own code. The basis and article fields are filled by dialogs
 * that share this fragment's view model, and the basisText and basisSubText observers write the
 * chosen values back into the fields. Search checks the date range, then opens one of two result
 * activities depending on whether a basis is set. The view model's VIP status and recommended list
 * control the apply button and the adapter.
 */
package com.fr.garmero.ui.main.home.cases

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.RecommendBean
import com.fr.garmero.databinding.FragmentCaseBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity
import com.fr.garmero.ui.main.home.cases.search.SearchCaseBasisActivity
import com.fr.garmero.ui.main.home.detail.DetailActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.util.Calendar

@AndroidEntryPoint(BaseVmFragment::class)
class CaseFragment : Hilt_CaseFragment<FragmentCaseBinding, CaseViewModel>() {

    /**
     * Set in initRecyclerView; it must exist before the recommendList observer first emits,
     * because that observer calls setList on it.
     */
    private lateinit var mRecommendAdapter: RecommendCaseAdapter

    override fun getViewBinding(): FragmentCaseBinding {
        return FragmentCaseBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<CaseViewModel> {
        return CaseViewModel::class.java
    }


    override fun initView() {

        initRecyclerView()
    }

    /**
     * 推荐案件
     */
    private fun initRecyclerView() {

        // Tapping a recommended item logs the tap with the item id and the whole item serialized
        // by Gson, then opens DetailActivity for it.
        mRecommendAdapter = RecommendCaseAdapter().apply {
            //设置全局动画
            this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // The position is used as an index into the adapter's current data, so the list must
            // not be replaced between the tap and this lookup.
            this.setOnItemClickListener { _, _, position ->
                mViewModel.saveTrajectory(
                    code = 1010,
                    detail = (this.data[position] as RecommendBean).id,
                    extendedDetail = Gson().toJson(this.data[position])
                )
                // The detail screen gets the item's title and id, and type is always 3 on this
                // path.
                startActivity(Intent(requireContext(), DetailActivity::class.java).apply {
                    putExtra("title", (mRecommendAdapter.data[position] as RecommendBean).title)
                    putExtra("id", (mRecommendAdapter.data[position] as RecommendBean).id)
                    putExtra("type", 3)
                })
            }
        }

        mBinding.recyclerView.adapter = mRecommendAdapter
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * Asks for the user's VIP status and the recommended list; the results arrive later through
     * the userVIP and recommendList observers in observe.
     */
    private fun loadData() {
        mViewModel.getUserVIP_2()
        mViewModel.queryRecommend(2)
    }

    override fun setListener() {
        super.setListener()

        mBinding.tvApply.setOnClickListener {
            // The web path carries the stored avatar and nickname as query parameters, each
            // URL-encoded in UTF-8; a missing value becomes an empty string, giving
            // "avatar=&nick=" instead of the text null.
            WebActivity.launch(
                requireContext(),
                "static/vipinfo/1" + "?avatar=${URLEncoder.encode(SpUtil.getString("avatar") ?: "", "UTF-8")}&nick=${
                    URLEncoder.encode(SpUtil.getString("nick") ?: "", "UTF-8")
                }",
                "法询会员"
            )
        }
        /***案件标题编辑监听***/
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The same pattern repeats for every field below: the clear icon is made INVISIBLE,
            // not GONE, so the field keeps its layout width when the icon is hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivTitleClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivTitleClear.visibility = View.VISIBLE
                }
            }

            // Fires after every change, including each keystroke, so typing a word logs every
            // non-blank intermediate value; clearing the field logs nothing because blank text is
            // skipped.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1014,
                        detail = s.toString()
                    )
                }
            }

        })

        //标题清楚按钮
        mBinding.ivTitleClear.setOnClickListener {
            // Setting empty text runs the watcher above, which hides this icon again.
            mBinding.etTitle.setText("")
        }

        /***处罚单位编辑监听***/
        mBinding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivUnitClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivUnitClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1012,
                        detail = s.toString()
                    )
                }
            }

        })

        //处罚单位清楚按钮
        mBinding.ivUnitClear.setOnClickListener {
            mBinding.etUnit.setText("")
        }

        /***依据监听***/
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivBasisClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivBasisClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1017, detail = s.toString()
                    )
                }
            }

        })

        //依据清楚按钮
        mBinding.ivBasisClear.setOnClickListener {
            // Clearing the basis also clears the article, because the article depends on the
            // basis; the second watcher on tvBasis then hides the article row.
            mBinding.tvBasis.setText("")
            mBinding.tvBasisSub.setText("")
        }

        //查询依据点击事件
        mBinding.tvBasis.setOnClickListener {
            // The dialog receives the shared view model, and the basisText observer in observe
            // puts the chosen value into tvBasis.
            ClauseDialog(mViewModel).show(childFragmentManager, "ClauseDialog")
        }

        // A second watcher on the same view: the article row is shown only once a basis is
        // present, so an article cannot be picked without one.
        mBinding.tvBasis.addTextChangedListener {
            if (it.toString().isEmpty()) {
                mBinding.rlSub.visibility = View.GONE
            } else {
                mBinding.rlSub.visibility = View.VISIBLE
            }
        }

        /***条文编辑监听***/
        mBinding.tvBasisSub.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivBasisClearSub.visibility = View.INVISIBLE
                } else {
                    mBinding.ivBasisClearSub.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1018, detail = s.toString()
                    )
                }
            }

        })

        //条文清楚按钮
        mBinding.ivBasisClearSub.setOnClickListener {
            mBinding.tvBasisSub.setText("")
        }

        //查询条文点击事件
        mBinding.tvBasisSub.setOnClickListener {
            // Works like ClauseDialog; the chosen article comes back through the basisSubText
            // observer.
            ClauseSubDialog(mViewModel).show(childFragmentManager, "ClauseSubDialog")
        }


        /***地区编辑监听***/
        mBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivCityClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivCityClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1013,
                        detail = s.toString()
                    )
                }
            }

        })

        //地区清楚按钮
        mBinding.ivCityClear.setOnClickListener {
            mBinding.etCity.setText("")
        }

        /***相关单位编辑监听***/
        mBinding.etRelevant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivRelevantClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivRelevantClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1015,
                        detail = s.toString()
                    )
                }
            }

        })

        //相关单位清楚按钮
        mBinding.ivRelevantClear.setOnClickListener {
            mBinding.etRelevant.setText("")
        }

        /***行为人编辑监听***/
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mBinding.ivUserClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivUserClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isBlank()) {
                    mViewModel.saveTrajectory(
                        code = 1016, detail = s.toString()
                    )
                }
            }

        })

        //行为人清楚按钮
        mBinding.ivUserClear.setOnClickListener {
            mBinding.etUser.setText("")
        }


        /***日期编辑监听***/
        mBinding.tvStartDate.setOnClickListener {
            //收起键盘
            YUtils.closeSoftKeyboard()

            // The picker opens on today's date each time, not on any date already in the field.
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog: DatePickerDialog =
                DatePickerDialog(requireContext(), { _, select_year, month, dayOfMonth ->
                    val selectMonth = (month + 1).let { if (it < 10) "0$it" else "$it" }
                    val selectDay = dayOfMonth.let { if (it < 10) "0$it" else "$it" }
                    mBinding.tvStartDate.setText("${select_year}-${selectMonth}-${selectDay}")
                    // A range is logged only once both ends are set, as "start~end"; picking the
                    // start while the end is still empty logs nothing here.
                    if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            code = 1019,
                            detail = "${select_year}-${selectMonth}-${selectDay}~${mBinding.tvEndDate.text}"
                        )
                    }
                }, year, month, day)

            datePickerDialog.show()

        }
        mBinding.tvEndDate.setOnClickListener {
            //收起键盘
            YUtils.closeSoftKeyboard()

            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog: DatePickerDialog =
                DatePickerDialog(requireContext(), { _, select_year, month, dayOfMonth ->
                    val selectMonth = (month + 1).let { if (it < 10) "0$it" else "$it" }
                    val selectDay = dayOfMonth.let { if (it < 10) "0$it" else "$it" }
                    mBinding.tvEndDate.setText("${select_year}-${selectMonth}-${selectDay}")
                    // Mirrors the start picker: the new end date is joined with the existing start
                    // date into one "start~end" entry.
                    if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            code = 1019,
                            detail = "${mBinding.tvStartDate.text}~${select_year}-${selectMonth}-${selectDay}"
                        )
                    }
                }, year, month, day)

            datePickerDialog.show()

        }


        //重置按钮
        mBinding.btnReset.setOnClickListener {
            // All nine inputs are emptied; each watcher sees blank text and logs nothing, so the
            // single reset entry below is the only record of the reset.
            mBinding.etTitle.setText("")
            mBinding.etUnit.setText("")
            // Emptying tvBasis also hides the article row through its second watcher, although the
            // view model's statute and paragraph ids are left as they were.
            mBinding.tvBasis.setText("")
            mBinding.tvBasisSub.setText("")
            mBinding.etCity.setText("")
            mBinding.tvStartDate.setText("")
            mBinding.tvEndDate.setText("")
            mBinding.etRelevant.setText("")
            mBinding.etUser.setText("")

            mViewModel.saveTrajectory(
                code = 1006,
            )
        }

        //搜索按钮
        mBinding.btnSearch.setOnclickNoRepeat {
            // Dates must be given as a full range or not at all; start without end, or end without
            // start, shows a toast and stops the search.
            if (mBinding.tvStartDate.text.toString().isNotEmpty() || mBinding.tvEndDate.text.toString().isNotEmpty()) {
                if (mBinding.tvStartDate.text.toString().isEmpty() || mBinding.tvEndDate.text.toString().isEmpty()) {
                    ToastUtil.show("请选择开始结束日期")
                    return@setOnclickNoRepeat
                }
            }

            // With no basis, the plain search screen gets every field as trimmed text, so empty
            // fields are sent as empty strings.
            if (mBinding.tvBasis.text.toString().trim().isEmpty()) {
                startActivity(Intent(context, SearchCaseActivity::class.java).apply {
                    this.putExtra("punishReason", mBinding.etTitle.text.toString().trim())
                    this.putExtra("publishOrganization", mBinding.etUnit.text.toString().trim())
                    this.putExtra("basis", mBinding.tvBasis.text.toString().trim())
                    this.putExtra("basisSub", mBinding.tvBasisSub.text.toString().trim())
                    this.putExtra("punishProvinceOrCity", mBinding.etCity.text.toString().trim())
                    this.putExtra("punishCompany", mBinding.etRelevant.text.toString().trim())
                    this.putExtra("userName", mBinding.etUser.text.toString().trim())
                    this.putExtra("beginPublishDate", mBinding.tvStartDate.text.toString().trim())
                    this.putExtra("endPublishDate", mBinding.tvEndDate.text.toString().trim())
                })
            } else {
                startActivity(
                    Intent(
                        context, SearchCaseBasisActivity::class.java
                    ).apply {
                        // With a basis, the statute id is taken from the view model and not from
                        // the field text, and an empty string is sent if it was never set.
                        this.putExtra("statuteId", mViewModel.statuteId.value ?: "")
                        // The paragraph id is added only when the view model has one and the
                        // article field is still filled, so an article the user has cleared is not
                        // used even if the view model still holds its id.
                        if (mViewModel.paragraphId.value != null && mBinding.tvBasisSub.text.toString().trim().isNotEmpty()) {
                            this.putExtra("paragraphId", mViewModel.paragraphId.value)
                        }
                        this.putExtra("punishReason", mBinding.etTitle.text.toString().trim())
                        this.putExtra(
                            "publishOrganization", mBinding.etUnit.text.toString().trim()
                        )
                        this.putExtra("basis", mBinding.tvBasis.text.toString().trim())
                        this.putExtra("basisSub", mBinding.tvBasisSub.text.toString().trim())
                        // The paragraph content follows the same rule as the paragraph id; the
                        // region field is not passed on this path.
                        if (mViewModel.paragraphContent.value != null && mBinding.tvBasisSub.text.toString().trim().isNotEmpty()) {
                            this.putExtra(
                                "paragraphContent", mViewModel.paragraphContent.value
                            )
                        }
                        this.putExtra("punishCompany", mBinding.etRelevant.text.toString().trim())
                        this.putExtra("userName", mBinding.etUser.text.toString().trim())
                        this.putExtra(
                            "beginPublishDate", mBinding.tvStartDate.text.toString().trim()
                        )
                        this.putExtra("endPublishDate", mBinding.tvEndDate.text.toString().trim())
                    })
            }
        }

        // The toolbar fades in over the height of the header image; with a header 400 px high and
        // scrollY 100, alpha is 100 / 400 = 0.25, and past 400 px it stays fully opaque.
        mBinding.scrollView.setOnScrollChangeListener { _, _: Int, scrollY: Int, _: Int, _: Int ->
            val height: Int = mBinding.ivHeadBg.height

            // Scroll positions at or below zero keep the toolbar fully transparent, and this check
            // also comes before the division below.
            if (scrollY <= 0) {
                mBinding.toolbar.alpha = 0F
            } else if (scrollY <= height) {
                val scale: Float = scrollY.toFloat() / height
                val alpha: Float = (1 * scale).toFloat()
                mBinding.toolbar.alpha = alpha
            } else {
                mBinding.toolbar.alpha = 1F
            }
        }
    }

    override fun observe() {
        super.observe()
        //用户vip状态
        mViewModel.userVIP.observe(this) {
            // A null status changes nothing, so the apply button keeps whatever visibility it had.
            if (it == null) return@observe
            // CommonUtil.isGoOnline gets two callbacks; if the first one runs before the check
            // below, it changes the type to "senior", which matches neither "register" nor
            // "verified", so the apply button is hidden.
            CommonUtil.isGoOnline(
                {
                    it.type = "senior"
                },
                {}
            )

            // The apply button is shown only for the "register" and "verified" types; every other
            // type, including a null type, hides it.
            if (it.type == "register" || it.type == "verified") {
                mBinding.tvApply.visibility = View.VISIBLE
            } else {
                mBinding.tvApply.visibility = View.INVISIBLE
            }
        }

        //推荐案件
        mViewModel.recommendList.observe(this) {
            // An empty list hides the whole recommend block; a non-empty list only replaces the
            // adapter data and does not change the visibility set here.
            if (it.isEmpty()) {
                mBinding.llRecommend.visibility = View.GONE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                // Items with a null title are dropped, so the adapter may show fewer items than
                // the view model returned.
                mRecommendAdapter.setList(it.filter { t ->
                    t.title != null
                })
            }
        }

        mViewModel.basisText.observe(viewLifecycleOwner) {
            // Setting the text runs both tvBasis watchers, so a value chosen in the dialog shows
            // the clear icon and the article row and is logged like a typed value.
            mBinding.tvBasis.setText(it)
        }

        mViewModel.basisSubText.observe(viewLifecycleOwner) {
            // Setting the article text here runs the article watcher, which shows its clear icon
            // and logs the value.
            mBinding.tvBasisSub.setText(it)
        }
    }


}
