/*
 * Drives the statute search form on the home tab. It restores the exact or fuzzy match choice from
 * SharedPreferences, wires the text fields, date pickers and dialogs, and on search packs the
 * entries into a ConditionBean that it sends to SearchStatuteActivity. On first load it asks the
 * view model for a version check, VIP state, user profile and recommendations. The observers in
 * observe() react to each result by showing an update dialog, toggling the apply link, caching
 * avatar and nick, or filling the recommendation list. Most edits and picks also report a record
 * through saveTrajectory with a numeric code, and a saved condition published by the view model
 * refills the whole form and opens the search screen at once.
 */
package com.fr.garmero.ui.main.home.statute

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.ConditionBean
import com.fr.garmero.databinding.FragmentStatuteBinding
import com.fr.garmero.ui.main.home.SearchConditionDialog
import com.fr.garmero.ui.main.home.SearchSettingDialog
import com.fr.garmero.ui.main.home.UnitDialog
import com.fr.garmero.ui.main.home.detail.DetailActivity
import com.fr.garmero.ui.main.home.statute.adapter.RecommendStatuteAdapter
import com.fr.garmero.ui.main.home.statute.search.SearchStatuteActivity
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.ui.main.my.UpdateDialog
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.compareVersion
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.net.URLEncoder
import java.util.Calendar

/**
 * mBinding and mViewModel, used throughout, are inherited from BaseVmFragment, which builds them
 * from the two factory methods that follow.
 */
class StatuteFragment : BaseVmFragment<FragmentStatuteBinding, StatuteViewModel>() {

    /**
     * Created in initRecyclerView. The item click handler and the recommendList observer both read
     * it, so initRecyclerView must have run before recommendations arrive, or the lateinit access
     * throws.
     */
    private lateinit var mRecommendAdapter: RecommendStatuteAdapter

