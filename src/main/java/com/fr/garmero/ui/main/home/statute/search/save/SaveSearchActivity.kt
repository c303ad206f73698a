/*
 * Shows the search parameters it receives as readable condition labels, and saves them under a
 * name the user enters. initData reads the parameter map from the intent extras under
 * SEARCH_PARAMS. It turns each entry that has a usable value into one Chinese label line and hands
 * the list to SearchConditionAdapter. The save button and the keyboard's done action both check
 * that the name is not empty, then pass the name and the whole unchanged map to addSearchRecord.
 * observe waits for addCode to report 0 and then closes the screen. initView must run before
 * initData, because initData fills an adapter that initView creates.
 */
package com.fr.garmero.ui.main.home.statute.search.save

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivitySaveSearchBinding
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

/**
 * @desc 保存条件
 */
class SaveSearchActivity : BaseVmActivity<ActivitySaveSearchBinding, StatuteViewModel>() {

    /**
     * Created in initView. If initData runs before it is set, reading this lateinit field throws.
     */
    private lateinit var mAdapter: SearchConditionAdapter

    /**
     * The whole map is saved, including keys that produce no label. The listeners check
     * isInitialized, so a tap before initData has run does not throw.
     */
    private lateinit var params: HashMap<String, Any?>

    companion object {
        // Extras key under which the caller must put the parameter map.
        const val SEARCH_PARAMS = "searchParams"
    }

    override fun getViewBinding(): ActivitySaveSearchBinding {
        return ActivitySaveSearchBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).init()
        mAdapter = SearchConditionAdapter()
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        params =
            intent.extras?.get(SEARCH_PARAMS) as HashMap<String, Any?>
        // Holds one label per recognised key. The order follows HashMap iteration, not the order
        // of the when branches.
        var result = mutableListOf<String>()
        params.forEach {
            LogUtil.i("${it.key}->${it.value}")
            // Only null and "" are skipped, so values such as 0 or false still reach the branches.
            // For example, exactMatch=false yields the fuzzy-search label.
            if (it.value != null && it.value != "") {
                when (it.key) {
                    "beginPublishDate" -> {
                        result.add("开始日期：${it.value}")
                    }
                    "endPublishDate" -> {
                        result.add("结束日期：${it.value}")
                    }
                    "status" -> {
                        // A status value other than these four strings adds no label.
                        if (it.value == "Effective") {
                            result.add("时效性：有效")
                        } else if (it.value == "Invalid") {
                            result.add("时效性：失效")
                        } else if (it.value == "Revised") {
                            result.add("时效性：已修订")
                        } else if (it.value == "NotEffect") {
                            result.add("时效性：未生效")
                        }
                    }
                    "hierarchyAliasId" -> {
                        // Compared by equals against a boxed Int. A Long 1L or the String "1" does
                        // not match and adds no label.
                        if (it.value == 1) {
                            result.add("法规层级：法律法规")
                        } else if (it.value == 2) {
                            result.add("法规层级：规章制度")
                        } else if (it.value == 3) {
                            result.add("法规层级：行业规范")
                        }
                    }
                    "organizationName" -> {
                        result.add("颁布单位：${it.value}")
                    }
                    "referenceNo" -> {
                        result.add("法规文号：${it.value}")
                    }
                    "title" -> {
                        result.add("法规标题：${it.value}")
                    }
                    "content" -> {
                        result.add("正文内容：${it.value}")
                    }
                    "applicableArea" -> {
                        // 0 means nationwide and 1 means local; any other value adds nothing.
                        if (it.value == 0) {
                            result.add("效力范围：全国性")
                        } else if (it.value == 1) {
                            result.add("效力范围：地方性")
                        }
                    }
                    "group" -> {
                        // Unlike hierarchyAliasId and sort, this key is matched against Strings,
                        // so an Int 1 adds no label.
                        if (it.value == "1") {
                            result.add("分组：层级分组")
                        } else if (it.value == "2") {
                            result.add("分组：未分组")
                        }
                    }
                    "exactMatch" -> {
                        // Any value other than the Boolean true, including the String "true", is
                        // labelled as fuzzy search.
                        result.add(
                            "搜索方式：${
                                if (it.value == true) {
                                    "精确搜索"
                                } else {
                                    "模糊搜索"
                                }
                            }"
                        )
                    }
                    "sort" -> {
                        if (it.value == 0) {
                            result.add("排序：匹配命中率")
                        } else if (it.value == 1) {
                            result.add("排序：颁布时间")
                        }
                    }
                }
            }
        }
        // Replaces the adapter's contents with the built labels.
        mAdapter.setList(result)
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbarTitle.setNavigationOnClickListener { super.onBackPressed() }
        // Uses the same empty-name check and save call as btnSave. Returning true consumes the
        // done action; any other action returns false and keeps the default handling.
        mBinding.etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                    ToastUtil.show("请为该条件命名")
                } else {
                    if (::params.isInitialized) {
                        mViewModel.addSearchRecord(mBinding.etName.text.toString(), params)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the icon's layout space, so the field does not shift while
                // typing.
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mBinding.ivClear.setOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which hides this icon again.
            mBinding.etName.setText("")
        }
        mBinding.btnCancel.setOnClickListener { finish() }
        mBinding.btnSave.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                ToastUtil.show("请为该条件命名")
            } else {
                if (::params.isInitialized) {
                    mViewModel.addSearchRecord(mBinding.etName.text.toString(), params)
                }
            }
        }
    }

    override fun observe() {
        super.observe()
        // Only a code of 0 counts as success. Null or any other code leaves the screen open with
        // no message.
        mViewModel.addCode.observe(this) {
            if (it != null && it == 0) {
                ToastUtil.show("保存成功")
                YUtils.closeSoftKeyboard()
                // Closes the keyboard first, then passes a 1000 ms delay to finishBySleep.
                YUtils.finishBySleep(1000)
            }
        }
    }

    /**
     * Shows each label in tv_title and hides both the delete and right icons on every row.
     */
    class SearchConditionAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_condition) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title, item)
            holder.setGone(R.id.iv_delete, true)
            holder.setGone(R.id.iv_right, true)
        }

    }
}