    override fun getViewBinding(): FragmentStatuteBinding {
        return FragmentStatuteBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    override fun initView() {

        // Restores the last match mode, defaulting to exact when the isExactMatch key has never
        // been written; the radio listener in setListener is what writes it back.
        if (SpUtil.getBoolean("isExactMatch",true)){
            mBinding.radioGroup.check(R.id.rb_accurate)
        }else{
            mBinding.radioGroup.check(R.id.rb_vague)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRecommendAdapter = RecommendStatuteAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // A click records a trajectory entry tagged 9 with the row id and the row serialized
            // by Gson, then opens DetailActivity with that row's title, its id and type 1.
            setOnItemClickListener { _, _, position ->

                //轨迹
                mViewModel.saveTrajectory(9,null,data[position].id,null,Gson().toJson(data[position]))

                startActivity(Intent(requireContext(), DetailActivity::class.java).apply {
                    putExtra("title", mRecommendAdapter.data[position].title)
                    putExtra("id", mRecommendAdapter.data[position].id)
                    putExtra("type", 1)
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
     * Fires four independent requests; each result comes back through the LiveData observed in
     * observe(), so nothing here depends on the order they finish in.
     */
    private fun loadData() {
        //去版本号判断是否需要更新
        mViewModel.getVersion(2)

        //获取用户信息 [vip信息]
        mViewModel.getUserVIP()
        //获取用户头像和昵称
        mViewModel.getUser()

        //推荐数据
        mViewModel.queryRecommend(1)

    }

    override fun setListener() {
        super.setListener()
        mBinding.tvApply.setOnClickListener {
            // Avatar and nick are read from SpUtil, where the user observer stores them, and
            // URL-encoded as UTF-8 so spaces and non-ASCII characters survive in the query string.
            WebActivity.launch(
                requireContext(),
                "static/vipinfo/1?avatar=${URLEncoder.encode(SpUtil.getString("avatar"), "UTF-8")}&nick=${URLEncoder.encode(SpUtil.getString("nick"), "UTF-8")}",
                "法询会员"
            )
        }

        // Switching modes swaps both field hints and persists the choice under isExactMatch, which
        // initView reads on the next start; requestLayout asks both fields to re-measure after the
        // hint text changes.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            //accurate 精确匹配 vague 模糊匹配
            if (checkedId == R.id.rb_accurate) {
                mBinding.etTitle.hint =
                    "可使用“+”或“/”搜索多个条件"
                mBinding.etContent.hint =
                    "可使用“+”或“/”搜索多个条件"

                SpUtil.setBoolean("isExactMatch",true)
            } else {
                //模糊匹配
                mBinding.etTitle.hint =
                    "请输入法规标题"
                mBinding.etContent.hint =
                    "请输入正文内容"

                SpUtil.setBoolean("isExactMatch",false)
            }
            mBinding.etTitle.requestLayout()
            mBinding.etContent.requestLayout()
        }


        // All four text fields follow this pattern: the clear icon shows while the text is
        // non-empty, and each change that leaves non-blank text reports the whole current text,
        // with code 17 for title, 18 content, 19 document number and 20 unit. Because
        // afterTextChanged runs on every edit, typing a word records one entry per keystroke.
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Text of only spaces is skipped, and so is emptying the field, so the clear
                    // buttons and reset record nothing here.
                    if (s.isBlank()){
                        //不保存搜索记录
                    }else{
                        mViewModel.saveTrajectory(17,null,s.toString(),null,null)
                    }
                }
            }
        })

        // Setting empty text goes through the watcher above, which hides this icon again.
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }


        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isBlank()){
                        //不保存搜索记录
                    }else{
                        mViewModel.saveTrajectory(18,null,s.toString(),null,null)
                    }
                }
            }
        })

        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }

        mBinding.etDocument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivDocumentClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isBlank()){
                        //不保存搜索记录
                    }else{
                        mViewModel.saveTrajectory(19,null,s.toString(),null,null)
                    }
                }
            }
        })

        mBinding.ivDocumentClear.setOnClickListener {
            mBinding.etDocument.setText("")
        }

        mBinding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isBlank()){
                        //不保存搜索记录
                    }else{
                        mViewModel.saveTrajectory(20,null,s.toString(),null,null)
                    }
                }
            }
        })

        mBinding.ivUnitClear.setOnClickListener {
            mBinding.etUnit.setText("")
        }

        // The dialog is given the shared view model; the observer on mViewModel.text further down
        // writes a value into etUnit.
        mBinding.etUnit.setOnClickListener {
            UnitDialog(mViewModel).show(childFragmentManager, "UnitDialog")
        }

        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // The picker opens on today's date. Calendar months are zero-based, so month + 1 is
            // shown, and both parts are zero-padded: month index 2 and day 5 become 03 and 05,
            // giving year-03-05.
            DatePickerDialog(
                requireContext(),
                { view, year, month, dayOfMonth ->
                    var month2 = "${month + 1}"
                    if (month + 1 < 10) {
                        month2 = "0${month2}"
                    }
                    var dayOfMonth2 = "$dayOfMonth"
                    if (dayOfMonth < 10) {
                        dayOfMonth2 = "0${dayOfMonth2}"
                    }
                    mBinding.tvStartDate.text =
                        "$year-$month2-$dayOfMonth2"

                    //保存轨迹
                    if (mBinding.tvEndDate.text.toString().isNotEmpty()){
                        mViewModel.saveTrajectory(21,null,mBinding.tvStartDate.text.toString()+"~"+mBinding.tvEndDate.text.toString(),null,null)
                    }

                }, year, month, day
            ).show()
        }

        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            DatePickerDialog(
                requireContext(),
                { view, year, month, dayOfMonth ->
                    var month2 = "${month + 1}"
                    if (month + 1 < 10) {
                        month2 = "0${month2}"
                    }
                    var dayOfMonth2 = "$dayOfMonth"
                    if (dayOfMonth < 10) {
                        dayOfMonth2 = "0${dayOfMonth2}"
                    }
                    mBinding.tvEndDate.text =
                        "$year-$month2-$dayOfMonth2"

                    //保存轨迹
                    if (mBinding.tvStartDate.text.toString().isNotEmpty()){
                        mViewModel.saveTrajectory(21,null,mBinding.tvStartDate.text.toString()+"~"+mBinding.tvEndDate.text.toString(),null,null)
                    }
                }, year, month, day
            ).show()
        }

        // Checking exact fires the radio listener only when fuzzy was selected, which then
        // persists true. Emptying every field lets the watchers hide the clear icons, and code 1
        // is recorded once.
        mBinding.btnReset.setOnClickListener {
            mBinding.radioGroup.check(R.id.rb_accurate)
            mBinding.etTitle.setText("")
            mBinding.etContent.setText("")
            mBinding.etDocument.setText("")
            mBinding.etUnit.setText("")
            mBinding.tvStartDate.text = ""
            mBinding.tvEndDate.text = ""
            //保存轨迹
            mViewModel.saveTrajectory(1,null,null,null,null)
        }

        mBinding.btnMySearch.setOnClickListener {
            SearchConditionDialog(mViewModel).show(childFragmentManager, "searchCondition")
        }

        mBinding.btnSearchSettings.setOnClickListener {
            SearchSettingDialog().show(childFragmentManager, "searchSetting")
        }

        // Blocks the search when exactly one date is filled: the first clause means at least one
        // is set, the second means at least one is empty. Both empty or both set pass. For
        // example, a start date with no end shows the toast.
        mBinding.btnSearch.setOnclickNoRepeat {
            if ((mBinding.tvStartDate.text.toString().isNotEmpty() ||
                        mBinding.tvEndDate.text.toString().isNotEmpty()) && (mBinding.tvStartDate.text.toString().isEmpty() ||
                        mBinding.tvEndDate.text.toString().isEmpty())){
                ToastUtil.show("请选择开始结束日期")
            }else{

                val intent = Intent(context, SearchStatuteActivity::class.java)
                val extra = ConditionBean()
                extra.exactMatch = mBinding.rbAccurate.isChecked
                extra.title = mBinding.etTitle.text.toString().trim()
                extra.content = mBinding.etContent.text.toString().trim()
                extra.referenceNo = mBinding.etDocument.text.toString().trim()
                extra.organizationName = mBinding.etUnit.text.toString().trim()
                extra.beginPublishDate = mBinding.tvStartDate.text.toString().trim()
                extra.endPublishDate = mBinding.tvEndDate.text.toString().trim()
                // Fields are trimmed before packing. Putting the bean under "extra" compiles only
                // because ConditionBean is Parcelable or Serializable; SearchStatuteActivity reads
                // it by that key.
                intent.putExtra("extra",extra)
                startActivity(intent)

            }
        }

        // Fades the toolbar in over the header image with alpha = scrollY / header height, so 150
        // px scrolled over a 300 px header gives 0.5. With a header height of 0, any positive
        // scroll falls to the last branch, so the division never sees zero.
        mBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val headHeight = mBinding.ivHeadBg.height
            if (scrollY <= 0) {   //顶部时标题栏完全透明
                mBinding.toolbar.alpha = 0f
            } else if (scrollY <= headHeight) { //滑动距离小于头图高度时，按比例设置标题栏透明度
                val alpha: Float =
                    scrollY.toFloat() / headHeight * 1.0f
                mBinding.toolbar.alpha = alpha
            } else {    //滑过头图后标题栏完全不透明
                mBinding.toolbar.alpha = 1f
            }
        }

    }

    override fun observe() {
        super.observe()
        //版本更新
        mViewModel.versionBean.observe(this) { versionBean ->
            //如果有新版本
            if (versionBean != null) {
                // Versions are compared part by part, so "3.10.0" is above "3.9.9", and the update
                // dialog shows only when the server version is above the installed one.
                if (compareVersion(versionBean.version, YUtils.getVersionName()!!) > 0) {
                    //更新
                    UpdateDialog.getInstance(versionBean).show(childFragmentManager, "UpdateDialog")
                }
            }
        }

        // When CommonUtil.isGoOnline runs its first callback, the type is overwritten to senior
        // before the when. That falls to the else branch and hides tvApply, while register and
        // verified show it.
        mViewModel.userVIP.observe(this) {
            if (it != null) {
                CommonUtil.isGoOnline({
                    it.type = "senior"
                }, {

                })
                when (it.type) {
                    "register", "verified" -> {
                        mBinding.tvApply.visibility = View.VISIBLE
                    }
                    else -> {
                        mBinding.tvApply.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Caches avatar and nick so the tvApply click can put them into the member page address.
        mViewModel.user.observe(this) {
            if (it != null) {
                SpUtil.setString("avatar", it.avatar)
                SpUtil.setString("nick", it.nick)
            }
        }


        // An empty list hides the whole recommendation block. A non-empty list drops rows with a
        // null title before display, so if every title is null the adapter gets an empty list
        // while the block stays visible.
        mViewModel.recommendList.observe(this) {
            if (it.isEmpty()){
                mBinding.llRecommend.visibility = View.GONE
                mBinding.recyclerView.visibility = View.GONE
            }else{
                //去掉无title数据
                val newList = it.filter {
                    it.title != null
                }
                mRecommendAdapter.setList(newList)
            }
        }


        // Observed with viewLifecycleOwner, unlike the other observers, which use the fragment
        // itself, so it stops delivering once the view is destroyed.
        mViewModel.text.observe(viewLifecycleOwner) {
            mBinding.etUnit.setText(it)
        }


        //我的 -点击跳转
        mViewModel.searchCondition.observe(this) {
            // Refills every field from the saved condition, repeating the hints the radio listener
            // would set, and passes the organization to setUnit. Each setText also runs the text
            // watchers, so non-blank fields record codes 17 to 20 again before the search screen
            // opens with the same bean, without the search button being pressed.
            if (it != null) {
                //填充数据
                if (it.exactMatch) {
                    mBinding.radioGroup.check(R.id.rb_accurate)

                    mBinding.etTitle.hint =
                        "可使用“+”或“/”搜索多个条件"

                    mBinding.etContent.hint =
                        "可使用“+”或“/”搜索多个条件"
                }else{
                    //模糊匹配
                    mBinding.radioGroup.check(R.id.rb_vague)

                    mBinding.etTitle.hint =
                        "请输入法规标题"

                    mBinding.etContent.hint =
                        "请输入正文内容"
                }

                mBinding.etTitle.setText(it.title)

                mBinding.etContent.setText(it.content)

                mBinding.etDocument.setText(it.referenceNo)

                mBinding.etUnit.setText(it.organizationName)
                mViewModel.setUnit(it.organizationName)

                mBinding.tvStartDate.setText(it.beginPublishDate)

                mBinding.tvEndDate.setText(it.endPublishDate)

                val intent = Intent(context, SearchStatuteActivity::class.java)
                intent.putExtra("extra",it)
                startActivity(intent)

            }
        }


    }

}
